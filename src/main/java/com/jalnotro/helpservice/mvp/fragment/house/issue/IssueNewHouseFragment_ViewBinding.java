/*
 * ButterKnife binding for IssueNewHouseFragment. The constructor looks up each view by id in the
 * source view, casts it to the field's type and assigns it to the fragment. A missing view or a
 * wrong type makes the lookup throw, and the description string names the field in that error.
 * unbind reverses the binding by clearing every field it set.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.FlowLayout;
import com.jalnotro.helpservice.view.IssueItemSelectView;
import com.jalnotro.helpservice.view.IssueTitleView;

public class IssueNewHouseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private IssueNewHouseFragment target;

  @UiThread
  public IssueNewHouseFragment_ViewBinding(IssueNewHouseFragment target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain every one of these ids.
    target.mItvTitle = Utils.findRequiredViewAsType(source, R.id.itvTitle, "field 'mItvTitle'", IssueTitleView.class);
    target.mImageView31 = Utils.findRequiredViewAsType(source, R.id.imageView31, "field 'mImageView31'", ImageView.class);
    target.mTvUploadPictures = Utils.findRequiredViewAsType(source, R.id.tvUploadPictures, "field 'mTvUploadPictures'", TextView.class);
    target.mTextView389 = Utils.findRequiredViewAsType(source, R.id.textView389, "field 'mTextView389'", TextView.class);
    target.mTextView382 = Utils.findRequiredViewAsType(source, R.id.textView382, "field 'mTextView382'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
    target.mLlySelectAddress = Utils.findRequiredViewAsType(source, R.id.llySelectAddress, "field 'mLlySelectAddress'", IssueItemSelectView.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'mEtPrice'", EditText.class);
    target.mEtDiscounts = Utils.findRequiredViewAsType(source, R.id.etDiscounts, "field 'mEtDiscounts'", EditText.class);
    target.mLlySelectOpenTime = Utils.findRequiredViewAsType(source, R.id.llySelectOpenTime, "field 'mLlySelectOpenTime'", IssueItemSelectView.class);
    target.mLlyDeliveryTime = Utils.findRequiredViewAsType(source, R.id.llyDeliveryTime, "field 'mLlyDeliveryTime'", IssueItemSelectView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mLlySellState = Utils.findRequiredViewAsType(source, R.id.llySellState, "field 'mLlySellState'", IssueItemSelectView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
    target.tvNoDiscount = Utils.findRequiredViewAsType(source, R.id.tvNoDiscount, "field 'tvNoDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueNewHouseFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so any code that still reads them must
    // not run after unbind.
    target.mItvTitle = null;
    target.mImageView31 = null;
    target.mTvUploadPictures = null;
    target.mTextView389 = null;
    target.mTextView382 = null;
    target.mEtName = null;
    target.mLlySelectAddress = null;
    target.mEtPrice = null;
    target.mEtDiscounts = null;
    target.mLlySelectOpenTime = null;
    target.mLlyDeliveryTime = null;
    target.mEtPhone = null;
    target.mLlySellState = null;
    target.mFlowLayout = null;
    target.tvNoDiscount = null;
  }
}
