/*
 * Lays out a timeline of interaction records, working out from the list itself whether each row
 * shows a year header and a date header. For each bind it reads the timestamp of the previous list
 * item. A year header shows when the first four characters differ from that item's, and a date
 * header shows when the first eight differ. All other text comes from fixed character ranges of
 * the timestamp, and the source code picks a card built by settingViews or a plain bubble.
 */
package com.jalnotro.helpservice.module_lovejourney.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.bean.InteractionBean2;

import java.util.ArrayList;
import java.util.List;

public class InteractionAdapter1 extends RecyclerView.Adapter<InteractionAdapter1.InteractionViewHolder> {
    /**
     * Rows in display order; headers group only consecutive items, so items from the same day need
     * to sit next to each other.
     */
    private List<InteractionBean2.InteractListBean> dataList = new ArrayList<>();
    /**
     * Year and day of the list item before the one being bound. Both are empty for the first item,
     * so it always shows both headers.
     */
    private String currentYear = "";
    private String currentDate = "";
    private Context context;

    public InteractionAdapter1(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list as the backing list, replacing earlier rows instead of appending.
     * Later changes to that list show on the next bind.
     */
    public void setData(List<InteractionBean2.InteractListBean> list) {
        dataList = list;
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
        InteractionBean2.InteractListBean interactListBean = dataList.get(position);
        // Holds the previous item's timestamp, or null for the first row, so both header fields
        // start empty there.
        String previousDt = position > 0 ? dataList.get(position - 1).getCteDt() : null;
        currentYear = previousDt != null ? previousDt.substring(0, 4) : "";
        currentDate = previousDt != null ? previousDt.substring(0, 8) : "";

        // The year header compares against the list neighbour just before this item, so what
        // shows does not depend on bind order.
        if (!currentYear.equals(interactListBean.getCteDt().substring(0, 4))) {
            holder.tvYear.setVisibility(View.VISIBLE);
            currentYear = interactListBean.getCteDt().substring(0, 4);
            holder.tvYear.setText(currentYear + "年");
        } else {
            holder.tvYear.setVisibility(View.GONE);
        }

        // Compares year, month and day with the previous item: "202403051430" after "202403050900"
        // is the same day, so the date is blanked and only "14:30" marks the row.
        if (!currentDate.equals(interactListBean.getCteDt().substring(0, 8))) {
            // A month below 10 loses its leading zero, so "03" shows as "3月"; the day from
            // characters 6 to 8 keeps its zero.
            if (Integer.parseInt(interactListBean.getCteDt().substring(4, 6)) < 10) {
                holder.tvDateMonth.setText(interactListBean.getCteDt().substring(5, 6) + "月");

            } else {
                holder.tvDateMonth.setText(interactListBean.getCteDt().substring(4, 6) + "月");

            }
            holder.tvDateDay.setText(interactListBean.getCteDt().substring(6, 8));
            holder.ivTimeLine.setVisibility(View.VISIBLE);
            currentDate = interactListBean.getCteDt().substring(0, 8);
        } else {
            // Blanked rather than hidden, so recycled holders keep no date from another row.
            holder.tvDateMonth.setText("");
            holder.tvDateDay.setText("");
            holder.ivTimeLine.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(interactListBean.getTitle());
        // Hour and minute come from characters 8 to 12. Timestamps shorter than twelve characters
        // throw StringIndexOutOfBoundsException here.
        String time = interactListBean.getCteDt().substring(8, 10) + ":" + interactListBean.getCteDt().substring(10, 12);
        holder.tvTime.setText(time);

        String source = interactListBean.getSource();
        // Source "3" always shows the bundled head1 drawable rather than the item's image, with
        // the full date such as "2024年03月05日" as its description.
        if ("3".equals(source)) {
            settingViews(holder.layoutContent, holder.lineContent, holder.layoutContentDetail);
            Glide.with(context).load(R.drawable.head1).into(holder.ivContent);
            holder.tvContentTitle.setText(interactListBean.getContentTitle());
            String cteDt = interactListBean.getCteDt();
            String t = cteDt.substring(0, 4) + "年" + cteDt.substring(4, 6) + "月" + cteDt.substring(6, 8) + "日";
            holder.tvContentDescribe.setText(t);
            holder.tvContentDescribe.setVisibility(View.VISIBLE);
        } else if ("5".equals(source)) {
            settingViews(holder.layoutContent, holder.lineContent, holder.layoutContentDetail);
            holder.tvContentTitle.setText(interactListBean.getContentTitle());
            holder.tvContentDescribe.setText("共" + interactListBean.getImageNum() + "张相片");
            holder.tvContentDescribe.setVisibility(View.VISIBLE);
            Glide.with(context).load(interactListBean.getImage()).into(holder.ivContent);
        } else if ("6".equals(source)) {
            settingViews(holder.layoutContent, holder.lineContent, holder.layoutContentDetail);
            holder.tvContentTitle.setText(interactListBean.getContentTitle());
            String cteDt = interactListBean.getCteDt();
            String t = cteDt.substring(0, 4) + "年" + cteDt.substring(4, 6) + "月" + cteDt.substring(6, 8) + "日";
            holder.tvContentDescribe.setVisibility(View.GONE);
            Glide.with(context).load(interactListBean.getImage()).into(holder.ivContent);
        } else {
            holder.lineContent.setVisibility(View.GONE);
            holder.layoutContentDetail.setVisibility(View.GONE);
            holder.layoutContent.setBackgroundResource(R.drawable.bg_22radius_f8f8f8);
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
     * Turns on card style: shows the divider and detail block and sets the 10-radius background.
     * The else branch above reverses each of these for recycled holders.
     */
    private void settingViews(LinearLayout layoutContent, View lineContent, LinearLayout layoutContentDetail) {
        lineContent.setVisibility(View.VISIBLE);
        layoutContentDetail.setVisibility(View.VISIBLE);
        layoutContent.setBackgroundResource(R.drawable.bg_10radius_f8f8f8);
    }
}
