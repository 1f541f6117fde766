/*
 * Binds ExpressionMimeFragment's single view field, ivBack, from the inflated root and clears it
 * again on unbind. One instance serves one target and can be unbound only once.
 */
package com.jalnotro.helpservice.module_vip.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ExpressionMimeFragment_ViewBinding implements Unbinder {
  private ExpressionMimeFragment target;

  @UiThread
  public ExpressionMimeFragment_ViewBinding(ExpressionMimeFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressionMimeFragment target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
  }
}
