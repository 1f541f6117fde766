/*
 * Looks up the back icon, title, empty-result layout, refresh layout and list in the notice list's
 * root view and stores each one in the fragment's matching field. `unbind` nulls them again. The
 * fragment's `initUI` and `initData` dereference these fields, so they work only between binding
 * and unbind.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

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

public class GroupNotificationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first `unbind`. Null marks a binding that is already
   * released.
   */
  private GroupNotificationFragment target;

  @UiThread
  public GroupNotificationFragment_ViewBinding(GroupNotificationFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the layout lacks the id or the
    // view has a different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNotificationFragment target = this.target;
    // Calling `unbind` twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null and must not be used until views are bound
    // again.
    target.ivBack = null;
    target.tvTitle = null;
    target.ll_no_result = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
