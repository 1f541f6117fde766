/*
 * Butter Knife binder for RegisterSettingPasswordFragment. The constructor looks up each annotated
 * view in the inflated root by its id and assigns it to the matching fragment field, and unbind
 * clears those nine fields again. The binder holds the fragment only from construction until the
 * single allowed unbind call.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

public class RegisterSettingPasswordFragment_ViewBinding implements Unbinder {
  private RegisterSettingPasswordFragment target;

  /**
   * Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent from source
   * or the view is not of the given type, and the quoted field name appears in the error message.
   */
  @UiThread
  public RegisterSettingPasswordFragment_ViewBinding(RegisterSettingPasswordFragment target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", DrawableEditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
    target.ivPwdShow = Utils.findRequiredViewAsType(source, R.id.ivPwdShow, "field 'ivPwdShow'", ImageView.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.etPwdAgain, "field 'etPwdAgain'", DrawableEditText.class);
    target.ivPwdAgainShow = Utils.findRequiredViewAsType(source, R.id.ivPwdAgainShow, "field 'ivPwdAgainShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSettingPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etPwd = null;
    target.tvLogin = null;
    target.tvHine = null;
    target.ivPwdShow = null;
    target.etPwdAgain = null;
    target.ivPwdAgainShow = null;
  }
}
