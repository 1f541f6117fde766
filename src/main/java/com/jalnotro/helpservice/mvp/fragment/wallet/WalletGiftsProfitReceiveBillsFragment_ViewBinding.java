/*
 * Fills the fragment's refresh layout and bill list fields from the inflated root view, and sets
 * them back to null on unbind so the fragment holds no views after its view is gone.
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

public class WalletGiftsProfitReceiveBillsFragment_ViewBinding implements Unbinder {
  private WalletGiftsProfitReceiveBillsFragment target;

  @UiThread
  public WalletGiftsProfitReceiveBillsFragment_ViewBinding(
      WalletGiftsProfitReceiveBillsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and its message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvBills = Utils.findRequiredViewAsType(source, R.id.lvBills, "field 'lvBills'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletGiftsProfitReceiveBillsFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvBills = null;
  }
}
