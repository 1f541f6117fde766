/*
 * Connects the four view fields of GroupCreateClassifyInsideFragment to views of its layout and
 * clears them again. The constructor looks up each id under source and fails if a view is missing
 * or of another class; unbind nulls the fields and accepts one call only.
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

import com.jalnotro.helpservice.R;

public class GroupCreateClassifyInsideFragment_ViewBinding implements Unbinder {
  private GroupCreateClassifyInsideFragment target;

  @UiThread
  public GroupCreateClassifyInsideFragment_ViewBinding(
      GroupCreateClassifyInsideFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCreateClassifyInsideFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvLeft = null;
    target.rvRight = null;
  }
}
