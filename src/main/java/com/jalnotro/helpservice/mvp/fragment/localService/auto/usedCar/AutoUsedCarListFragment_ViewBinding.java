package com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AutoUsedCarListFragment's view fields and click listeners from the source view and releases
 * them in unbind.
 */
public class AutoUsedCarListFragment_ViewBinding implements Unbinder {
  private AutoUsedCarListFragment target;

  private View view2131300269;

  private View view2131302423;

  private View view2131302364;

  private View view2131301965;

  private View view2131302422;

  private View view2131302424;

  private View view2131300475;

  private View view2131302365;

  private View view2131297532;

  @UiThread
  public AutoUsedCarListFragment_ViewBinding(final AutoUsedCarListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", ImageView.class);
    view2131300269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    view2131302423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCitySelect, "field 'tvCitySelect' and method 'onClick'");
    target.tvCitySelect = Utils.castView(view, R.id.tvCitySelect, "field 'tvCitySelect'", TextView.class);
    view2131302364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSort, "field 'llSort' and method 'onClick'");
    target.llSort = Utils.castView(view, R.id.llSort, "field 'llSort'", LinearLayout.class);
    view2131301965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBrand, "field 'llBrand' and method 'onClick'");
    target.llBrand = Utils.castView(view, R.id.llBrand, "field 'llBrand'", LinearLayout.class);
    view2131302422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrice, "field 'llPrice' and method 'onClick'");
    target.llPrice = Utils.castView(view, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    view2131302424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131300475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFabu, "field 'tvFabu' and method 'onClick'");
    target.tvFabu = Utils.castView(view, R.id.tvFabu, "field 'tvFabu'", ImageView.class);
    view2131302365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view2131297532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.includeLine = Utils.findRequiredView(source, R.id.includeLine, "field 'includeLine'");
    target.llSearchLabel = Utils.findRequiredViewAsType(source, R.id.llSearchLabel, "field 'llSearchLabel'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoUsedCarListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.llFilter = null;
    target.tvCitySelect = null;
    target.llSort = null;
    target.llBrand = null;
    target.llPrice = null;
    target.tvSearch = null;
    target.tvSort = null;
    target.tvPrice = null;
    target.tvFabu = null;
    target.recyclerView = null;
    target.ivLeft = null;
    target.includeLine = null;
    target.llSearchLabel = null;
    target.mSmartRefreshLayout = null;
    target.llEmpty = null;

    view2131300269.setOnClickListener(null);
    view2131300269 = null;
    view2131302423.setOnClickListener(null);
    view2131302423 = null;
    view2131302364.setOnClickListener(null);
    view2131302364 = null;
    view2131301965.setOnClickListener(null);
    view2131301965 = null;
    view2131302422.setOnClickListener(null);
    view2131302422 = null;
    view2131302424.setOnClickListener(null);
    view2131302424 = null;
    view2131300475.setOnClickListener(null);
    view2131300475 = null;
    view2131302365.setOnClickListener(null);
    view2131302365 = null;
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
  }
}
