/*
 * Lists search-history strings, one per row of the auto search-history layout, with each string
 * written into tvTitle; the adapter starts with no data, so entries are supplied later.
 */
package com.jalnotro.helpservice.mvp.adapter.localService.auto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

public class AutoSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AutoSearchHistoryAdapter() {
        super(R.layout.item_localservice_auto_search_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTitle, item);
    }
}
