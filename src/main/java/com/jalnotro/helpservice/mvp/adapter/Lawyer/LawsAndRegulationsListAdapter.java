/*
 * Uses the same row layout and binding as LawsAndRegulationsEnshrineAdapter, but for
 * LawsAndRegulationsListBean rows: the title goes in tvBody and the date and status in tvTime.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.lawyer.LawsAndRegulationsListBean;

public class LawsAndRegulationsListAdapter extends BaseQuickAdapter<LawsAndRegulationsListBean.RowsBean, BaseViewHolder> {

    public LawsAndRegulationsListAdapter() {
        super(R.layout.item_laws_and_regulations_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawsAndRegulationsListBean.RowsBean item) {
        helper.setText(R.id.tvBody, item.getTitle());
        // For date "D" and status "S" the label reads "D  S"; a null part appears as "null".
        helper.setText(R.id.tvTime,item.getDate()+"  "+ item.getStatus());
    }

}
