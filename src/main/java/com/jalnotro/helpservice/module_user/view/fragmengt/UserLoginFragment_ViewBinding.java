/*
 * Binds the login screen's views to UserLoginFragment's fields and later clears them. The
 * constructor looks up each view by its resource id inside the given root view, checks its type,
 * and stores it on the fragment. unbind reverses this by setting every field back to null. The
 * constructor must run before the fragment reads any of these fields, and unbind may run only once
 * per binding.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class UserLoginFragment_ViewBinding implements Unbinder {
  private UserLoginFragment target;

  /**
   * Must run on the UI thread with the inflated root view; a missing id or a view of the wrong
   * type makes findRequiredViewAsType throw, so a layout change shows up at bind time rather than
   * as a later null field.
   */
  @UiThread
  public UserLoginFragment_ViewBinding(UserLoginFragment target, View source) {
    this.target = target;

    // The string argument names the field only for the error message when the lookup fails.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", DrawableEditText.class);
    target.ivAccountMore = Utils.findRequiredViewAsType(source, R.id.ivAccountMore, "field 'ivAccountMore'", ImageView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", DrawableEditText.class);
    target.ivPwdShow = Utils.findRequiredViewAsType(source, R.id.ivPwdShow, "field 'ivPwdShow'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.tvRetrievePassword = Utils.findRequiredViewAsType(source, R.id.tvRetrievePassword, "field 'tvRetrievePassword'", TextView.class);
    target.ivPhoneLogin = Utils.findRequiredViewAsType(source, R.id.ivPhoneLogin, "field 'ivPhoneLogin'", ImageView.class);
    target.ivWeixiLogin = Utils.findRequiredViewAsType(source, R.id.ivWeixiLogin, "field 'ivWeixiLogin'", ImageView.class);
    target.ivQqLogin = Utils.findRequiredViewAsType(source, R.id.ivQqLogin, "field 'ivQqLogin'", ImageView.class);
    target.ivWeiboLogin = Utils.findRequiredViewAsType(source, R.id.ivWeiboLogin, "field 'ivWeiboLogin'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
  }

  /**
   * Call after the fragment's view is torn down so the fragment no longer keeps references to
   * detached views; subclasses overriding it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserLoginFragment target = this.target;
    // A second unbind call ends here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.ivImg = null;
    target.etAccount = null;
    target.ivAccountMore = null;
    target.rvRecyclerView = null;
    target.etPwd = null;
    target.ivPwdShow = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvRetrievePassword = null;
    target.ivPhoneLogin = null;
    target.ivWeixiLogin = null;
    target.ivQqLogin = null;
    target.ivWeiboLogin = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvHine = null;
    target.tvAgreement = null;
  }
}
