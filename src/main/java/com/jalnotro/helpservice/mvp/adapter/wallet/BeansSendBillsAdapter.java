/*
 * Feeds a ListView with sent-bean bill rows and caches each row's views in a ViewHolder. The list
 * handling matches the receive adapter: the caller's list, or an empty one for null, grows through
 * addListItem and is emptied by clearAdapter, with a redraw after each. This list differs when
 * binding. The avatar always goes through Glide, a gift image is chosen from the image code, and
 * the sex and age badge has no hidden state.
 */
package com.jalnotro.helpservice.mvp.adapter.wallet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.wallet.BeansSendBillBean;
import com.jalnotro.helpservice.util.walletUtils.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class BeansSendBillsAdapter extends BaseAdapter {

    private List<BeansSendBillBean> data;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Keeps a reference to the caller's list, not a copy, so the append and clear methods change
     * that same list.
     */
    public BeansSendBillsAdapter(Context context, List<BeansSendBillBean> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
    }

    //add item
    public void addListItem(List<BeansSendBillBean> data) {
        // Appends after the existing rows, so paged loads build up until clearAdapter.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    //清空列表
    public void clearAdapter() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position and so is not stable when rows are cleared or added.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row inflates and looks up its views; a recycled row takes its holder back
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_wallet_beans_send_bills_list, parent, false);
            holder.ivLogo = (ImageView) convertView.findViewById(R.id.ivLogo);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            // The holder field tvBeans is bound to the layout view tvCoins.
            holder.tvBeans = (TextView) convertView.findViewById(R.id.tvCoins);
            holder.tvSexAge = (TextView) convertView.findViewById(R.id.tvSexAge);
            holder.ivGift = (ImageView) convertView.findViewById(R.id.ivGift);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //相应item的点击事件
                }
            });
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The avatar URL goes to Glide even when it is empty, and a failed load shows transparent.
        Glide.with(context)
                .load(data.get(position).getHeadImg())
                .error(R.color.transparent)
                .into(holder.ivLogo);
        holder.tvTitle.setText(data.get(position).getName());
        String tradeDt = data.get(position).getTradeDt();
        if (data.get(position).getSceneTarget() != null) {
            holder.tvDate.setText(tradeDt + "    " + data.get(position).getSceneTarget());
        } else {
            holder.tvDate.setText(tradeDt);
        }
        holder.tvContent.setText("" + data.get(position).getTitle());
        // Appending "" turns the amount into a String, so setText shows it as text whatever its
        // type.
        holder.tvBeans.setText(data.get(position).getDot() + "");
        // The gift picture is set as the view's background, chosen from the item's image code
        // through DrawableUtil.
        holder.ivGift.setBackgroundResource(DrawableUtil.getDrawableID(data.get(position).getImageCode()));


        Drawable drawable = context.getResources().getDrawable(R.mipmap.message_man);
        //将背景图片大小重新设置，一定要的不然不显示的（如果只设置resImg一个参数，可不设置）
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawable2 = context.getResources().getDrawable(R.mipmap.message_women);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        // "1" selects the male icon and background, and every other value selects the female one.
        // The icons need bounds because setCompoundDrawables draws a drawable at exactly the
        // bounds it has.
        if (data.get(position).getSex().equals("1")) {
            holder.tvSexAge.setCompoundDrawables(drawable, null, null, null);
            holder.tvSexAge.setBackgroundResource(R.mipmap.message_man_bg);
        } else {
            holder.tvSexAge.setCompoundDrawables(drawable2, null, null, null);
            holder.tvSexAge.setBackgroundResource(R.mipmap.message_women_bg);
        }
        // The age text is set after both branches, so age 30 shows "30岁" for either sex.
        holder.tvSexAge.setText(data.get(position).getAge() + "岁");


        return convertView;
    }

    //Holder类，用于储存View
    class ViewHolder {
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvContent;
        TextView tvDate;
        TextView tvBeans;
        TextView tvSexAge;
        ImageView ivGift;
    }
}
