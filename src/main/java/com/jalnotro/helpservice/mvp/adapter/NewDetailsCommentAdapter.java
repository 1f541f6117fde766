/*
 * Binds house evaluation comments to the same item layout that the all-comments adapter uses,
 * without any reply panel. Each row shows the circle-cropped avatar, name, time, text, like,
 * dislike and reply counts, and a star rating. Like and dislike taps are routed to the adapter's
 * child-click listener, and the host reacts to them there.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.HouseEvaluateBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class NewDetailsCommentAdapter extends BaseQuickAdapter<HouseEvaluateBean.RowsBean, BaseViewHolder> {

    private NewDetailReplyAdapter newDetailReplyAdapter;

    private RecyclerView recyclerView;

    public NewDetailsCommentAdapter(@Nullable List<HouseEvaluateBean.RowsBean> data) {
        super(R.layout.item_new_details_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseEvaluateBean.RowsBean item) {


        helper.addOnClickListener(R.id.tvZan);
        helper.addOnClickListener(R.id.tvCai);

        helper.setText(R.id.tvTitle, item.getUserName());

        Glide.with(mContext)
                .load(item.getUserHeadImg())
                .bitmapTransform(new CropCircleTransformation(mContext))
                .placeholder(R.drawable.touxiang_img)
                .into(((ImageView) helper.getView(R.id.ivImage)));

        helper.setText(R.id.tvTime, item.getCteDt());
        helper.setText(R.id.tvBody, item.getContent());
        helper.setText(R.id.tvZan, item.getLikesNum());
        helper.setText(R.id.tvCai, item.getHateNum());
        helper.setText(R.id.tvComment, item.getReplyNum());

        // A flag equal to "0" leaves the view unselected, and any other value selects it, so that
        // the drawable can show the user's own vote.
        if (item.getIsHate().equals("0")) {
            helper.getView(R.id.tvCai).setSelected(false);
        } else {
            helper.getView(R.id.tvCai).setSelected(true);
        }

        if (item.getIsLike().equals("0")) {
            helper.getView(R.id.tvZan).setSelected(false);
        } else {
            helper.getView(R.id.tvZan).setSelected(true);
        }

        XLHRatingBar ratingBar = (XLHRatingBar) helper.getView(R.id.idXlh);
        // The score is truncated before it is passed to the rating bar, so 3.9 shows 3 stars.
        int colligateScore = (int) item.getColligateScore();
        ratingBar.setCountSelected(colligateScore);
    }
}
