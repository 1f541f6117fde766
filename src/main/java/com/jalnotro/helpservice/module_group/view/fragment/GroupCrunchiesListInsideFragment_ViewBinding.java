/*
 * Uses ButterKnife to set GroupCrunchiesListInsideFragment's single RecyclerView field from the
 * given root view. unbind clears both that field and the binding's reference to the fragment.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Binds GroupCrunchiesListInsideFragment's view fields from the source view and releases them in
 * unbind.
 */
public class GroupCrunchiesListInsideFragment_ViewBinding implements Unbinder {
  private GroupCrunchiesListInsideFragment target;

  @UiThread
  public GroupCrunchiesListInsideFragment_ViewBinding(GroupCrunchiesListInsideFragment target,
      View source) {
    this.target = target;

    // Throws if source has no view with this id or if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCrunchiesListInsideFragment target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
