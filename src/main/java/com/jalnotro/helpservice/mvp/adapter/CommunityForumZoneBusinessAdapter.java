/*
 * Binds each industry category row: its type name, plus topic and reply counts shown with fixed
 * label prefixes. An icon is chosen from the type code, which must be one of the strings "1" to
 * "6" to set an image.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.IndustClassifyCountBean;

import java.util.List;

public class CommunityForumZoneBusinessAdapter extends BaseQuickAdapter<IndustClassifyCountBean.RowsBean, BaseViewHolder> {

    public CommunityForumZoneBusinessAdapter(@Nullable List<IndustClassifyCountBean.RowsBean> data) {
        super(R.layout.item_community_forum_zone_business_forum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustClassifyCountBean.RowsBean item) {

        helper.setText(R.id.tvTypeName,item.getTypeName());
        // Counts are joined to the label as strings, so a topics number of 12 gives the label
        // followed by "12".
        helper.setText(R.id.tvTopicsNumber,"主帖："+item.getTopicsNumber());
        helper.setText(R.id.tvReplyNumber,"回帖："+item.getReplyNumber());
        // Switching on a String throws NullPointerException if getType() returns null. A code
        // outside "1" to "6" leaves ivImg untouched, so a recycled row keeps the icon of the row
        // it last showed.
        switch (item.getType()){
            case "1":
                helper.setImageResource(R.id.ivImg, R.drawable.home_icon_fang);
                break;
            case "2":
                helper.setImageResource(R.id.ivImg, R.drawable.home_icon_car);
                break;
            case "3":
                helper.setImageResource(R.id.ivImg, R.drawable.home_icon_lvshi);
                break;
            case "4":
                helper.setImageResource(R.id.ivImg, R.drawable.home_icon_caih);
                break;
            case "5":
                helper.setImageResource(R.id.ivImg, R.drawable.home_icon_zj);
                break;
            case "6":
                helper.setImageResource(R.id.ivImg, R.drawable.home_icon_hy);
                break;
        }


    }
}
