/*
 * Connects a WalletGiftsBountyRecordFragment to its inflated layout. The constructor looks up
 * seven views by resource id in the source view and writes each one into the matching fragment
 * field, and unbind clears those fields again. The fragment can only use these fields after the
 * constructor has run, and unbind works once per binding.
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

public class WalletGiftsBountyRecordFragment_ViewBinding implements Unbinder {
  private WalletGiftsBountyRecordFragment target;

  @UiThread
  public WalletGiftsBountyRecordFragment_ViewBinding(WalletGiftsBountyRecordFragment target,
      View source) {
    this.target = target;

    // Each lookup checks both the id and the view type and throws, naming the field, if either is
    // wrong. A layout that drops one of these ids therefore fails at bind time, not on first use.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stickyListHeadersListView = Utils.findRequiredViewAsType(source, R.id.stickyListHeadersListView, "field 'stickyListHeadersListView'", StickyListHeadersListView.class);
    target.idTvHeadItem = Utils.findRequiredViewAsType(source, R.id.id_tv_head_item, "field 'idTvHeadItem'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.ivDate, "field 'ivDate'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletGiftsBountyRecordFragment target = this.target;
    // The target field doubles as the "still bound" flag, so a second unbind throws here instead
    // of silently nulling fields on a fragment that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached, so releasing the views only means nulling the fragment's
    // references.
    target.refreshLayout = null;
    target.stickyListHeadersListView = null;
    target.idTvHeadItem = null;
    target.ivDate = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
  }
}
