/*
 * Binds comments to item_video_commit rows and nests each comment's replies in a second
 * RecyclerView with its own DynamicNearCommentReplyAdapter. Clicks on the more-replies footer or
 * on a reply go to an OnMoreClickListnenr, and int fields record which comment row and reply were
 * clicked. The caller answers with setMoreData, setZanData or setReplyData, which read those
 * fields, so each call must follow the click that recorded its positions.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CommitAdapter extends BaseQuickAdapter<DiscListBean, BaseViewHolder> {

    /**
     * Replaced on each bind of a row that has replies, so it refers to the nested adapter of the
     * most recently bound such row. setZanData and setReplyData notify this one.
     */
    private DynamicNearCommentReplyAdapter dynamicNearCommentReplyAdapter;

    public CommitAdapter(@Nullable List<DiscListBean> data) {
        super(R.layout.item_video_commit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscListBean item) {
        Glide.with(mContext).load(item.getHeadImg())
                .error(R.drawable.head_image)
                .placeholder(R.drawable.head_image)
                .fallback(R.drawable.head_image)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_context, item.getContent())
                .addOnClickListener(R.id.ivZan)
                .addOnClickListener(R.id.rl_all);
        ImageView ivZan = helper.getView(R.id.ivZan);
        // Only the string "1" marks the comment as liked; any other value, including null, clears
        // the selected state.
        if ("1".equals(item.getLikeStatus())) {
            helper.getView(R.id.ivZan).setSelected(true);
        } else {
            helper.getView(R.id.ivZan).setSelected(false);
        }
        RecyclerView recyclerView = helper.getView(R.id.rvRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<ReplyListBean> replyList = item.getReplyList();
        if (replyList != null && replyList.size() > 0) {
            dynamicNearCommentReplyAdapter = new DynamicNearCommentReplyAdapter(replyList);
            recyclerView.setAdapter(dynamicNearCommentReplyAdapter);
            // replyTotalCount must parse as an int, or parseInt throws. The footer appears when
            // the total exceeds 2 and differs from the loaded count: total "5" with 2 loaded adds
            // it, total "3" with 3 loaded does not.
            if (Integer.parseInt(item.getReplyTotalCount()) > 2 && !item.getReplyTotalCount().equals("" + replyList.size())) {
                TextView textView = new TextView(mContext);
                textView.setText("展开更多回复");
                textView.setTextColor(mContext.getResources().getColor(R.color.color_1f2336));
                textView.setPadding(DpUtils.dip2px(mContext, 50), DpUtils.dip2px(mContext, 15), 0, 0);
                textView.setOnClickListener(v -> {
                    if (onMoreClickListnenr != null) {
                        // getAdapterPosition is read at click time, so morePosition holds the
                        // row's current position, and setMoreData later writes the fetched replies
                        // there.
                        morePosition = helper.getAdapterPosition();
                        onMoreClickListnenr.onMoreClickListnenr(item.getDiscId());
                    }
                });
                dynamicNearCommentReplyAdapter.addFooterView(textView);
            }
            dynamicNearCommentReplyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                ReplyListBean replyListBean = replyList.get(position);
                switch (view.getId()) {
                    case R.id.ivZan:
                        if (onMoreClickListnenr != null) {
                            // Positions are recorded only when a listener exists. The current like
                            // status and reply id go out with type "2", and setZanData(false, ...)
                            // later uses both positions to toggle this reply.
                            replyZanPosition = position;
                            replyCommentPosition = helper.getAdapterPosition();
                            Log.e("TAG", "请求前的的：replyZanPosition:" + position + "   replyCommentPosition:" + helper.getAdapterPosition() + "  DiscReplyId:" + replyListBean.getDiscReplyId());
                            onMoreClickListnenr.onReplyZanClickListnenr(replyListBean.getLikeStatus(), replyListBean.getDiscReplyId(), "2");
                        }
                        break;
                    case R.id.iv_icon:
                    case R.id.rl_all:
                    case R.id.tv_context:
                        replyPosition = position;
                        replyCommentPosition = helper.getAdapterPosition();
                        if (onMoreClickListnenr != null){
                            onMoreClickListnenr.onReplyCommentClickListnenr(mData.get(replyCommentPosition).getDiscId(), replyListBean.getFromUserNickName(), replyListBean.getDiscReplyId(), replyListBean.getFromUserId());
                        }
                        break;
                }
            });
        }
    }

    /**
     * Row of the comment whose more-replies footer was last clicked.
     */
    private int morePosition;
    /**
     * Index, within that comment's reply list, of the reply last liked.
     */
    private int replyZanPosition;
    /**
     * Row of the comment that owns the last liked or answered reply, read by setZanData and
     * setReplyData.
     */
    private int replyCommentPosition;
    private int replyPosition;

    //更多回复回显
    public void setMoreData(List<ReplyListBean> list) {
        // Replaces the reply list at morePosition and rebinds every row, which builds new nested
        // adapters from the updated lists.
        mData.get(morePosition).setReplyList(list);
        notifyDataSetChanged();
    }

    //点赞回显
    public void setZanData(boolean isTop, int pos) {
        // For a top-level comment, pos is its row and the status flips: "1" becomes "2", and
        // anything else, null included, becomes "1". Only that row is rebound.
        if (isTop) {
            if ("1".equals(getItem(pos).getLikeStatus())) {
                mData.get(pos).setLikeStatus("2");
            } else {
                mData.get(pos).setLikeStatus("1");
            }
            notifyItemChanged(pos);
        } else {
            Log.e("TAG", "回显的：replyZanPosition:" + replyZanPosition + "   replyCommentPosition:" + replyCommentPosition);
            List<ReplyListBean> replyList = mData.get(replyCommentPosition).getReplyList();
            String likeStatus = "1".equals(getItem(replyCommentPosition).getReplyList().get(replyZanPosition).getLikeStatus()) ? "2" : "1";
            replyList.get(replyZanPosition).setLikeStatus(likeStatus);
            dynamicNearCommentReplyAdapter.notifyDataSetChanged();
            // the reply adapter field holds the last bound row, so rebind the liked comment's row
            notifyItemChanged(replyCommentPosition);
        }
    }

    //回复回显
    public void setReplyData(ReplyListBean data) {
        // Appends to the reply list of the row saved by the last reply click, so that list must be
        // non-null. A full refresh then rebinds all rows.
        mData.get(replyCommentPosition).getReplyList().add(data);
        dynamicNearCommentReplyAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    //接口
    public interface OnMoreClickListnenr {
        void onMoreClickListnenr(String discId);

        void onReplyCommentClickListnenr(String discId, String nickName, String discReplyId, String fromUserId);

        //二级回复点赞
        void onReplyZanClickListnenr(String likeStatus, String replyId, String type);
    }

    private OnMoreClickListnenr onMoreClickListnenr;

    public void setOnMoreClickListnenr(OnMoreClickListnenr onMoreClickListnenr) {
        this.onMoreClickListnenr = onMoreClickListnenr;
    }
}
