/*
 * Fills the seven view fields of NearByFriendsFragment from its inflated layout and clears them on
 * unbind. Each lookup throws if its id is absent or the view has another class, so the fragment's
 * layout must define all seven. unbind succeeds once, and a later call throws
 * IllegalStateException.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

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

public class NearByFriendsFragment_ViewBinding implements Unbinder {
    private NearByFriendsFragment target;

    @UiThread
    public NearByFriendsFragment_ViewBinding(NearByFriendsFragment target, View source) {
        this.target = target;

        // Each lookup names its field in the failure message, so a missing id is reported against,
        // for example, 'recyclerView'.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.ivKongBg = Utils.findRequiredViewAsType(source, R.id.ivKongBg, "field 'ivKongBg'", ImageView.class);
        target.tvKongText = Utils.findRequiredViewAsType(source, R.id.tvKongText, "field 'tvKongText'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        target.llyKong = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'llyKong'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearByFriendsFragment target = this.target;
        // target is null only after an earlier unbind, so a repeated call fails here before
        // touching the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all seven fields keeps the fragment from holding views after its view is
        // destroyed, and the fields stay null until a new binding is made.
        target.recyclerView = null;
        target.header = null;
        target.mSmartRefreshLayout = null;
        target.ivKongBg = null;
        target.tvKongText = null;
        target.tvLogin = null;
        target.llyKong = null;
    }
}
