/*
 * Fills the fragment's refresh layout, sticky list, header text and date icon from the inflated
 * layout by id, and clears them on `unbind`. Each lookup is required, so a missing id or a view of
 * another class fails when binding. The `target` reference lives only until `unbind`, which nulls
 * all four fields so the fragment keeps no views from a destroyed layout.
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

public class WalletAccountDiamondBillsFragment_ViewBinding implements Unbinder {
  private WalletAccountDiamondBillsFragment target;

  @UiThread
  public WalletAccountDiamondBillsFragment_ViewBinding(
      WalletAccountDiamondBillsFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws when the view is absent or of the wrong class, and its error
    // names the quoted field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stickyListHeadersListView = Utils.findRequiredViewAsType(source, R.id.stickyListHeadersListView, "field 'stickyListHeadersListView'", StickyListHeadersListView.class);
    target.idTvHeadItem = Utils.findRequiredViewAsType(source, R.id.id_tv_head_item, "field 'idTvHeadItem'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.ivDate, "field 'ivDate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletAccountDiamondBillsFragment target = this.target;
    // Binding is single-use, so calling `unbind` a second time throws because `target` is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.stickyListHeadersListView = null;
    target.idTvHeadItem = null;
    target.ivDate = null;
  }
}
