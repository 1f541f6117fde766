/*
 * ButterKnife binding for GregorianCalendarFragment. The constructor finds the three LoopViews in
 * the inflated view and stores them in the fragment's public fields. unbind clears those fields
 * and the target, so a second unbind throws IllegalStateException.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.weigan.loopview.LoopView;

public class GregorianCalendarFragment_ViewBinding implements Unbinder {
  private GregorianCalendarFragment target;

  @UiThread
  public GregorianCalendarFragment_ViewBinding(GregorianCalendarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not a
    // LoopView, so the layout and the field types must match.
    target.yearLoopView = Utils.findRequiredViewAsType(source, R.id.loopView_dialog_birthday_year, "field 'yearLoopView'", LoopView.class);
    target.monthLoopView = Utils.findRequiredViewAsType(source, R.id.loopView_dialog_birthday_month, "field 'monthLoopView'", LoopView.class);
    target.dayLoopView = Utils.findRequiredViewAsType(source, R.id.loopView_dialog_birthday_day, "field 'dayLoopView'", LoopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GregorianCalendarFragment target = this.target;
    // The target is nulled before the fields are cleared, which is what lets this check detect a
    // repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearLoopView = null;
    target.monthLoopView = null;
    target.dayLoopView = null;
  }
}
