/*
 * Fills each member-dynamic row's body with one fixed block of colored HTML text. The string item
 * is not read, so every row shows the same content.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class CommunityFamilyMemberDynamicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunityFamilyMemberDynamicAdapter(@Nullable List<String> data) {
        super(R.layout.item_community_family_member_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvBody = helper.getView(R.id.tvBody);
        // Html.fromHtml turns each font tag into a colored span. The segments alternate between
        // grey, blue and orange shades, and the number sits in its own orange span.
        tvBody.setText(Html.fromHtml("<font color='#ADADAD'>“星星知我心”</font><font color= '#5C5D5F'>完成任务</font><font color= '#1892FA'>“认证商家”</font><font color= '#5C5D5F'>获得</font><font color= '#FE7453'>100</font><font color= '#5C5D5F'>积分</font>"));
    }
}
