/*
 * Fills one successful-case row from a SuccessCaseListBean: title, content, case-type tag, a view
 * count shown as 查看N次, and the creation time. The tag is hidden when the case type is null or
 * empty. Since rows are recycled, both branches set visibility, so a hidden tag comes back for a
 * row that has a type.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LawSuccessCaseBean;

public class ItemSuccessfulCaseAdapter extends BaseQuickAdapter<LawSuccessCaseBean.SuccessCaseListBean, BaseViewHolder> {

    public ItemSuccessfulCaseAdapter() {
        super(R.layout.item_item_successful_case_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawSuccessCaseBean.SuccessCaseListBean item) {
        helper.setText(R.id.tvTitle,item.getTitle())
                .setText(R.id.tvLawFirName,item.getContent())
                .setText(R.id.tvTab,item.getCaseType())
                .setText(R.id.tvExamine,"查看"+item.getViewNum()+"次")
                .setText(R.id.tvTime,item.getCteDt());
        if (TextUtils.isEmpty(item.getCaseType())){
            helper.getView(R.id.tvTab).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvTab).setVisibility(View.VISIBLE);
        }
    }
}
