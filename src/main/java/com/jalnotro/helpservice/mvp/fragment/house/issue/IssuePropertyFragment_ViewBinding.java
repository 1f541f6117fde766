/*
 * Butter Knife binding for IssuePropertyFragment. The constructor finds the title bar, the type
 * row and four edit texts by id in the inflated root and stores them in the fragment's fields.
 * unbind sets those fields back to null and can succeed only once per binding.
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

public class IssuePropertyFragment_ViewBinding implements Unbinder {
  private IssuePropertyFragment target;

  @UiThread
  public IssuePropertyFragment_ViewBinding(IssuePropertyFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType fail, with the quoted
    // field name in its message.
    target.mIssueTitleView = Utils.findRequiredViewAsType(source, R.id.issueTitleView, "field 'mIssueTitleView'", IssueTitleView.class);
    target.mIisvProperty = Utils.findRequiredViewAsType(source, R.id.iisvProperty, "field 'mIisvProperty'", IssueItemSelectView.class);
    target.etManageCompany = Utils.findRequiredViewAsType(source, R.id.etManageCompany, "field 'etManageCompany'", EditText.class);
    target.etVolumeRate = Utils.findRequiredViewAsType(source, R.id.etVolumeRate, "field 'etVolumeRate'", EditText.class);
    target.etGreenRate = Utils.findRequiredViewAsType(source, R.id.etGreenRate, "field 'etGreenRate'", EditText.class);
    target.etManageFee = Utils.findRequiredViewAsType(source, R.id.etManageFee, "field 'etManageFee'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuePropertyFragment target = this.target;
    // target is cleared on the first unbind, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no references to
    // the released views.
    target.mIssueTitleView = null;
    target.mIisvProperty = null;
    target.etManageCompany = null;
    target.etVolumeRate = null;
    target.etGreenRate = null;
    target.etManageFee = null;
  }
}
