/*
 * Connects the friends search fragment's view fields to the views of its inflated layout and later
 * disconnects them. The constructor looks up each id in source and assigns the matching field;
 * unbind clears every field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.jalnotro.helpservice.mvp.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class SearchByFriendsFragment_ViewBinding implements Unbinder {
    private SearchByFriendsFragment target;

    @UiThread
    public SearchByFriendsFragment_ViewBinding(SearchByFriendsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws naming the field if an id is absent or its view has
        // another type, so the layout must contain all six views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.ivKongBg = Utils.findRequiredViewAsType(source, R.id.ivKongBg, "field 'ivKongBg'", ImageView.class);
        target.llyKong = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'llyKong'", LinearLayout.class);
        target.tvKongText = Utils.findRequiredViewAsType(source, R.id.tvKongText, "field 'tvKongText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchByFriendsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind fail instead of
        // running again.
        this.target = null;

        target.recyclerView = null;
        target.header = null;
        target.mSmartRefreshLayout = null;
        target.ivKongBg = null;
        target.llyKong = null;
        target.tvKongText = null;
    }
}
