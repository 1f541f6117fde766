/*
 * Connects the fragment's annotated view fields to the views of its inflated layout and clears
 * them again. The constructor looks up each view by id, fails through Utils if a view is missing
 * or of the wrong type, and assigns it to the target. unbind may run only once. It drops the
 * target and nulls every field so the fragment no longer holds the views.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;

public class GroupApplyByCertificationFragment_ViewBinding implements Unbinder {
  private GroupApplyByCertificationFragment target;

  /**
   * Must run on the UI thread with a source view that contains every listed id, since each lookup
   * is required rather than optional.
   */
  @UiThread
  public GroupApplyByCertificationFragment_ViewBinding(GroupApplyByCertificationFragment target,
      View source) {
    this.target = target;

    // The string names the field in the error message raised when the view cannot be found or
    // cast.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llCertificitionSecceed = Utils.findRequiredViewAsType(source, R.id.llCertificitionSecceed, "field 'llCertificitionSecceed'", LinearLayout.class);
    target.ivGroupHead = Utils.findRequiredViewAsType(source, R.id.ivGroupHead, "field 'ivGroupHead'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tvGroupNum, "field 'tvGroupNum'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tvClassify, "field 'tvClassify'", TextView.class);
    target.ivOutside = Utils.findRequiredViewAsType(source, R.id.ivOutside, "field 'ivOutside'", ImageView.class);
    target.tvOutsideCheak = Utils.findRequiredViewAsType(source, R.id.tvOutsideCheak, "field 'tvOutsideCheak'", TextView.class);
    target.ivInside = Utils.findRequiredViewAsType(source, R.id.ivInside, "field 'ivInside'", ImageView.class);
    target.tvInsideCheak = Utils.findRequiredViewAsType(source, R.id.tvInsideCheak, "field 'tvInsideCheak'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", BtnTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupApplyByCertificationFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer points at the fragment
    // even though the fields are reset afterwards.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llCertificitionSecceed = null;
    target.ivGroupHead = null;
    target.tvGroupName = null;
    target.tvGroupNum = null;
    target.tvClassify = null;
    target.ivOutside = null;
    target.tvOutsideCheak = null;
    target.ivInside = null;
    target.tvInsideCheak = null;
    target.btnSave = null;
  }
}
