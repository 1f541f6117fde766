/*
 * Binds the fragment's seven view fields to views looked up by id in the source view and nulls
 * them again on unbind. Utils.findRequiredViewAsType fails if an id is missing or has the wrong
 * type, so a layout lacking any of these views breaks the binding up front.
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

public class UserChangePassFragment_ViewBinding implements Unbinder {
  /**
   * This field is non-null while bound and is set to null by unbind to mark the bindings as
   * cleared.
   */
  private UserChangePassFragment target;

  @UiThread
  public UserChangePassFragment_ViewBinding(UserChangePassFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", DrawableEditText.class);
    target.ivPwdShow = Utils.findRequiredViewAsType(source, R.id.ivPwdShow, "field 'ivPwdShow'", ImageView.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserChangePassFragment target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call throws here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.etPwd = null;
    target.ivPwdShow = null;
    target.tvHine = null;
    target.tvOk = null;
  }
}
