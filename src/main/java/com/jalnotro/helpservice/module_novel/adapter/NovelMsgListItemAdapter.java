/*
 * Binds the replies in the comment list dialog, one ReplyListBean per row. Each row shows the
 * sender's avatar, name, level, age badge and time, the like state and count, and the reply text.
 * Replies of type "1" show their text as is; other types put the receiver's name in front through
 * the msg_retry format. Taps on the like area go to the host's item-child click listener.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.NovelMsgBean;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.module_video.view.LikeMsgButtonView;

public class NovelMsgListItemAdapter extends BaseQuickAdapter<NovelMsgBean.RowsBean.ReplyListBean, BaseViewHolder> {
    public NovelMsgListItemAdapter() {
        super(R.layout.dialog_ethnic_item_msg_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NovelMsgBean.RowsBean.ReplyListBean item) {
        ImageView iv = helper.getView(R.id.ivHead);
        helper.setText(R.id.tvName, item.getFromUserName());
        helper.setText(R.id.tvTime, item.getReplyTime());
        helper.setText(R.id.tvLevel, "LV" + item.getFromUserCurrActiveLevel());
        TextView tvLike = helper.getView(R.id.tvLike);
        TextView tvYear = helper.getView(R.id.tvYear);
        LikeMsgButtonView likeButton = helper.getView(R.id.ivLike);
        tvYear.setText(item.getFromUserAge());
        // The selected state set here is read back two lines below to choose the count color, so
        // this line must run first.
        tvLike.setSelected("1".equals(item.getIsLike()));
        // DataServer.amountConversion formats the raw like count for display.
        tvLike.setText(DataServer.amountConversion(item.getLikeNum()));
        // The count is "#ED4261" when liked and "#999999" otherwise.
        tvLike.setTextColor(Color.parseColor(tvLike.isSelected() ? "#ED4261" : "#999999"));
        likeButton.setChecked("1".equals(item.getIsLike()));
        // head_image shows while the avatar loads and also when loading fails. centerCrop fills
        // the view.
        Glide.with(mContext).load(item.getFromUserHeadImg()).asBitmap().placeholder(R.drawable.head_image).error(R.drawable.head_image).centerCrop().into(iv);

        if ("1".equals(item.getReplyType())) {
            helper.setText(R.id.tvContext, item.getContent());
        } else {
            // Both values are HTML-escaped before they go into the format, so a "<" in a name or
            // reply shows as text, not markup. String.valueOf turns a null name or content into
            // the text "null".
            helper.setText(R.id.tvContext, Html.fromHtml(mContext.getResources().getString(R.string.msg_retry, TextUtils.htmlEncode(String.valueOf(item.getToUserName())), TextUtils.htmlEncode(String.valueOf(item.getContent())))));
        }


        // Sex "1" gives the blue style and the man icon; anything else gives the pink style and
        // the women icon.
        if ("1".equals(item.getFromUserSex())) {
            helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_6radius_4f5fff_717eff);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            tvYear.setCompoundDrawables(drawable, null, null, null);
        } else {
            helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_6radius_ff3f90_ff76ae);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.women);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            tvYear.setCompoundDrawables(drawable, null, null, null);
        }
        helper.addOnClickListener(R.id.rlLike);
    }
}
