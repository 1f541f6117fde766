/*
 * Lays out a timeline of interaction records from wrappers whose year and date header flags are
 * already decided, so binding never looks at neighbouring rows. Every row reads its year, month,
 * day and time from fixed character ranges of the creation timestamp, which must hold at least
 * twelve characters. The source code picks the body style. Sources "3", "5" and "6" get a
 * full-width card with a title, image and optional description, built through settingViews. Any
 * other source gets a compact bubble that wraps its content.
 */
package com.jalnotro.helpservice.module_lovejourney.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.bean.InteractionBean;
import com.jalnotro.helpservice.module_lovejourney.bean.InteractionBean2;

import java.util.ArrayList;
import java.util.List;

public class InteractionAdapter extends RecyclerView.Adapter<InteractionAdapter.InteractionViewHolder> {
    /**
     * Each wrapper holds one record plus its precomputed showYear and showDate flags.
     */
    private List<InteractionBean.InteractListBeanWrapper> dataList = new ArrayList<>();
    private Context context;

    public InteractionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the current rows; clearData empties them first when a reload is needed.
     */
    public void setData(List<InteractionBean.InteractListBeanWrapper> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public InteractionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_azl_interaction, parent, false);
        InteractionViewHolder holder = new InteractionViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull InteractionViewHolder holder, int position) {
        InteractionBean.InteractListBeanWrapper wrapper = dataList.get(position);
        InteractionBean2.InteractListBean interactListBean = wrapper.getInteractListBean();

        // The cast requires the content layout's parent to be a LinearLayout. The width written
        // into these params below depends on the source.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.layoutContent.getLayoutParams();

        // The year header is the first four characters of the timestamp with "年" added, so a
        // timestamp starting "2024" shows "2024年".
        if (wrapper.isShowYear()) {
            holder.tvYear.setVisibility(View.VISIBLE);
            String year = interactListBean.getCteDt().substring(0, 4);
            holder.tvYear.setText(year + "年");
        } else {
            holder.tvYear.setVisibility(View.GONE);
        }

        if (wrapper.isShowDate()) {
            // Characters 4 to 6 are the month. Months below 10 drop the leading zero: for
            // "202403051430" the month "03" parses to 3, so "3月" is shown. The day is characters 6
            // to 8 and keeps its zero, "05".
            if (Integer.parseInt(interactListBean.getCteDt().substring(4, 6)) < 10) {
                holder.tvDateMonth.setText(interactListBean.getCteDt().substring(5, 6) + "月");

            } else {
                holder.tvDateMonth.setText(interactListBean.getCteDt().substring(4, 6) + "月");

            }
            holder.tvDateDay.setText(interactListBean.getCteDt().substring(6, 8));
            holder.ivTimeLine.setVisibility(View.VISIBLE);
        } else {
            // Blanked rather than hidden, so a recycled holder keeps no stale date.
            holder.tvDateMonth.setText("");
            holder.tvDateDay.setText("");
            holder.ivTimeLine.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(interactListBean.getTitle());
        // Characters 8 to 12 give the hour and minute: "202403051430" shows "14:30". A shorter
        // timestamp throws StringIndexOutOfBoundsException.
        String time = interactListBean.getCteDt().substring(8, 10) + ":" + interactListBean.getCteDt().substring(10, 12);
        holder.tvTime.setText(time);

        String url = interactListBean.getImage();
        String source = interactListBean.getSource();
        // Source "3" shows a card with the full date as its description. When the item has no
        // image, a bundled drawable is shown instead.
        if ("3".equals(source)) {
            settingViews(holder.layoutContent, holder.lineContent, holder.layoutContentDetail);
            holder.tvContentTitle.setText(interactListBean.getContentTitle());
            String cteDt = interactListBean.getCteDt();
            // Unlike the header, this keeps the month's leading zero: "2024年03月05日".
            String t = cteDt.substring(0, 4) + "年" + cteDt.substring(4, 6) + "月" + cteDt.substring(6, 8) + "日";
            holder.tvContentDescribe.setText(t);
            holder.tvContentDescribe.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context).load(url).into(holder.ivContent);
            } else {
                Glide.with(context).load(R.drawable.lj_com_day_icon).into(holder.ivContent);
            }

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if ("5".equals(source)) {
            settingViews(holder.layoutContent, holder.lineContent, holder.layoutContentDetail);

            holder.tvContentTitle.setText(interactListBean.getContentTitle());
            holder.tvContentDescribe.setText("共" + interactListBean.getImageNum() + "张相片");
            holder.tvContentDescribe.setVisibility(View.VISIBLE);
            Glide.with(context).load(interactListBean.getImage()).into(holder.ivContent);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if ("6".equals(source)) {
            settingViews(holder.layoutContent, holder.lineContent, holder.layoutContentDetail);
            holder.tvContentTitle.setText(interactListBean.getContentTitle());
            String cteDt = interactListBean.getCteDt();
            String t = cteDt.substring(0, 4) + "年" + cteDt.substring(4, 6) + "月" + cteDt.substring(6, 8) + "日";
            holder.tvContentDescribe.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context).load(url).into(holder.ivContent);
            } else {
                Glide.with(context).load("").into(holder.ivContent);
            }
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            holder.lineContent.setVisibility(View.GONE);
            holder.layoutContentDetail.setVisibility(View.GONE);
            holder.layoutContent.setBackgroundResource(R.drawable.bg_22radius_f8f8f8);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the timeline row's views, found once when the holder is created.
     */
    class InteractionViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDateMonth;
        public TextView tvDateDay;
        public LinearLayout layoutContent;
        public LinearLayout layoutContentDetail;
        public LinearLayout llYear;
        public TextView tvTitle;
        public TextView tvTime;
        public TextView tvContentTitle;
        public TextView tvContentDescribe;
        public TextView tvYear;
        public ImageView ivTimeLine;
        public View lineContent;
        public ImageView ivContent;

        public InteractionViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDateMonth = itemView.findViewById(R.id.tv_item_azl_interaction_date_month);
            tvDateDay = itemView.findViewById(R.id.tv_item_azl_interaction_date_day);
            layoutContent = itemView.findViewById(R.id.ll_item_azl_interaction_content);
            layoutContentDetail = itemView.findViewById(R.id.ll_item_azl_interaction_content_detail);
            llYear = itemView.findViewById(R.id.ll_item_azl_interaction_year);

            tvTitle = itemView.findViewById(R.id.tv_item_azl_interaction_title);
            tvTime = itemView.findViewById(R.id.tv_item_azl_interaction_time);
            tvContentTitle = itemView.findViewById(R.id.tv_item_azl_interaction_detail_title);
            tvContentDescribe = itemView.findViewById(R.id.tv_item_azl_interaction_detail_describe);
            tvYear = itemView.findViewById(R.id.tv_item_interaction_year);
            ivTimeLine = itemView.findViewById(R.id.iv_item_azl_interaction_timeline);
            lineContent = itemView.findViewById(R.id.line_item_azl_interaction_content);
            ivContent = itemView.findViewById(R.id.iv_item_azl_interaction_content);
        }
    }

    /**
     * Switches a row to card style by showing the divider and detail block and using the 10-radius
     * background. The final else branch in onBindViewHolder undoes all three for recycled holders.
     */
    private void settingViews(LinearLayout layoutContent, View lineContent, LinearLayout layoutContentDetail) {
        lineContent.setVisibility(View.VISIBLE);
        layoutContentDetail.setVisibility(View.VISIBLE);
        layoutContent.setBackgroundResource(R.drawable.bg_10radius_f8f8f8);
    }

    /**
     * Empties the rows without calling notifyDataSetChanged, so the caller must notify or call
     * setData afterwards for the list to redraw.
     */
    public void clearData() {
        dataList.clear();
    }
}
