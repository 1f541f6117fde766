/*
 * Puts each LawLevelBean's name in a text cell and registers the text for the adapter's child
 * click listener.
 */
package com.jalnotro.helpservice.mvp.adapter.Lawyer;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.lawyer.LawLevelBean;

public class LawLevelAdapter extends BaseQuickAdapter<LawLevelBean, BaseViewHolder> {

    public LawLevelAdapter() {
        super(R.layout.item_laws_and_regulations);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawLevelBean item) {
        TextView tvText = helper.getView(R.id.tvText);
        tvText.setText(item.getName());
        // Size is in sp: an eight-character name gets 10, and a seven-character one gets 13. Both
        // branches set a size because recycled cells keep the previous row's size.
        if (item.getName().length() > 7){
            tvText.setTextSize(10);
        }else {
            tvText.setTextSize(13);
        }
        helper.addOnClickListener(R.id.tvText);
    }
}
