/*
 * Butter Knife binding for the member fragment. The constructor finds the four annotated views in
 * the inflated root and assigns them to the fragment's fields, failing when an id is missing or
 * has the wrong type. unbind clears those fields and may run only once.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class GroupActivityMemberFragment_ViewBinding implements Unbinder {
    private GroupActivityMemberFragment target;

    @UiThread
    public GroupActivityMemberFragment_ViewBinding(GroupActivityMemberFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupActivityMemberFragment target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding no longer refers to the fragment.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
