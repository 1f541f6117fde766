/*
 * Links the four @BindView fields of GroupMemberInactivityListFragment to views found by id in a
 * view tree, and clears them again. The constructor must run before unbind, and unbind may run
 * only once.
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

import com.jalnotro.helpservice.R;

public class GroupMemberInactivityListFragment_ViewBinding implements Unbinder {
  private GroupMemberInactivityListFragment target;

  @UiThread
  public GroupMemberInactivityListFragment_ViewBinding(GroupMemberInactivityListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has the wrong type, and the quoted field
    // name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberInactivityListFragment target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.ll_no_result = null;
  }
}
