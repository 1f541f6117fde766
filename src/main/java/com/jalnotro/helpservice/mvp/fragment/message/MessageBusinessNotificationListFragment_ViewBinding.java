/*
 * Fills the fragment's four view fields by looking up their ids in a given root view, and sets
 * them back to null on unbind. Each lookup is required, and unbind may run only once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class MessageBusinessNotificationListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; set to null in unbind, which marks the bindings as cleared.
     */
    private MessageBusinessNotificationListFragment target;

    @UiThread
    public MessageBusinessNotificationListFragment_ViewBinding(MessageBusinessNotificationListFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view is not of the stated type, naming
        // the field in the message.
        target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
        target.rc_empty_tv = Utils.findRequiredViewAsType(source, R.id.rc_empty_tv, "field 'rc_empty_tv'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageBusinessNotificationListFragment target = this.target;
        // A second unbind call throws here instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be released while the fragment instance
        // lives on.
        target.ll_no_result = null;
        target.rc_empty_tv = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
