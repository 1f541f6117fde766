/*
 * Connects the option fragment's six annotated fields to views in its inflated layout, and later
 * clears them. The constructor looks up each view by id in source and casts it to the field's
 * type. unbind sets every field back to null and drops the fragment reference. A second unbind
 * throws IllegalStateException.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class GroupVoteDetailsOptionFragment_ViewBinding implements Unbinder {
  private GroupVoteDetailsOptionFragment target;

  /**
   * Must run on the UI thread after the layout exists. findRequiredViewAsType throws if an id is
   * absent from source or the view has another type.
   */
  @UiThread
  public GroupVoteDetailsOptionFragment_ViewBinding(GroupVoteDetailsOptionFragment target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupVoteDetailsOptionFragment target = this.target;
    // The first call set target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding the old views after its view is gone.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOption = null;
    target.tvNum = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
