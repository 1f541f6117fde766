/*
 * Finds WalletDemoActivity's textView96 by id, stores it in the activity's field, and routes its
 * clicks to the activity's onClick. Unbind undoes both steps. The one-argument constructor
 * searches the window's decor view.
 */
package com.jalnotro.helpservice.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class WalletDemoActivity_ViewBinding implements Unbinder {
  private WalletDemoActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field is cleared.
   */
  private View textView96View;

  @UiThread
  public WalletDemoActivity_ViewBinding(WalletDemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDemoActivity_ViewBinding(WalletDemoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.textView96, "field 'textView96' and method 'onClick'");
    target.textView96 = Utils.castView(view, R.id.textView96, "field 'textView96'", TextView.class);
    textView96View = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDemoActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView96 = null;

    // Removing the listener stops the view from calling back into the activity after unbinding.
    textView96View.setOnClickListener(null);
    textView96View = null;
  }
}
