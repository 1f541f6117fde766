/*
 * Assigns CarHomeFragment's four view fields from views found by id in the source view, and clears
 * them again in unbind. The constructor must run before the fragment reads those fields.
 */
package com.jalnotro.helpservice.mvp.fragment.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class CarHomeFragment_ViewBinding implements Unbinder {
  private CarHomeFragment target;

  @UiThread
  public CarHomeFragment_ViewBinding(CarHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or names a view of
    // another class, so a layout mismatch fails here rather than later.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'mImgBack'", ImageView.class);
    target.mTvNerCar = Utils.findRequiredViewAsType(source, R.id.tvNerCar, "field 'mTvNerCar'", TextView.class);
    target.mTvUsedCar = Utils.findRequiredViewAsType(source, R.id.tvUsedCar, "field 'mTvUsedCar'", TextView.class);
    target.mTvCarRental = Utils.findRequiredViewAsType(source, R.id.tvCarRental, "field 'mTvCarRental'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarHomeFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvNerCar = null;
    target.mTvUsedCar = null;
    target.mTvCarRental = null;
  }
}
