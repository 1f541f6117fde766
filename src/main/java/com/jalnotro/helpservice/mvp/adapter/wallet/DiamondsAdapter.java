/*
 * Binds diamond purchase options to a BaseQuickAdapter list with one item layout, showing each
 * option's diamond count and its price formatted by BigDecimalUtil.
 */
package com.jalnotro.helpservice.mvp.adapter.wallet;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.wallet.DiamondBean;
import com.jalnotro.helpservice.util.BigDecimalUtil;

import java.util.List;

public class DiamondsAdapter extends BaseQuickAdapter<DiamondBean, BaseViewHolder> {

    public DiamondsAdapter(@Nullable List<DiamondBean> data) {
        super(R.layout.item_wallet_coins_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiamondBean item) {
        helper.setText(R.id.tvCoinNum,item.getDiamNum()+"邦钻");
        helper.setText(R.id.tvCoinPrice, BigDecimalUtil.formatNumber(item.getPrice()+"")+"元");
        // The divider is hidden only on the row whose position plus one equals the data size. With
        // 3 items, position 2 gives 2 + 1 == 3.
        helper.setVisible(R.id.viewLine,!(getData()!=null&&helper.getAdapterPosition()+1==getData().size()));
    }
}
