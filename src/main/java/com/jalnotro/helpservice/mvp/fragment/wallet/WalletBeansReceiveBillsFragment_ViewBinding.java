/*
 * Butter Knife binding for WalletBeansReceiveBillsFragment. It fills refreshLayout and lvBills
 * from the root view, failing at once if either id is missing or of another type, and unbind nulls
 * them again and may run only once.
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

public class WalletBeansReceiveBillsFragment_ViewBinding implements Unbinder {
  private WalletBeansReceiveBillsFragment target;

  @UiThread
  public WalletBeansReceiveBillsFragment_ViewBinding(WalletBeansReceiveBillsFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvBills = Utils.findRequiredViewAsType(source, R.id.lvBills, "field 'lvBills'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletBeansReceiveBillsFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The adapter and footer are not bound fields and are left as they are.
    target.refreshLayout = null;
    target.lvBills = null;
  }
}
