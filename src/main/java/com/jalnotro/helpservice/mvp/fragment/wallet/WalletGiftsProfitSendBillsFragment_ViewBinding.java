/*
 * Fills the send-bills fragment's refresh layout and list fields from its inflated root view. On
 * unbind it sets both fields back to null so no views are held after the view is destroyed.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class WalletGiftsProfitSendBillsFragment_ViewBinding implements Unbinder {
  private WalletGiftsProfitSendBillsFragment target;

  @UiThread
  public WalletGiftsProfitSendBillsFragment_ViewBinding(
      WalletGiftsProfitSendBillsFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view has another type, naming the
    // field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvBills = Utils.findRequiredViewAsType(source, R.id.lvBills, "field 'lvBills'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletGiftsProfitSendBillsFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvBills = null;
  }
}
