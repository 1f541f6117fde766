/*
 * Butter Knife binding for WalletGiftsAccountWithdrawBillsFragment. The constructor looks up four
 * views by ID in the inflated root and assigns them to the fragment's fields, and unbind sets them
 * back to null. Each lookup is required: a layout that lacks one of these IDs, or holds a view of
 * another type there, fails when binding runs. unbind works once per binding, and a second call
 * finds target null and throws IllegalStateException.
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

public class WalletGiftsAccountWithdrawBillsFragment_ViewBinding implements Unbinder {
    private WalletGiftsAccountWithdrawBillsFragment target;

    @UiThread
    public WalletGiftsAccountWithdrawBillsFragment_ViewBinding(WalletGiftsAccountWithdrawBillsFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.stickyListHeadersListView = Utils.findRequiredViewAsType(source, R.id.stickyListHeadersListView, "field 'stickyListHeadersListView'", StickyListHeadersListView.class);
        target.idTvHeadItem = Utils.findRequiredViewAsType(source, R.id.id_tv_head_item, "field 'idTvHeadItem'", TextView.class);
        target.ivDate = Utils.findRequiredViewAsType(source, R.id.ivDate, "field 'ivDate'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletGiftsAccountWithdrawBillsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the check above.
        this.target = null;

        target.refreshLayout = null;
        target.stickyListHeadersListView = null;
        target.idTvHeadItem = null;
        target.ivDate = null;
    }
}
