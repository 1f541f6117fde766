/*
 * Shows credit-score history grouped by date. Each row displays the date, the total score and the
 * change, and hosts a vertical nested list of that date's entries. On every bind the nested list
 * gets a fresh LinearLayoutManager and PersonalCenterCreditRecordItemAdapter, fed from the row's
 * data list.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.setting.CreditsRecord;

import java.util.List;

/**
 * Describe:个人中心-信用记录
 */

public class PersonalCenterCreditRecordAdapter extends BaseQuickAdapter<CreditsRecord.RowsBean, BaseViewHolder> {


  public PersonalCenterCreditRecordAdapter(
      @Nullable List<CreditsRecord.RowsBean> data) {
    super(R.layout.item_credit_record, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, CreditsRecord.RowsBean item) {
    RecyclerView rvRecyclerView = helper.getView(R.id.rvRecyclerView);
    helper.setText(R.id.textView403, item.date == null ? "未知" : item.date);
    helper.setText(R.id.textView404, item.totalScore);
    // A null score shows the no-change text, while totalScore is set as given without a null
    // check.
    helper.setText(R.id.textView405, item.score == null ? "无变动" : item.score);


    List<CreditsRecord.RowsBean.DataBean> data = item.data;
    rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    rvRecyclerView.setAdapter(new PersonalCenterCreditRecordItemAdapter(data));
  }
}
