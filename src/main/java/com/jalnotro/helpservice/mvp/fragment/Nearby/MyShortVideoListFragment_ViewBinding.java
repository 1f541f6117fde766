/*
 * Looks up five views of a MyShortVideoListFragment layout by id and stores them in that
 * fragment's fields, then clears those fields on unbind. The constructor runs on the UI thread
 * once the view tree exists. unbind works once per binding, and any later call throws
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class MyShortVideoListFragment_ViewBinding implements Unbinder {
    private MyShortVideoListFragment target;

    @UiThread
    public MyShortVideoListFragment_ViewBinding(MyShortVideoListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another class; note
        // that the llyKong id fills the llEmpty field.
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'llEmpty'", LinearLayout.class);
        target.ivKongBg = Utils.findRequiredViewAsType(source, R.id.ivKongBg, "field 'ivKongBg'", ImageView.class);
        target.tvKongText = Utils.findRequiredViewAsType(source, R.id.tvKongText, "field 'tvKongText'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyShortVideoListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields marks this binder spent, so the check above
        // rejects every later call.
        this.target = null;

        // Nulling the fields lets the views be collected after the fragment's view is destroyed,
        // even while the fragment object lives on.
        target.llEmpty = null;
        target.ivKongBg = null;
        target.tvKongText = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
