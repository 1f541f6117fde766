/*
 * Connects GroupManagerSettingFragment's @BindView fields to views in the inflated layout and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, which throws an exception
 * naming the field if the id is missing or the view has another type.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupManagerSettingFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private GroupManagerSettingFragment target;

  @UiThread
  public GroupManagerSettingFragment_ViewBinding(GroupManagerSettingFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewQunzhu = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_qunzhu, "field 'mRecyclerViewQunzhu'", RecyclerView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvAdminName = Utils.findRequiredViewAsType(source, R.id.tvAdminName, "field 'tvAdminName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManagerSettingFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without keeping
    // those views reachable.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.mRecyclerView = null;
    target.mRecyclerViewQunzhu = null;
    target.constraintLayout = null;
    target.tvAdminName = null;
  }
}
