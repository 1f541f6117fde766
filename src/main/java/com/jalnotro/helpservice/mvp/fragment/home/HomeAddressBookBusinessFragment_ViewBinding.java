/*
 * Binds and releases the two views that HomeAddressBookBusinessFragment reads, looking each up by
 * id in the inflated root view and assigning it to the matching field.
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

public class HomeAddressBookBusinessFragment_ViewBinding implements Unbinder {
  private HomeAddressBookBusinessFragment target;

  @UiThread
  public HomeAddressBookBusinessFragment_ViewBinding(HomeAddressBookBusinessFragment target,
      View source) {
    this.target = target;

    target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAddressBookBusinessFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets them be freed after the fragment's view is gone.
    target.info_viewpager = null;
    target.fragmentTabmainIndicator = null;
  }
}
