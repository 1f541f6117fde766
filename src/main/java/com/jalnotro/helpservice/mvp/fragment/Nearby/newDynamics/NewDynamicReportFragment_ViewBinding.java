/*
 * Looks up five views in the source view by id, casts each to its declared type and stores it in
 * the matching field of NewDynamicReportFragment; unbind later drops the stored fragment and sets
 * each of those fields back to null.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Binds NewDynamicReportFragment's view fields from the source view and releases them in unbind.
 */
public class NewDynamicReportFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private NewDynamicReportFragment target;

  @UiThread
  public NewDynamicReportFragment_ViewBinding(NewDynamicReportFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // type, so the layout must contain all five views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swBlacklist = Utils.findRequiredViewAsType(source, R.id.swBlacklist, "field 'swBlacklist'", CheckBox.class);
    target.btn_Report = Utils.findRequiredViewAsType(source, R.id.btn_Report, "field 'btn_Report'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDynamicReportFragment target = this.target;
    // A second call throws rather than doing nothing, so each binding can be released once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.swBlacklist = null;
    target.btn_Report = null;
  }
}
