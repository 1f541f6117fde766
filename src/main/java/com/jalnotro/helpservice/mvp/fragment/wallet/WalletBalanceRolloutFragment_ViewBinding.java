/*
 * Butter Knife view binder for WalletBalanceRolloutFragment. The constructor finds twelve views in
 * the inflated layout by id and writes each one into the matching field of the fragment. unbind()
 * sets those fields back to null. Binding must run before the fragment touches any of these
 * fields. Each unbind() must pair with exactly one construction.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.editText.LimitEditText;

public class WalletBalanceRolloutFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(). A null value means the bindings were already cleared.
   */
  private WalletBalanceRolloutFragment target;

  @UiThread
  public WalletBalanceRolloutFragment_ViewBinding(WalletBalanceRolloutFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view has a different
    // type. The quoted field name appears in that failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'tvRules'", TextView.class);
    target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rgPayType, "field 'rgPayType'", RadioGroup.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.ivTenpay = Utils.findRequiredViewAsType(source, R.id.ivTenpay, "field 'ivTenpay'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.ivAlipay, "field 'ivAlipay'", ImageView.class);
    // The amount input is cast to the app's LimitEditText, so the layout must declare that exact
    // class for this id.
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", LimitEditText.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.tvRolloutAll = Utils.findRequiredViewAsType(source, R.id.tvRolloutAll, "field 'tvRolloutAll'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.llRechargeNum = Utils.findRequiredViewAsType(source, R.id.llRechargeNum, "field 'llRechargeNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBalanceRolloutFragment target = this.target;
    // A second unbind() throws an exception instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binder no longer keeps the fragment reachable once
    // unbinding starts.
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRules = null;
    target.rgPayType = null;
    target.tvNext = null;
    target.ivTenpay = null;
    target.ivAlipay = null;
    target.etAmount = null;
    target.tvRemind = null;
    target.tvRolloutAll = null;
    target.tvAccount = null;
    target.llRechargeNum = null;
  }
}
