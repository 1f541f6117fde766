/*
 * Binds each CheackTypeBean to one item_cheack_list row. The row's tvBody shows the bean's getBady
 * text, and the view's selected state follows the bean's select flag. Taps on tvBody go to the
 * adapter's item-child click listener.
 */
package com.jalnotro.helpservice.view.filter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.filter.CheackTypeBean;

import java.util.List;

public class CheackListAdapter extends BaseQuickAdapter<CheackTypeBean, BaseViewHolder> {
    public CheackListAdapter(@Nullable List<CheackTypeBean> data) {
        super(R.layout.item_cheack_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheackTypeBean item) {
        helper.setText(R.id.tvBody, item.getBady());
        helper.addOnClickListener(R.id.tvBody);
        helper.getView(R.id.tvBody).setSelected(item.isSelect());
    }
}
