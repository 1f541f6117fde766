/*
 * Attaches a SetSilenceFragment's view fields, the header widgets plus the five selectable rows
 * with their check images and custom-value text, to an inflated layout, and later detaches them.
 * The constructor must run after the layout is inflated. unbind releases the fragment and nulls
 * the same fields, and it succeeds only once per binding.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class SetSilenceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private SetSilenceFragment target;

  @UiThread
  public SetSilenceFragment_ViewBinding(SetSilenceFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ll_10fenzhong = Utils.findRequiredViewAsType(source, R.id.ll_10fenzhong, "field 'll_10fenzhong'", LinearLayout.class);
    target.iv_10fenzhong = Utils.findRequiredViewAsType(source, R.id.iv_10fenzhong, "field 'iv_10fenzhong'", ImageView.class);
    target.ll_1xiaoshi = Utils.findRequiredViewAsType(source, R.id.ll_1xiaoshi, "field 'll_1xiaoshi'", LinearLayout.class);
    target.iv_1xiaoshi = Utils.findRequiredViewAsType(source, R.id.iv_1xiaoshi, "field 'iv_1xiaoshi'", ImageView.class);
    target.ll_12xiaoshi = Utils.findRequiredViewAsType(source, R.id.ll_12xiaoshi, "field 'll_12xiaoshi'", LinearLayout.class);
    target.iv_12xiaoshi = Utils.findRequiredViewAsType(source, R.id.iv_12xiaoshi, "field 'iv_12xiaoshi'", ImageView.class);
    target.ll_1tian = Utils.findRequiredViewAsType(source, R.id.ll_1tian, "field 'll_1tian'", LinearLayout.class);
    target.iv_1tian = Utils.findRequiredViewAsType(source, R.id.iv_1tian, "field 'iv_1tian'", ImageView.class);
    target.ll_zidingyi = Utils.findRequiredViewAsType(source, R.id.ll_zidingyi, "field 'll_zidingyi'", LinearLayout.class);
    target.tv_zidingyi = Utils.findRequiredViewAsType(source, R.id.tv_zidingyi, "field 'tv_zidingyi'", TextView.class);
    target.iv_zidingyi = Utils.findRequiredViewAsType(source, R.id.iv_zidingyi, "field 'iv_zidingyi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSilenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ll_10fenzhong = null;
    target.iv_10fenzhong = null;
    target.ll_1xiaoshi = null;
    target.iv_1xiaoshi = null;
    target.ll_12xiaoshi = null;
    target.iv_12xiaoshi = null;
    target.ll_1tian = null;
    target.iv_1tian = null;
    target.ll_zidingyi = null;
    target.tv_zidingyi = null;
    target.iv_zidingyi = null;
  }
}
