/*
 * Binds one reply from a comment thread to a list row. The row shows the sender's name, time,
 * activity level, an age badge and avatar, the like state and count, and the reply text. The base
 * adapter calls convert for each row it shows. Rows are recycled, so every view state set here is
 * set on both branches of each check. Taps on the like area go to whatever child-click listener
 * the caller registers on the adapter.
 */
package com.jalnotro.helpservice.module_video.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.VideoMsgBean;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.module_video.view.LikeMsgButtonView;

public class VideoMsgListItemAdapter extends BaseQuickAdapter<VideoMsgBean.RowsBean.ReplyListBean, BaseViewHolder> {
    public VideoMsgListItemAdapter() {
        // Every row inflates this one layout, so all the view ids looked up in convert must exist
        // in it.
        super(R.layout.dialog_item_msg_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoMsgBean.RowsBean.ReplyListBean item) {

        ImageView ivHead = helper.getView(R.id.ivHead);
        helper.setText(R.id.tvName, item.getFromUserName());
        helper.setText(R.id.tvTime, item.getReplyTime());
        // The level is a plain prefix join, so level 3 shows as "LV3" and a null level shows as
        // "LVnull".
        helper.setText(R.id.tvLevel, "LV" + item.getFromUserCurrActiveLevel());
        TextView tvLike = helper.getView(R.id.tvLike);
        TextView tvYear = helper.getView(R.id.tvYear);
        LikeMsgButtonView ivLike = helper.getView(R.id.ivLike);

        tvYear.setText(item.getFromUserAge());
        // A like flag of exactly "1" means liked; any other value, including null, shows as
        // unliked. Calling equals on the constant avoids a NullPointerException.
        tvLike.setSelected("1".equals(item.getLike()));
        tvLike.setText(DataServer.amountConversion(item.getLikeCount()));

        // The colour is read back from the selected state set two lines up, so that line must run
        // first or the colour would reflect the recycled row's old state.
        tvLike.setTextColor(Color.parseColor(tvLike.isSelected() ? "#ED4261" : "#999999"));
        ivLike.setChecked("1".equals(item.getLike()));


        // The placeholder and the error image are both head_image, so a missing or failed avatar
        // URL still shows the default head.
        Glide.with(mContext).load(item.getFromUserHeadImg()).asBitmap().placeholder(R.drawable.head_image).error(R.drawable.head_image).centerCrop().into(ivHead);

        // TextUtils.isEmpty treats null as empty, so the badge is hidden when either age or sex is
        // null or "". In that case the sex branch below still styles it, but it is not seen.
        if (TextUtils.isEmpty(item.getFromUserAge()) || TextUtils.isEmpty(item.getFromUserSex())) {
            tvYear.setVisibility(View.GONE);
        } else {
            tvYear.setVisibility(View.VISIBLE);
        }
        // Reply type "1" shows the content as is. Every other type is built from the msg_retry
        // string with the target name and content, both HTML-escaped before Html.fromHtml parses
        // them, so angle brackets typed by users show as text. String.valueOf turns a null field
        // into the text "null".
        if ("1".equals(item.getReplyType())) {
            helper.setText(R.id.tvContext, item.getContent());
        } else {
            helper.setText(R.id.tvContext, Html.fromHtml(mContext.getResources().getString(R.string.msg_retry, TextUtils.htmlEncode(String.valueOf(item.getToUserName())), TextUtils.htmlEncode(String.valueOf(item.getContent())))));
        }
        // Only "1" selects the blue badge and man icon; any other value, null or empty included,
        // falls to the pink badge and women icon.
        if ("1".equals(item.getFromUserSex())) {//男
            helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_0084ff_4ac3ff);

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
            // setCompoundDrawables draws a drawable only within the bounds already set on it, so
            // without this call the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            tvYear.setCompoundDrawables(drawable, null, null, null);
        } else {//女
            helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_9radius_ff66ad_ff0078);

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.women);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            tvYear.setCompoundDrawables(drawable, null, null, null);
        }

        // Registers rlLike so that taps on it reach the adapter's OnItemChildClickListener
        // together with the row position.
        helper.addOnClickListener(R.id.rlLike);


    }
}
