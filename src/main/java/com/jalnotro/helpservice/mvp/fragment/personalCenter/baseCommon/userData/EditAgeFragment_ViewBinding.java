/*
 * Connects the fragment's annotated view fields to the views in its inflated layout by id, and
 * clears those fields again on unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.pickerview.LoopView;

public class EditAgeFragment_ViewBinding implements Unbinder {
  private EditAgeFragment target;

  /**
   * Each findRequiredViewAsType call looks up the id in source and casts the view to the given
   * class. The string names the field in the error raised when a view is missing or has another
   * type.
   */
  @UiThread
  public EditAgeFragment_ViewBinding(EditAgeFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.llyAge = Utils.findRequiredViewAsType(source, R.id.llyAge, "field 'llyAge'", LinearLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAgeRange, "field 'tvAge'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tvConstellation, "field 'tvConstellation'", TextView.class);
    target.yearLoopView = Utils.findRequiredViewAsType(source, R.id.picker_year, "field 'yearLoopView'", LoopView.class);
    target.monthLoopView = Utils.findRequiredViewAsType(source, R.id.picker_month, "field 'monthLoopView'", LoopView.class);
    target.dayLoopView = Utils.findRequiredViewAsType(source, R.id.picker_day, "field 'dayLoopView'", LoopView.class);
  }

  /**
   * target is cleared on the first call, so a second call throws. Setting every bound field to
   * null drops the fragment's references to the layout's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditAgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llyAge = null;
    target.tvAge = null;
    target.tvConstellation = null;
    target.yearLoopView = null;
    target.monthLoopView = null;
    target.dayLoopView = null;
  }
}
