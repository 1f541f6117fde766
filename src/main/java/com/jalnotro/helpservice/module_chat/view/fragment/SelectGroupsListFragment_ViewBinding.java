/*
 * Connects the three view fields of SelectGroupsListFragment to views in its inflated layout and
 * clears them again on unbind.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.NoDataLayout;

public class SelectGroupsListFragment_ViewBinding implements Unbinder {
  private SelectGroupsListFragment target;

  @UiThread
  public SelectGroupsListFragment_ViewBinding(SelectGroupsListFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type raises an exception that names
    // the field, so layout ids and fields must stay in step.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", NoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGroupsListFragment target = this.target;
    // A second call to unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment must not touch these fields, since they are null.
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.llNoData = null;
  }
}
