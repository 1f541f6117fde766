/*
 * Connects the refresh layout, list and empty view of SelectRecentlyListForGroupMemberAddFragment
 * to its inflated layout and releases them on unbind.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class SelectRecentlyListForGroupMemberAddFragment_ViewBinding implements Unbinder {
  private SelectRecentlyListForGroupMemberAddFragment target;

  @UiThread
  public SelectRecentlyListForGroupMemberAddFragment_ViewBinding(
      SelectRecentlyListForGroupMemberAddFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The list field binds to the id recyclerView, not mRecyclerView. Lookups are required, so a
    // missing id or a wrong type raises an exception naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRecentlyListForGroupMemberAddFragment target = this.target;
    // Calling unbind twice fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the fragment holds no view references after unbind.
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.llEmpty = null;
  }
}
