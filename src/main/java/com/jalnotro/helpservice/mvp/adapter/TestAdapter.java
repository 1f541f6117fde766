/*
 * Binds a site group: a blue bracketed title and up to three row titles, each opening
 * ContentActivity with that row's title and url. tvMore is registered as a child click for the
 * host to handle. Before the loop the three title views are cleared and their listeners removed. A
 * recycled item therefore keeps no titles or click targets from another group.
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

public class TestAdapter extends BaseQuickAdapter<WebBean.NewSitesListBean, BaseViewHolder> {

    public TestAdapter(int layoutResId, @Nullable List<WebBean.NewSitesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebBean.NewSitesListBean item) {
        helper.getAdapterPosition();
        TextView tvNameTitle = helper.getView(R.id.tvNameTitle);
        // The color is read from resources each time a row is bound; the color id is the same for
        // every item.
        tvNameTitle.setTextColor(mContext.getResources().getColor(R.color.color_296dc6));
        // E.g. the name "News" is shown as "【News】".
        tvNameTitle.setText("【" + item.getName() + "】");
        List<RowsBean> rows = item.getRows();
        // Only rows 0 to 2 are bound and any further rows are ignored. With fewer rows, the unused
        // title views are cleared and have no click target.
        helper.setText(R.id.tvName1, "").setText(R.id.tvName2, "").setText(R.id.tvName3, "");
        // Setting a null listener drops any click handler left from an earlier binding.
        helper.getView(R.id.tvName1).setOnClickListener(null);
        helper.getView(R.id.tvName2).setOnClickListener(null);
        helper.getView(R.id.tvName3).setOnClickListener(null);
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
        }


        // The host's child-click listener receives taps on tvMore together with this item's
        // position.
        helper.addOnClickListener(R.id.tvMore);

    }
}
