/*
 * Assigns MyDynamicListFragment's back button, title, tab indicator and ViewPager from the
 * inflated layout, and clears them on unbind. Each lookup throws IllegalStateException if the id
 * is missing or the view has another type. unbind drops the target first, so a repeated call
 * throws instead of running twice.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class MyDynamicListFragment_ViewBinding implements Unbinder {
  private MyDynamicListFragment target;

  @UiThread
  public MyDynamicListFragment_ViewBinding(MyDynamicListFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", FixedIndicatorView.class);
    // The field viewPager is bound to the id viewpager, so renaming the layout id means changing
    // this lookup, not the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.indicatorView = null;
    target.viewPager = null;
  }
}
