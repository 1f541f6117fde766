/*
 * Fills the list, the pull-to-refresh layout and the empty-result layout of
 * MessageGiftSendAndReciveFragment from its root view when constructed, and unbind clears the same
 * three fields. The constructor is meant for the UI thread with the fragment's root view as
 * source, and unbind can succeed only once per binding object.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MessageGiftSendAndReciveFragment's view fields from the source view and releases them in
 * unbind.
 */
public class MessageGiftSendAndReciveFragment_ViewBinding implements Unbinder {
  private MessageGiftSendAndReciveFragment target;

  @UiThread
  public MessageGiftSendAndReciveFragment_ViewBinding(MessageGiftSendAndReciveFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // change shows up at bind time rather than as a null field later.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageGiftSendAndReciveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.ll_no_result = null;
  }
}
