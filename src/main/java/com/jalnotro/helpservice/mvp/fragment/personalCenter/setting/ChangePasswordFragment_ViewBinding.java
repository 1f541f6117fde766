/*
 * Butter Knife binding for the change-password screen. The constructor looks up ten required views
 * in the inflated layout and assigns them to the fragment's fields: the title bar, the submit
 * text, three password fields and two eye icons. unbind clears the same fields. It must run on the
 * UI thread, and the fragment's handlers may touch these views only between the two calls.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  @UiThread
  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    // The submit text, the three inputs and the two icons bound here are the views initUI
    // subscribes to, so binding must finish before initUI runs.
    target.tvChangePwd = Utils.findRequiredViewAsType(source, R.id.tvChangePwd, "field 'tvChangePwd'", TextView.class);
    target.etCurrPwd = Utils.findRequiredViewAsType(source, R.id.etCurrPwd, "field 'etCurrPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
    target.etAffirmPwd = Utils.findRequiredViewAsType(source, R.id.etAffirmPwd, "field 'etAffirmPwd'", EditText.class);
    target.ivNewPwd = Utils.findRequiredViewAsType(source, R.id.ivNewPwd, "field 'ivNewPwd'", ImageView.class);
    target.ivConPwd = Utils.findRequiredViewAsType(source, R.id.ivConPwd, "field 'ivConPwd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.tvChangePwd = null;
    target.etCurrPwd = null;
    target.etNewPwd = null;
    target.etAffirmPwd = null;
    target.ivNewPwd = null;
    target.ivConPwd = null;
  }
}
