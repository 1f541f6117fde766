/*
 * Binds successful-case rows with title, content, case-type tag, view count and creation time.
 */
package com.jalnotro.helpservice.mvp.adapter.personalcenter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.personalCenter.SuccessfulCaseBean;

public class SuccessfulCaseAdapter extends BaseQuickAdapter<SuccessfulCaseBean.RowsBean, BaseViewHolder> {


    public SuccessfulCaseAdapter() {
        super(R.layout.item_item_successful_case_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuccessfulCaseBean.RowsBean item) {
        // tvExamine wraps the view count in two fixed text pieces, so a count of 12 shows as
        // "查看12次".
        helper.setText(R.id.tvTitle,item.getTitle())
                .setText(R.id.tvLawFirName,item.getContent())
                .setText(R.id.tvTab,item.getCaseType())
                .setText(R.id.tvExamine,"查看"+item.getViewNum()+"次")
                .setText(R.id.tvTime,item.getCteDt());
        // Both branches set visibility because a recycled holder keeps whatever the previous row
        // left; an empty or null case type hides the tag.
        if(TextUtils.isEmpty(item.getCaseType())){
            helper.getView(R.id.tvTab).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvTab).setVisibility(View.VISIBLE);
        }
    }
}
