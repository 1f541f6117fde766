/*
 * Connects the fragment's four view fields to views found by id in the inflated root, and clears
 * those fields again on unbind.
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

public class WalletAccountAmountBillsFragment_ViewBinding implements Unbinder {
  private WalletAccountAmountBillsFragment target;

  @UiThread
  public WalletAccountAmountBillsFragment_ViewBinding(WalletAccountAmountBillsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or has another view type; the quoted
    // field name goes into that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stickyListHeadersListView = Utils.findRequiredViewAsType(source, R.id.stickyListHeadersListView, "field 'stickyListHeadersListView'", StickyListHeadersListView.class);
    target.idTvHeadItem = Utils.findRequiredViewAsType(source, R.id.id_tv_head_item, "field 'idTvHeadItem'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.ivDate, "field 'ivDate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAccountAmountBillsFragment target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are torn down.
    target.refreshLayout = null;
    target.stickyListHeadersListView = null;
    target.idTvHeadItem = null;
    target.ivDate = null;
  }
}
