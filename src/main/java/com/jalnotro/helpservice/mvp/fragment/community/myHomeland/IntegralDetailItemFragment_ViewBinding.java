/*
 * Binds and clears the single RecyclerView field of IntegralDetailItemFragment. The lookup fails
 * if the layout lacks that id or the view is not a RecyclerView, and a second unbind throws
 * IllegalStateException.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * 介绍：积分明细->自获积分,下提积分
 */
public class IntegralDetailItemFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private IntegralDetailItemFragment target;

    @UiThread
    public IntegralDetailItemFragment_ViewBinding(IntegralDetailItemFragment target, View source) {
        this.target = target;

        target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralDetailItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvRecyclerView = null;
    }
}
