/*
 * Connects `HomeRankHomeAreaFragment`'s three `@BindView` fields to views found by id in the
 * inflated root. `unbind` clears them again, and it may run only once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class HomeRankHomeAreaFragment_ViewBinding implements Unbinder {
  private HomeRankHomeAreaFragment target;

  @UiThread
  public HomeRankHomeAreaFragment_ViewBinding(HomeRankHomeAreaFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent from `source` or the view is not of the
    // given class, so the layout must contain all three views.
    target.ivTopSelect = Utils.findRequiredViewAsType(source, R.id.ivTopSelect, "field 'ivTopSelect'", ImageView.class);
    target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRankHomeAreaFragment target = this.target;
    // A second `unbind` call fails here because `target` was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before the fields, so any later `unbind` call hits the check above.
    this.target = null;

    target.ivTopSelect = null;
    target.info_viewpager = null;
    target.fragmentTabmainIndicator = null;
  }
}
