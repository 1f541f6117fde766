/*
 * Shows amount strings as selectable price buttons. The row at selectPosition is drawn selected,
 * and a white view is shown only on the first row. The host records a choice through setSelect,
 * which only stores the position, so rows redraw only after the host refreshes the list. Taps on
 * the price view are routed to the adapter's child-click listener.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class MoneyListSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Adapter position of the selected row. It starts at 0, so the first amount appears selected
     * until setSelect is called.
     */
    private int selectPosition = 0;

    public MoneyListSelectAdapter(@Nullable List<String> data) {
        super(R.layout.item_button_select_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tvPrice, item);

        TextView view = helper.getView(R.id.tvPrice);

        TextView tvWhite = helper.getView(R.id.tvWhite);

        int adapterPosition = helper.getAdapterPosition();

        // The white view is visible only at position 0 and is set to GONE on every other row, so a
        // recycled first-row holder does not carry it over.
        if (adapterPosition == 0) {
            tvWhite.setVisibility(View.VISIBLE);
        } else {
            tvWhite.setVisibility(View.GONE);
        }

        if (adapterPosition == selectPosition) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }

        helper.addOnClickListener(R.id.tvPrice);
    }

    public void setSelect(int position) {
        selectPosition = position;
    }
}
