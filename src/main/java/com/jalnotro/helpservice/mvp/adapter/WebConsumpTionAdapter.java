/*
 * Binds a consumption-site group: an orange bracketed title and up to three row titles. Tapping a
 * title opens ContentActivity with that row's title and url. The three title views are cleared and
 * their listeners removed before the loop, so a recycled item keeps nothing from another group.
 * tvMore is registered as a child click for the host.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.RowsBean;
import com.jalnotro.helpservice.bean.WebBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import java.util.List;

/**
 * 消费更多
 */

public class WebConsumpTionAdapter extends BaseQuickAdapter<WebBean.ConsumptionSitesListBean, BaseViewHolder> {

    public WebConsumpTionAdapter(int layoutResId, @Nullable List<WebBean.ConsumptionSitesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebBean.ConsumptionSitesListBean item) {
        helper.getAdapterPosition();
        TextView tvNameTitle = helper.getView(R.id.tvNameTitle);
        // The color is read from resources each time a row is bound; the color id is the same for
        // every item.
        tvNameTitle.setTextColor(mContext.getResources().getColor(R.color.color_ff8422));
        // E.g. the name "Food" is shown as "【Food】".
        tvNameTitle.setText("【" + item.getName() + "】");
        List<RowsBean> rows = item.getRows();
        // Clearing all three titles first stops a recycled item from showing titles left from
        // another group.
        helper.setText(R.id.tvName1, "").setText(R.id.tvName2, "").setText(R.id.tvName3, "");
        // Setting a null listener drops any click handler left from an earlier binding.
        helper.getView(R.id.tvName1).setOnClickListener(null);
        helper.getView(R.id.tvName2).setOnClickListener(null);
        helper.getView(R.id.tvName3).setOnClickListener(null);
        // Only rows 0 to 2 are bound and extra rows are ignored. Title views beyond the row count
        // are cleared and have no click target.
        for (int i = 0; i < rows.size(); i++) {
            // Held in a local so each lambda keeps the row it was bound with instead of reading
            // rows by index at click time.
            RowsBean row = rows.get(i);
            switch (i) {
                case 0:
                    helper.setText(R.id.tvName1, rows.get(i).getTitle());
                    helper.getView(R.id.tvName1).setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, ContentActivity.class);
                        // Every click sends the same key_fragment value, 272, with the row's title
                        // as "name" and its url as "url".
                        intent.putExtra("key_fragment", 272);
                        intent.putExtra("name", row.getTitle());
                        intent.putExtra("url", row.getUrl());
                        mContext.startActivity(intent);
                    });
                    break;
                case 1:
                    helper.setText(R.id.tvName2, rows.get(i).getTitle());
                    helper.getView(R.id.tvName2).setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, ContentActivity.class);
                        intent.putExtra("key_fragment", 272);
                        intent.putExtra("name", row.getTitle());
                        intent.putExtra("url", row.getUrl());
                        mContext.startActivity(intent);
                    });
                    break;
                case 2:
                    helper.setText(R.id.tvName3, rows.get(i).getTitle());
                    helper.getView(R.id.tvName3).setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, ContentActivity.class);
                        intent.putExtra("key_fragment", 272);
                        intent.putExtra("name", row.getTitle());
                        intent.putExtra("url", row.getUrl());
                        mContext.startActivity(intent);
                    });
                    break;

            }
            // Registered inside the loop, so it runs once per row; with an empty rows list tvMore
            // gets no child-click registration in this bind.
            helper.addOnClickListener(R.id.tvMore);
        }


    }
}
