/*
 * Lists coin packages priced in 邦钻, with one selectable row per package. A tap on a row runs
 * setCheckedItem, which leaves only that row checked, and then the optional listener gets the
 * position. Selection is stored as a flag on each bean, and convert draws the radio button and
 * check icon from it.
 */
package com.jalnotro.helpservice.mvp.adapter.wallet;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.wallet.CoinPriceByDiamondBean;

import java.util.List;

public class CoinsPriceByDiamondAdapter extends BaseQuickAdapter<CoinPriceByDiamondBean, BaseViewHolder> {
    private List<CoinPriceByDiamondBean> data;
    private OnMyItemClickListener onMyItemClickListener;
    /**
     * A null listener is allowed; selection still changes on click.
     */
    public CoinsPriceByDiamondAdapter(@Nullable List<CoinPriceByDiamondBean> data, OnMyItemClickListener onMyItemClickListener) {
        super(R.layout.item_wallet_beans_list, data);
        this.data = data;
        this.onMyItemClickListener = onMyItemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CoinPriceByDiamondBean item) {
        // Zero coins marks the "其他数量" row; a package of 5 coins for 50 邦钻 shows "5币（50邦钻）".
        if(item.getCoinNum() == 0l){
            helper.setText(R.id.rbTitle,"其他数量");
        }else {
            helper.setText(R.id.rbTitle, item.getCoinNum()+"币（"+item.getDiamNum()+"邦钻）");
        }
        // The checked flag sets both the radio and the check icon's visibility, so a reused view
        // drops any old state.
        helper.setChecked(R.id.rbTitle, item.isbChecked());
        helper.setVisible(R.id.ivChecked, item.isbChecked());
        helper.setOnClickListener(R.id.rbTitle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection is updated before the listener runs, so the listener sees the new
                // checked item; helper.getPosition gives the row's place at click time.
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
     * Sets every bean's flag to false, then checks the bean at the given position and refreshes
     * all rows, so only one item is selected; an out-of-range position throws.
     */
    public void setCheckedItem(int position) {
        for (CoinPriceByDiamondBean age : getData()) {
            age.setbChecked(false);
        }
        getData().get(position).setbChecked(true);
        notifyDataSetChanged();
    }
}
