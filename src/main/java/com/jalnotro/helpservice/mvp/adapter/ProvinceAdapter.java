/*
 * Binds one province group into a row: its name in 【】 brackets and up to two of its entries as
 * tappable titles. Tapping a title opens ContentActivity with a fixed key_fragment value plus that
 * entry's title and URL. The more button goes out through the base adapter's child click listener.
 * The caller chooses the row layout in the constructor.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.CityDataBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<CityDataBean, BaseViewHolder> {

    public ProvinceAdapter(int layoutResId, @Nullable List<CityDataBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityDataBean item) {
        helper.setText(R.id.tvNameTitle, "【" + item.getName() + "】");
        final List<CityDataBean.RowsBean> rows = item.getRows();

        int size = rows.size();
        // With no entries both title slots are hidden.
        if (size == 0) {
            helper.setVisible(R.id.tvName1, false);
            helper.setVisible(R.id.tvName2, false);
        }
        else {
            // The second slot is shown only when there is a second row. Rows after the second are
            // ignored.
            helper.setVisible(R.id.tvName1, true);
            helper.setVisible(R.id.tvName2, size > 1);
            for (int i = 0; i < rows.size(); i++) {
                // Each lambda captures its own final bean, so tvName1 opens the first entry and
                // tvName2 the second.
                final CityDataBean.RowsBean bean = rows.get(i);
                switch (i) {
                    case 0:
                        helper.setText(R.id.tvName1, rows.get(i).getTitle());
                        helper.getView(R.id.tvName1).setOnClickListener(v -> {
                            Intent intent = new Intent(mContext, ContentActivity.class);
                            intent.putExtra("key_fragment", 272);
                            intent.putExtra("name", bean.getTitle());
                            intent.putExtra("url", bean.getUrl());
                            mContext.startActivity(intent);
                        });
                        break;
                    case 1:
                        helper.setText(R.id.tvName2, rows.get(i).getTitle());
                        helper.getView(R.id.tvName2).setOnClickListener(v -> {
                            // The second slot builds the same extras as the first; only the entry
                            // differs.
                            Intent intent = new Intent(mContext, ContentActivity.class);
                            intent.putExtra("key_fragment", 272);
                            intent.putExtra("name", bean.getTitle());
                            intent.putExtra("url", bean.getUrl());
                            mContext.startActivity(intent);
                        });
                        break;
                }
            }
        }
        // Added whether or not there are entries, so the more button always reports taps.
        helper.addOnClickListener(R.id.tvMore);
    }
}
