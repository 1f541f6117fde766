/*
 * Connects BindPhoneFragment's eleven annotated view fields to the views inside the inflated
 * layout and releases them afterwards. The constructor resolves each id within source and assigns
 * it to target; unbind sets the same eleven fields back to null, and works once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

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

public class BindPhoneFragment_ViewBinding implements Unbinder {
  private BindPhoneFragment target;

  @UiThread
  public BindPhoneFragment_ViewBinding(BindPhoneFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the requested class; the quoted
    // field name goes into that error.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.ivBind = Utils.findRequiredViewAsType(source, R.id.ivBind, "field 'ivBind'", ImageView.class);
    // llyUnBind must be a LinearLayout and ivBind an ImageView in the layout, or the lookup fails.
    target.llyUnBind = Utils.findRequiredViewAsType(source, R.id.llyUnBind, "field 'llyUnBind'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
    target.tvGetYzm = Utils.findRequiredViewAsType(source, R.id.tvGetYzm, "field 'tvGetYzm'", TextView.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tvBind, "field 'tvBind'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneFragment target = this.target;
    // Because target is nulled right after this check, calling unbind twice throws rather than
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.ivBind = null;
    target.llyUnBind = null;
    target.etPhone = null;
    target.etYzm = null;
    target.tvGetYzm = null;
    target.tvBind = null;
    target.tvPhone = null;
  }
}
