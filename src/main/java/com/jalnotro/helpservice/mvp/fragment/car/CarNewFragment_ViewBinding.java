/*
 * Looks up CarNewFragment's back image and count text by id in the source view and assigns them to
 * its fields. unbind nulls both fields and detaches the target.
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

public class CarNewFragment_ViewBinding implements Unbinder {
  private CarNewFragment target;

  @UiThread
  public CarNewFragment_ViewBinding(CarNewFragment target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'mImgBack'", ImageView.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tvSelectNum, "field 'mTvSelectNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarNewFragment target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call sets target to
    // null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvSelectNum = null;
  }
}
