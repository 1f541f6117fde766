/*
 * View binding for the fragment. The constructor looks up ivBack in the inflated view and stores
 * it on the fragment, and unbind clears it again; a second unbind throws.
 */
package com.jalnotro.helpservice.module_vip.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class RegretMedicineListFragment_ViewBinding implements Unbinder {
  private RegretMedicineListFragment target;

  @UiThread
  public RegretMedicineListFragment_ViewBinding(RegretMedicineListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no ivBack view or that view is not an ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegretMedicineListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
  }
}
