/*
 * Binds each top-level comment of a post and nests its replies in a vertical list driven by a new
 * DynamicCommentItemAdapter per bind. Taps and long presses on clyTop and taps on ivHead go to the
 * host as child events. Reply taps and long presses are forwarded through OnCommentClickListener
 * with the comment's adapter position.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.dynamic.FindDymcDiscPageBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class DynamicCommentAdapter extends BaseQuickAdapter<FindDymcDiscPageBean.RowsBean, BaseViewHolder> {
    public DynamicCommentAdapter(@Nullable List<FindDymcDiscPageBean.RowsBean> data) {
        super(R.layout.item_find_dymc_disc_page, data);
    }

    /**
     * Overwritten on every bind, so it refers only to the most recently bound row's reply adapter.
     */
    private DynamicCommentItemAdapter dynamicCommentItemAdapter;

    @Override
    protected void convert(BaseViewHolder helper, FindDymcDiscPageBean.RowsBean item) {
        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        dynamicCommentItemAdapter = new DynamicCommentItemAdapter(null);
        recyclerView.setAdapter(dynamicCommentItemAdapter);
        helper.addOnClickListener(R.id.clyTop);
        helper.addOnLongClickListener(R.id.clyTop);
        helper.addOnClickListener(R.id.ivHead);
        String discDt = item.getDiscDt();
        Glide.with(mContext).load(item.getUserHeadImg())
                .placeholder(R.drawable.head_image)
                .error(R.drawable.head_image)
                .bitmapTransform(new CropCircleTransformation(mContext)).into((RoundedImageView) helper.getView(R.id.ivHead));
        //姓名
        helper.setText(R.id.tvName, item.getUserName());
        //时间
        helper.setText(R.id.tvTime, discDt);
        //内容
        helper.setText(R.id.tvContent, item.getContent());
        List<FindDymcDiscPageBean.ReplyListBean> replyList = item.getReplyList();
        // Assigned before the replies are handed over, so every reply bind sees this comment's
        // total.
        dynamicCommentItemAdapter.replyTotal = item.getReplyTotal();
        dynamicCommentItemAdapter.setNewData(replyList);
        dynamicCommentItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onCommentClickListener != null) {
                // The position is read when the tap happens, not at bind time, so it follows the
                // comment row if rows shift. The tapped reply's own position is not passed on.
                onCommentClickListener.onCommentClick(helper.getAdapterPosition());
            }
        });
        dynamicCommentItemAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (onCommentClickListener != null) {
                // A long press passes the reply taken from the list captured at bind time, plus
                // the comment's position. Returning true consumes the long click.
                onCommentClickListener.onCommentLongClick(replyList.get(position), helper.getAdapterPosition());
            }
            return true;
        });
    }


    /**
     * Optional. While it is null, reply taps do nothing, and reply long presses are still
     * consumed.
     */
    private OnCommentClickListener onCommentClickListener;

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public interface OnCommentClickListener {
        void onCommentClick(int position);

        void onCommentLongClick(FindDymcDiscPageBean.ReplyListBean replyListBean, int position);
    }
}
