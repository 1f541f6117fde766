/*
 * Binds the registration fragment's nine view fields to views from the inflated layout and
 * releases them on unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class CommonRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private CommonRegisterFragment target;

  /**
   * Must run on the main thread, as the UiThread annotation marks, since it touches views.
   */
  @UiThread
  public CommonRegisterFragment_ViewBinding(CommonRegisterFragment target, View source) {
    this.target = target;

    // Each required lookup fails fast with an exception naming the field if the layout lacks that
    // id or holds a view of another class; here tvHint is expected to be a TextView, unlike on the
    // activation screen.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvSendMsm = Utils.findRequiredViewAsType(source, R.id.tvSendMsm, "field 'mTvSendMsm'", TextView.class);
    target.mTvPhoneRegister = Utils.findRequiredViewAsType(source, R.id.tvPhoneRegister, "field 'mTvPhoneRegister'", TextView.class);
    target.mTvMailRegister = Utils.findRequiredViewAsType(source, R.id.tvMailRegister, "field 'mTvMailRegister'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'mTvHint'", TextView.class);
    target.mEtBody = Utils.findRequiredViewAsType(source, R.id.etBody, "field 'mEtBody'", EditText.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'mTvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonRegisterFragment target = this.target;
    // Guards against a repeated unbind, which would otherwise find no target to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views keeps the fragment from holding the old view tree after its view is
    // destroyed.
    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvSendMsm = null;
    target.mTvPhoneRegister = null;
    target.mTvMailRegister = null;
    target.mTvHint = null;
    target.mEtBody = null;
    target.mTvAgreement = null;
  }
}
