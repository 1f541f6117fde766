/*
 * Binds the five view fields of UserFindPassFragment by looking up each resource id in the root
 * view, and clears them again on unbind. Every lookup is required, so a missing id or a view of
 * the wrong type makes the constructor fail. unbind can run only once.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class UserFindPassFragment_ViewBinding implements Unbinder {
  private UserFindPassFragment target;

  @UiThread
  public UserFindPassFragment_ViewBinding(UserFindPassFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFindPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a second unbind throw
    // IllegalStateException.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.tvHine = null;
    target.tvNext = null;
  }
}
