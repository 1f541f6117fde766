/*
 * Binds GroupApplyByPayFragment's nine annotated view fields to views found under the given root,
 * and clears them again on unbind. Each lookup is required: Utils.findRequiredViewAsType throws if
 * the id is missing or the view has another type, and the quoted field name is used in that error.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupApplyByPayFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment and becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private GroupApplyByPayFragment target;

  @UiThread
  public GroupApplyByPayFragment_ViewBinding(GroupApplyByPayFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivGroupHead = Utils.findRequiredViewAsType(source, R.id.ivGroupHead, "field 'ivGroupHead'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tvGroupNum, "field 'tvGroupNum'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.ivOwnerHead = Utils.findRequiredViewAsType(source, R.id.ivOwnerHead, "field 'ivOwnerHead'", ImageView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tvOwner, "field 'tvOwner'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  /**
   * Clears the stored target first so a repeated call throws, then nulls each view field so the
   * fragment no longer references the old view tree. CallSuper requires overriding classes to call
   * this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupApplyByPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivGroupHead = null;
    target.tvGroupName = null;
    target.tvGroupNum = null;
    target.tvPay = null;
    target.ivOwnerHead = null;
    target.tvOwner = null;
    target.btnSave = null;
  }
}
