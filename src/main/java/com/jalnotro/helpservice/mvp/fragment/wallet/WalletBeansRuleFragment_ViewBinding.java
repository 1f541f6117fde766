/*
 * Butter Knife binder for the beans rules fragment. It binds the back arrow and the title, and it
 * installs a click listener that forwards to the fragment's onClick(). unbind() clears both fields
 * and also removes that listener.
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

public class WalletBeansRuleFragment_ViewBinding implements Unbinder {
  private WalletBeansRuleFragment target;

  /**
   * Reference to the clickable view, kept so unbind() can detach its listener after the fragment
   * field has been nulled.
   */
  private View ivLeftView;

  @UiThread
  public WalletBeansRuleFragment_ViewBinding(final WalletBeansRuleFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, because the view serves both purposes.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap calls finish() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBeansRuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;

    // Removing the listener stops the anonymous class from keeping the fragment reachable through
    // the view.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
