/*
 * Binds each recreation-site group to a list row: a bracketed group title in this adapter's own
 * colour plus up to three site titles. Each site title, when tapped, opens ContentActivity for
 * that site's URL. Binding proceeds in two passes. It first resets the three slots, then fills one
 * slot for each of the first three rows. Rows after the third are not shown.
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

public class WebRecreationAdapter extends BaseQuickAdapter<WebBean.RecreationSitesListBean, BaseViewHolder> {

    public WebRecreationAdapter(int layoutResId, @Nullable List<WebBean.RecreationSitesListBean> data) {
        super(layoutResId, data);
    }

    /**
     * getRows() must not be null. Slots beyond the row count are cleared.
     */
    @Override
    protected void convert(BaseViewHolder helper, WebBean.RecreationSitesListBean item) {
        helper.getAdapterPosition();
        TextView tvNameTitle= (TextView) helper.getView(R.id.tvNameTitle);
        tvNameTitle.setTextColor(mContext.getResources().getColor(R.color.color_02bd9c));
        // For a group named "Games", the title reads "【Games】".
        tvNameTitle.setText("【" +item.getName() + "】");
        List<RowsBean> list = item.getRows();
        // Blanking every slot first matters for recycled holders. A group with one row, bound
        // where a three-row group was shown, would otherwise still display the old second and
        // third titles.
        helper.setText(R.id.tvName1, "").setText(R.id.tvName2, "").setText(R.id.tvName3, "");
        // Listeners are nulled as well as text, so an emptied slot cannot open the previous
        // group's site.
        helper.getView(R.id.tvName1).setOnClickListener(null);
        helper.getView(R.id.tvName2).setOnClickListener(null);
        helper.getView(R.id.tvName3).setOnClickListener(null);
        // The loop index picks the slot: 0 maps to tvName1, 1 to tvName2 and 2 to tvName3. Higher
        // indices match no case and are ignored.
        for (int i = 0;i < list.size();i++){
            // Each lambda captures this iteration's row, so slot 2 opens row 2 even after the loop
            // ends.
            RowsBean bean = list.get(i);
            switch (i){
                case 0:
                    helper.setText(R.id.tvName1,list.get(i).getTitle());
                    helper.getView(R.id.tvName1).setOnClickListener(v-> {
                        Intent intent = new Intent(mContext, ContentActivity.class);
                        // All three slots send the same extras: key_fragment 272, the row title as
                        // "name" and the row URL as "url".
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
            // Placed inside the loop, so a group with no rows never registers tvMore for child
            // clicks.
            helper.addOnClickListener(R.id.tvMore);
        }

    }
}
