/*
 * Binds IssueDevelopersFragment's six annotated view fields to views found by id in the inflated
 * layout, and clears them again on unbind. The constructor fails at bind time if an id is absent
 * or the view has another type, and each binding can be unbound only once.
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

public class IssueDevelopersFragment_ViewBinding implements Unbinder {
  private IssueDevelopersFragment target;

  @UiThread
  public IssueDevelopersFragment_ViewBinding(IssueDevelopersFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is absent or of the
    // wrong type.
    target.mIssueTitleView = Utils.findRequiredViewAsType(source, R.id.issueTitleView, "field 'mIssueTitleView'", IssueTitleView.class);
    target.mSelectProperty = Utils.findRequiredViewAsType(source, R.id.selectProperty, "field 'mSelectProperty'", IssueItemSelectView.class);
    target.etDeveloper = Utils.findRequiredViewAsType(source, R.id.etDeveloper, "field 'etDeveloper'", EditText.class);
    target.etPresellLicenseNo = Utils.findRequiredViewAsType(source, R.id.etPresellLicenseNo, "field 'etPresellLicenseNo'", EditText.class);
    target.etSaleAgent = Utils.findRequiredViewAsType(source, R.id.etSaleAgent, "field 'etSaleAgent'", EditText.class);
    target.etSellAddress = Utils.findRequiredViewAsType(source, R.id.etSellAddress, "field 'etSellAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueDevelopersFragment target = this.target;
    // Clearing target before the fields means a second unbind fails here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment holds no views after
    // unbinding.
    target.mIssueTitleView = null;
    target.mSelectProperty = null;
    target.etDeveloper = null;
    target.etPresellLicenseNo = null;
    target.etSaleAgent = null;
    target.etSellAddress = null;
  }
}
