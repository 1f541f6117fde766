/*
 * Connects a WalletPwdMsgCodeAuthFragment to its layout. Five views are found by id in source and
 * stored on the fragment's fields, with etMsgCode typed as PayPsdInputView, and unbind sets them
 * back to null. Any missing id or wrong view type makes construction fail.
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
import com.jalnotro.helpservice.view.PayPsdInputView;

public class WalletPwdMsgCodeAuthFragment_ViewBinding implements Unbinder {
  private WalletPwdMsgCodeAuthFragment target;

  @UiThread
  public WalletPwdMsgCodeAuthFragment_ViewBinding(WalletPwdMsgCodeAuthFragment target,
      View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.etMsgCode, "field 'etMsgCode'", PayPsdInputView.class);
    target.tvMsgStateRemind = Utils.findRequiredViewAsType(source, R.id.tvMsgStateRemind, "field 'tvMsgStateRemind'", TextView.class);
    target.tvRemindSendSms = Utils.findRequiredViewAsType(source, R.id.tvRemindSendSms, "field 'tvRemindSendSms'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPwdMsgCodeAuthFragment target = this.target;
    // Because target is nulled first, calling unbind again reaches this check and throws instead
    // of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.etMsgCode = null;
    target.tvMsgStateRemind = null;
    target.tvRemindSendSms = null;
  }
}
