/*
 * Binds a RecommedHomeFragment to its layout. The constructor finds seven views inside the given
 * source view and stores them in the fragment's fields. It attaches debouncing click listeners to
 * four of them, all forwarding to the fragment's single onClick method. Those four views are also
 * kept in this object's own fields so unbind can later detach their listeners. unbind may run only
 * once, after construction.
 */
package com.jalnotro.helpservice.mvp.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class RecommedHomeFragment_ViewBinding implements Unbinder {
  private RecommedHomeFragment target;

  private View view2131300256;

  private View view2131300257;

  private View view2131300258;

  private View view2131297556;

  @UiThread
  public RecommedHomeFragment_ViewBinding(final RecommedHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type, so
    // a layout mismatch fails at bind time.
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'indicator'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvMenu2, "field 'tvMenu2' and method 'onClick'");
    target.tvMenu2 = Utils.castView(view, R.id.tvMenu2, "field 'tvMenu2'", TextView.class);
    // Keeping this reference lets unbind remove the listener after the fragment's field has been
    // nulled.
    view2131300256 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. Because all four views share one
    // onClick, the fragment must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMenu3, "field 'tvMenu3' and method 'onClick'");
    target.tvMenu3 = Utils.castView(view, R.id.tvMenu3, "field 'tvMenu3'", TextView.class);
    view2131300257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMenu4, "field 'tvMenu4' and method 'onClick'");
    target.tvMenu4 = Utils.castView(view, R.id.tvMenu4, "field 'tvMenu4'", TextView.class);
    view2131300258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommedHomeFragment target = this.target;
    // Since target is cleared just below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding references to the layout's views.
    target.llMenu = null;
    target.indicator = null;
    target.viewPager = null;
    target.tvMenu2 = null;
    target.tvMenu3 = null;
    target.tvMenu4 = null;
    target.ivMore = null;

    // The anonymous listeners capture the fragment, so removing them stops each view from holding
    // it.
    view2131300256.setOnClickListener(null);
    view2131300256 = null;
    view2131300257.setOnClickListener(null);
    view2131300257 = null;
    view2131300258.setOnClickListener(null);
    view2131300258 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
  }
}
