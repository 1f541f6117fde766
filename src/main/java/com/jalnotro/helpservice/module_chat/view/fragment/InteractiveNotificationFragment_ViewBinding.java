/*
 * Looks up the title bar, empty-result views, refresh layout and RecyclerView of
 * InteractiveNotificationFragment by id and assigns them to its fields. On unbind it sets those
 * fields to null so the fragment stops holding views from the destroyed layout.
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

public class InteractiveNotificationFragment_ViewBinding implements Unbinder {
    /**
     * Held between the constructor and unbind. Null marks bindings that are already cleared.
     */
    private InteractiveNotificationFragment target;

    @UiThread
    public InteractiveNotificationFragment_ViewBinding(InteractiveNotificationFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view is not of the stated type,
        // such as SmartRefreshLayout or RecyclerView. The quoted string names the field in that
        // error.
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
        target.rc_empty_tv = Utils.findRequiredViewAsType(source, R.id.rc_empty_tv, "field 'rc_empty_tv'", TextView.class);
        target.ll_interactive_container = Utils.findRequiredViewAsType(source, R.id.ll_interactive_container, "field 'll_interactive_container'", LinearLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InteractiveNotificationFragment target = this.target;
        // Calling unbind twice throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Sets to null the same eight fields the constructor assigned, so no view reference
        // outlives the binding.
        target.ivRight = null;
        target.tvTitle = null;
        target.ivLeft = null;
        target.ll_no_result = null;
        target.rc_empty_tv = null;
        target.ll_interactive_container = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;

    }
}
