/*
 * Links the nine views of the recharge layout to the fields of WalletBalanceRechargeFragment,
 * which are package-private so this class can assign them. The constructor fills every field from
 * the inflated view, and unbind sets all of them back to null.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.editText.LimitEditText;

/**
 * Keeps the target only between binding and unbind. A null target marks bindings that have already
 * been cleared.
 */
public class WalletBalanceRechargeFragment_ViewBinding implements Unbinder {
  private WalletBalanceRechargeFragment target;

  /**
   * Each lookup requires the id to exist in source with the stated type; otherwise ButterKnife
   * throws and names the field in the message. The order of assignment does not matter, because
   * each field is set independently.
   */
  @UiThread
  public WalletBalanceRechargeFragment_ViewBinding(WalletBalanceRechargeFragment target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'tvRules'", TextView.class);
    target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rgPayType, "field 'rgPayType'", RadioGroup.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.ivTenpay = Utils.findRequiredViewAsType(source, R.id.ivTenpay, "field 'ivTenpay'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.ivAlipay, "field 'ivAlipay'", ImageView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", LimitEditText.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
  }

  /**
   * Clears the target reference before nulling the fields, so a second call fails fast with
   * IllegalStateException. After this runs, the fragment holds no references to the destroyed
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    WalletBalanceRechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
  }
}
