/*
 * Binds each information-site group to a list row showing the bracketed group name, in this
 * adapter's own title colour, and up to three clickable site titles. convert first blanks the
 * three title slots and detaches their listeners, then fills one slot for each of the first three
 * rows. Each filled slot opens ContentActivity with that row's title and URL. The tvMore view is
 * not handled here; it is registered for the adapter's child-click listener.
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

public class WebInformationAdapter extends BaseQuickAdapter<WebBean.InformationSitesListBean, BaseViewHolder> {

    public WebInformationAdapter(int layoutResId, @Nullable List<WebBean.InformationSitesListBean> data) {
        super(layoutResId, data);
    }

    /**
     * getRows() must not be null. An empty list leaves all three row views empty.
     */
    @Override
    protected void convert(BaseViewHolder helper, WebBean.InformationSitesListBean item) {
        helper.getAdapterPosition();
        TextView tvNameTitle= (TextView) helper.getView(R.id.tvNameTitle);
        // The colour is set again on every bind; the sibling adapters set their own colour on the
        // same view id.
        tvNameTitle.setTextColor(mContext.getResources().getColor(R.color.color_EFB502));
        // A group named "News" shows as "【News】".
        tvNameTitle.setText("【" +item.getName() + "】");
        List<RowsBean> list = item.getRows();
        // Holders are recycled, so without this reset a holder last bound to a three-row group
        // would keep stale titles and click targets when rebound to a group with fewer rows.
        helper.setText(R.id.tvName1, "").setText(R.id.tvName2, "").setText(R.id.tvName3, "");
        helper.getView(R.id.tvName1).setOnClickListener(null);
        helper.getView(R.id.tvName2).setOnClickListener(null);
        helper.getView(R.id.tvName3).setOnClickListener(null);
        // With five rows, indices 0 to 2 fill tvName1 to tvName3, and indices 3 and 4 reach the
        // default branch and are dropped.
        for (int i = 0;i < list.size();i++){
            // A local for each iteration, so each lambda below captures its own row rather than a
            // shared index.
            RowsBean bean = list.get(i);
            switch (i){
                case 0:
                    helper.setText(R.id.tvName1,list.get(i).getTitle());
                    helper.getView(R.id.tvName1).setOnClickListener(v-> {
                        Intent intent = new Intent(mContext, ContentActivity.class);
                        // Every slot, here and in the sibling adapters, passes the same
                        // key_fragment value 272, with the row title under "name" and its URL
                        // under "url".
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
                default:
                    break;
            }
            // This call sits inside the loop, so tvMore is registered as a clickable child only
            // when the group has at least one row.
            helper.addOnClickListener(R.id.tvMore);
        }

    }
}
