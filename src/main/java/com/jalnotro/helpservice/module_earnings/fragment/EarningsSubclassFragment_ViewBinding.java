/*
 * Connects the fragment's fields to the views in its inflated layout and routes clicks on five of
 * those views to its onClick methods. The constructor looks up each required view by id, and
 * ButterKnife's lookup throws if an id is missing from the layout. unbind reverses all of this
 * once: it clears the fields, detaches the listeners and refuses a second call.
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

public class EarningsSubclassFragment_ViewBinding implements Unbinder {
  private EarningsSubclassFragment target;

  /**
   * Clickable views are kept in fields so unbind can detach their listeners. The fragment's own
   * fields are nulled by then.
   */
  private View tvDateView;

  private View tvRightView;

  private View tvZhuanXianView;

  private View tvZhuanXianXnView;

  private View ivLeftView;

  @UiThread
  public EarningsSubclassFragment_ViewBinding(final EarningsSubclassFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllAmount = Utils.findRequiredViewAsType(source, R.id.tvAllAmount, "field 'tvAllAmount'", TextView.class);
    target.tvMonthAmount = Utils.findRequiredViewAsType(source, R.id.tvMonthAmount, "field 'tvMonthAmount'", TextView.class);
    target.tvEmptyRemind = Utils.findRequiredViewAsType(source, R.id.tvEmptyRemind, "field 'tvEmptyRemind'", TextView.class);
    target.tvAllAmountXn = Utils.findRequiredViewAsType(source, R.id.tvAllAmountXn, "field 'tvAllAmountXn'", TextView.class);
    target.tvLjtqxjsy = Utils.findRequiredViewAsType(source, R.id.tvLjtqxjsy, "field 'tvLjtqxjsy'", TextView.class);
    target.tvLjtqxnwpsy = Utils.findRequiredViewAsType(source, R.id.tvLjtqxnwpsy, "field 'tvLjtqxnwpsy'", TextView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvZhuanXian, "field 'tvZhuanXian' and method 'onClick'");
    target.tvZhuanXian = Utils.castView(view, R.id.tvZhuanXian, "field 'tvZhuanXian'", TextView.class);
    tvZhuanXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZhuanXianXn, "field 'tvZhuanXianXn' and method 'onClick'");
    target.tvZhuanXianXn = Utils.castView(view, R.id.tvZhuanXianXn, "field 'tvZhuanXianXn'", TextView.class);
    tvZhuanXianXnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivLeft has no field in the fragment; only its listener is bound, and it calls the
    // no-argument onClick, which closes the screen.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    ivLeftView = view;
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
    EarningsSubclassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llEmpty = null;
    target.recyclerView = null;
    target.mSmartRefreshLayout = null;
    target.tvDate = null;
    target.tvRight = null;
    target.tvAllAmount = null;
    target.tvMonthAmount = null;
    target.tvEmptyRemind = null;
    target.tvAllAmountXn = null;
    target.tvLjtqxjsy = null;
    target.tvLjtqxnwpsy = null;
    target.tvText1 = null;
    target.tvText2 = null;
    target.tvZhuanXian = null;
    target.tvZhuanXianXn = null;

    // Removing the listeners stops the released views from calling back into a fragment whose
    // bindings are gone.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvZhuanXianView.setOnClickListener(null);
    tvZhuanXianView = null;
    tvZhuanXianXnView.setOnClickListener(null);
    tvZhuanXianXnView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
