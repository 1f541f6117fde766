/*
 * Supplies gift-notification rows to a ListView, reusing row views through a ViewHolder kept in
 * each view's tag. Rows come from the constructor list and from addListItem, and clearAdapter
 * empties them. getView fills in the avatar, which opens the sender's profile, along with name,
 * formatted send time, content text, gift icon and the sex and age badge. It also gives the whole
 * row empty click and long-click handlers.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.GiftsMsgsBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageInteractiveNotificationGiftsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<GiftsMsgsBean.GiftsMsgBean> data;

    /**
     * A non-null list is kept as given rather than copied, so the caller and this adapter share
     * it; a null list is replaced by a new empty one.
     */
    public MessageInteractiveNotificationGiftsAdapter(Context context, List<GiftsMsgsBean.GiftsMsgBean> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data = data;
        }
    }

    /**
     * Appends after the existing rows and redraws; addAll throws if given a null list.
     */
    public void addListItem(List<GiftsMsgsBean.GiftsMsgBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 清理适配器
     */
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
        // The id is simply the position, so it changes whenever rows are cleared or reloaded.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated only when there is no recycled view; otherwise the holder from the
        // tag is reused, and every value below is set again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_message_interactive_notification_gifts_list, parent, false);
            holder.ivLogo = (ImageView) convertView.findViewById(R.id.ivLogo);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            holder.tvSexAge = (TextView) convertView.findViewById(R.id.tvSexAge);
            holder.ivGift = (ImageView) convertView.findViewById(R.id.ivGift);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //给整条item设置空Click事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        //给整条item设置空LongClick事件
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });

        // The listener is set on every bind so that a recycled row opens the profile for its
        // current position, passing getTargetUserId as the UserId extra along with the fixed
        // fragment key.
        holder.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, ContentActivity.class);
                intent.putExtra("key_fragment", 1795);
                intent.putExtra("UserId", data.get(position).getTargetUserId());
                context.startActivity(intent);
            }
        });


        Glide.with(context).load(data.get(position).getHeadImg()).error(R.drawable.head_image).into(holder.ivLogo);
        holder.tvTitle.setText(data.get(position).getUserName());

        // The time arrives as yyyyMMddHHmmss and is shown as MM-dd HH:mm; any exception during
        // parsing or formatting leaves the raw string displayed.
        String dateTime = data.get(position).getSendDt();
        try {
            Date date = DateUtils.dateParse(dateTime, "yyyyMMddHHmmss");
            dateTime = DateUtils.dateFormat(date, "MM-dd HH:mm");
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvDate.setText(dateTime);

        holder.tvContent.setText(data.get(position).getContent());

        // When the gift icon fails to load, the xt001 drawable is shown instead.
        Glide.with(context).load(data.get(position).getIconPath()).error(R.drawable.xt001).into(holder.ivGift);

        // Each badge icon gets bounds from its own minimum size, because setCompoundDrawables
        // draws nothing for a drawable without bounds.
        Drawable mDrawable = context.getResources().getDrawable(R.mipmap.message_man);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        Drawable wDrawable = context.getResources().getDrawable(R.mipmap.message_women);
        wDrawable.setBounds(0, 0, wDrawable.getMinimumWidth(), wDrawable.getMinimumHeight());

        // The badge is made visible first because a recycled row may have been hidden; null sex
        // hides it, "1" uses the man icon and background, and any other value uses the women ones.
        holder.tvSexAge.setVisibility(View.VISIBLE);
        if (data.get(position).getSex() == null) {
            holder.tvSexAge.setVisibility(View.GONE);
        } else if (data.get(position).getSex().equals("1")) {
            holder.tvSexAge.setCompoundDrawables(mDrawable, null, null, null);
            holder.tvSexAge.setBackgroundResource(R.mipmap.message_man_bg);
        } else {
            holder.tvSexAge.setCompoundDrawables(wDrawable, null, null, null);
            holder.tvSexAge.setBackgroundResource(R.mipmap.message_women_bg);
        }


        // For example, an age of 25 is shown as 25岁.
        holder.tvSexAge.setText(data.get(position).getAge() + "岁");

        return convertView;
    }

    class ViewHolder {
        ImageView ivLogo;
        TextView tvSexAge;
        TextView tvTitle;
        TextView tvContent;
        TextView tvDate;
        ImageView ivGift;
    }

}
