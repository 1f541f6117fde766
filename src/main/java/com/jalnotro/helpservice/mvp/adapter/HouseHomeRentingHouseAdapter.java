/*
 * Binds recommended rental houses into the shared item_house card. convert loads the rounded
 * photo, writes the title and monthly rent, and builds a room/area/county/address line. It hides
 * the tvZs, tvZk and tvAcreage views and fills up to four label views from the item's label list.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LeaseHouseRecommendBean;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HouseHomeRentingHouseAdapter extends BaseQuickAdapter<LeaseHouseRecommendBean,BaseViewHolder> {


    public HouseHomeRentingHouseAdapter( @Nullable List<LeaseHouseRecommendBean> data) {
        super(R.layout.item_house, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseHouseRecommendBean item) {
        ImageView imageView=helper.getView(R.id.imageView2);
        Glide.with(mContext)
                .load(item.getImg())
                .placeholder(R.drawable.zhufu_quesheng_img)
                .crossFade(1000)
                .centerCrop()
                .bitmapTransform(new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 3), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
        helper.setText(R.id.tvName,item.getTitle());
        // The text set here is not seen while tvAcreage is hidden below with setGone.
        helper.setText(R.id.tvAcreage,"建面"+ item.getAcreage().replace(".00","")  + "m²");
        int amount=(int)item.getRent();
        if (amount==0){
            helper.setText(R.id.tvPrice,"价格待定");
        }else {
            helper.setText(R.id.tvPrice,amount+"元/月");
        }

        // The room part is always present here, so 0 bedrooms prints 0室. For example, 2, 1 and
        // "60.00" give 2室1厅/60㎡, followed by county and address joined by /.
        String info =item.getBedroom_num() + "室" +item.getHall_num() + "厅/"+item.getAcreage().replace(".00","") + "㎡" +item.getCounty() + "/" +item.getAddress();
        helper.setText(R.id.tvAddress,info);

        helper.setGone(R.id.tvZs,false);
        helper.setGone(R.id.tvZk,false);
        // setGone(id, false) sets GONE, so these views take no space. The labels below are hidden
        // with setVisible, which leaves them INVISIBLE.
        helper.setGone(R.id.tvAcreage,false);

        List<String> label_info = item.getLabel_info();
        // All four labels are reset before the loop so a recycled card shows none left over from
        // its previous item.
        helper.setVisible(R.id.tvLabe1, false);
        helper.setVisible(R.id.tvLabe2, false);
        helper.setVisible(R.id.tvLabe3, false);
        helper.setVisible(R.id.tvLabe4, false);
        // Only indexes 0 to 3 match a case, and extra labels are skipped. A null label list would
        // throw here.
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
