/*
 * Binds the eight header and pager views of the ranking fragment's layout into its fields, and
 * clears them in unbind. The constructor runs on the UI thread with the inflated root. Unbinding
 * works once; a second call throws.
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

public class ServeCoinListFragment_ViewBinding implements Unbinder {
  private ServeCoinListFragment target;

  @UiThread
  public ServeCoinListFragment_ViewBinding(ServeCoinListFragment target, View source) {
    this.target = target;

    // Each required lookup throws an error naming the field when the id is absent or the view has
    // a different class, so the layout must contain all eight ids.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The field tvAge is filled from the view with id tvAgeRange; the field name and id differ on
    // purpose of the binding, so renaming either one needs both kept in step.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAgeRange, "field 'tvAge'", TextView.class);
    target.tvJb = Utils.findRequiredViewAsType(source, R.id.tvJb, "field 'tvJb'", TextView.class);
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tvJd, "field 'tvJd'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'indicator'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServeCoinListFragment target = this.target;
    // Clearing target first makes a second unbind fail here rather than null the fragment's fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvJb = null;
    target.tvJd = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
