/*
 * Binds the refresh layout, recycler view and no-data layout of SelectFriendsListFragment by id,
 * and throws with the field name if any of them is missing or of another type. unbind clears the
 * three fields, and a second unbind throws IllegalStateException. The fragment's initUI uses these
 * fields, so binding must happen before it runs.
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

public class SelectFriendsListFragment_ViewBinding implements Unbinder {
  private SelectFriendsListFragment target;

  @UiThread
  public SelectFriendsListFragment_ViewBinding(SelectFriendsListFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", NoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.llNoData = null;
  }
}
