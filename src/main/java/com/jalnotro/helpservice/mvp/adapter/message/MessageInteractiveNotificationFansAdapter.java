/*
 * Supplies follower-notification rows to a ListView, reusing row views through a ViewHolder kept
 * in each view's tag. Rows come from the constructor list and from addListItem, and clearAdapter
 * empties them. getView fills in the avatar, name, relative last-active text, a follow button and
 * the sex and age badge. Follow taps go to OnMyItemClickListener with the position and the button
 * view. refreshActiveTime redraws the rows, so getView reformats each active time.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.FansFollowMsgsBean;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MessageInteractiveNotificationFansAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<FansFollowMsgsBean.FansFollowMsgBean> data;

    /**
     * A non-null list is kept as given, not copied, so the caller's list and this adapter share
     * the same rows, and clearAdapter empties the caller's list too; a null list is replaced by a
     * new empty one.
     */
    public MessageInteractiveNotificationFansAdapter(Context context, List<FansFollowMsgsBean.FansFollowMsgBean> data) {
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
    public void addListItem(List<FansFollowMsgsBean.FansFollowMsgBean> data) {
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
        // Views are inflated only when no recycled view is available; otherwise the holder in the
        // tag is reused, so every value below is set again on each call.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_message_interactive_notification_fans_list, parent, false);
            holder.ivLogo = (ImageView) convertView.findViewById(R.id.ivLogo);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            holder.tvSexAge = (TextView) convertView.findViewById(R.id.tvSexAge);
            holder.tvFocusOn = (TextView) convertView.findViewById(R.id.tvFocusOn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context).load(data.get(position).getFansHeadImg()).error(R.drawable.head_image).into(holder.ivLogo);
        holder.tvTitle.setText(data.get(position).getUserName());

        String lastActiveDt = data.get(position).getLastActiveDt();
        // The time is parsed as yyyyMMddHHmmss; any failure leaves d null, and the text is cleared
        // so a recycled row does not keep the previous row's value.
        Date d = null;
        try {
            d = DateUtils.dateParse(lastActiveDt, "yyyyMMddHHmmss");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (d != null) {
            // DateUtils turns the parsed date into relative text, using 活跃 as the label word.
            lastActiveDt = DateUtils.getDistanceTimeFormatText(d, "活跃");
            holder.tvContent.setText(lastActiveDt);
        } else {
            holder.tvContent.setText("");
        }

        // Only "-1" shows the enabled 关注 button; any other value, including null, shows the
        // disabled 已互相关注 state.
        if ("-1".equals(data.get(position).getFollow())) {
            holder.tvFocusOn.setText("关注");
            holder.tvFocusOn.setTextColor(Color.WHITE);
            holder.tvFocusOn.setBackgroundResource(R.drawable.bg_12radius_ff3429ff);
            holder.tvFocusOn.setEnabled(true);

            // Passes the first tap and ignores further taps for three seconds, then hands the
            // listener both the position and the button view itself.
            RxView.clicks(holder.tvFocusOn).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    listener.onMyItemFollowClick(position, holder.tvFocusOn);
                }
            });
        } else {
            holder.tvFocusOn.setText("已互相关注");
            holder.tvFocusOn.setTextColor(Color.parseColor("#666666"));
            holder.tvFocusOn.setBackgroundResource(R.drawable.bg_12radius_eaeaea);
            // A recycled view may still hold a click subscription from an earlier "-1" row;
            // disabling the view stops it from delivering those clicks.
            holder.tvFocusOn.setEnabled(false);

        }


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

        TextView tvFocusOn;
    }

    /**
     * The follow handler calls this without a null check, so it must be set before a follow button
     * can be tapped.
     */
    private OnMyItemClickListener listener;

    public interface OnMyItemClickListener {
        void onMyItemFollowClick(int i, TextView textView);
    }

    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新列表以更新活跃时间显示
     */
    public void refreshActiveTime() {
        // Rebinds the visible rows through getView, which parses and formats each last-active time
        // again.
        notifyDataSetChanged();
    }
}
