/*
 * Lists report reasons, with each row's check mark visible only while its bean is marked checked.
 * The selection lives in the beans, so moving it means changing the flags and rebinding the
 * affected rows.
 */
package com.jalnotro.helpservice.module_information.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_information.bean.InfoStatusBean;

public class InfoReportAdapter extends BaseQuickAdapter<InfoStatusBean.RowsBean, BaseViewHolder> {

    public InfoReportAdapter() {
        super(R.layout.item_info_report_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoStatusBean.RowsBean item) {
        helper.setText(R.id.tvTitle, item.getReportReason());

        ImageView ivChecked = helper.getView(R.id.ivChecked);
        // Visibility is set both ways so recycled rows don't keep an old check mark.
        ivChecked.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
    }
}
