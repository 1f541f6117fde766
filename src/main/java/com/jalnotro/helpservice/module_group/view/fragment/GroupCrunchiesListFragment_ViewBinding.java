/*
 * Binds the two views that GroupCrunchiesListFragment injects. The constructor looks up viewpager
 * and fragment_indicator in the inflated root by id and fails if either is missing or has another
 * type, and unbind clears both fields again.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class GroupCrunchiesListFragment_ViewBinding implements Unbinder {
  private GroupCrunchiesListFragment target;

  @UiThread
  public GroupCrunchiesListFragment_ViewBinding(GroupCrunchiesListFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.fragment_indicator = Utils.findRequiredViewAsType(source, R.id.fragment_indicator, "field 'fragment_indicator'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCrunchiesListFragment target = this.target;
    // The target is nulled on the first call, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.fragment_indicator = null;
  }
}
