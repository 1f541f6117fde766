/*
 * Binds recommended second-hand houses into the shared item_house card. convert loads the rounded
 * photo and writes the name, the area, a combined room/area/county/address line and the price. It
 * then hides the tvZs and tvZk views and shows up to four labels from the item's label list.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.SecondHouseRecommendBean;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HouseHomeOldHouseAdapter extends BaseQuickAdapter<SecondHouseRecommendBean,BaseViewHolder> {
    public HouseHomeOldHouseAdapter(@Nullable List<SecondHouseRecommendBean> data) {
        super(R.layout.item_house, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondHouseRecommendBean item) {
        ImageView imageView=helper.getView(R.id.imageView2);
        Glide.with(mContext)
                .load(item.getImg())
                .placeholder(R.drawable.zhufu_quesheng_img)
                .crossFade(1000)
                .centerCrop()
                .bitmapTransform(new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
        helper.setText(R.id.tvName,item.getTitle());
        helper.setText(R.id.tvAcreage, item.getAcreage().replace(".00","") + "m²");
        // When the bedroom count is 0, the room part is dropped. For example, 0 bedrooms,
        // "120.00", county X and address Y give 120㎡X/Y, while 3 bedrooms and 2 halls give
        // 3室2厅/120㎡X/Y.
        String info =( item.getBedroom_num()==0?"":item.getBedroom_num() + "室" +item.getHall_num() + "厅/")+item.getAcreage().replace(".00","") + "㎡" +item.getCounty() + "/" +item.getAddress();
        helper.setText(R.id.tvAddress,info);

        // The price is truncated to whole 万, and zero, including any total under 1, prints 价格待定.
        int amount=(int)item.getTotal_amount();
        if (amount==0){
            helper.setText(R.id.tvPrice,"价格待定");
        }else {
            helper.setText(R.id.tvPrice,amount+"万");
        }
        helper.setGone(R.id.tvZs,false);
        helper.setGone(R.id.tvZk,false);
        List<String> label_info = item.getLabel_info();
        // All four label views are hidden first so a recycled card never keeps labels from its
        // previous item. The loop then re-shows only the ones it fills.
        helper.setVisible(R.id.tvLabe1, false);
        helper.setVisible(R.id.tvLabe2, false);
        helper.setVisible(R.id.tvLabe3, false);
        helper.setVisible(R.id.tvLabe4, false);
        // Indexes past 3 match no case and are skipped, so a list of six shows only the first
        // four. setVisible(false) leaves hidden labels taking their space.
        for (int i = 0; i < label_info.size(); i++) {
            String label =label_info.get(i);
            switch (i) {
                case 0:
                    helper.setText(R.id.tvLabe1, label);
                    helper.setVisible(R.id.tvLabe1, true);
                    break;
                case 1:
                    helper.setText(R.id.tvLabe2, label);
                    helper.setVisible(R.id.tvLabe2, true);
                    break;
                case 2:
                    helper.setText(R.id.tvLabe3, label);
                    helper.setVisible(R.id.tvLabe3, true);
                    break;
                case 3:
                    helper.setText(R.id.tvLabe4, label);
                    helper.setVisible(R.id.tvLabe4, true);
                    break;
            }
        }
    }
}
