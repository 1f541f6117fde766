/*
 * Binds the six coupon-screen fields and wires three click targets: tvRight and tvMoreCoupons go
 * to onClick(View), and ivLeft goes to the no-argument onClick(). The click views are kept so
 * unbind can detach them after nulling the fields. A second unbind throws, because target is
 * cleared first.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class EarningsCouponsFragment_ViewBinding implements Unbinder {
  private EarningsCouponsFragment target;

  private View tvRightView;

  private View ivLeftView;

  private View tvMoreCouponsView;

  @UiThread
  public EarningsCouponsFragment_ViewBinding(final EarningsCouponsFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // tvRight is both a field and a click target, so one lookup feeds the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEmptyRemind = Utils.findRequiredViewAsType(source, R.id.tvEmptyRemind, "field 'tvEmptyRemind'", TextView.class);
    // ivLeft and tvMoreCoupons have no fragment fields; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, so the clicked view is not passed on.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreCoupons, "method 'onClick'");
    tvMoreCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsCouponsFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llEmpty = null;
    target.recyclerView = null;
    target.mSmartRefreshLayout = null;
    target.tvRight = null;
    target.tvEmptyRemind = null;

    // Listeners are removed so the views no longer keep the fragment reachable.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvMoreCouponsView.setOnClickListener(null);
    tvMoreCouponsView = null;
  }
}
