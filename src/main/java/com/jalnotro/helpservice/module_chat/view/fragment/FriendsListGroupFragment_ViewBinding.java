/*
 * Connects FriendsListGroupFragment's six view fields to widgets found by id in its layout and
 * releases them again. The constructor assigns each field through findRequiredViewAsType, which
 * throws if a view is missing or of another class; unbind nulls the same fields and throws
 * IllegalStateException on a second call, since the first call clears target.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class FriendsListGroupFragment_ViewBinding implements Unbinder {
    private FriendsListGroupFragment target;

    @UiThread
    public FriendsListGroupFragment_ViewBinding(FriendsListGroupFragment target, View source) {
        this.target = target;

        // The layout must contain every one of these ids; this mRecyclerView is the outer group
        // list in the fragment's own layout, not the nested grid inside each row.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsListGroupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvNext = null;
        target.llEmpty = null;
        target.mSmartRefreshLayout = null;
    }
}
