/*
 * Butter Knife binding for IssueRentingFragment. The constructor finds twenty-four required views
 * by id in the inflated root and assigns each to a fragment field: a title bar, a text view, a
 * linear layout, two flow layouts, two image views, five item-select rows and twelve edit texts.
 * unbind runs once and nulls the same twenty-four fields, releasing the fragment's hold on that
 * hierarchy. Any field added to or removed from the fragment's layout binding has to be changed in
 * both places here so the two lists stay equal.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.FlowLayout;
import com.jalnotro.helpservice.view.IssueItemSelectView;
import com.jalnotro.helpservice.view.IssueTitleView;

public class IssueRentingFragment_ViewBinding implements Unbinder {
  private IssueRentingFragment target;

  @UiThread
  public IssueRentingFragment_ViewBinding(IssueRentingFragment target, View source) {
    this.target = target;

    // This screen's title bar has the id itvTitle, not issueTitleView as on the other issue
    // screens, so the layout must use that id.
    target.mItvTitle = Utils.findRequiredViewAsType(source, R.id.itvTitle, "field 'mItvTitle'", IssueTitleView.class);
    target.mTvUploadPictures = Utils.findRequiredViewAsType(source, R.id.tvUploadPictures, "field 'mTvUploadPictures'", TextView.class);
    target.mLlyFyms = Utils.findRequiredViewAsType(source, R.id.llyFyms, "field 'mLlyFyms'", LinearLayout.class);
    // The field mFlowLayout is bound to the id flowLable. The field and id names differ, so a
    // search by one will not find the other.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLable, "field 'mFlowLayout'", FlowLayout.class);
    target.mFlowSupporting = Utils.findRequiredViewAsType(source, R.id.flowSupporting, "field 'mFlowSupporting'", FlowLayout.class);
    // Each call fails at bind time if the id is absent from the layout or the view is not of the
    // stated class. The quoted field name is used in that error.
    target.imageView31 = Utils.findRequiredViewAsType(source, R.id.imageView31, "field 'imageView31'", ImageView.class);
    // The five IssueItemSelectView rows (county, lease mode, demand, decoration state,
    // orientation) are bound in layout order, not grouped together.
    target.iisvCounty = Utils.findRequiredViewAsType(source, R.id.iisvCounty, "field 'iisvCounty'", IssueItemSelectView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etBedroomNum = Utils.findRequiredViewAsType(source, R.id.etBedroomNum, "field 'etBedroomNum'", EditText.class);
    target.etHallNum = Utils.findRequiredViewAsType(source, R.id.etHallNum, "field 'etHallNum'", EditText.class);
    target.etToiletNum = Utils.findRequiredViewAsType(source, R.id.etToiletNum, "field 'etToiletNum'", EditText.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.etFloor, "field 'etFloor'", EditText.class);
    target.etTotalFloor = Utils.findRequiredViewAsType(source, R.id.etTotalFloor, "field 'etTotalFloor'", EditText.class);
    target.etAcreage = Utils.findRequiredViewAsType(source, R.id.etAcreage, "field 'etAcreage'", EditText.class);
    target.etRent = Utils.findRequiredViewAsType(source, R.id.etRent, "field 'etRent'", EditText.class);
    target.iisvLeaseMode = Utils.findRequiredViewAsType(source, R.id.iisvLeaseMode, "field 'iisvLeaseMode'", IssueItemSelectView.class);
    target.iisvDemand = Utils.findRequiredViewAsType(source, R.id.iisvDemand, "field 'iisvDemand'", IssueItemSelectView.class);
    target.iisvDecoraState = Utils.findRequiredViewAsType(source, R.id.iisvDecoraState, "field 'iisvDecoraState'", IssueItemSelectView.class);
    target.iisvOrientation = Utils.findRequiredViewAsType(source, R.id.iisvOrientation, "field 'iisvOrientation'", IssueItemSelectView.class);
    // The field and id are both spelled eTtitle, with that casing, in this binding and in the
    // layout id.
    target.eTtitle = Utils.findRequiredViewAsType(source, R.id.eTtitle, "field 'eTtitle'", EditText.class);
    target.etLinkName = Utils.findRequiredViewAsType(source, R.id.etLinkName, "field 'etLinkName'", EditText.class);
    target.etLinkTel = Utils.findRequiredViewAsType(source, R.id.etLinkTel, "field 'etLinkTel'", EditText.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.etProjectName, "field 'etProjectName'", EditText.class);
    // The last required view. If it is missing, the whole binding fails, even though the fields
    // before it are already set.
    target.ivPropertyDescription = Utils.findRequiredViewAsType(source, R.id.ivPropertyDescription, "field 'ivPropertyDescription'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueRentingFragment target = this.target;
    // target becomes null after the first call, so unbinding twice throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, one for one, so the two lists can
    // be checked side by side.
    target.mItvTitle = null;
    target.mTvUploadPictures = null;
    target.mLlyFyms = null;
    target.mFlowLayout = null;
    target.mFlowSupporting = null;
    target.imageView31 = null;
    target.iisvCounty = null;
    target.etAddress = null;
    target.etBedroomNum = null;
    target.etHallNum = null;
    target.etToiletNum = null;
    target.etFloor = null;
    target.etTotalFloor = null;
    target.etAcreage = null;
    target.etRent = null;
    target.iisvLeaseMode = null;
    target.iisvDemand = null;
    target.iisvDecoraState = null;
    target.iisvOrientation = null;
    target.eTtitle = null;
    target.etLinkName = null;
    target.etLinkTel = null;
    target.etProjectName = null;
    target.ivPropertyDescription = null;
  }
}
