/*
 * Butter Knife binding that fills DailyTaskItemFragment's RecyclerView field from the
 * rvRecyclerView id and sets it back to null on unbind. A missing or wrongly typed view throws
 * while the binding is built.
 */
package com.jalnotro.helpservice.mvp.fragment.community.taskZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class DailyTaskItemFragment_ViewBinding implements Unbinder {
  private DailyTaskItemFragment target;

  @UiThread
  public DailyTaskItemFragment_ViewBinding(DailyTaskItemFragment target, View source) {
    this.target = target;

    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyTaskItemFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecyclerView = null;
  }
}
