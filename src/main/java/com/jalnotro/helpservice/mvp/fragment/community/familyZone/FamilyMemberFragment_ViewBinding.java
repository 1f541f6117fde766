/*
 * Binds the header views and member list of FamilyMemberFragment's layout and releases them on
 * unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class FamilyMemberFragment_ViewBinding implements Unbinder {
  private FamilyMemberFragment target;

  /**
   * Marked for the main thread, since it reads and assigns views.
   */
  @UiThread
  public FamilyMemberFragment_ViewBinding(FamilyMemberFragment target, View source) {
    this.target = target;

    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    // The list is found under rv_data but stored in mRvRecyclerView; like the other lookups, it
    // throws if the id is missing or the view is not a RecyclerView.
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyMemberFragment target = this.target;
    // Because target is cleared before the fields, a second unbind throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mRvRecyclerView = null;
  }
}
