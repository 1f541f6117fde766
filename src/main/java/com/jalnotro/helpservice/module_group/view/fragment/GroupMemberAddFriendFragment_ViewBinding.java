/*
 * Links the three @BindView fields of GroupMemberAddFriendFragment to views in a given view tree,
 * and clears them again. The constructor binds the fields and unbind releases them; a second
 * unbind throws.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class GroupMemberAddFriendFragment_ViewBinding implements Unbinder {
  private GroupMemberAddFriendFragment target;

  @UiThread
  public GroupMemberAddFriendFragment_ViewBinding(GroupMemberAddFriendFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberAddFriendFragment target = this.target;
    // target is set to null on the first unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.llEmpty = null;
  }
}
