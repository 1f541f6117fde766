/*
 * Connects a UserRegisterFragment to its inflated layout. The constructor looks up fourteen views
 * by resource id inside the given root view and stores each one in the matching field of the
 * fragment. unbind later clears those same fields. Binding runs on the UI thread and must finish
 * before the fragment reads its fields, and each binding can be unbound only once.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

public class UserRegisterFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields get filled. unbind sets it to null, so a null value also
   * marks that the bindings were already cleared.
   */
  private UserRegisterFragment target;

  @UiThread
  public UserRegisterFragment_ViewBinding(UserRegisterFragment target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view that is not of the requested class, makes
    // the lookup throw, and the quoted field text names the culprit in the message. The layout
    // therefore has to contain all fourteen ids, and etPhone and etPwd must be DrawableEditText
    // views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAttribution = Utils.findRequiredViewAsType(source, R.id.tvAttribution, "field 'tvAttribution'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", DrawableEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", DrawableEditText.class);
    target.ivPwdShow = Utils.findRequiredViewAsType(source, R.id.ivPwdShow, "field 'ivPwdShow'", ImageView.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.tvProtection = Utils.findRequiredViewAsType(source, R.id.tvProtection, "field 'tvProtection'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    target.ivWX = Utils.findRequiredViewAsType(source, R.id.ivWX, "field 'ivWX'", ImageView.class);
    target.ivQQ = Utils.findRequiredViewAsType(source, R.id.ivQQ, "field 'ivQQ'", ImageView.class);
    target.ivWB = Utils.findRequiredViewAsType(source, R.id.ivWB, "field 'ivWB'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterFragment target = this.target;
    // A second call to unbind finds target already null and fails loudly here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the fragment's references to the old view hierarchy while the
    // fragment object itself stays alive.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAttribution = null;
    target.etPhone = null;
    target.etPwd = null;
    target.ivPwdShow = null;
    target.tvHine = null;
    target.tvRegister = null;
    target.tvAgreement = null;
    target.tvProtection = null;
    target.ivPhone = null;
    target.ivWX = null;
    target.ivQQ = null;
    target.ivWB = null;
  }
}
