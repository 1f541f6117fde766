/*
 * Butter Knife binding for IssueSchoolHouseMsgFragment. It binds the single title bar by id on
 * construction and nulls it on unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.IssueTitleView;

public class IssueSchoolHouseMsgFragment_ViewBinding implements Unbinder {
  private IssueSchoolHouseMsgFragment target;

  @UiThread
  public IssueSchoolHouseMsgFragment_ViewBinding(IssueSchoolHouseMsgFragment target, View source) {
    this.target = target;

    target.mIssueTitleView = Utils.findRequiredViewAsType(source, R.id.issueTitleView, "field 'mIssueTitleView'", IssueTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueSchoolHouseMsgFragment target = this.target;
    // After the first unbind target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIssueTitleView = null;
  }
}
