/*
 * Attaches the four views of WalletGiftsAccountProfitBillsFragment to its fields and detaches them
 * again. The constructor fills refreshLayout, the sticky list, the header text and the date icon
 * from source, and unbind clears them once.
 */
package com.jalnotro.helpservice.mvp.fragment.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class WalletGiftsAccountProfitBillsFragment_ViewBinding implements Unbinder {
  private WalletGiftsAccountProfitBillsFragment target;

  @UiThread
  public WalletGiftsAccountProfitBillsFragment_ViewBinding(
      WalletGiftsAccountProfitBillsFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, and the message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stickyListHeadersListView = Utils.findRequiredViewAsType(source, R.id.stickyListHeadersListView, "field 'stickyListHeadersListView'", StickyListHeadersListView.class);
    target.idTvHeadItem = Utils.findRequiredViewAsType(source, R.id.id_tv_head_item, "field 'idTvHeadItem'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.ivDate, "field 'ivDate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletGiftsAccountProfitBillsFragment target = this.target;
    // A repeated unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the fragment object lives on.
    target.refreshLayout = null;
    target.stickyListHeadersListView = null;
    target.idTvHeadItem = null;
    target.ivDate = null;
  }
}
