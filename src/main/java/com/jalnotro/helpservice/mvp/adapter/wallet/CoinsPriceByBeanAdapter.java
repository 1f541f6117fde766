/*
 * Lists coin packages priced in beans, with one selectable row per package. Tapping a row marks it
 * as the single checked item through setCheckedItem and then tells the optional listener which
 * position was chosen. The checked flag lives in each bean, so convert only shows what
 * setCheckedItem stored.
 */
package com.jalnotro.helpservice.mvp.adapter.wallet;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.wallet.CoinPriceByBeanBean;

import java.util.List;

public class CoinsPriceByBeanAdapter extends BaseQuickAdapter<CoinPriceByBeanBean, BaseViewHolder> {
    private List<CoinPriceByBeanBean> data;
    private OnMyItemClickListener onMyItemClickListener;
    /**
     * The listener may be null; clicks then only change the selection.
     */
    public CoinsPriceByBeanAdapter(@Nullable List<CoinPriceByBeanBean> data, OnMyItemClickListener onMyItemClickListener) {
        super(R.layout.item_wallet_beans_list, data);
        this.data = data;
        this.onMyItemClickListener = onMyItemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CoinPriceByBeanBean item) {
        // A coin number of 0 marks the "其他数量" entry; other rows read like "10币（100豆）" for 10 coins
        // and 100 beans.
        if(item.getCoinNum() == 0l){
            helper.setText(R.id.rbTitle,"其他数量");
        }else {
            helper.setText(R.id.rbTitle, item.getCoinNum()+"币（"+item.getDotNum()+"豆）");
        }
        // Both the radio state and the check icon follow the bean's flag, so recycled rows show
        // the right state.
        helper.setChecked(R.id.rbTitle, item.isbChecked());
        helper.setVisible(R.id.ivChecked, item.isbChecked());
        helper.setOnClickListener(R.id.rbTitle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not when the row is bound, so it
                // matches the row's current place.
                setCheckedItem(helper.getPosition());
                if(onMyItemClickListener != null)
                    onMyItemClickListener.onClick(view, helper.getPosition());
            }
        });
    }

    public interface OnMyItemClickListener {
        public void onClick(View view, int position);
    }
    /**
     * Clears every flag before setting one, which keeps at most one item checked, then redraws the
     * whole list; a position outside the data throws.
     */
    public void setCheckedItem(int position) {
        for (CoinPriceByBeanBean age : getData()) {
            age.setbChecked(false);
        }
        getData().get(position).setbChecked(true);
        notifyDataSetChanged();
    }
}
