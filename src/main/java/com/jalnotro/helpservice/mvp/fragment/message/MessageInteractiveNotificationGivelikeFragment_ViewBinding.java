/*
 * Fills the fragment's two @BindView fields, the refresh layout and the list, from a root view,
 * and clears them on unbind. It keeps a reference to the fragment until unbind, so a second unbind
 * can be detected.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class MessageInteractiveNotificationGivelikeFragment_ViewBinding implements Unbinder {
    private MessageInteractiveNotificationGivelikeFragment target;

    @UiThread
    public MessageInteractiveNotificationGivelikeFragment_ViewBinding(MessageInteractiveNotificationGivelikeFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing or the view is of another type,
        // so a layout without these views fails here rather than later.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.lvBills = Utils.findRequiredViewAsType(source, R.id.lvBills, "field 'lvBills'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageInteractiveNotificationGivelikeFragment target = this.target;
        // Unbinding is allowed only once; a second call throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled after unbind, so fragment code must not touch these views after
        // this point.
        target.refreshLayout = null;
        target.lvBills = null;
    }
}
