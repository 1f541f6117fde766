/*
 * Butter Knife binding for `RegisterSuccessFragment`. The constructor looks up four views by id in
 * the inflated `source` and writes them into the fragment's annotated fields. `unbind` nulls those
 * fields and drops the fragment reference, so each binding can be cleared only once.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class RegisterSuccessFragment_ViewBinding implements Unbinder {
  private RegisterSuccessFragment target;

  @UiThread
  public RegisterSuccessFragment_ViewBinding(RegisterSuccessFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails with an exception naming the field when the id is absent from
    // the layout or the view is of another type, so a layout change surfaces at bind time rather
    // than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_register_success_account, "field 'tvAccount'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_register_success_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSuccessFragment target = this.target;
    // A second call finds `target` already null and throws, which makes double unbinding an error
    // instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views so the fragment does not hold the old view tree after
    // its views are destroyed.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAccount = null;
    target.btnConfirm = null;
  }
}
