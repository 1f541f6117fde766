/*
 * Connects EarningsStatisticsTotalFragment's annotated fields and its onClick handler to the views
 * under a given root view, using ButterKnife's Utils helpers. The constructor looks up each
 * required view by id and stores it on the fragment. It also gives each of the ten category rows a
 * DebouncingOnClickListener that forwards to onClick, keeping its own reference to each row.
 * unbind later uses those references to remove the listeners, and it clears the fragment's fields.
 * A binding can be unbound only once.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.jalnotro.helpservice.R;

public class EarningsStatisticsTotalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private EarningsStatisticsTotalFragment target;

  /**
   * Each of these fields holds one clickable row found in the constructor, so that unbind can
   * detach that row's listener and drop the reference.
   */
  private View view2131297953;

  private View view2131297964;

  private View view2131298062;

  private View view2131297982;

  private View view2131297988;

  private View view2131297981;

  private View view2131297963;

  private View view2131298063;

  private View view2131297951;

  private View view2131298064;

  /**
   * Must run on the UI thread. The required lookups fail with an exception when an id is absent
   * from source or the view has a different type, so the layout must contain every id listed here.
   */
  @UiThread
  public EarningsStatisticsTotalFragment_ViewBinding(final EarningsStatisticsTotalFragment target,
      View source) {
    this.target = target;

    // A single local is reused for every row: it is assigned, copied into that row's field, and
    // then given a listener.
    View view;
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.tvZsy = Utils.findRequiredViewAsType(source, R.id.tvZsy, "field 'tvZsy'", TextView.class);
    target.tvFenRun = Utils.findRequiredViewAsType(source, R.id.tvFenRun, "field 'tvFenRun'", TextView.class);
    target.tvHuoDong = Utils.findRequiredViewAsType(source, R.id.tvHuoDong, "field 'tvHuoDong'", TextView.class);
    target.tvXinChou = Utils.findRequiredViewAsType(source, R.id.tvXinChou, "field 'tvXinChou'", TextView.class);
    target.tvJiaoYi = Utils.findRequiredViewAsType(source, R.id.tvJiaoYi, "field 'tvJiaoYi'", TextView.class);
    target.tvLiwu = Utils.findRequiredViewAsType(source, R.id.tvLiwu, "field 'tvLiwu'", TextView.class);
    target.tvJiLi = Utils.findRequiredViewAsType(source, R.id.tvJiLi, "field 'tvJiLi'", TextView.class);
    target.tvHongBao = Utils.findRequiredViewAsType(source, R.id.tvHongBao, "field 'tvHongBao'", TextView.class);
    target.tvYongJin = Utils.findRequiredViewAsType(source, R.id.tvYongJin, "field 'tvYongJin'", TextView.class);
    target.tvFanXian = Utils.findRequiredViewAsType(source, R.id.tvFanXian, "field 'tvFanXian'", TextView.class);
    target.tvYouHuiQuan = Utils.findRequiredViewAsType(source, R.id.tvYouHuiQuan, "field 'tvYouHuiQuan'", TextView.class);
    target.tvZuanXian = Utils.findRequiredViewAsType(source, R.id.tvZuanXian, "field 'tvZuanXian'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.llFenRun, "method 'onClick'");
    view2131297953 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click while an earlier click on any
    // debounced view is still pending re-enable. This stops rapid double taps from starting the
    // detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHuoDong, "method 'onClick'");
    view2131297964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llXinChou, "method 'onClick'");
    view2131298062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llJiaoYi, "method 'onClick'");
    view2131297982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLiwu, "method 'onClick'");
    view2131297988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llJiLi, "method 'onClick'");
    view2131297981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHongBao, "method 'onClick'");
    view2131297963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYongJin, "method 'onClick'");
    view2131298063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFanXian, "method 'onClick'");
    view2131297951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The coupon row is bound the same way as the other rows; only the fragment's onClick treats
    // it differently, by matching its id.
    view = Utils.findRequiredView(source, R.id.llYouHuiQuan, "method 'onClick'");
    view2131298064 = view;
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
    EarningsStatisticsTotalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, fragment code must not use them until a new binding is made;
    // a late refreshData call would reach null views.
    target.pieChart = null;
    target.tvZsy = null;
    target.tvFenRun = null;
    target.tvHuoDong = null;
    target.tvXinChou = null;
    target.tvJiaoYi = null;
    target.tvLiwu = null;
    target.tvJiLi = null;
    target.tvHongBao = null;
    target.tvYongJin = null;
    target.tvFanXian = null;
    target.tvYouHuiQuan = null;
    target.tvZuanXian = null;
    target.llEmpty = null;

    // Each listener is removed before its reference is dropped, so the row views stop calling back
    // into the fragment.
    view2131297953.setOnClickListener(null);
    view2131297953 = null;
    view2131297964.setOnClickListener(null);
    view2131297964 = null;
    view2131298062.setOnClickListener(null);
    view2131298062 = null;
    view2131297982.setOnClickListener(null);
    view2131297982 = null;
    view2131297988.setOnClickListener(null);
    view2131297988 = null;
    view2131297981.setOnClickListener(null);
    view2131297981 = null;
    view2131297963.setOnClickListener(null);
    view2131297963 = null;
    view2131298063.setOnClickListener(null);
    view2131298063 = null;
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
    view2131298064.setOnClickListener(null);
    view2131298064 = null;
  }
}
