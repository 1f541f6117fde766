/*
 * Connects a WalletPwdCenterFragment to the views of its inflated layout. The constructor looks up
 * four views by id in source and assigns them to the fragment's fields, and unbind clears those
 * fields again. Each lookup fails at once if the id is absent or the view has another type, so the
 * layout must supply all four.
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

public class WalletPwdCenterFragment_ViewBinding implements Unbinder {
  private WalletPwdCenterFragment target;

  @UiThread
  public WalletPwdCenterFragment_ViewBinding(WalletPwdCenterFragment target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvChangePwd = Utils.findRequiredViewAsType(source, R.id.tvChangePwd, "field 'tvChangePwd'", TextView.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPwdCenterFragment target = this.target;
    // A second unbind call reaches this check, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvChangePwd = null;
    target.tvForgetPwd = null;
  }
}
