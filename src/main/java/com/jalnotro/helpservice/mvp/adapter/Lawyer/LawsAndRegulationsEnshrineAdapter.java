/*
 * Renders LawyerListBean rows as laws-and-regulations list items, with the title as body text and
 * the date and status joined into one time line.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.lawyer.LawyerListBean;

public class LawsAndRegulationsEnshrineAdapter extends BaseQuickAdapter<LawyerListBean.RowsBean, BaseViewHolder> {

    public LawsAndRegulationsEnshrineAdapter() {
        super(R.layout.item_laws_and_regulations_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawyerListBean.RowsBean item) {
        helper.setText(R.id.tvBody, item.getTitle());
        // Two spaces separate the parts, and a null date or status is printed as the text "null"
        // by string concatenation.
        helper.setText(R.id.tvTime, item.getDate() + "  " + item.getStatus());
    }
}
