/*
 * Shows a list of bean packages in which the user picks one; each BeanBean becomes one row through
 * BaseQuickAdapter. A tap on a row's title calls setCheckedItem, which clears every item's
 * bChecked flag, sets the flag on the tapped item and redraws the list. The click and its position
 * then go to the optional listener.
 */
package com.jalnotro.helpservice.mvp.adapter.wallet;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.wallet.BeanBean;

import java.util.List;

public class BeansAdapter extends BaseQuickAdapter<BeanBean, BaseViewHolder> {
    private List<BeanBean> data;
    private OnMyItemClickListener onMyItemClickListener;

    public BeansAdapter(@Nullable List<BeanBean> data, OnMyItemClickListener onMyItemClickListener) {
        super(R.layout.item_wallet_beans_list, data);
        this.data = data;
        this.onMyItemClickListener = onMyItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanBean item) {
        // A dot count of 0 marks the entry for a custom amount, which gets a fixed label;
        // otherwise dot 10 and coin 5 give "10豆（5金币）".
        if (item.getDot() == 0) {
            helper.setText(R.id.rbTitle, "其他数量");
        } else {
            helper.setText(R.id.rbTitle, item.getDot() + "豆（" + item.getCoin() + "金币）");
        }


        // The radio state and the check icon both read bChecked, so the redraw after
        // setCheckedItem keeps them in step.
        helper.setChecked(R.id.rbTitle, item.isbChecked());
        helper.setVisible(R.id.ivChecked, item.isbChecked());

        helper.setOnClickListener(R.id.rbTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckedItem(helper.getPosition());
                // The listener may be null; the selection still changes without it.
                if (onMyItemClickListener != null) {
                    onMyItemClickListener.onClick(v, helper.getPosition());
                }
            }
        });


    }

    /**
     * The position must lie inside getData(), or get throws IndexOutOfBoundsException. The whole
     * list is redrawn because the row that was checked before is not tracked.
     */
    public void setCheckedItem(int position) {
        for (BeanBean beanBean : getData()) {
            beanBean.setbChecked(false);
        }

        getData().get(position).setbChecked(true);

        notifyDataSetChanged();
    }

    public interface OnMyItemClickListener {
        void onClick(View view, int position);
    }
}
