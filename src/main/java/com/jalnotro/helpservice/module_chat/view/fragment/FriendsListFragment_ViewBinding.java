/*
 * Copies five views from the inflated layout into FriendsListFragment's fields when it is
 * constructed, and clears them on unbind. findRequiredViewAsType throws if an id is missing or the
 * view has the wrong type, so that fragment's layout must contain all five ids. unbind works once,
 * because target is nulled before the fields are cleared.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class FriendsListFragment_ViewBinding implements Unbinder {
  private FriendsListFragment target;

  @UiThread
  public FriendsListFragment_ViewBinding(FriendsListFragment target, View source) {
    this.target = target;

    target.nestedScrollView_no_result = Utils.findRequiredViewAsType(source, R.id.nestedScrollView_no_result, "field 'nestedScrollView_no_result'", NestedScrollView.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
    target.rc_empty_tv = Utils.findRequiredViewAsType(source, R.id.rc_empty_tv, "field 'rc_empty_tv'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsListFragment target = this.target;
    // Calling unbind again finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView_no_result = null;
    target.ll_no_result = null;
    target.rc_empty_tv = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
