/*
 * Connects DomesticAddressFragment's four wheel fields to their views by layout id when built, and
 * sets them back to null on unbind.
 */
package com.jalnotro.helpservice.module_user.view.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.weigan.loopview.LoopView;

public class DomesticAddressFragment_ViewBinding implements Unbinder {
  private DomesticAddressFragment target;

  @UiThread
  public DomesticAddressFragment_ViewBinding(DomesticAddressFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or the view is not a
    // LoopView, so all four wheels must exist in the fragment's layout.
    target.loopViewLevel1 = Utils.findRequiredViewAsType(source, R.id.loopview_picker_address_level_1, "field 'loopViewLevel1'", LoopView.class);
    target.loopViewLevel2 = Utils.findRequiredViewAsType(source, R.id.loopview_picker_address_level_2, "field 'loopViewLevel2'", LoopView.class);
    target.loopViewLevel3 = Utils.findRequiredViewAsType(source, R.id.loopview_picker_address_level_3, "field 'loopViewLevel3'", LoopView.class);
    target.loopViewLevel4 = Utils.findRequiredViewAsType(source, R.id.loopview_picker_address_level_4, "field 'loopViewLevel4'", LoopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DomesticAddressFragment target = this.target;
    // Unbinding twice is rejected, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared after target is set to null, so a repeat call stops at the check
    // above before touching them.
    target.loopViewLevel1 = null;
    target.loopViewLevel2 = null;
    target.loopViewLevel3 = null;
    target.loopViewLevel4 = null;
  }
}
