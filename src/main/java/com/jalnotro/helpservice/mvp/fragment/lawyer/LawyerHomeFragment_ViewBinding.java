/*
 * Links the fragment's view fields to the views with matching ids in a source view, and clears
 * them again on unbind. The constructor must run before the fragment touches those fields, and
 * unbind may run only once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class LawyerHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  private LawyerHomeFragment target;

  @UiThread
  public LawyerHomeFragment_ViewBinding(LawyerHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id in source and casts the view to the given class; the
    // quoted field name goes into the exception thrown when the view is missing or has another
    // type.
    target.rvRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView1, "field 'rvRecyclerView1'", RecyclerView.class);
    target.rvRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView2, "field 'rvRecyclerView2'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvMoreLawyer = Utils.findRequiredViewAsType(source, R.id.tvMoreLawyer, "field 'tvMoreLawyer'", TextView.class);
    target.tvMoreLawfirm = Utils.findRequiredViewAsType(source, R.id.tvMoreLawfirm, "field 'tvMoreLawfirm'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
    target.mClLegalAdvice = Utils.findRequiredViewAsType(source, R.id.clLegalAdvice, "field 'mClLegalAdvice'", ConstraintLayout.class);
    target.mClLawFirm = Utils.findRequiredViewAsType(source, R.id.clLawFirm, "field 'mClLawFirm'", ConstraintLayout.class);
    target.clySearchLawyer = Utils.findRequiredViewAsType(source, R.id.clySearchLawyer, "field 'clySearchLawyer'", ConstraintLayout.class);
    target.tvLawsAndReg = Utils.findRequiredViewAsType(source, R.id.tvLawsAndReg, "field 'tvLawsAndReg'", TextView.class);
    target.tvAddressReg = Utils.findRequiredViewAsType(source, R.id.tvAddressReg, "field 'tvAddressReg'", TextView.class);
    target.tvNewsReg = Utils.findRequiredViewAsType(source, R.id.tvNewsReg, "field 'tvNewsReg'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @CallSuper
  @Override
  public void unbind() {
    LawyerHomeFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding views after unbind, so the fields must be
    // bound again before any further use.
    target.rvRecyclerView1 = null;
    target.rvRecyclerView2 = null;
    target.ivBack = null;
    target.tvMoreLawyer = null;
    target.tvMoreLawfirm = null;
    target.smartRefreshLayout = null;
    target.tvApply = null;
    target.mClLegalAdvice = null;
    target.mClLawFirm = null;
    target.clySearchLawyer = null;
    target.tvLawsAndReg = null;
    target.tvAddressReg = null;
    target.tvNewsReg = null;
  }
}
