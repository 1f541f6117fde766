/*
 * Shows each area's name in tvData, one list row for each area.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.WebBean;

import java.util.List;

public class WebProvinceAdapter extends BaseQuickAdapter<WebBean.AreasBean, BaseViewHolder> {

    public WebProvinceAdapter(int layoutResId, @Nullable List<WebBean.AreasBean> data) {
        super(layoutResId, data);
    }

    /**
     * No click handling is set here; any reaction to a tap on an area row is left to listeners
     * attached to the adapter.
     */
    @Override
    protected void convert(BaseViewHolder helper, WebBean.AreasBean item) {
        helper.setText(R.id.tvData,item.getName());
    }
}
