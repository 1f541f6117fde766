/*
 * Binds each other-site group to a row with the bracketed group name in a colour of its own and up
 * to three tappable site titles. convert clears every title slot and listener, then walks the
 * group's rows and gives each of the first three a slot. Tapping a slot starts ContentActivity
 * with that row's title and URL. This mirrors the information, recreation and service adapters in
 * this package; only the item type and title colour differ.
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

public class WebOtherAdapter extends BaseQuickAdapter<WebBean.OtherSitesListBean, BaseViewHolder> {

    public WebOtherAdapter(int layoutResId, @Nullable List<WebBean.OtherSitesListBean> data) {
        super(layoutResId, data);
    }

    /**
     * getRows() must return a non-null list. An empty list leaves all three slots blank and
     * registers no tvMore click.
     */
    @Override
    protected void convert(BaseViewHolder helper, WebBean.OtherSitesListBean item) {
        helper.getAdapterPosition();
        TextView tvNameTitle= (TextView) helper.getView(R.id.tvNameTitle);
        tvNameTitle.setTextColor(mContext.getResources().getColor(R.color.color_FA688A));
        tvNameTitle.setText("【" +item.getName() + "】");
        List<RowsBean> list = item.getRows();
        // The reset is needed because a recycled holder may still carry the titles and lambdas of
        // the group it showed before.
        helper.setText(R.id.tvName1, "").setText(R.id.tvName2, "").setText(R.id.tvName3, "");
        helper.getView(R.id.tvName1).setOnClickListener(null);
        helper.getView(R.id.tvName2).setOnClickListener(null);
        helper.getView(R.id.tvName3).setOnClickListener(null);
        // The switch has no default case, so a row at index 3 or later matches no case and adds
        // nothing to the row view.
        for (int i = 0;i < list.size();i++){
            // Taken once for each pass, so the lambdas built in that pass read the title and URL
            // of this row.
            RowsBean bean = list.get(i);
            switch (i){
                case 0:
                    helper.setText(R.id.tvName1,list.get(i).getTitle());
                    helper.getView(R.id.tvName1).setOnClickListener(v-> {
                        Intent intent = new Intent(mContext, ContentActivity.class);
                        // Each extra is passed to ContentActivity: the fixed key_fragment value
                        // 272, the row title as "name" and its URL as "url".
                        intent.putExtra("key_fragment",272);
                        intent.putExtra("name",bean.getTitle());
                        intent.putExtra("url",bean.getUrl());
                        mContext.startActivity(intent);
                    });
                    break;
                case 1:
                    helper.setText(R.id.tvName2,list.get(i).getTitle());
                    helper.getView(R.id.tvName2).setOnClickListener(v-> {
                        Intent intent = new Intent(mContext, ContentActivity.class);
                        intent.putExtra("key_fragment",272);
                        intent.putExtra("name",bean.getTitle());
                        intent.putExtra("url",bean.getUrl());
                        mContext.startActivity(intent);
                    });
                    break;
                case 2:
                    helper.setText(R.id.tvName3,list.get(i).getTitle());
                    helper.getView(R.id.tvName3).setOnClickListener(v-> {
                        Intent intent = new Intent(mContext, ContentActivity.class);
                        intent.putExtra("key_fragment",272);
                        intent.putExtra("name",bean.getTitle());
                        intent.putExtra("url",bean.getUrl());
                        mContext.startActivity(intent);
                    });
                    break;
            }
            // This runs once for each row, and only when there is at least one row.
            helper.addOnClickListener(R.id.tvMore);
        }
    }
}
