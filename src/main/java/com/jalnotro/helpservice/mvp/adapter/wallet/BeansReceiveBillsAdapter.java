/*
 * Feeds a ListView with received-bean bill rows and caches each row's views in a ViewHolder. The
 * adapter writes to one list: the constructor keeps the caller's list, or a new empty one for
 * null. addListItem appends a page of items and clearAdapter empties the list, and both then
 * redraw. getView inflates a row only when none is recycled. It then binds the avatar, name, date
 * with an optional scene, title, amount and a sex and age badge.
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
import com.jalnotro.helpservice.bean.wallet.BeansReceiveBillBean;
import com.jalnotro.helpservice.util.walletUtils.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class BeansReceiveBillsAdapter extends BaseAdapter {

    private List<BeansReceiveBillBean> data;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Keeps a reference to the caller's list rather than a copy, so addListItem and clearAdapter
     * change that same list.
     */
    public BeansReceiveBillsAdapter(Context context, List<BeansReceiveBillBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (list == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = list;
        }
    }

    //add item
    public void addListItem(List<BeansReceiveBillBean> list) {
        // New items go after the existing rows, so paged results build up until clearAdapter is
        // called.
        this.data.addAll(list);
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
        // The id is the position, so ids shift when rows are cleared or added.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row inflates the layout and looks up its views. A recycled row reuses the
        // holder kept in its tag, so it needs no findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_wallet_beans_receive_bills_list, parent, false);
            holder.ivLogo = (ImageView) convertView.findViewById(R.id.ivLogo);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            holder.tvAccount = (TextView) convertView.findViewById(R.id.tvAccount);
            holder.tvSexAge = (TextView) convertView.findViewById(R.id.tvSexAge);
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

        // A non-null, non-empty head image URL is loaded with Glide, which shows transparent on
        // failure. Otherwise a local drawable is chosen from the item's image code through
        // DrawableUtil.
        if (data.get(position).getHeadImg() != null && !"".equals(data.get(position).getHeadImg())) {
            Glide.with(context)
                    .load(data.get(position).getHeadImg())
                    .error(R.color.transparent)
                    .into(holder.ivLogo);
        } else {
            holder.ivLogo.setImageResource(DrawableUtil.getDrawableID(data.get(position).getImageCode()));
        }
        holder.tvTitle.setText(data.get(position).getName());
        String tradeDt = data.get(position).getTradeDt();
        // The scene target follows the date after four spaces: tradeDt "T" and target "S" show "T
        // S".
        if (data.get(position).getSceneTarget() != null) {
            holder.tvDate.setText(tradeDt + "    " + data.get(position).getSceneTarget());
        } else {
            holder.tvDate.setText(tradeDt);
        }
        // Joining with "" turns a null title into the text "null" rather than passing null to
        // setText.
        holder.tvContent.setText("" + data.get(position).getTitle());
        holder.tvAccount.setText(data.get(position).getDot());


        Drawable drawable = context.getResources().getDrawable(R.mipmap.message_man);
        //将背景图片大小重新设置，一定要的不然不显示的（如果只设置resImg一个参数，可不设置）
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawable2 = context.getResources().getDrawable(R.mipmap.message_women);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        // The badge is made visible first because a recycled row may have been hidden by an
        // earlier item whose sex was null.
        holder.tvSexAge.setVisibility(View.VISIBLE);
        if (data.get(position).getSex() == null) {
            holder.tvSexAge.setVisibility(View.GONE);
        } else if (data.get(position).getSex().equals("1")) {
            holder.tvSexAge.setCompoundDrawables(drawable, null, null, null);
            holder.tvSexAge.setBackgroundResource(R.mipmap.message_man_bg);
            holder.tvSexAge.setText(data.get(position).getAge() + "岁");
        } else {
            holder.tvSexAge.setCompoundDrawables(drawable2, null, null, null);
            holder.tvSexAge.setBackgroundResource(R.mipmap.message_women_bg);
            holder.tvSexAge.setText(data.get(position).getAge() + "岁");
        }


        return convertView;
    }

    //Holder类，用于储存View
    class ViewHolder {
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvContent;
        TextView tvDate;
        TextView tvAccount;
        TextView tvSexAge;
    }
}
