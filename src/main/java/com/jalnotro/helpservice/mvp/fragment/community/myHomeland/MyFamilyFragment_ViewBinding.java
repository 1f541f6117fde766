/*
 * Connects the four view fields of MyFamilyFragment to views in an inflated layout and clears them
 * again. The constructor looks up and casts each view. unbind releases the target and the fields,
 * and it may run only once.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MyFamilyFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind, then null.
     */
    private MyFamilyFragment target;

    @UiThread
    public MyFamilyFragment_ViewBinding(MyFamilyFragment target, View source) {
        this.target = target;

        // Throws at bind time if the id is missing or the view is not the expected type.
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.ivTitleRight, "field 'mIvTitleRight'", ImageView.class);
        target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFamilyFragment target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Later access to these fields gives a NullPointerException.
        target.mIvClose = null;
        target.mTvTitle = null;
        target.mIvTitleRight = null;
        target.mRvRecyclerView = null;
    }
}
