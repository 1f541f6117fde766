/*
 * Feeds a list widget with one row per receiver of a group red packet, showing nickname, amount,
 * receive time and head image. The constructor fixes the backing list, and addListItem and
 * clearAdapter change it and then call notifyDataSetChanged. The widget then pulls rows through
 * getCount and getView. getView builds or reuses each row view and caches its child views in a
 * ViewHolder stored as the view's tag.
 */
package com.jalnotro.helpservice.mvp.adapter.hongbao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.hongbao.QueryGroupGeneralRedPacketDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 群普通红包领取详情
 */
public class HongbaoGroupGeneralDetailsAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<QueryGroupGeneralRedPacketDetailsBean.ReceiveUsers> data;
    private Context context;

    /**
     * A null list becomes a new empty ArrayList; any other list is kept by reference, not copied,
     * so later adds and clears also change the caller's list.
     */
    public HongbaoGroupGeneralDetailsAdapter(Context context, List<QueryGroupGeneralRedPacketDetailsBean.ReceiveUsers> selectMenuBeans) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (selectMenuBeans == null) {
            data = new ArrayList<>();
        } else {
            data = selectMenuBeans;
        }
    }

    /**
     * Appends the items after the existing ones, then notifies the widget so the new rows appear.
     */
    public void addListItem(List<QueryGroupGeneralRedPacketDetailsBean.ReceiveUsers> items) {
        this.data.addAll(items);
        notifyDataSetChanged();
    }

    public void clearAdapter() {
        this.data.clear();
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
        // The ID is just the position, so it changes whenever rows are added or removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HongbaoGroupGeneralDetailsAdapter.ViewHolder viewHolder;
        // Only a new view is inflated and searched with findViewById; a recycled view hands back
        // its holder from the tag set below.
        if (convertView == null) {
            viewHolder = new HongbaoGroupGeneralDetailsAdapter.ViewHolder();
            convertView = inflater.inflate(R.layout.item_hongbao_group_general_details_list, parent, false);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            viewHolder.tvAmount = (TextView) convertView.findViewById(R.id.tvAmount);
            viewHolder.ivLogo = convertView.findViewById(R.id.ivLogo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HongbaoGroupGeneralDetailsAdapter.ViewHolder) convertView.getTag();

        }

        viewHolder.tvTitle.setText(data.get(position).getReceiveNickName());
        viewHolder.tvAmount.setText(data.get(position).getRedPacketAmount() + "元");

        // Each bind overwrites every field, so a recycled row never shows the previous item's
        // values; if the image fails to load, the head_image drawable is shown instead.
        Glide.with(context).load(data.get(position).getReceiveHeadImg()).error(R.drawable.head_image).into(viewHolder.ivLogo);

        String createTime = data.get(position).getReceiveDt();
        viewHolder.tvDate.setText(createTime);
        return convertView;
    }

    class ViewHolder {

        TextView tvTitle;
        TextView tvDate;
        TextView tvAmount;
        ImageView ivLogo;
    }
}
