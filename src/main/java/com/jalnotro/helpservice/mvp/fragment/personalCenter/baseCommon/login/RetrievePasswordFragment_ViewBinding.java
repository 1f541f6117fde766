/*
 * Butter Knife binder for RetrievePasswordFragment. It assigns the fragment's six view fields from
 * the inflated root and clears them on unbind, keeping the fragment only until unbind runs.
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

public class RetrievePasswordFragment_ViewBinding implements Unbinder {
  private RetrievePasswordFragment target;

  /**
   * A missing id or a view of the wrong type makes the lookup throw, and the error message names
   * the field.
   */
  @UiThread
  public RetrievePasswordFragment_ViewBinding(RetrievePasswordFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", DrawableEditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
  }

  /**
   * Clears target first, so a repeated unbind throws IllegalStateException, and then drops every
   * view reference the fragment held.
   */
  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etMobile = null;
    target.tvLogin = null;
    target.tvHine = null;
  }
}
