/*
 * Binds BindMobileFragment2's twelve view fields to views looked up by id in the given root view,
 * and sets them back to null on unbind. Each lookup goes through findRequiredViewAsType, which
 * fails at bind time when an id is missing or its view has another type; the quoted field name
 * goes into the error message.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

public class BindMobileFragment2_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; it is set to null there, marking this binding as
   * cleared.
   */
  private BindMobileFragment2 target;

  /**
   * Must run on the UI thread with the already inflated layout as source, before initUI or
   * initData touch these fields.
   */
  @UiThread
  public BindMobileFragment2_ViewBinding(BindMobileFragment2 target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSelectPhone = Utils.findRequiredViewAsType(source, R.id.tvSelectPhone, "field 'tvSelectPhone'", TextView.class);
    target.tvGuisd = Utils.findRequiredViewAsType(source, R.id.tvGuisd, "field 'tvGuisd'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", DrawableEditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
    target.ll_show_heat = Utils.findRequiredViewAsType(source, R.id.ll_show_heat, "field 'll_show_heat'", LinearLayout.class);
    target.tvReminder = Utils.findRequiredViewAsType(source, R.id.tvReminder, "field 'tvReminder'", TextView.class);
  }

  /**
   * Can run only once: the first call clears target, and a second call throws
   * IllegalStateException. Nulling each field stops the fragment from holding on to the views
   * afterward.
   */
  @Override
  @CallSuper
  public void unbind() {
    BindMobileFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvSelectPhone = null;
    target.tvGuisd = null;
    target.tvPhone = null;
    target.tvLogin = null;
    target.tvHine = null;
    target.ll_show_heat = null;
    target.tvReminder = null;
  }
}
