/*
 * Connects the comment fragment's refreshLayout and lvBills fields to views inside a given root
 * view, and releases them on unbind. textViewFooter is created in code and is not bound here.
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

public class MessageInteractiveNotificationCommentFragment_ViewBinding implements Unbinder {
  private MessageInteractiveNotificationCommentFragment target;

  @UiThread
  public MessageInteractiveNotificationCommentFragment_ViewBinding(
      MessageInteractiveNotificationCommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvBills = Utils.findRequiredViewAsType(source, R.id.lvBills, "field 'lvBills'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInteractiveNotificationCommentFragment target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvBills = null;
  }
}
