/*
 * Binds the brand screen's six views into an AutoUsedCarBrandFragment by id and type, and throws
 * at bind time if any is missing or has the wrong type. No click listeners are attached, so unbind
 * only nulls the fields after checking that the binding is still active.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.jalnotro.helpservice.R;

public class AutoUsedCarBrandFragment_ViewBinding implements Unbinder {
  private AutoUsedCarBrandFragment target;

  @UiThread
  public AutoUsedCarBrandFragment_ViewBinding(AutoUsedCarBrandFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The side bar's view type is checked as well, so a layout that uses a different widget for
    // this id fails here.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
    target.reViewHotBrand = Utils.findRequiredViewAsType(source, R.id.reViewHotBrand, "field 'reViewHotBrand'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoUsedCarBrandFragment target = this.target;
    // A second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.sideBar = null;
    target.reViewHotBrand = null;
  }
}
