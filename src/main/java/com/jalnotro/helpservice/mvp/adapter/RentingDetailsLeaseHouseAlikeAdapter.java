/*
 * Binds each lease listing into a shared item layout: a Glide image, the title, a slash-joined
 * description, a price line and up to three label chips. For this list the layout's tvTab and
 * tvTime views are always hidden. Label chips are shown or hidden from the size of the item's
 * label list.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LeaseHouseAlikeBean;

import java.util.List;

/**
 * 猜你喜欢 adpater
 **/
public class RentingDetailsLeaseHouseAlikeAdapter extends BaseQuickAdapter<LeaseHouseAlikeBean, BaseViewHolder> {
    public RentingDetailsLeaseHouseAlikeAdapter(@Nullable List<LeaseHouseAlikeBean> data) {
        super(R.layout.item_new_details_guess_you_like, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseHouseAlikeBean item) {
        helper.setGone(R.id.tvTab, false);
        // mContext comes from BaseQuickAdapter; Glide loads the image URL into the row's ImageView
        // in the background.
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.ivImg));
        helper.setText(R.id.tvTitle, item.getTitle());   //标题
        // Joins fields in a fixed order, e.g. 2 bedrooms, 1 hall, acreage 89, orientation S,
        // county A and project B give "2室1厅/89m²/S/A/B"; a null field is written as "null" by
        // string concatenation.
        helper.setText(R.id.tvDescribe, item.getBedroom_num() + "室" + item.getHall_num() + "厅" + "/" +
                item.getAcreage() + "m²" + "/" + item.getOrientation() + "/" + item.getCounty() + "/" + item.getProject_name() + "");   //描述
        helper.setText(R.id.tvPrice, item.getRent() +"元/m²");   //价格

        helper.setGone(R.id.tvTime, false);  //时间

        List<String> tabList = item.getLabel_info();   //标签
        // Visibility follows the list size so a recycled row keeps no chips from an earlier item,
        // e.g. 2 labels show tvTab1 and tvTab2 and hide tvTab3.
        if (tabList.size() > 0) {
            helper.setGone(R.id.tvTab1, true);
            helper.setGone(R.id.tvTab2, tabList.size() > 1);
            helper.setGone(R.id.tvTab3, tabList.size() > 2);
            // Only indexes 0 to 2 have a chip; a fourth or later label matches no case and is not
            // shown.
            for (int i = 0; i < tabList.size(); i++) {

                switch (i) {
                    case 0:
                        helper.setText(R.id.tvTab1, tabList.get(i));
                        break;
                    case 1:
                        helper.setText(R.id.tvTab2, tabList.get(i));
                        break;

                    case 2:
                        helper.setText(R.id.tvTab3, tabList.get(i));
                        break;
                }
            }


        } else {
            // With no labels all three chips are hidden.
            helper.setGone(R.id.tvTab1, false);
            helper.setGone(R.id.tvTab2, false);
            helper.setGone(R.id.tvTab3, false);
        }



    }
}
