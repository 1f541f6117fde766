/*
 * Connects RecentFileFragment to its layout. The constructor stores the indicator and the view
 * pager, and routes clicks on llySearch to onClick through a debouncing listener. It keeps that
 * view in view2131298360 so unbind can detach the listener. unbind nulls the fields and removes
 * the listener.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class RecentFileFragment_ViewBinding implements Unbinder {
  private RecentFileFragment target;

  private View view2131298360;

  @UiThread
  public RecentFileFragment_ViewBinding(final RecentFileFragment target, View source) {
    this.target = target;

    target.fixedIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_recent_file, "field 'fixedIndicatorView'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_recent_file, "field 'viewPager'", ViewPager.class);
    // findRequiredView fails when the id is absent, so the layout must contain llySearch.
    view2131298360 = Utils.findRequiredView(source, R.id.llySearch, "method 'onClick'");
    view2131298360.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentFileFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fixedIndicatorView = null;
    target.viewPager = null;

    view2131298360.setOnClickListener(null);
    view2131298360 = null;
  }
}
