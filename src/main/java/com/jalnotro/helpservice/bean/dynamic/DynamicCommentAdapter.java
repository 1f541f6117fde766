/*
 * Fills each item_dynamic_comment row from a nested reply of DynamicCommentBean: avatar, name,
 * time, like count and state, and text chosen by reply type. It also registers the content area,
 * like button and avatar as click targets.
 */
package com.jalnotro.helpservice.bean.dynamic;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class DynamicCommentAdapter extends BaseQuickAdapter<DynamicCommentBean.ReplyListBean, BaseViewHolder> {
    public DynamicCommentAdapter(@Nullable List<DynamicCommentBean.ReplyListBean> data) {
        super(R.layout.item_dynamic_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicCommentBean.ReplyListBean item) {
        Glide.with(mContext).load(item.getFromUserHeadImg()).error(R.drawable.head_image).placeholder(R.drawable.head_image).fallback(R.drawable.head_image).
                bitmapTransform(new CropCircleTransformation(mContext)).into((ImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvName, item.getFromUserName());
        helper.setText(R.id.tvTime, item.getReplyDt());
        // Appending "" makes a string, because passing the int itself would pick setText's
        // string-resource overload.
        helper.setText(R.id.tvZan, item.getLikeCount() + "");
        helper.addOnLongClickListener(R.id.clyContent);
        helper.addOnClickListener(R.id.clyContent);
        // Only the string "1" selects the like button; null or any other value clears it, which
        // also resets a reused row.
        if ("1".equals(item.getLike())) {
            helper.getView(R.id.tvZan).setSelected(true);
        } else {
            helper.getView(R.id.tvZan).setSelected(false);
        }
        helper.addOnClickListener(R.id.tvZan);
        helper.addOnClickListener(R.id.ivImg);
        //1:评论内容 2:回复某人
        switch (item.getReplyType()) {
            case "1":
                helper.setText(R.id.tvContext, item.getContent());
                break;
            case "2":
                // Escaping happens before the colour tags are added, so a name like a<b shows as
                // typed, and a null name prints as "null".
                helper.setText(R.id.tvContext, Html.fromHtml("<font color='#222222'>回复</font>" + "<font color='#999999'>" + TextUtils.htmlEncode(String.valueOf(item.getToUserName())) + ":</font>" + "<font color='#222222'>" + TextUtils.htmlEncode(String.valueOf(item.getContent())) + "</font>"));
                break;
        }
    }
}
