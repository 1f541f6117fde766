/*
 * Binds IssueDistrictFragment's eight annotated view fields to views looked up by id in its
 * layout, and nulls them on unbind. A missing id or a view of another type fails when binding. The
 * target reference is cleared on the first unbind, so a second unbind throws.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.IssueItemSelectView;
import com.jalnotro.helpservice.view.IssueTitleView;

public class IssueDistrictFragment_ViewBinding implements Unbinder {
  private IssueDistrictFragment target;

  @UiThread
  public IssueDistrictFragment_ViewBinding(IssueDistrictFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised if the view is absent or cannot be cast.
    target.mIssueTitleView = Utils.findRequiredViewAsType(source, R.id.issueTitleView, "field 'mIssueTitleView'", IssueTitleView.class);
    target.mIisvDecoration = Utils.findRequiredViewAsType(source, R.id.iisvDecoration, "field 'mIisvDecoration'", IssueItemSelectView.class);
    target.etPlanArea = Utils.findRequiredViewAsType(source, R.id.etPlanArea, "field 'etPlanArea'", EditText.class);
    target.etBuildArea = Utils.findRequiredViewAsType(source, R.id.etBuildArea, "field 'etBuildArea'", EditText.class);
    target.etPlanHouseAmount = Utils.findRequiredViewAsType(source, R.id.etPlanHouseAmount, "field 'etPlanHouseAmount'", EditText.class);
    target.etParkLotAmount = Utils.findRequiredViewAsType(source, R.id.etParkLotAmount, "field 'etParkLotAmount'", EditText.class);
    target.etVolumeRate = Utils.findRequiredViewAsType(source, R.id.etVolumeRate, "field 'etVolumeRate'", EditText.class);
    target.etGreenRate = Utils.findRequiredViewAsType(source, R.id.etGreenRate, "field 'etGreenRate'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueDistrictFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise clear already-null fields without
    // notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, so the fragment keeps no references
    // to destroyed views.
    target.mIssueTitleView = null;
    target.mIisvDecoration = null;
    target.etPlanArea = null;
    target.etBuildArea = null;
    target.etPlanHouseAmount = null;
    target.etParkLotAmount = null;
    target.etVolumeRate = null;
    target.etGreenRate = null;
  }
}
