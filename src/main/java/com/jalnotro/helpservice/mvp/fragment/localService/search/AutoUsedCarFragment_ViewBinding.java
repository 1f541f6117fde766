/*
 * Connects AutoUsedCarFragment's four view fields to the views with matching ids under the given
 * root view. A lookup fails if a view is missing or has the wrong type. unbind clears the fields
 * again.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class AutoUsedCarFragment_ViewBinding implements Unbinder {
    private AutoUsedCarFragment target;

    @UiThread
    public AutoUsedCarFragment_ViewBinding(AutoUsedCarFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLlyKong = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'mLlyKong'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoUsedCarFragment target = this.target;
        // Nulling target first makes unbind one-shot, so a second call throws
        // IllegalStateException. The fragment's fields are then cleared so it keeps no old views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.header = null;
        target.mSmartRefreshLayout = null;
        target.mLlyKong = null;
    }
}
