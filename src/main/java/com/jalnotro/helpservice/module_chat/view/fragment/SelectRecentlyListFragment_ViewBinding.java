/*
 * Binds the fragment's three view fields to their layout ids and clears them again. The
 * constructor looks each id up in source and casts it to the field's type, failing if a view is
 * missing or of another type. unbind nulls the same fields and drops the fragment reference, so a
 * second unbind throws IllegalStateException.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.NoDataLayout;

public class SelectRecentlyListFragment_ViewBinding implements Unbinder {
    private SelectRecentlyListFragment target;

    @UiThread
    public SelectRecentlyListFragment_ViewBinding(SelectRecentlyListFragment target, View source) {
        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", NoDataLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectRecentlyListFragment target = this.target;
        // The null check makes unbind a one-time call per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.llNoData = null;
    }
}
