/*
 * Binds top-level comments, each with avatar, nickname, time, level, like state, an age badge by
 * sex, and a nested list of at most two replies. Each bind builds a new NovelMsgItemAdapter for
 * the row's inner RecyclerView. It forwards that adapter's item clicks and long clicks to the
 * externally set OnItemClickListeners, pairing the outer row position with the reply position.
 * Taps on the reply count, like icon, like area and avatar go through the adapter's child-click
 * listener.
 */
package com.jalnotro.helpservice.module_novel.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_novel.bean.NovelMsgBean;
import com.jalnotro.helpservice.module_video.data.DataServer;
import com.jalnotro.helpservice.module_video.view.LikeMsgButtonView;

import java.util.List;

public class NovelMsgAdapter extends BaseQuickAdapter<NovelMsgBean.RowsBean, BaseViewHolder> {

    /**
     * Receives reply clicks and long clicks from every row's inner list, and is set through
     * setOnItemClickListeners.
     */
    private OnItemClickListeners onItemClickListeners;
    /**
     * Holds the inner adapter created by the most recent convert call. Each row's own inner
     * adapter reaches the callbacks through the adapter argument instead.
     */
    private NovelMsgItemAdapter msgItemAdapter;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public NovelMsgAdapter() {
        super(R.layout.item_novel_msg_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NovelMsgBean.RowsBean item) {
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvName, item.getNickName());
        // Two tabs and a middle dot are appended to the time text as a separator.
        helper.setText(R.id.tvTime, item.getDiscTime() + "\t\t·");
        helper.setText(R.id.tvLevel, "LV" + item.getCurrActiveLevel());

        TextView tvYear = helper.getView(R.id.tvYear);
        LikeMsgButtonView ivLike = helper.getView(R.id.ivLike);
        TextView tvLike = helper.getView(R.id.tvLike);
        RoundedImageView iv_head = helper.getView(R.id.ivHead);

        // Glide 头像
        Glide.with(iv_head.getContext())
                .load(item.getHeadImg())
                .error(R.drawable.head_image)
                .into(iv_head);

        tvYear.setText(item.getAge());
        tvLike.setText(DataServer.amountConversion(item.getLikeNum()));

        tvLike.setSelected("1".equals(item.getIsLike()));
        tvLike.setTextColor(Color.parseColor(tvLike.isSelected() ? "#ED4261" : "#999999"));
        ivLike.setChecked("1".equals(item.getIsLike()));

        TextView tvMsgNumber = helper.getView(R.id.tvMsgNumber);
        // The total reply count fills the ethnic_msg_count format string. The label only shows
        // when there are more than two replies, since at most two are listed below.
        tvMsgNumber.setText(String.format(mContext.getResources().getString(R.string.ethnic_msg_count), item.getReplyTotal()));
        tvMsgNumber.setVisibility(item.getReplyTotal() > 2 ? View.VISIBLE : View.GONE);

        // Visibility is set in both branches because recycled rows may carry a badge state from an
        // earlier item.
        if (TextUtils.isEmpty(item.getAge()) || TextUtils.isEmpty(item.getSex())) {
            tvYear.setVisibility(View.GONE);
        } else {
            tvYear.setVisibility(View.VISIBLE);
        }

        // Sex "1" picks the blue background and the man icon. Every other value, including empty,
        // gets the pink background and the women icon.
        if ("1".equals(item.getSex())) { // 男
            helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_6radius_4f5fff_717eff);

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.man);
            // Bounds must be set before setCompoundDrawables, or the icon is not drawn.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            tvYear.setCompoundDrawables(drawable, null, null, null);
        } else { // 女
            helper.setBackgroundRes(R.id.tvYear, R.drawable.bg_6radius_ff3f90_ff76ae);

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.women);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
            tvYear.setCompoundDrawables(drawable, null, null, null);
        }

        // A fresh inner adapter on each bind keeps this row's replies and listeners apart from any
        // row this view holder showed before.
        msgItemAdapter = new NovelMsgItemAdapter();

        RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off, so the inner list moves with the outer one instead of scrolling
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(msgItemAdapter);

        List<NovelMsgBean.RowsBean.ReplyListBean> replyList = item.getReplyList();
        //只显示两条评论，多于两条时移除其余的
        if (replyList != null && replyList.size() > 2) {
            // Removing from the end keeps lower indices stable: with five replies it removes
            // indices 4, 3 and 2, leaving 0 and 1. This edits the list returned by getReplyList in
            // place.
            for (int i = replyList.size() - 1; i > 1; i--) {
                replyList.remove(i);
            }
        }
        msgItemAdapter.setNewData(replyList);
        msgItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // helper.getLayoutPosition() is read at click time, so the outer position reflects
                // the row's current place even if rows moved after binding.
                onItemClickListeners.onItem((NovelMsgItemAdapter) adapter, helper.getLayoutPosition(), position);
            }
        });
        msgItemAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListeners.onItemLong((NovelMsgItemAdapter) adapter, helper.getLayoutPosition(), position);
                // Returning false leaves the long click unconsumed, so other handling of the touch
                // can still run.
                return false;
            }
        });
        // These ids reach the adapter's OnItemChildClickListener. The reply-count label can only
        // be tapped while it is visible, which is when there are more than two replies.
        helper.addOnClickListener(R.id.tvMsgNumber)
                .addOnClickListener(R.id.ivLike)
                .addOnClickListener(R.id.rlLike)
                .addOnClickListener(R.id.ivHead);
    }

    /**
     * Callback for reply taps: mposition is the outer comment row, and position is the reply
     * inside that row's inner list.
     */
    public interface OnItemClickListeners {
        void onItem(NovelMsgItemAdapter msgItemAdapter, int mposition, int position);
        /**
         * Long-press counterpart of onItem, taking the same arguments.
         */
        void onItemLong(NovelMsgItemAdapter msgItemAdapter, int mposition, int position);
    }
}
