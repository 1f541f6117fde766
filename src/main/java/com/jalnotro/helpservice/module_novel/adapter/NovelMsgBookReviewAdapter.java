/*
 * Binds book-review rows from NovelDiscussListBean. BaseQuickAdapter inflates
 * item_novel_msg_book_review_layout and calls convert for each row. A row shows the reviewer's
 * profile, the review text and time, and a quote area whose content depends on the review type.
 * Taps on the like and reply icons go to the host's item-child click listener. Any exception
 * during binding is printed, and the rest of that row stays unbound.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.NovelDiscussListBean;
import com.jalnotro.helpservice.util.walletUtils.DateUtils;

//书评
public class NovelMsgBookReviewAdapter extends BaseQuickAdapter<NovelDiscussListBean, BaseViewHolder> {
    public NovelMsgBookReviewAdapter() {
        super(R.layout.item_novel_msg_book_review_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NovelDiscussListBean item) {
        // This runs before the try block, so the like and reply taps are registered even if the
        // binding below throws.
        helper.addOnClickListener(R.id.ivLike).addOnClickListener(R.id.ivReply);
        try {
            TextView tvYear = (TextView) helper.getView(R.id.tvYear);
            TextView tvReply = (TextView) helper.getView(R.id.tvReply);
            RoundedImageView iv = helper.getView(R.id.ivHead);
            ImageView ivLike = helper.getView(R.id.ivLike);
            RoundedImageView pic = (RoundedImageView) helper.getView(R.id.ivPic);
            helper.setText(R.id.tvContent, item.getContent());
            helper.setText(R.id.tvName, item.getNickName());
            // The time is parsed with the pattern "MM-dd HH:mm" and printed as "MM/dd HH:mm", so
            // "03-15 09:30" shows as "03/15 09:30".
            helper.setText(R.id.tvTime, DateUtils.dateFormat(DateUtils.dateParse(item.getDiscTime(), "MM-dd HH:mm"), "MM/dd HH:mm"));
            // The cover is hidden first so that only type "1" rows show it. Otherwise a recycled
            // view could keep an earlier cover.
            pic.setVisibility(View.GONE);
            // Type "1" shows the book name and cover, "2" quotes another user's comment and "3"
            // quotes the current user's. Any other type leaves tvReply as last bound. A null type
            // is treated like any other type.
            if ("1".equals(item.getNovelDiscType())) {
                tvReply.setText(item.getNovelName());
                Glide.with(pic.getContext()).load(item.getCoverPath()).error(R.drawable.head_image).into(pic);
                pic.setVisibility(View.VISIBLE);
            } else if ("2".equals(item.getNovelDiscType())) {
                // Fills the reply format with the quoted comment's author and text, then renders
                // the result as HTML.
                tvReply.setText(Html.fromHtml(mContext.getResources().getString(R.string.novel_msg_reply, item.getCoverNickName(), item.getCoverContent())));

            } else if ("3".equals(item.getNovelDiscType())) {
                tvReply.setText(Html.fromHtml(mContext.getResources().getString(R.string.novel_msg_reply, "我", item.getCoverContent())));

            }
            Glide.with(iv.getContext()).load(item.getHeadImg()).error(R.drawable.head_image).into(iv);
            // The like icon is selected only when isLike is "1".
            ivLike.setSelected("1".equals(item.getIsLike()));
            helper.setText(R.id.tvLevel, "LV" + item.getCurrActiveLevel());
            tvYear.setText(item.getAge());
            // Sex "1" gives the blue style and the man icon. Every other value, including null,
            // gives the pink style and the women icon.
            if ("1".equals(item.getSex())) {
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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
