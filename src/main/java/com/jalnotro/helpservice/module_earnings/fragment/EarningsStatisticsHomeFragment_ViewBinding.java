/*
 * Looks up the earnings home fragment's view pager and fixed tab indicator in the inflated root
 * view and stores them in the fragment's fields. unbind later nulls those fields and drops the
 * fragment reference.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class EarningsStatisticsHomeFragment_ViewBinding implements Unbinder {
  private EarningsStatisticsHomeFragment target;

  @UiThread
  public EarningsStatisticsHomeFragment_ViewBinding(EarningsStatisticsHomeFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // has another type.
    target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsStatisticsHomeFragment target = this.target;
    // Because target is cleared right after this check, a second unbind call fails here instead of
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info_viewpager = null;
    target.fragmentTabmainIndicator = null;
  }
}
