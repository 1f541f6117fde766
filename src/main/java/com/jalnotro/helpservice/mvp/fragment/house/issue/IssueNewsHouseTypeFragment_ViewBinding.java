/*
 * Connects the @BindView fields of IssueNewsHouseTypeFragment to the views of an inflated layout
 * and later clears them, implementing ButterKnife's Unbinder. The constructor finds each view by
 * id in source and assigns it to the fragment field; unbind nulls the same 13 fields and may be
 * called only once.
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
import com.jalnotro.helpservice.view.IssueTitleView;

public class IssueNewsHouseTypeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null after that marks the bindings as cleared.
   */
  private IssueNewsHouseTypeFragment target;

  @UiThread
  public IssueNewsHouseTypeFragment_ViewBinding(IssueNewsHouseTypeFragment target, View source) {
    this.target = target;

    target.mIssueTitleView = Utils.findRequiredViewAsType(source, R.id.issueTitleView, "field 'mIssueTitleView'", IssueTitleView.class);
    target.mEtHouseTypeNumber = Utils.findRequiredViewAsType(source, R.id.etHouseTypeNumber, "field 'mEtHouseTypeNumber'", EditText.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'mTvSave'", TextView.class);
    target.mTvSaveAnAddOther = Utils.findRequiredViewAsType(source, R.id.tvSaveAnAddOther, "field 'mTvSaveAnAddOther'", TextView.class);
    target.ivImages = Utils.findRequiredViewAsType(source, R.id.ivImages, "field 'ivImages'", ImageView.class);
    target.tvAddImage = Utils.findRequiredViewAsType(source, R.id.tvAddImage, "field 'tvAddImage'", TextView.class);
    target.etBedroomNum = Utils.findRequiredViewAsType(source, R.id.etBedroomNum, "field 'etBedroomNum'", EditText.class);
    target.etHallNum = Utils.findRequiredViewAsType(source, R.id.etHallNum, "field 'etHallNum'", EditText.class);
    target.etToiletNum = Utils.findRequiredViewAsType(source, R.id.etToiletNum, "field 'etToiletNum'", EditText.class);
    target.etAcreage = Utils.findRequiredViewAsType(source, R.id.etAcreage, "field 'etAcreage'", EditText.class);
    target.etTypeName = Utils.findRequiredViewAsType(source, R.id.etTypeName, "field 'etTypeName'", EditText.class);
    target.ivHouseTypeAnalysis = Utils.findRequiredViewAsType(source, R.id.ivHouseTypeAnalysis, "field 'ivHouseTypeAnalysis'", ImageView.class);
    target.llyIntroduce = Utils.findRequiredViewAsType(source, R.id.llyIntroduce, "field 'llyIntroduce'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueNewsHouseTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call is rejected by the check above instead of
    // reaching the fragment again.
    this.target = null;

    // Dropping every reference lets the fragment outlive its views without holding on to them; a
    // field added to the constructor needs a matching line here.
    target.mIssueTitleView = null;
    target.mEtHouseTypeNumber = null;
    target.mTvSave = null;
    target.mTvSaveAnAddOther = null;
    target.ivImages = null;
    target.tvAddImage = null;
    target.etBedroomNum = null;
    target.etHallNum = null;
    target.etToiletNum = null;
    target.etAcreage = null;
    target.etTypeName = null;
    target.ivHouseTypeAnalysis = null;
    target.llyIntroduce = null;
  }
}
