/*
 * Binds new-house floor plans into item_house_type cards with a rounded plan image, a layout
 * title, acreage in m² and an average sale price. tvIntroduce is always hidden.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.NewHouseTypeBean;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HouseTypeAdapter extends BaseQuickAdapter<NewHouseTypeBean,BaseViewHolder> {
    public HouseTypeAdapter(@Nullable List<NewHouseTypeBean> data) {
        super(R.layout.item_house_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHouseTypeBean item) {
        ImageView imageView=helper.getView(R.id.ivImg);
        Glide.with(mContext)
                .load(item.getImages())
                .placeholder(R.drawable.zhufu_quesheng_img)
                .crossFade(1000)
                .centerCrop()
                .bitmapTransform(new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
        // Counts are joined in the order bedroom, hall, toilet, kitchen, e.g. 3, 2, 1, 1 give
        // 3室2厅1卫1厨.
        helper.setText(R.id.tvTitle,item.getBedroomNum()+"室"+item.getHallNum()+"厅"+item.getToiletNum()+"卫"+item.getKitchenNum()+"厨");
        // Acreage is printed as returned, with no ".00" stripping.
        helper.setText(R.id.tvAcreage,item.getAcreage()+"m²");
        helper.setVisible(R.id.tvIntroduce,false);
        // The average price is truncated to whole 万元 per unit. 0, or any value under 1, shows
        // 价格待定.
        int amount=(int)item.getSellAvgPrice();
        if (amount==0){
            helper.setText(R.id.tvPrice,"价格待定");
        }else {
            helper.setText(R.id.tvPrice,amount+"万元/套");
        }

    }
}
