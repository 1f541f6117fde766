/*
 * Connects the view fields of IssueOldHouseFragment to an inflated layout and later clears them,
 * implementing ButterKnife's Unbinder. The constructor looks up 26 views by id in source and
 * assigns each to a field of the fragment; unbind sets those same fields to null and may run only
 * once. The bound types include the project's IssueTitleView, FlowLayout and IssueItemSelectView,
 * as well as standard TextView, LinearLayout, ImageView and EditText.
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

public class IssueOldHouseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null check in unbind relies on this.
   */
  private IssueOldHouseFragment target;

  @UiThread
  public IssueOldHouseFragment_ViewBinding(IssueOldHouseFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error message if this lookup fails, so it should stay
    // in step with the field name.
    target.mTvUploadPictures = Utils.findRequiredViewAsType(source, R.id.tvUploadPictures, "field 'mTvUploadPictures'", TextView.class);
    target.mLlyPropertyDescription = Utils.findRequiredViewAsType(source, R.id.llyPropertyDescription, "field 'mLlyPropertyDescription'", LinearLayout.class);
    target.mLlyPropertyMsg = Utils.findRequiredViewAsType(source, R.id.llyPropertyMsg, "field 'mLlyPropertyMsg'", LinearLayout.class);
    target.mLlySchoolHouseMsg = Utils.findRequiredViewAsType(source, R.id.llySchoolHouseMsg, "field 'mLlySchoolHouseMsg'", LinearLayout.class);
    target.mItvTitle = Utils.findRequiredViewAsType(source, R.id.itvTitle, "field 'mItvTitle'", IssueTitleView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
    // Five selectors are bound as IssueItemSelectView here, and iisvCounty below shares the type;
    // a layout view of another class under these ids fails the cast.
    target.iisDecoraState = Utils.findRequiredViewAsType(source, R.id.iisDecoraState, "field 'iisDecoraState'", IssueItemSelectView.class);
    target.iisOrientation = Utils.findRequiredViewAsType(source, R.id.iisOrientation, "field 'iisOrientation'", IssueItemSelectView.class);
    target.iisHouseAge = Utils.findRequiredViewAsType(source, R.id.iisHouseAge, "field 'iisHouseAge'", IssueItemSelectView.class);
    target.iisHouseType = Utils.findRequiredViewAsType(source, R.id.iisHouseType, "field 'iisHouseType'", IssueItemSelectView.class);
    target.iisPropertyRightYears = Utils.findRequiredViewAsType(source, R.id.iisPropertyRightYears, "field 'iisPropertyRightYears'", IssueItemSelectView.class);
    target.imageView31 = Utils.findRequiredViewAsType(source, R.id.imageView31, "field 'imageView31'", ImageView.class);
    // From here on, the inputs are EditText, with iisvCounty among them and ivPropertyDescription,
    // an ImageView, at the end.
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.etProjectName, "field 'etProjectName'", EditText.class);
    target.iisvCounty = Utils.findRequiredViewAsType(source, R.id.iisvCounty, "field 'iisvCounty'", IssueItemSelectView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etBedroomNum = Utils.findRequiredViewAsType(source, R.id.etBedroomNum, "field 'etBedroomNum'", EditText.class);
    target.etHallNum = Utils.findRequiredViewAsType(source, R.id.etHallNum, "field 'etHallNum'", EditText.class);
    target.etToiletNum = Utils.findRequiredViewAsType(source, R.id.etToiletNum, "field 'etToiletNum'", EditText.class);
    target.etFloor = Utils.findRequiredViewAsType(source, R.id.etFloor, "field 'etFloor'", EditText.class);
    target.etTotalFloor = Utils.findRequiredViewAsType(source, R.id.etTotalFloor, "field 'etTotalFloor'", EditText.class);
    target.etAcreage = Utils.findRequiredViewAsType(source, R.id.etAcreage, "field 'etAcreage'", EditText.class);
    target.etTotalAmount = Utils.findRequiredViewAsType(source, R.id.etTotalAmount, "field 'etTotalAmount'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etLinkName = Utils.findRequiredViewAsType(source, R.id.etLinkName, "field 'etLinkName'", EditText.class);
    target.etLinkTel = Utils.findRequiredViewAsType(source, R.id.etLinkTel, "field 'etLinkTel'", EditText.class);
    target.ivPropertyDescription = Utils.findRequiredViewAsType(source, R.id.ivPropertyDescription, "field 'ivPropertyDescription'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the nulling below still reaches the
    // fragment.
    IssueOldHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above rather than touching
    // the fragment.
    this.target = null;

    // Nulls all 26 fields set in the constructor, so the fragment keeps no view after unbinding; a
    // field added to the constructor needs a matching line here.
    target.mTvUploadPictures = null;
    target.mLlyPropertyDescription = null;
    target.mLlyPropertyMsg = null;
    target.mLlySchoolHouseMsg = null;
    target.mItvTitle = null;
    target.mFlowLayout = null;
    target.iisDecoraState = null;
    target.iisOrientation = null;
    target.iisHouseAge = null;
    target.iisHouseType = null;
    target.iisPropertyRightYears = null;
    target.imageView31 = null;
    target.etProjectName = null;
    target.iisvCounty = null;
    target.etAddress = null;
    target.etBedroomNum = null;
    target.etHallNum = null;
    target.etToiletNum = null;
    target.etFloor = null;
    target.etTotalFloor = null;
    target.etAcreage = null;
    target.etTotalAmount = null;
    target.etTitle = null;
    target.etLinkName = null;
    target.etLinkTel = null;
    target.ivPropertyDescription = null;
  }
}
