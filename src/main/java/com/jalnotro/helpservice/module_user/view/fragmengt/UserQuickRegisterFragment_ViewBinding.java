/*
 * Binds the quick-registration layout's views to UserQuickRegisterFragment's fields and clears
 * them again. The constructor finds each view by id in the root view and checks its type. unbind
 * sets every field back to null and may be called only once.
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

public class UserQuickRegisterFragment_ViewBinding implements Unbinder {
  private UserQuickRegisterFragment target;

  /**
   * Must run on the UI thread; any id missing from the layout, or a view of the wrong type, makes
   * the lookup throw here.
   */
  @UiThread
  public UserQuickRegisterFragment_ViewBinding(UserQuickRegisterFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAttribution = Utils.findRequiredViewAsType(source, R.id.tvAttribution, "field 'tvAttribution'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", DrawableEditText.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.tvProtection = Utils.findRequiredViewAsType(source, R.id.tvProtection, "field 'tvProtection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserQuickRegisterFragment target = this.target;
    // Calling unbind twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call is caught by the check
    // above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAttribution = null;
    target.etPhone = null;
    target.tvHine = null;
    target.tvRegister = null;
    target.tvAgreement = null;
    target.tvProtection = null;
  }
}
