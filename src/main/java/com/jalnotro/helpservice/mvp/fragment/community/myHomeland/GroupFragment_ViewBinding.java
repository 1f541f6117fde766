/*
 * Binds GroupFragment's annotated view fields to the views of an inflated layout and clears them
 * again. The constructor looks up each id in source and casts it, and fails if a required view is
 * missing or has another type. unbind nulls the same six fields and releases the target.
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
import com.jalnotro.helpservice.view.MyScrollview;

/**
 * 介绍：我的群组
 */
public class GroupFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value means the bindings are already
     * gone.
     */
    private GroupFragment target;

    @UiThread
    public GroupFragment_ViewBinding(GroupFragment target, View source) {
        this.target = target;

        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.ivTitleRight, "field 'mIvTitleRight'", ImageView.class);
        target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
        target.rvRecy = Utils.findRequiredViewAsType(source, R.id.rvRecy, "field 'rvRecy'", RecyclerView.class);
        target.myScrollview = Utils.findRequiredViewAsType(source, R.id.myScrollview, "field 'myScrollview'", MyScrollview.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupFragment target = this.target;
        // A second unbind throws, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mTvTitle = null;
        target.mIvTitleRight = null;
        target.mRvRecyclerView = null;
        target.rvRecy = null;
        target.myScrollview = null;
    }
}
