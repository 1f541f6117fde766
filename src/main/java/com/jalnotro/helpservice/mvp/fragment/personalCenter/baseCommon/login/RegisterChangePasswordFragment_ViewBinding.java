/*
 * Copies the views of a RegisterChangePasswordFragment's inflated layout into its fields, and
 * later clears them. The constructor must run on the UI thread before the fragment touches any
 * bound field. unbind then breaks the link so the fragment no longer holds views.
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

public class RegisterChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks these bindings as cleared.
   */
  private RegisterChangePasswordFragment target;

  @UiThread
  public RegisterChangePasswordFragment_ViewBinding(RegisterChangePasswordFragment target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or its view is not of the given class, so a
    // layout change that drops or retypes a view shows up at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", DrawableEditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
    target.ivPwdShow = Utils.findRequiredViewAsType(source, R.id.ivPwdShow, "field 'ivPwdShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterChangePasswordFragment target = this.target;
    // unbind may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvPhone = null;
    target.etPwd = null;
    target.tvLogin = null;
    target.tvHine = null;
    target.ivPwdShow = null;
  }
}
