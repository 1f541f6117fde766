/*
 * Binds one book-detail review into a row: avatar, nickname, text, activity level, star score,
 * like count and state, and an age badge styled by sex. The like area llLike is registered as a
 * child click, so the owning screen handles liking through the adapter's child-click listener.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.NovelDetailBean;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.module_video.view.LikeMsgButtonView;

public class NovelBookDetailMsgAdapter extends BaseQuickAdapter<NovelDetailBean.DiscListBean, BaseViewHolder> {

    public NovelBookDetailMsgAdapter() {
        // Every row inflates item_novel_detail_msg_layout, and there is only one view type.
        super(R.layout.item_novel_detail_msg_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NovelDetailBean.DiscListBean item) {
        RoundedImageView iv_head = helper.getView(R.id.ivHead);
        TextView tvYear = helper.getView(R.id.tvYear);
        TextView tvLike = helper.getView(R.id.tvLike);
        LikeMsgButtonView ivLike = helper.getView(R.id.ivLike);
        SimpleRatingBar mRatingBar = helper.getView(R.id.mRatingBar);

        // If the avatar URL fails to load, Glide shows head_image instead.
        Glide.with(iv_head.getContext())
                .load(item.getHeadImg())
                .error(R.drawable.head_image)
                .into(iv_head);
        helper.setText(R.id.tvName, item.getNickName());
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvLevel, "LV" + item.getCurrActiveLevel());
        // The score shows as the number followed by 分, so 4 gives "4分". The same value drives the
        // star bar below.
        helper.setText(R.id.tvScore, item.getScore() + "分");
        helper.setText(R.id.tvLike, item.getLikeNum() + "");
        mRatingBar.setRating(item.getScore());
        // A like state of exactly the string "1" counts as liked. Null or any other value counts
        // as not liked.
        ivLike.setChecked("1".equals(item.getIsLike()));

        // This overwrites the raw count written above with the DataServer.amountConversion form,
        // so the converted text is what shows.
        tvLike.setText(DataServer.amountConversion(item.getLikeNum()));
        tvLike.setSelected("1".equals(item.getIsLike()));
        // Liked rows get red #ED4261 text and others use the black_999999 colour resource.
        tvLike.setTextColor(tvLike.isSelected() ? Color.parseColor("#ED4261") : mContext.getResources().getColor(R.color.black_999999));

        ivLike.setChecked("1".equals(item.getIsLike()));

        // Visibility is set in both branches because rows are recycled, and a badge hidden for one
        // item must reappear for the next.
        if (TextUtils.isEmpty(item.getAge()) || TextUtils.isEmpty(item.getSex())) {
            tvYear.setVisibility(View.GONE);
        } else {
            tvYear.setVisibility(View.VISIBLE);
        }

        tvYear.setText(item.getAge());

        // Sex "1" picks the blue background and the man icon. Every other value, including empty,
        // gets the pink background and the women icon.
        if ("1".equals(item.getSex())) { // 男
            helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_6radius_4f5fff_717eff);

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds come from
            // the icon's intrinsic width and minimum height.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            tvYear.setCompoundDrawables(drawable, null, null, null);
        } else {
            helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_6radius_ff3f90_ff76ae);

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.women);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            tvYear.setCompoundDrawables(drawable, null, null, null);
        }
        // Taps on llLike reach the adapter's OnItemChildClickListener rather than the row click.
        helper.addOnClickListener(R.id.llLike);
    }
}
