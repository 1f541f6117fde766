/*
 * Binds the eight views that BindMobilePerfectInformationFragment uses to its fields through
 * ButterKnife, and clears them again in unbind. The constructor fills each field from the source
 * view by id, failing if a required id is absent. unbind nulls the fields and refuses a second
 * call.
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

public class BindMobilePerfectInformationFragment_ViewBinding implements Unbinder {
  private BindMobilePerfectInformationFragment target;

  @UiThread
  public BindMobilePerfectInformationFragment_ViewBinding(
      BindMobilePerfectInformationFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    // etPwd must be the app's DrawableEditText, since the fragment registers a right-drawable
    // listener on it.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", DrawableEditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobilePerfectInformationFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etPwd = null;
    target.tvBirthday = null;
    target.tvSex = null;
    target.tvHine = null;
    target.tvLogin = null;
  }
}
