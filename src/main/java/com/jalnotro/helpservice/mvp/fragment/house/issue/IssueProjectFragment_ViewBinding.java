/*
 * Butter Knife binding for IssueProjectFragment. The constructor finds each required view by id in
 * the inflated root and assigns it to the fragment's matching field, and unbind clears those
 * fields again. The fragment's views are usable only after construction, and each binding can be
 * unbound once.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.IssueTitleView;

public class IssueProjectFragment_ViewBinding implements Unbinder {
  private IssueProjectFragment target;

  @UiThread
  public IssueProjectFragment_ViewBinding(IssueProjectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type. The
    // quoted field name identifies the field in that error.
    target.mIssueTitleView = Utils.findRequiredViewAsType(source, R.id.issueTitleView, "field 'mIssueTitleView'", IssueTitleView.class);
    target.etProjectDes = Utils.findRequiredViewAsType(source, R.id.etProjectDes, "field 'etProjectDes'", EditText.class);
    target.etScenery = Utils.findRequiredViewAsType(source, R.id.etScenery, "field 'etScenery'", EditText.class);
    target.etSupporting = Utils.findRequiredViewAsType(source, R.id.etSupporting, "field 'etSupporting'", EditText.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
    target.tvScenery = Utils.findRequiredViewAsType(source, R.id.tvScenery, "field 'tvScenery'", TextView.class);
    target.tvSupporting = Utils.findRequiredViewAsType(source, R.id.tvSupporting, "field 'tvSupporting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueProjectFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's references to the old view hierarchy.
    target.mIssueTitleView = null;
    target.etProjectDes = null;
    target.etScenery = null;
    target.etSupporting = null;
    target.tvProject = null;
    target.tvScenery = null;
    target.tvSupporting = null;
  }
}
