/*
 * Binds the ViewPager and tab indicator of HomeAddressBookLiftFragment by id in the constructor
 * and nulls both in unbind. Each required lookup fails with an exception naming the field if the
 * layout lacks the id or holds another view type. A second unbind throws because target is cleared
 * first.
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

public class HomeAddressBookLiftFragment_ViewBinding implements Unbinder {
  private HomeAddressBookLiftFragment target;

  @UiThread
  public HomeAddressBookLiftFragment_ViewBinding(HomeAddressBookLiftFragment target,
      View source) {
    this.target = target;

    target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAddressBookLiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must list the same fields as the constructor.
    target.info_viewpager = null;
    target.fragmentTabmainIndicator = null;
  }
}
