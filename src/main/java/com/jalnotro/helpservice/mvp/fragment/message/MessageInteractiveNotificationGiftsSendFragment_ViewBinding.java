/*
 * Fills the refresh layout and ListView of MessageInteractiveNotificationGiftsSendFragment from
 * its root view and nulls them in unbind. The fragment's adapter and footer are not bound here;
 * the fragment creates them in its own code.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MessageInteractiveNotificationGiftsSendFragment's view fields from the source view and
 * releases them in unbind.
 */
public class MessageInteractiveNotificationGiftsSendFragment_ViewBinding implements Unbinder {
  private MessageInteractiveNotificationGiftsSendFragment target;

  @UiThread
  public MessageInteractiveNotificationGiftsSendFragment_ViewBinding(MessageInteractiveNotificationGiftsSendFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvBills = Utils.findRequiredViewAsType(source, R.id.lvBills, "field 'lvBills'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInteractiveNotificationGiftsSendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above rather than touching
    // fields that are already released.
    this.target = null;

    target.refreshLayout = null;
    target.lvBills = null;
  }
}
