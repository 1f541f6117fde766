/*
 * Binds the eight views that GroupCreateUploadCertificationFragment declares with @BindView,
 * looking each one up by id in the root view, and clears them again on unbind.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.TextViewButton;

public class GroupCreateUploadCertificationFragment_ViewBinding implements Unbinder {
  private GroupCreateUploadCertificationFragment target;

  @UiThread
  public GroupCreateUploadCertificationFragment_ViewBinding(GroupCreateUploadCertificationFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and its
    // message names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextViewButton.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tvClassify, "field 'tvClassify'", TextView.class);
    target.ivOutside = Utils.findRequiredViewAsType(source, R.id.ivOutside, "field 'ivOutside'", ImageView.class);
    target.tvOutsideCheak = Utils.findRequiredViewAsType(source, R.id.tvOutsideCheak, "field 'tvOutsideCheak'", TextView.class);
    target.ivInside = Utils.findRequiredViewAsType(source, R.id.ivInside, "field 'ivInside'", ImageView.class);
    target.tvInsideCheak = Utils.findRequiredViewAsType(source, R.id.tvInsideCheak, "field 'tvInsideCheak'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCreateUploadCertificationFragment target = this.target;
    // unbind may run only once; a second call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then each view field is nulled, so neither object
    // keeps the other's views after unbinding.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvClassify = null;
    target.ivOutside = null;
    target.tvOutsideCheak = null;
    target.ivInside = null;
    target.tvInsideCheak = null;
  }
}
