/*
 * Binds collected comics to shelf cells through BaseQuickAdapter, which calls convert once per
 * item with a recycled holder. Each cell shows either a standalone card view or the book layout,
 * chosen by the comic id. The book layout gets a cover, the title, the reading progress, an update
 * marker and styling based on shelf status.
 */
package com.jalnotro.helpservice.module_caricature.adapter;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_caricature.bean.CaricatureCollectionBean;

public class CaricatureBookshelfAdapter extends BaseQuickAdapter<CaricatureCollectionBean.ComicListBean,BaseViewHolder> {
    public CaricatureBookshelfAdapter() {
        super(R.layout.item_caricature_bookshelf_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaricatureCollectionBean.ComicListBean item) {

        CardView cardView = (CardView) helper.getView(R.id.mCardView);
        ConstraintLayout mConstraintLayout = (ConstraintLayout) helper.getView(R.id.mConstraintLayout);
        // An item whose comic id is the string "0" shows only the card view and hides the book
        // layout; "0".equals also treats a null id as a normal book instead of throwing.
        if("0".equals(item.getComicId())){
            mConstraintLayout.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
        }else {

            Log.e("暗示法人有",item.getComicName());
            ImageView ivUpdate = helper.getView(R.id.ivUpdate);
            // The update marker shows only when indexHistory is strictly greater than
            // indexChapter, so 12 against 10 shows it and 10 against 10 hides it. Both
            // visibilities are set because recycled holders keep their old state.
            if (item.getIndexHistory()>item.getIndexChapter()) {
                ivUpdate.setVisibility(View.VISIBLE);
            } else {
                ivUpdate.setVisibility(View.GONE);
            }
            mConstraintLayout.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);
            ImageView ivHead = helper.getView(R.id.ivHead);
            //加载图片
            Glide.with(ivHead.getContext())
                    .load(item.getCoverPath())
                    .error(R.drawable.ic_error)
                    .into(ivHead);

            //设置文本
            helper.setText(R.id.tvTitle,item.getComicName());
            // Progress reads 看至N话/共M话 from numRead and indexChapter, so 3 and 20 give 看至3话/共20话.
            helper.setText(R.id.tvAuthor,"看至"+item.getNumRead()+"话/共"+item.getIndexChapter()+"话");

            //状态设置
            if (item.getStatusShelves().equals("0")) {
                //已下架
                helper.setGone(R.id.tvSoldOut, true);
                // Status "0" means off the shelf: the sold-out label shows, and the title and
                // progress share one color. getStatusShelves must not be null, because equals is
                // called on it.
                helper.setTextColor(R.id.tvTitle, Color.parseColor("#B0B3BF"));
                helper.setTextColor(R.id.tvAuthor, Color.parseColor("#B0B3BF"));
            } else  {
                //在架
                helper.setGone(R.id.tvSoldOut, false);
                // Any other status hides the sold-out label and gives the title and progress
                // separate colors.
                helper.setTextColor(R.id.tvTitle, Color.parseColor("#1f2336"));
                helper.setTextColor(R.id.tvAuthor, Color.parseColor("#878b99"));
            }

        }

    }
}
