/*
 * Binds the four @BindView fields of WalletAccountCoinBillsFragment to views looked up by id in
 * the given root view, and sets them back to null on unbind. The adapter and textViewFooter are
 * not bound here; the fragment creates them in code.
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

public class WalletAccountCoinBillsFragment_ViewBinding implements Unbinder {
  private WalletAccountCoinBillsFragment target;

  @UiThread
  public WalletAccountCoinBillsFragment_ViewBinding(WalletAccountCoinBillsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name appears in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stickyListHeadersListView = Utils.findRequiredViewAsType(source, R.id.stickyListHeadersListView, "field 'stickyListHeadersListView'", StickyListHeadersListView.class);
    target.idTvHeadItem = Utils.findRequiredViewAsType(source, R.id.id_tv_head_item, "field 'idTvHeadItem'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.ivDate, "field 'ivDate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAccountCoinBillsFragment target = this.target;
    // A second unbind throws, because the first one already set target to null. The target is also
    // cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.stickyListHeadersListView = null;
    target.idTvHeadItem = null;
    target.ivDate = null;
  }
}
