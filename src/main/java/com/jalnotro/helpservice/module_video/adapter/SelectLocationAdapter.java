/*
 * Shows a list of AMap points of interest, each with its title over its snippet, and marks the row
 * whose title equals the chosen text with a check icon and a bold title.
 */
package com.jalnotro.helpservice.module_video.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

public class SelectLocationAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    /**
     * 选中的行政区域
     */
    private String selectText;

    public String getSelectText() {
        return selectText;
    }

    /**
     * Null clears the mark from every row; the full refresh rebinds all rows, so both the old and
     * the new match redraw.
     */
    public void setSelectText(String selectText) {
        this.selectText = selectText;
        notifyDataSetChanged();
    }

    public SelectLocationAdapter() {
        super(R.layout.item_select_location_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tvDistrict, item.getTitle());
        helper.setText(R.id.tvStreet, item.getSnippet());
        TextView tvDistrict = helper.getView(R.id.tvDistrict);
        // Both branches set the icon and the weight because rows are recycled and would otherwise
        // keep an earlier item's state.
        if (selectText != null && item.getTitle().equals(selectText)) {
            helper.setVisible(R.id.ivSelect, true);
            tvDistrict.getPaint().setFakeBoldText(true);
        } else {
            helper.setVisible(R.id.ivSelect, false);
            tvDistrict.getPaint().setFakeBoldText(false);
        }
        // A paint change alone does not trigger a redraw, so one is requested.
        tvDistrict.postInvalidate();
        // The street line collapses when the snippet is null or empty.
        helper.getView(R.id.tvStreet).setVisibility(TextUtils.isEmpty(item.getSnippet()) ? View.GONE : View.VISIBLE);
    }

}
