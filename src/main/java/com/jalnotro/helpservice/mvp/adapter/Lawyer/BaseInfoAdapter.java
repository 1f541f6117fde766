/*
 * Fills each row of a lawyer's case list with its title, content, case type, view count and
 * creation date.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.lawyer.BaseInfoBean;

public class BaseInfoAdapter extends BaseQuickAdapter<BaseInfoBean.LawyerCaseListBean, BaseViewHolder> {

    public BaseInfoAdapter(){
        super(R.layout.item_lawyer_deitail_baseinfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseInfoBean.LawyerCaseListBean item) {
        helper.setText(R.id.tvTitle,item.getTitle())
                .setText(R.id.tvContent,item.getContent())
                .setText(R.id.tvCaseType,item.getCaseType())
                .setGone(R.id.tvCaseType,item.getCaseType()!=null &&!"".equals(item.getCaseType()))
                .setText(R.id.tvViewNum,"查看  "+item.getViewNum()+"次")
                .setText(R.id.tvCteDt,item.getCteDt());
    }
}
