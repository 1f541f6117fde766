/*
 * Shows each string of its list as the body text of one row in the house-projects layout, with no
 * click handling of its own.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class ProjectsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProjectsAdapter(@Nullable List<String> data) {
        super(R.layout.item_house_projects_string, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvBody, item);
    }
}
