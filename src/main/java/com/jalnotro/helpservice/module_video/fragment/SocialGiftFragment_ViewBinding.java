/*
 * Binds SocialGiftFragment's pager and indicator fields to views found by id in the root view,
 * throwing if either id is missing or has the wrong type; unbind clears both fields and the
 * target.
 */
package com.jalnotro.helpservice.module_video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.IndicatorView;

public class SocialGiftFragment_ViewBinding implements Unbinder {
  private SocialGiftFragment target;

  @UiThread
  public SocialGiftFragment_ViewBinding(SocialGiftFragment target, View source) {
    this.target = target;

    target.vpGift = Utils.findRequiredViewAsType(source, R.id.vpGift, "field 'vpGift'", ViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialGiftFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGift = null;
    target.indicatorView = null;
  }
}
