/*
 * Assigns the bind-account fragment's nine view fields from the inflated layout when constructed,
 * and sets them back to null in unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class BindOpenPlatformFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private BindOpenPlatformFragment target;

  @UiThread
  public BindOpenPlatformFragment_ViewBinding(BindOpenPlatformFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view cannot be cast to the
    // requested class, naming the field in the message, so every id here must exist in
    // fragment_bind_open_platform.
    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.ivShowPwd = Utils.findRequiredViewAsType(source, R.id.ivShowPwd, "field 'ivShowPwd'", ImageView.class);
    target.llyAccount = Utils.findRequiredViewAsType(source, R.id.llyAccount, "field 'llyAccount'", LinearLayout.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tvBind, "field 'tvBind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindOpenPlatformFragment target = this.target;
    // Calling unbind twice throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view lets the destroyed view tree be collected while the fragment itself may
    // still be kept.
    target.ivBlack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.etPhone = null;
    target.etPwd = null;
    target.ivShowPwd = null;
    target.llyAccount = null;
    target.tvBind = null;
  }
}
