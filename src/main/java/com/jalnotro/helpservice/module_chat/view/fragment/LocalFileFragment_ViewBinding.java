/*
 * Binds and releases LocalFileFragment's indicator bar and ViewPager: the constructor finds each
 * required view by id in the given layout and assigns the field, and unbind nulls both fields.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class LocalFileFragment_ViewBinding implements Unbinder {
  private LocalFileFragment target;

  @UiThread
  public LocalFileFragment_ViewBinding(LocalFileFragment target, View source) {
    this.target = target;

    target.fixedIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_local_file, "field 'fixedIndicatorView'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_local_file, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalFileFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fixedIndicatorView = null;
    target.viewPager = null;
  }
}
