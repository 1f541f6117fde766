/*
 * Connects EarningsStatisticsMonthFragment to its layout. It finds the chart, the marker line, the
 * detail panel and each amount TextView, and stores them in the fragment's fields. It also
 * attaches a debounced click listener to every category row, and each listener forwards to the
 * fragment's onClick. unbind undoes both steps and can run only once per binding.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.jalnotro.helpservice.R;

public class EarningsStatisticsMonthFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private EarningsStatisticsMonthFragment target;

  /**
   * The clickable rows are kept here, not on the fragment, so unbind can remove their listeners.
   */
  private View llFenRunView;
  private View llHuoDongView;
  private View llXinChouView;
  private View llJiaoYiView;
  private View llLiwuView;
  private View llJiLiView;
  private View llHongBaoView;
  private View llYongJinView;
  private View llFanXianView;
  private View llYouHuiQuanView;

  /**
   * Every lookup is required, so a layout without one of these ids fails when the binding is made
   * instead of at first use.
   */
  @UiThread
  public EarningsStatisticsMonthFragment_ViewBinding(final EarningsStatisticsMonthFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable row in turn, with each row then stored in its own field.
    View view;
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    // vLine is fetched as a plain View because the fragment only changes its layout params.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.llTj = Utils.findRequiredViewAsType(source, R.id.llTj, "field 'llTj'", LinearLayout.class);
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
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFenRun, "method 'onClick'");
    llFenRunView = view;
    // DebouncingOnClickListener drops clicks that come again too quickly after one it has handled,
    // so a double tap does not open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row goes to the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHuoDong, "method 'onClick'");
    llHuoDongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llXinChou, "method 'onClick'");
    llXinChouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llJiaoYi, "method 'onClick'");
    llJiaoYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLiwu, "method 'onClick'");
    llLiwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llJiLi, "method 'onClick'");
    llJiLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHongBao, "method 'onClick'");
    llHongBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYongJin, "method 'onClick'");
    llYongJinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFanXian, "method 'onClick'");
    llFanXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYouHuiQuan, "method 'onClick'");
    llYouHuiQuanView = view;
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
    EarningsStatisticsMonthFragment target = this.target;
    // Clearing target before the fields means a repeated unbind throws rather than acting on a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
    target.vLine = null;
    target.llTj = null;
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
    target.tvDate = null;

    // Removing the listeners stops the row views from keeping the fragment reachable through the
    // forwarding listeners after unbinding.
    llFenRunView.setOnClickListener(null);
    llFenRunView = null;
    llHuoDongView.setOnClickListener(null);
    llHuoDongView = null;
    llXinChouView.setOnClickListener(null);
    llXinChouView = null;
    llJiaoYiView.setOnClickListener(null);
    llJiaoYiView = null;
    llLiwuView.setOnClickListener(null);
    llLiwuView = null;
    llJiLiView.setOnClickListener(null);
    llJiLiView = null;
    llHongBaoView.setOnClickListener(null);
    llHongBaoView = null;
    llYongJinView.setOnClickListener(null);
    llYongJinView = null;
    llFanXianView.setOnClickListener(null);
    llFanXianView = null;
    llYouHuiQuanView.setOnClickListener(null);
    llYouHuiQuanView = null;
  }
}
