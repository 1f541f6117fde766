/*
 * Binds LoginFragment's view fields to the views of its inflated layout and releases them again.
 * The constructor looks up each of the 22 ids in source and casts the view to the field's type.
 * findRequiredViewAsType throws if a view is absent or of another type, so the layout must contain
 * every one of them. unbind nulls the same fields so the fragment keeps no views, and it may run
 * only once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the binding as cleared.
   */
  private LoginFragment target;

  /**
   * Must run on the UI thread. Fields are filled in the order listed, so a missing id throws and
   * leaves the later fields unset.
   */
  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mTvAccountLogin = Utils.findRequiredViewAsType(source, R.id.tvAccountLogin, "field 'mTvAccountLogin'", TextView.class);
    target.mTvVerificationLogin = Utils.findRequiredViewAsType(source, R.id.tvVerificationLogin, "field 'mTvVerificationLogin'", TextView.class);
    target.mLlyAccount = Utils.findRequiredViewAsType(source, R.id.llyAccount, "field 'mLlyAccount'", LinearLayout.class);
    target.mLlyVerification = Utils.findRequiredViewAsType(source, R.id.llyVerification, "field 'mLlyVerification'", LinearLayout.class);
    target.mClyThirdParty = Utils.findRequiredViewAsType(source, R.id.clyThirdParty, "field 'mClyThirdParty'", ConstraintLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mIvCloseName = Utils.findRequiredViewAsType(source, R.id.ivCloseName, "field 'mIvCloseName'", ImageView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    target.mIvShowPwd = Utils.findRequiredViewAsType(source, R.id.ivShowPwd, "field 'mIvShowPwd'", ImageView.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'mTvLogin'", TextView.class);
    target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'mTvGetCode'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'mTvCode'", EditText.class);
    target.ll_childaccount = Utils.findRequiredViewAsType(source, R.id.ll_childaccount, "field 'll_childaccount'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.ivClosecpName = Utils.findRequiredViewAsType(source, R.id.ivClosecpName, "field 'ivClosecpName'", ImageView.class);
    target.tvWatchLogin = Utils.findRequiredViewAsType(source, R.id.tvWatchLogin, "field 'tvWatchLogin'", TextView.class);
    target.tvQqLogin = Utils.findRequiredViewAsType(source, R.id.tvQqLogin, "field 'tvQqLogin'", TextView.class);
    target.tvWeiboLogin = Utils.findRequiredViewAsType(source, R.id.tvWeiboLogin, "field 'tvWeiboLogin'", TextView.class);
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding holds no fragment reference afterwards.
    this.target = null;

    // Nulls every field the constructor set, so the old views can be collected while the fragment
    // lives on.
    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mTvAccountLogin = null;
    target.mTvVerificationLogin = null;
    target.mLlyAccount = null;
    target.mLlyVerification = null;
    target.mClyThirdParty = null;
    target.mEtPhone = null;
    target.mIvCloseName = null;
    target.mEtPwd = null;
    target.mIvShowPwd = null;
    target.mTvLogin = null;
    target.mTvGetCode = null;
    target.mTvCode = null;
    target.ll_childaccount = null;
    target.etName = null;
    target.ivClosecpName = null;
    target.tvWatchLogin = null;
    target.tvQqLogin = null;
    target.tvWeiboLogin = null;
  }
}
