/*
 * Binds each CaseTypeBean to one row, showing its name and marking the row selected with a white
 * background when the bean's select flag is set.
 */
package com.jalnotro.helpservice.view.popupWindow;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.CaseTypeBean;

public class LawCaseTypePopupAdapter extends BaseQuickAdapter<CaseTypeBean, BaseViewHolder> {

    public LawCaseTypePopupAdapter() {
        super(R.layout.item_law_case_type_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseTypeBean item) {
        TextView tvContent = helper.getView(R.id.tvContent);
        tvContent.setText(item.getName());
        // Both branches set the state and background explicitly because recycled rows keep
        // whatever the previous item gave them.
        if (item.isSelect()) {
            tvContent.setSelected(true);
            tvContent.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else {
            tvContent.setSelected(false);
            tvContent.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }

    }
}
