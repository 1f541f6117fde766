/*
 * Connects a SelectCityListView to views found under a source view. It looks up two RecyclerViews,
 * a confirm TextView and a reset Button by resource id, and stores them in the target's fields.
 * Clicks on both buttons go to the target's clickDone. unbind can run only once after
 * construction, and it releases those fields and listeners.
 */
package com.jalnotro.helpservice.view.filter.typeview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class SelectCityListView_ViewBinding implements Unbinder {
  private SelectCityListView target;

  private View tvConfirmView;

  private View btResetView;

  @UiThread
  public SelectCityListView_ViewBinding(SelectCityListView target) {
    // With no separate source view, the target itself is the root searched for child views.
    this(target, target);
  }

  @UiThread
  public SelectCityListView_ViewBinding(final SelectCityListView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A required lookup throws an error naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'clickDone'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores clicks arriving in quick succession before handing the view
    // to clickDone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickDone(clicked);
      }
    });
    target.rvShen = Utils.findRequiredViewAsType(source, R.id.rvShen, "field 'rvShen'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'clickDone'");
    target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", Button.class);
    btResetView = view;
    // The reset button shares the same clickDone handler, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickDone(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityListView target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvConfirm = null;
    target.rvShen = null;
    target.btReset = null;

    // Each listener holds the target, so it is removed before the stored view reference is
    // dropped.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    btResetView.setOnClickListener(null);
    btResetView = null;
  }
}
