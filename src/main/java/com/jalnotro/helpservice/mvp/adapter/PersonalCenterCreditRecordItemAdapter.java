/*
 * Binds one entry of a credit record's nested list, showing its title and score change. A missing
 * title falls back to the "none" text, and a missing score falls back to "0".
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.setting.CreditsRecord;

import java.util.List;

/**
 * Describe:个人中心-信用记录
 */

public class PersonalCenterCreditRecordItemAdapter extends
    BaseQuickAdapter<CreditsRecord.RowsBean.DataBean, BaseViewHolder> {


  public PersonalCenterCreditRecordItemAdapter(
      @Nullable List<CreditsRecord.RowsBean.DataBean> data) {
    super(R.layout.item_credit_record_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, CreditsRecord.RowsBean.DataBean item) {
    helper.setText(R.id.textView407, item.title == null ? "无" : item.title);
    helper.setText(R.id.tvResult, item.score == null ? "0" : item.score);
  }
}
