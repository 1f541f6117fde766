/*
 * Binds the law firm profile fragment's views (Butter Knife view binding). The constructor looks
 * up each view by id in the given root view and stores it in the matching fragment field, and
 * unbind sets those fields back to null. findRequiredViewAsType fails at bind time if a view is
 * missing from the layout or is of another type, so the ids here must match the fragment's layout.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawfirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.PhilExpandableTextView;

public class ItemLawFirmInformationFragment_ViewBinding implements Unbinder {
  private ItemLawFirmInformationFragment target;

  @UiThread
  public ItemLawFirmInformationFragment_ViewBinding(ItemLawFirmInformationFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvFax = Utils.findRequiredViewAsType(source, R.id.tvFax, "field 'tvFax'", TextView.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tvWeb, "field 'tvWeb'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", PhilExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemLawFirmInformationFragment target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind is caught by the
    // check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerView2 = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvFax = null;
    target.tvWeb = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvOpen = null;
    target.tvDes = null;
  }
}
