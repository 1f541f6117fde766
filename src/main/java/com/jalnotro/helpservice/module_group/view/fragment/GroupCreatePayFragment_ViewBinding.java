/*
 * Connects the payment fragment to its layout. The constructor looks up each of the nine views by
 * id in the given root, checks that it is present and of the field's type, and stores it in the
 * fragment. unbind later sets all those fields back to null so the fragment stops referencing the
 * view hierarchy.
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

public class GroupCreatePayFragment_ViewBinding implements Unbinder {
  private GroupCreatePayFragment target;

  @UiThread
  public GroupCreatePayFragment_ViewBinding(GroupCreatePayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // root view or the view has another type, so every id listed must exist in the inflated
    // layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivHeat = Utils.findRequiredViewAsType(source, R.id.ivHeat, "field 'ivHeat'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCreatePayFragment target = this.target;
    // Clearing twice is rejected: the first unbind sets target to null, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivHeat = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvMoney = null;
    target.llBtn = null;
    target.tvCancel = null;
    target.tvPay = null;
  }
}
