/*
 * Binds WalletGiftsBountyRuleFragment's ivLeft and tvTitle views and routes taps on ivLeft to the
 * fragment's onClick. unbind clears both fields and detaches the listener, and it may run only
 * once.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class WalletGiftsBountyRuleFragment_ViewBinding implements Unbinder {
  private WalletGiftsBountyRuleFragment target;

  /**
   * Kept because the fragment's ivLeft field is nulled during unbind, which leaves this as the
   * only handle for removing the click listener afterwards.
   */
  private View ivLeftView;

  @UiThread
  public WalletGiftsBountyRuleFragment_ViewBinding(final WalletGiftsBountyRuleFragment target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, so the error message names both
    // uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletGiftsBountyRuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;

    // Removing the listener drops its reference to the fragment held by the view.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
