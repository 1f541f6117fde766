/*
 * Connects InformationFragment's annotated view fields to the views of an inflated layout, and
 * later clears them. The constructor looks up each id in source and assigns the view, cast to the
 * field's type, to the matching field of target. unbind must then be called only once to null
 * those fields, so the fragment no longer references the old views.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.FlowLabelLayout;

public class InformationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private InformationFragment target;

  @UiThread
  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class;
    // the quoted field name only appears in that error message.
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.tvUserNo = Utils.findRequiredViewAsType(source, R.id.tvUserNo, "field 'tvUserNo'", TextView.class);
    target.tvRegDt = Utils.findRequiredViewAsType(source, R.id.tvRegDt, "field 'tvRegDt'", TextView.class);
    target.flyLabel = Utils.findRequiredViewAsType(source, R.id.flyLabel, "field 'flyLabel'", FlowLabelLayout.class);
    target.cly = Utils.findRequiredViewAsType(source, R.id.cly, "field 'cly'", LinearLayout.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tvConstellation, "field 'tvConstellation'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tvProfession, "field 'tvProfession'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.tvOftenAddress = Utils.findRequiredViewAsType(source, R.id.tvOftenAddress, "field 'tvOftenAddress'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvQm = Utils.findRequiredViewAsType(source, R.id.tvQm, "field 'tvQm'", TextView.class);
    target.rvHobby = Utils.findRequiredViewAsType(source, R.id.rvHobby, "field 'rvHobby'", RecyclerView.class);
    target.llyLabel = Utils.findRequiredViewAsType(source, R.id.llyLabel, "field 'llyLabel'", LinearLayout.class);
    target.tvKongLabel = Utils.findRequiredViewAsType(source, R.id.tvKongLabel, "field 'tvKongLabel'", TextView.class);
    target.tvKongHobby = Utils.findRequiredViewAsType(source, R.id.tvKongHobby, "field 'tvKongHobby'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before its fields are, so a second unbind hits the check below
    // and throws IllegalStateException instead of clearing twice.
    InformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSign = null;
    target.tvUserNo = null;
    target.tvRegDt = null;
    target.flyLabel = null;
    target.cly = null;
    target.tvConstellation = null;
    target.tvProfession = null;
    target.tvPosition = null;
    target.tvSchool = null;
    target.tvOftenAddress = null;
    target.tvCity = null;
    target.tvQm = null;
    target.rvHobby = null;
    target.llyLabel = null;
    target.tvKongLabel = null;
    target.tvKongHobby = null;
  }
}
