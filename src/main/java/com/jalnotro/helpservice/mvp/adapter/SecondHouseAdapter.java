/*
 * Binds second-hand house listings: a rounded, cross-faded cover image, the title, the average
 * unit price, the address text, a total price in units of ten thousand and up to four labels. The
 * rent/sale and discount views of the shared item_house layout are always hidden. Every label view
 * is hidden first and then shown again per label, so a recycled row keeps no labels from an
 * earlier item.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.SecondHousePage;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 二手房列表adapter
 */
public class SecondHouseAdapter extends BaseQuickAdapter<SecondHousePage.RowsBean, BaseViewHolder> {
    public SecondHouseAdapter(@Nullable List<SecondHousePage.RowsBean> data) {
        super(R.layout.item_house, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondHousePage.RowsBean item) {

        ImageView imageView = helper.getView(R.id.imageView2);
        // The request is built in steps so the rounded-corner transformation can be attached
        // before into(); the placeholder shows while loading and crossFade lasts 1000 ms.
        DrawableRequestBuilder<String> builder = Glide.with(mContext)
                .load(item.getMainImg())
                .placeholder(R.drawable.zhufu_quesheng_img)  //占位图
                .crossFade(1000)  //动画时间，毫秒值
                .centerCrop();
        Transformation[] transformations = new Transformation[1];
        // The corner radius is 3 dp converted to pixels for the screen density, with a margin of
        // 0, and it applies to all four corners.
        transformations[0] = new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 3.0F), 0,
                RoundedCornersTransformation.CornerType.ALL);
        builder.bitmapTransform(transformations).into(imageView);
        helper.setText(R.id.tvName, item.getTitle());
        helper.setText(R.id.tvAcreage, item.getAvgPrice()+"元/m²");
        helper.setText(R.id.tvAddress, item.getBiaoti());
        // The cast truncates toward zero, e.g. 125.8 becomes 125 and shows "125万元"; any value
        // whose magnitude is below 1 becomes 0 and takes the "价格待定" branch.
        int  totalAmount = (int)item.getTotalAmount();  //获取总价的万元
        if(totalAmount==0){
            helper.setText(R.id.tvPrice, "价格待定");
        }else {
            helper.setText(R.id.tvPrice, totalAmount + "万元"); //价格

        }



        helper.setGone(R.id.tvZs, false);  //隐藏租售
        helper.setGone(R.id.tvZk, false);  //隐藏折扣


        List<String> labelInfo = item.getLabelInfo();   //标签
        // setVisible toggles between VISIBLE and INVISIBLE, so a hidden label still takes up its
        // space and the label row keeps its height.
        helper.setVisible(R.id.tvLabe1, false);
        helper.setVisible(R.id.tvLabe2, false);
        helper.setVisible(R.id.tvLabe3, false);
        helper.setVisible(R.id.tvLabe4, false);
        // Indexes 0 to 3 fill tvLabe1 to tvLabe4; a fifth or later label reaches default and is
        // dropped.
        for (int i = 0; i < labelInfo.size(); i++) {
            String data = labelInfo.get(i);
            switch (i) {
                case 0:
                    helper.setText(R.id.tvLabe1, data);
                    helper.setVisible(R.id.tvLabe1, true);
                    break;
                case 1:
                    helper.setText(R.id.tvLabe2, data);
                    helper.setVisible(R.id.tvLabe2, true);
                    break;
                case 2:
                    helper.setText(R.id.tvLabe3, data);
                    helper.setVisible(R.id.tvLabe3, true);
                    break;
                case 3:
                    helper.setText(R.id.tvLabe4, data);
                    helper.setVisible(R.id.tvLabe4, true);
                    break;
                default:
                    break;
            }

        }


    }
}
