/*
 * Binds each service-site group to a row showing its bracketed name in this adapter's title colour
 * and links for up to three of its rows. convert resets the three link slots, then assigns rows by
 * index. Each assigned slot gets a listener that starts ContentActivity with that row's title and
 * URL. The tvMore view is handed to the adapter's child-click listener.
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

public class WebServiceAdapter extends BaseQuickAdapter<WebBean.ServiceSitesListBean, BaseViewHolder> {

    public WebServiceAdapter(int layoutResId, @Nullable List<WebBean.ServiceSitesListBean> data) {
        super(layoutResId, data);
    }

    /**
     * item.getRows() must not be null. When it holds more than three rows, only the first three
     * are shown.
     */
    @Override
    protected void convert(BaseViewHolder helper, WebBean.ServiceSitesListBean item) {
        helper.getAdapterPosition();
        TextView tvNameTitle= (TextView) helper.getView(R.id.tvNameTitle);
        tvNameTitle.setTextColor(mContext.getResources().getColor(R.color.color_07D6FD));
        // Name "Tax" displays as "【Tax】".
        tvNameTitle.setText("【" +item.getName() + "】");
        List<RowsBean> list = item.getRows();
        // Text and listeners of all three slots are cleared on every bind, because the holder may
        // be reused from a group with more rows.
        helper.setText(R.id.tvName1, "").setText(R.id.tvName2, "").setText(R.id.tvName3, "");
        helper.getView(R.id.tvName1).setOnClickListener(null);
        helper.getView(R.id.tvName2).setOnClickListener(null);
        helper.getView(R.id.tvName3).setOnClickListener(null);
        // Three rows fill all slots. One row fills tvName1 and leaves tvName2 and tvName3 blank
        // and inert from the reset above.
        for (int i = 0;i < list.size();i++){
            // Each lambda closes over this row, not over the loop variable, so each slot opens its
            // own site.
            RowsBean bean = list.get(i);
            switch (i){
                case 0:
                    helper.setText(R.id.tvName1,list.get(i).getTitle());
                    helper.getView(R.id.tvName1).setOnClickListener(v-> {
                        Intent intent = new Intent(mContext, ContentActivity.class);
                        // The activity receives key_fragment 272, which is the same for every
                        // slot, along with "name" set to the row title and "url" set to the row
                        // URL.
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
            // Registered once for each row and never for an empty group.
            helper.addOnClickListener(R.id.tvMore);
        }
    }
}
