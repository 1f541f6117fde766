/*
 * Binds nested replies into the item_video_commit row and hides the row's own nested list view.
 * Each row shows a 22dp circular avatar, the sender's nickname in tv_name, a like icon whose
 * selected state follows likeStatus, and a content line built from colored spans. Clicks on the
 * like icon, the whole row, the content and the avatar go to the adapter's child-click listener.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 视频评论二级列表
 */
public class DynamicNearCommentReplyAdapter extends BaseQuickAdapter<ReplyListBean, BaseViewHolder> {


    public DynamicNearCommentReplyAdapter(@Nullable List<ReplyListBean> data) {
        super(R.layout.item_video_commit, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReplyListBean item) {
        // Width and height are set to 22dp on every bind, overriding the size given in the shared
        // layout.
        ImageView ivConver = helper.getView(R.id.iv_icon);
        ViewGroup.LayoutParams layoutParams = ivConver.getLayoutParams();
        layoutParams.height = DpUtils.dp2px(mContext, 22);
        layoutParams.width = DpUtils.dp2px(mContext, 22);
        ivConver.setLayoutParams(layoutParams);
        // The error, placeholder and fallback images are all head_image, so a failed load, a load
        // in progress and a null URL all show the same default head.
        Glide.with(mContext).load(item.getFromUserHeadImg())
                .error(R.drawable.head_image)
                .placeholder(R.drawable.head_image)
                .fallback(R.drawable.head_image)
                .centerCrop().bitmapTransform(new CropCircleTransformation(mContext))
                .into(ivConver);
        // Setting tv_context to "" here is required because the spans below are appended; without
        // it a recycled view would keep the previous row's text in front of the new text.
        helper.setText(R.id.tv_name, item.getFromUserNickName())
                .setText(R.id.tv_context, "")
                .addOnClickListener(R.id.ivZan)
                .addOnClickListener(R.id.rl_all)
                .addOnClickListener(R.id.tv_context)
                .addOnClickListener(R.id.iv_icon);
        helper.setGone(R.id.rvRecyclerView, false);

        // Only the exact string "1" marks the reply as liked. Any other value, including null,
        // leaves the icon unselected, which also resets a recycled view.
        if ("1".equals(item.getLikeStatus())) {
            helper.getView(R.id.ivZan).setSelected(true);
        } else {
            helper.getView(R.id.ivZan).setSelected(false);
        }

        ImageView ivZan = helper.getView(R.id.ivZan);
        helper.addOnClickListener(R.id.ivZan);
        TextView tvContent = helper.getView(R.id.tv_context);
        SpannableString spanString = new SpannableString(" : " + (item.getContent() == null ? "" : item.getContent()));
        if (item.getContent() != null) {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#878B99"));
            spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//注意，第2,3个参数表示应用在哪个区间
        }

        SpannableString replyString = null;
        SpannableString toNameString = null;
        // The "回复 " prefix depends on the sender nickname, while the recipient name below depends
        // on the recipient nickname. The sender is already shown in tv_name, so with both names
        // present the line reads "回复 B : text".
        if (item.getFromUserNickName() != null && !"".equals(item.getFromUserNickName())) {
            replyString = new SpannableString("回复 ");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#878B99"));
            replyString.setSpan(colorSpan, 0, replyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//注意，第2,3个参数表示应用在哪个区间

        }

        if (item.getToUserNickName() != null && !"".equals(item.getToUserNickName())) {
            toNameString = new SpannableString(item.getToUserNickName());
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#1F2336"));
            toNameString.setSpan(colorSpan2, 0, toNameString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//注意，第2,3个参数表示应用在哪个区间
        }
        // The pieces are appended in a fixed order (prefix, recipient name, then " : " content)
        // onto the cleared tv_context.
        if (replyString != null) {
            tvContent.append(replyString);
        }
        if (toNameString != null) {
            tvContent.append(toNameString);
        }
        tvContent.append(spanString);


        //有了LinkMovementMethod才可以点击里面的网址
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
