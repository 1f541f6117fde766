/*
 * Binds a list of sent-coin bill records to list rows, showing avatar, name, date, title, coin
 * amount, a gift image and a sex-and-age badge. The caller's list is kept by reference, and
 * addListItem or clearAdapter change it before calling notifyDataSetChanged. getView inflates a
 * row only when no recycled view is given and keeps its child views in a ViewHolder set as the row
 * tag. It then refills every view from the item at the position.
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
import com.jalnotro.helpservice.bean.wallet.CoinsSendBillBean;
import com.jalnotro.helpservice.util.walletUtils.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class CoinsSendBillsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<CoinsSendBillBean> data;

    public CoinsSendBillsAdapter(Context context, List<CoinsSendBillBean> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // A null list becomes an empty ArrayList. Otherwise the given list is used directly, so
        // changes made through this adapter show up in the caller's list.
        if (data == null) data = new ArrayList<>();
        this.data = data;
    }

    public void addListItem(List<CoinsSendBillBean> mData) {
        data.addAll(mData);
        notifyDataSetChanged();
    }

    public void clearAdapter() {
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
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unnecessary calls
        // to findViewById() on each row.
        ViewHolder holder;
        View rowView;
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = inflater.inflate(R.layout.item_wallet_beans_send_bills_list, parent, false);
            holder.ivLogo = (ImageView) rowView.findViewById(R.id.ivLogo);
            holder.tvTitle = (TextView) rowView.findViewById(R.id.tvTitle);
            holder.tvContent = (TextView) rowView.findViewById(R.id.tvContent);
            holder.tvDate = (TextView) rowView.findViewById(R.id.tvDate);
            // The amount view has the layout id tvCoins but is kept in the holder field tvBeans.
            holder.tvBeans = (TextView) rowView.findViewById(R.id.tvCoins);
            holder.tvSexAge = (TextView) rowView.findViewById(R.id.tvSexAge);
            holder.ivGift = (ImageView) rowView.findViewById(R.id.ivGift);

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
       Glide.with(context).load(data.get(position).getHeadImg()).error(R.color.transparent).into(holder.ivLogo);
        holder.tvTitle.setText(data.get(position).getName());
        String date=data.get(position).getTradeDt();
        if (data.get(position).getSceneTarget() != null)
            holder.tvDate.setText(date + "    " + data.get(position).getSceneTarget());
        else
            holder.tvDate.setText(date);
        holder.tvContent.setText("" + data.get(position).getTitle());
        // Concatenating with "" turns whatever getCoin returns into text, so setText always
        // receives a string.
        holder.tvBeans.setText("" + data.get(position).getCoin());
        // The gift icon, mapped from imageCode by DrawableUtil, is set as the ImageView's
        // background rather than its image.
        holder.ivGift.setBackgroundResource(DrawableUtil.getDrawableID(data.get(position).getImageCode()));
        Drawable menDrawable = context.getResources().getDrawable(R.mipmap.message_man);
        // setCompoundDrawables uses only the bounds already set on a drawable, so both icons are
        // sized to their minimum width and height first.
        menDrawable.setBounds(0, 0, menDrawable.getMinimumWidth(), menDrawable.getMinimumHeight());
        Drawable womenDrawable = context.getResources().getDrawable(R.mipmap.message_women);
        womenDrawable.setBounds(0, 0, womenDrawable.getMinimumWidth(), womenDrawable.getMinimumHeight());
        // "1" picks the man icon and background, and any other value picks the woman ones. The
        // badge's visibility is never changed here, so it stays as the layout defines it.
        if (data.get(position).getSex().equals("1")) {
            holder.tvSexAge.setCompoundDrawables(menDrawable, null, null, null);
            holder.tvSexAge.setBackgroundResource(R.mipmap.message_man_bg);
        } else {
            holder.tvSexAge.setCompoundDrawables(womenDrawable, null, null, null);
            holder.tvSexAge.setBackgroundResource(R.mipmap.message_women_bg);
        }
        // Both sexes get the same age text, with the suffix 岁.
        holder.tvSexAge.setText(data.get(position).getAge() + "岁");
        return rowView;
    }

    // Your custom ViewHolder
    class ViewHolder {
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvDate;
        TextView tvContent;
        TextView tvBeans;
        TextView tvSexAge;
        ImageView ivGift;
    }
}
