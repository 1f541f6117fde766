/*
 * Shows bill type names as full-width text rows and highlights the one equal to strSelected, which
 * starts as "全部类型".
 */
package com.jalnotro.helpservice.module_earnings.adapter;

import android.graphics.Color;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

public class EarningsBillTypeItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Compared with equals against each item; setStrSelected does not refresh the list, so the
     * caller must notify the adapter afterwards.
     */
    String strSelected = "全部类型";
    public EarningsBillTypeItemAdapter() {
        super(R.layout.item_textview);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvData,item);
        // The default colour is set on every bind because a recycled view may still carry the
        // highlight.
        helper.setTextColor(R.id.tvData,Color.parseColor("#1F2336"));

        //宽度撑满父布局
        ViewGroup.LayoutParams  lp=helper.getView(R.id.constraintLayout).getLayoutParams();
        // Stretches the row container to the parent's width on every bind.
        lp.width=ViewGroup.LayoutParams.MATCH_PARENT;
        helper.getView(R.id.constraintLayout).setLayoutParams(lp);

        helper.getView(R.id.constraintLayout).setPadding(0, DpUtils.dip2px(mContext,3),0,DpUtils.dip2px(mContext,3));

        if (strSelected != null && strSelected.equals(item)){
            helper.setTextColor(R.id.tvData,Color.parseColor("#4F5FFF"));
        }


    }

    public void setStrSelected(String strSelected) {
        this.strSelected = strSelected;
    }
}
