/*
 * Wires a HongbaoGroupGiveFragment to its inflated layout. The constructor looks up five views in
 * the source view by resource id and stores them in the fragment's fields. It also sends clicks on
 * the right-hand image to the fragment's onClick, and unbind clears those fields and that listener
 * again. Construction comes before unbind, and unbind may run only once per instance.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class HongbaoGroupGiveFragment_ViewBinding implements Unbinder {
  private HongbaoGroupGiveFragment target;

  /**
   * Kept here so unbind can still detach the click listener after the fragment's own field has
   * been nulled.
   */
  private View ivRightView;

  @UiThread
  public HongbaoGroupGiveFragment_ViewBinding(final HongbaoGroupGiveFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_hongbao_group, "field 'viewPager'", ViewPager.class);
    target.fixedIndicatorView = Utils.findRequiredViewAsType(source, R.id.fixedIndicatorView_hongbao_group, "field 'fixedIndicatorView'", FixedIndicatorView.class);
    // One lookup serves both the field and the click handler. If the layout lacks the view, the
    // call throws with this description instead of failing later.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HongbaoGroupGiveFragment target = this.target;
    // A second unbind call lands here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.viewPager = null;
    target.fixedIndicatorView = null;
    target.ivRight = null;

    // Removing the listener drops its reference to the fragment, so the view no longer keeps it
    // reachable.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
