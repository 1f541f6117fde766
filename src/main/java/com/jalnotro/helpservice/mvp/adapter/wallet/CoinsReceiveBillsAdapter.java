/*
 * Binds a list of received-coin bill records to rows of a list view. The adapter keeps the
 * caller's list itself rather than a copy, so addListItem and clearAdapter change that list and
 * then call notifyDataSetChanged to redraw. getView inflates a row once and caches its child views
 * in a ViewHolder stored as the row tag. On every call it refills those views from the item at the
 * position: avatar, name, date with an optional scene target, title, coin amount and a sex-and-age
 * badge.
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
import com.jalnotro.helpservice.bean.wallet.CoinsReceiveBillBean;
import com.jalnotro.helpservice.util.walletUtils.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class CoinsReceiveBillsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<CoinsReceiveBillBean> data;

    public CoinsReceiveBillsAdapter(Context context, List<CoinsReceiveBillBean> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // A null list is replaced by an empty ArrayList, so getCount and addListItem need no null
        // checks. A non-null list is kept by reference, not copied.
        if (data == null) data = new ArrayList<>();
        this.data = data;
    }

    public void addListItem(List<CoinsReceiveBillBean> mData) {
        data.addAll(mData);
        notifyDataSetChanged();
    }

    public void clearAdapter(){
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids do not stay with an item when the data changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unnecessary calls
        // to findViewById() on each row.
        ViewHolder holder;
        View rowView;
        // convertView is null only when no recycled row is offered. Otherwise the recycled row's
        // tag already holds its ViewHolder, so the findViewById lookups run once per inflated row.
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = inflater.inflate(R.layout.item_wallet_beans_receive_bills_list, parent,false);
            holder.ivLogo = (ImageView) rowView.findViewById(R.id.ivLogo);
            holder.tvTitle = (TextView) rowView.findViewById(R.id.tvTitle);
            holder.tvContent = (TextView) rowView.findViewById(R.id.tvContent);
            holder.tvDate = (TextView) rowView.findViewById(R.id.tvDate);
            holder.tvAccount = (TextView) rowView.findViewById(R.id.tvAccount);
            holder.tvSexAge = (TextView) rowView.findViewById(R.id.tvSexAge);
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            rowView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    return false;
                }
            });
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        }
        // Then later, when you want to display image
        if (data.get(position).getHeadImg() != null && !"".equals(data.get(position).getHeadImg())) {
            Glide.with(context).load(data.get(position).getHeadImg()).error(R.color.transparent).into(holder.ivLogo);
        } else {
            holder.ivLogo.setImageResource(DrawableUtil.getDrawableID(data.get(position).getImageCode()));
        }
        holder.tvTitle.setText(data.get(position).getName());
        String date=data.get(position).getTradeDt();
        // With a scene target, the date line is the trade date, four spaces, then the target:
        // tradeDt "A" with target "B" gives "A    B". Without a target, only the date shows.
        if (data.get(position).getSceneTarget() != null)
            holder.tvDate.setText(date + "    " + data.get(position).getSceneTarget());
        else
            holder.tvDate.setText(date);
        // Concatenating with "" makes a null title show as the text "null".
        holder.tvContent.setText("" + data.get(position).getTitle());
        holder.tvAccount.setText(data.get(position).getCoin());
        Drawable menDrawable = context.getResources().getDrawable(R.mipmap.message_man);
        // setCompoundDrawables draws a drawable only within the bounds already set on it, so each
        // icon gets its minimum width and height here.
        menDrawable.setBounds(0, 0, menDrawable.getMinimumWidth(), menDrawable.getMinimumHeight());
        Drawable womenDrawable = context.getResources().getDrawable(R.mipmap.message_women);
        womenDrawable.setBounds(0, 0, womenDrawable.getMinimumWidth(), womenDrawable.getMinimumHeight());
        // A null sex hides the badge. "1" picks the man icon and background, and any other value
        // picks the woman ones. Each visible branch sets VISIBLE again because a recycled row may
        // have been hidden for an earlier item.
        if (data.get(position).getSex() == null) {
            holder.tvSexAge.setVisibility(View.GONE);
        } else if (data.get(position).getSex().equals("1")) {
            holder.tvSexAge.setVisibility(View.VISIBLE);
            holder.tvSexAge.setCompoundDrawables(menDrawable, null, null, null);
            holder.tvSexAge.setBackgroundResource(R.mipmap.message_man_bg);
            holder.tvSexAge.setText(data.get(position).getAge() + "岁");
        } else {
            holder.tvSexAge.setVisibility(View.VISIBLE);
            holder.tvSexAge.setCompoundDrawables(womenDrawable, null, null, null);
            holder.tvSexAge.setBackgroundResource(R.mipmap.message_women_bg);
            holder.tvSexAge.setText(data.get(position).getAge() + "岁");
        }
        return rowView;
    }

    // Your custom ViewHolder
    class ViewHolder {
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvDate;
        TextView tvContent;
        TextView tvAccount;
        TextView tvSexAge;
    }
}
