/*
 * Connects `HomeRankHomeFragment`'s ViewPager and indicator fields to views looked up by id in the
 * root view. `unbind` nulls them and refuses a second call.
 */
package com.jalnotro.helpservice.mvp.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class HomeRankHomeFragment_ViewBinding implements Unbinder {
  private HomeRankHomeFragment target;

  @UiThread
  public HomeRankHomeFragment_ViewBinding(HomeRankHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from `source` or has a different view type.
    target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRankHomeFragment target = this.target;
    // `target` set to null marks the binding as already released, so a repeat `unbind` throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info_viewpager = null;
    target.fragmentTabmainIndicator = null;
  }
}
