/*
 * Binds MamageMemberItemFragment's single RecyclerView from the given source view and nulls it on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MamageMemberItemFragment_ViewBinding implements Unbinder {
  private MamageMemberItemFragment target;

  @UiThread
  public MamageMemberItemFragment_ViewBinding(MamageMemberItemFragment target, View source) {
    this.target = target;

    // Fails at bind time if the reused layout lacks rvRecyclerView or the id has another type.
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MamageMemberItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecyclerView = null;
  }
}
