/*
 * Binds GroupActivityReportFragment's seven view fields to the views of an inflated layout and
 * clears them again in unbind.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * @Desc为动态投诉
 */

public class GroupActivityReportFragment_ViewBinding implements Unbinder {
  private GroupActivityReportFragment target;

  /**
   * findRequiredViewAsType looks each id up under source and casts the view to the given class. It
   * throws if the view is missing, with the quoted field name in the error, so a layout without
   * one of these ids fails here.
   */
  @UiThread
  public GroupActivityReportFragment_ViewBinding(GroupActivityReportFragment target, View
      source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView
        .class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",
        TextView.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field " +
        "'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field " +
        "'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field " +
        "'radioButton3'", RadioButton.class);
    target.radioButton4 = Utils.findRequiredViewAsType(source, R.id.radioButton4, "field " +
        "'radioButton4'", RadioButton.class);
    target.btn_Report = Utils.findRequiredViewAsType(source, R.id.btn_Report, "field " +
        "'btn_Report'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupActivityReportFragment target = this.target;
    // Nulling target before the fields makes a second unbind call throw instead of running twice.
    // After unbind the fragment's bound fields are all null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.btn_Report = null;
  }
}
