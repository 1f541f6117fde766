/*
 * Binds tvTitle and routes clicks on the ivLeft back icon to the fragment's onClick(View). unbind
 * clears both, and a second unbind throws.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class EarningsCouponsDetailsFragment_ViewBinding implements Unbinder {
  private EarningsCouponsDetailsFragment target;

  private View ivLeftView;

  @UiThread
  public EarningsCouponsDetailsFragment_ViewBinding(final EarningsCouponsDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ivLeft has no field on the fragment; the view is kept in ivLeftView only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsCouponsDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Detaching the listener drops the view's reference to the fragment.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
