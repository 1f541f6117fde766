/*
 * Binds the six view fields of UserLoginByPhoneFragment by looking up each resource id in the root
 * view, and clears them on unbind. Every lookup is required, so a missing id or a view of another
 * type makes the constructor fail. unbind nulls target first, so a second call throws
 * IllegalStateException.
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

public class UserLoginByPhoneFragment_ViewBinding implements Unbinder {
  private UserLoginByPhoneFragment target;

  @UiThread
  public UserLoginByPhoneFragment_ViewBinding(UserLoginByPhoneFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAttribution = Utils.findRequiredViewAsType(source, R.id.tvAttribution, "field 'tvAttribution'", TextView.class);
    // The layout must hold a DrawableEditText here, because the fragment sets a right-drawable
    // listener on etPhone.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", DrawableEditText.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginByPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAttribution = null;
    target.etPhone = null;
    target.tvHine = null;
    target.tvNext = null;
  }
}
