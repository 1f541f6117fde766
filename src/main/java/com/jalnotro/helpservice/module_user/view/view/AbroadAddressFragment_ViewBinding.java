/*
 * Connects AbroadAddressFragment's wheel field to the view with its layout id, and clears the
 * field again on unbind.
 */
package com.jalnotro.helpservice.module_user.view.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.weigan.loopview.LoopView;

public class AbroadAddressFragment_ViewBinding implements Unbinder {
  private AbroadAddressFragment target;

  @UiThread
  public AbroadAddressFragment_ViewBinding(AbroadAddressFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is not a LoopView.
    target.loopViewLevel1 = Utils.findRequiredViewAsType(source, R.id.loopview_picker_address_level_1, "field 'loopViewLevel1'", LoopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbroadAddressFragment target = this.target;
    // A second unbind is rejected, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loopViewLevel1 = null;
  }
}
