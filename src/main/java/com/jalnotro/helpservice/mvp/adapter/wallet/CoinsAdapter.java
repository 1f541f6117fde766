/*
 * Shows coin packages through BaseQuickAdapter, with one row per CoinBean that shows its coin
 * count and price.
 */
package com.jalnotro.helpservice.mvp.adapter.wallet;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.wallet.CoinBean;

import java.util.List;

public class CoinsAdapter extends BaseQuickAdapter<CoinBean, BaseViewHolder> {
    private List<CoinBean> data;

    public CoinsAdapter(@Nullable List<CoinBean> data) {
        super(R.layout.item_wallet_coins_list, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinBean item) {
        // Appending "" makes each number a String, so coin 100 and price 6 show as "100" and "6".
        helper.setText(R.id.tvCoinNum, item.getCoin() + "");
        helper.setText(R.id.tvCoinPrice, item.getPrice() + "");
    }
}
