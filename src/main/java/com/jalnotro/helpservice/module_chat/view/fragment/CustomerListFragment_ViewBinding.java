/*
 * Connects CustomerListFragment's six view fields to the views with matching ids inside a given
 * root view, and clears them again on unbind. The constructor looks up each view with
 * Utils.findRequiredViewAsType, which fails when a view is missing or has the wrong type. unbind
 * gives back the fragment's references so that the fragment no longer holds the layout once its
 * views are gone, and it may be called only once per binding.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class CustomerListFragment_ViewBinding implements Unbinder {
  private CustomerListFragment target;

  @UiThread
  public CustomerListFragment_ViewBinding(CustomerListFragment target, View source) {
    // Kept so unbind can find the fragment again; it is set back to null on the first unbind.
    this.target = target;

    target.nestedScrollView_no_result = Utils.findRequiredViewAsType(source, R.id.nestedScrollView_no_result, "field 'nestedScrollView_no_result'", NestedScrollView.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
    target.ll_customer_container = Utils.findRequiredViewAsType(source, R.id.ll_customer_container, "field 'll_customer_container'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListFragment target = this.target;
    // A second unbind call reaches this throw, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset so the fragment no longer holds views from the destroyed layout.
    target.nestedScrollView_no_result = null;
    target.ll_no_result = null;
    target.ll_customer_container = null;
    target.ll_search = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
