/*
 * Binds the views of FamilyZoneFragment's layout into its fields, and clears them again. The
 * constructor looks up four RecyclerViews and one TextView under the given source view and writes
 * each into the fragment. unbind() later nulls the same fields. unbind() may run only once per
 * binding.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class FamilyZoneFragment_ViewBinding implements Unbinder {
  private FamilyZoneFragment target;

  @UiThread
  public FamilyZoneFragment_ViewBinding(FamilyZoneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails straight away if the id is missing from the source view or has
    // another view type, so a layout change surfaces at bind time.
    target.mRvTopTenFamily = Utils.findRequiredViewAsType(source, R.id.rvTopTenFamily, "field 'mRvTopTenFamily'", RecyclerView.class);
    target.mRvThisMonthActivityFamily = Utils.findRequiredViewAsType(source, R.id.rvThisMonthActivityFamily, "field 'mRvThisMonthActivityFamily'", RecyclerView.class);
    target.mRvNewFamily = Utils.findRequiredViewAsType(source, R.id.rvNewFamily, "field 'mRvNewFamily'", RecyclerView.class);
    target.mRvRecommendFamily = Utils.findRequiredViewAsType(source, R.id.rvRecommendFamily, "field 'mRvRecommendFamily'", RecyclerView.class);
    target.mTvAllTen = Utils.findRequiredViewAsType(source, R.id.tvAllTen, "field 'mTvAllTen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyZoneFragment target = this.target;
    // Clearing target first makes a second unbind() throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTopTenFamily = null;
    target.mRvThisMonthActivityFamily = null;
    target.mRvNewFamily = null;
    target.mRvRecommendFamily = null;
    target.mTvAllTen = null;
  }
}
