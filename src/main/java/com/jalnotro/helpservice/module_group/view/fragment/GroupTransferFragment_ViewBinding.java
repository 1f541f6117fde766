/*
 * Binds the transfer screen's six view fields to views found by id in the given root view, and
 * clears them again on unbind.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class GroupTransferFragment_ViewBinding implements Unbinder {
  private GroupTransferFragment target;

  /**
   * Each lookup fails with an exception naming the field if the view is missing or of the wrong
   * type.
   */
  @UiThread
  public GroupTransferFragment_ViewBinding(GroupTransferFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.ivExit, "field 'ivExit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupTransferFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any repeated call reaches the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.etSearch = null;
    target.ivExit = null;
  }
}
