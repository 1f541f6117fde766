/*
 * Supplies comment-notification rows to a ListView, reusing row views through a ViewHolder stored
 * in each view's tag. Rows are added only through addListItem and removed through clearAdapter,
 * and both call notifyDataSetChanged. getView fills in the avatar, name, formatted send time,
 * comment text, optional image, sex and age badge, and like state. It then passes like and reply
 * taps to OnMyItemClickListener as row positions, so the host must register that listener before
 * rows can be tapped.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.CommentMsgsBean;
import com.jalnotro.helpservice.bean.wallet.GiftsProfitSendBillsBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MessageInteractiveNotificationCommentAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Rows in display order; an index here is the position given to the listener and also the item
     * id.
     */
    private List<CommentMsgsBean.CommentMsgBean> data;

    /**
     * The adapter always begins with its own empty list, so rows appear only once addListItem has
     * been called.
     */
    public MessageInteractiveNotificationCommentAdapter(Context context, List<GiftsProfitSendBillsBean.GiftsProfitSendBillBean> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = new ArrayList<>();
    }

    /**
     * Appends after the existing rows, so pages can be added in order; addAll throws if given a
     * null list.
     */
    public void addListItem(List<CommentMsgsBean.CommentMsgBean> data) {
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
        // The id is simply the position, so it does not stay stable across clearAdapter and
        // reloads.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only when there is no recycled view; otherwise the
        // holder from the tag is reused, which is why every value below is set again on each call.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_message_interactive_notification_comment_list, parent, false);
            holder.ivLogo = (ImageView) convertView.findViewById(R.id.ivLogo);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            // tvReply holds the layout's tvContent view and tvContent holds tvMyCommentContent, so
            // the field names and the ids do not match.
            holder.tvReply = (TextView) convertView.findViewById(R.id.tvContent);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            holder.tvSexAge = (TextView) convertView.findViewById(R.id.tvSexAge);

            //我的评论
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvMyCommentContent);
            holder.ivMyCommentLogo = (ImageView) convertView.findViewById(R.id.ivMyCommentLogo);
            holder.clMyCommentItem = (ConstraintLayout) convertView.findViewById(R.id.clMyCommentItem);

            //点赞、回复
            holder.tvToGivelike = (TextView) convertView.findViewById(R.id.tvToGivelike);
            holder.tvToReply = (TextView) convertView.findViewById(R.id.tvToReply);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener is set on every bind so that a recycled row opens the profile for its
        // current position, passing getToUserId as the UserId extra along with the fixed fragment
        // key.
        holder.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, ContentActivity.class);
                intent.putExtra("key_fragment", 1795);
                intent.putExtra("UserId", data.get(position).getToUserId());
                context.startActivity(intent);
            }
        });


        Glide.with(context).load(data.get(position).getHeadImg()).error(R.drawable.head_image).into(holder.ivLogo);
        holder.tvTitle.setText(data.get(position).getUserName());

        // The time arrives as yyyyMMddHHmmss and is shown as MM-dd HH:mm; if parsing throws, the
        // raw string is shown unchanged.
        String dateTime = data.get(position).getSendDt();
        try {
            Date date = DateUtils.dateParse(dateTime, "yyyyMMddHHmmss");
            dateTime = DateUtils.dateFormat(date, "MM-dd HH:mm");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.tvDate.setText(dateTime);

        // A discType of "1" shows the message as plain gray text; any other value, including null,
        // adds a light-gray 回复评论： prefix.
        if ("1".equals(data.get(position).getDiscType())) {
            holder.tvContent.setTextColor(Color.parseColor("#666666"));
            holder.tvContent.setText(data.get(position).getMsgContent());
        } else {
            String content = String.format("<font color=\"#D1D1D1\">%s</font>", "回复评论：");
            // The user text is HTML-escaped before it is joined to the markup, so characters such
            // as < or & appear literally instead of being parsed by Html.fromHtml.
            String myContent = TextUtils.htmlEncode(String.valueOf(data.get(position).getMsgContent()));
            content = content + myContent;
            holder.tvContent.setText(Html.fromHtml(content));
        }

        holder.tvReply.setText(data.get(position).getReply());

        try {
            Glide.with(context).load(data.get(position).getImgPath()).transform(new GlideRoundTransform(context, 5)).error(R.drawable.head_image).into(holder.ivMyCommentLogo);
        } catch (Exception e) {
        }

        // Visibility is set on every bind: the image view is hidden when the path is null or empty
        // and shown otherwise.
        if (data.get(position).getImgPath() == null || data.get(position).getImgPath().equals("")) {
            holder.ivMyCommentLogo.setVisibility(View.GONE);
        } else {
            holder.ivMyCommentLogo.setVisibility(View.VISIBLE);
        }


        // Each badge icon gets bounds from its own minimum size, because setCompoundDrawables
        // draws nothing for a drawable without bounds.
        Drawable mDrawable = context.getResources().getDrawable(R.mipmap.message_man);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        Drawable wDrawable = context.getResources().getDrawable(R.mipmap.message_women);
        wDrawable.setBounds(0, 0, wDrawable.getMinimumWidth(), wDrawable.getMinimumHeight());

        // The badge is made visible first because a recycled row may have been hidden by a null
        // sex; null hides it, "1" uses the man icon and background, and any other value uses the
        // women ones.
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

        // Both like icons take the women icon's minimum size, so the liked and not-liked states
        // fill the same box.
        Drawable giveLikeDrawable = context.getResources().getDrawable(R.drawable.msg_hdtz_givelike);
        giveLikeDrawable.setBounds(0, 0, wDrawable.getMinimumWidth(), wDrawable.getMinimumHeight());

        Drawable unGiveLikeDrawable = context.getResources().getDrawable(R.drawable.msg_hdtz_ungivelike);
        unGiveLikeDrawable.setBounds(0, 0, wDrawable.getMinimumWidth(), wDrawable.getMinimumHeight());

        // Only "1" shows the liked icon; any other value shows the not-liked icon.
        if ("1".equals(data.get(position).getIsLike())) {
            //当前状态是已经点赞
            holder.tvToGivelike.setCompoundDrawables(null, null, giveLikeDrawable, null);
        } else {
            //当前状态是未点赞
            holder.tvToGivelike.setCompoundDrawables(null, null, unGiveLikeDrawable, null);
        }

        holder.tvSexAge.setText(data.get(position).getAge() + "岁");

        // RxView.clicks sets the view's click listener, so each bind replaces the previous handler
        // and reports the current position. Like taps are not throttled: "1" asks the listener to
        // remove the like, "2" asks it to add one, and any other value only shows a toast.
        RxView.clicks(holder.tvToGivelike).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if ("1".equals(data.get(position).getIsLike())) {//当前状态是已经点赞
                    listener.onMyItemRemoveGivelikeClick(position);
                } else if ("2".equals(data.get(position).getIsLike())) {
                    listener.onMyItemGivelikeClick(position);
                } else {
                    ToastMaster.toast("IsLike异常");
                }
            }
        });

        // throttleFirst lets the first tap through and drops further taps for three seconds; for
        // example, taps at 0 s, 1 s and 3.5 s produce two reply callbacks.
        RxView.clicks(holder.tvToReply).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                listener.onMyItemReplyClick(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView ivLogo;
        TextView tvSexAge;
        TextView tvTitle;
        TextView tvContent;
        TextView tvReply;
        TextView tvDate;
        ImageView ivMyCommentLogo;
        ConstraintLayout clMyCommentItem;

        TextView tvToGivelike;
        TextView tvToReply;
    }

    /**
     * The like and reply handlers call this without a null check, so it must be set before any row
     * is tapped.
     */
    private OnMyItemClickListener listener;

    public interface OnMyItemClickListener {
        void onMyItemGivelikeClick(int i);

        void onMyItemRemoveGivelikeClick(int i);

        void onMyItemReplyClick(int i);
    }

    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }

}
