/*
 * Binds each LawLevelBean's name into tvContent of the shared case-type row layout.
 */
package com.jalnotro.helpservice.view.popupWindow;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.lawyer.LawLevelBean;

public class ListSelectPopupAdapter extends BaseQuickAdapter<LawLevelBean, BaseViewHolder> {
    public ListSelectPopupAdapter() {
        super(R.layout.item_law_case_type_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LawLevelBean item) {
        TextView tvContent = helper.getView(R.id.tvContent);
        // setTextSize(float) works in scaled pixels, so every row shows 12sp text.
        tvContent.setTextSize(12);
        tvContent.setText(item.getName());
    }
}
