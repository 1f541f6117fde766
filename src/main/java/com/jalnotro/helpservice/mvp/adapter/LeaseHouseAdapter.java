/*
 * Binds each lease listing row to the shared house item layout: a rounded image, the title, a
 * summary line, the area, the monthly rent and up to four labels taken from the row's label list.
 * Rows are recycled, so every view that can vary is reset on each bind before the item's values
 * are written. The sale-status and discount views that this layout also holds are always hidden
 * for lease rows.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LeaseHousePage;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LeaseHouseAdapter extends BaseQuickAdapter<LeaseHousePage.RowsBean, BaseViewHolder> {

    public LeaseHouseAdapter(@Nullable List<LeaseHousePage.RowsBean> data) {
        super(R.layout.item_house, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseHousePage.RowsBean item) {

        ImageView imageView = (ImageView) helper.getView(R.id.imageView2);
        // Glide shows the placeholder while loading, fades the image in over 1000 ms, center-crops
        // it, then rounds all four corners by 3 dp converted to pixels for the screen density.
        Glide.with(mContext)
                .load(item.getImg())
                .placeholder(R.drawable.zhufu_quesheng_img)
                .crossFade(1000)
                .centerCrop()
                .bitmapTransform(new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);

        helper.setText(R.id.tvName, item.getTitle());
        List<String> labelInfo = item.getLabel_info();
        // The summary joins the first label, the area and the orientation with slashes: labels
        // ["A"], area 80 and orientation "S" give "A/80/S". With no labels the text is cleared so
        // that a recycled row keeps no stale text.
        if (labelInfo.size() > 0) {
            helper.setText(R.id.tvAddress, labelInfo.get(0) + "/" + item.getAcreage() + "/" + item.getOrientation());
        } else {
            helper.setText(R.id.tvAddress, "");
        }
        helper.setText(R.id.tvAcreage, "建面" + item.getAcreage() + "m²");
        //待定价（0） 正常价格
        double rent = item.getRent();
        // The rent is cast to int only to test for zero, so any rent below 1 (for example 0.5)
        // shows the price-pending text. A nonzero rent is printed as its double value, so 2500
        // becomes "2500.0" followed by the per-month unit.
        int wholeRent = (int) rent;
        if (wholeRent == 0) {
            helper.setText(R.id.tvPrice, "价格待定");
        } else {
            helper.setText(R.id.tvPrice, rent + "元/月");
        }

        // Passing false sets these views to GONE, so they take up no space in lease rows.
        helper.setGone(R.id.tvZs, false);
        helper.setGone(R.id.tvZk, false);

        // All four label views start invisible, keeping their space, so labels from a previously
        // bound item never remain. The loop then reveals one view for each label in order, and any
        // label after the fourth is ignored.
        helper.setVisible(R.id.tvLabe1, false);
        helper.setVisible(R.id.tvLabe2, false);
        helper.setVisible(R.id.tvLabe3, false);
        helper.setVisible(R.id.tvLabe4, false);
        for (int i = 0; i < labelInfo.size(); i++) {

            switch (i) {
                case 0:
                    helper.setVisible(R.id.tvLabe1, true);
                    helper.setText(R.id.tvLabe1, labelInfo.get(i));
                    break;
                case 1:
                    helper.setVisible(R.id.tvLabe2, true);
                    helper.setText(R.id.tvLabe2, labelInfo.get(i));
                    break;
                case 2:
                    helper.setVisible(R.id.tvLabe3, true);
                    helper.setText(R.id.tvLabe3, labelInfo.get(i));
                    break;
                case 3:
                    helper.setVisible(R.id.tvLabe4, true);
                    helper.setText(R.id.tvLabe4, labelInfo.get(i));
                    break;
            }
        }
    }
}
