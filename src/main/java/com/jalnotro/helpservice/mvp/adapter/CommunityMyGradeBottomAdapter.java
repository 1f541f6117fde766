/*
 * Binds each grade name as a plain text item into tvGrade of item_community_my_grade_bottom, with
 * no click handling.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

/**
 * The grade names under the ladder, one a column.
 */
public class CommunityMyGradeBottomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunityMyGradeBottomAdapter(@Nullable List<String> data) {
        super(R.layout.item_community_my_grade_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Same binding as the ladder adapter, only into a different item layout.
        helper.setText(R.id.tvGrade, item);
    }
}
