/*
 * Butter Knife binder for the roll-out success fragment. The constructor assigns four views to the
 * fragment's fields by id, and unbind() nulls them again. The binder allows a single unbind() per
 * construction.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class WalletBalanceRolloutSuccessFragment_ViewBinding implements Unbinder {
  private WalletBalanceRolloutSuccessFragment target;

  @UiThread
  public WalletBalanceRolloutSuccessFragment_ViewBinding(
      WalletBalanceRolloutSuccessFragment target, View source) {
    // Kept only so unbind() can reach the fragment's fields.
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
    // If the layout lacks one of these ids or types, binding fails here rather than at first use.
    target.textView109 = Utils.findRequiredViewAsType(source, R.id.textView109, "field 'textView109'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBalanceRolloutSuccessFragment target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.textView109 = null;
  }
}
