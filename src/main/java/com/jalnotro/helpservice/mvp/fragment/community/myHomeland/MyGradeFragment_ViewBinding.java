/*
 * Connects the five view fields of MyGradeFragment to views in an inflated layout and clears them
 * again. The constructor finds each id in source and casts it to the field's type. unbind releases
 * the target and the fields, and it may run only once.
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

public class MyGradeFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private MyGradeFragment target;

    @UiThread
    public MyGradeFragment_ViewBinding(MyGradeFragment target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        // Each RecyclerView is bound by its own id, so the two lists cannot share one.
        target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
        target.mRvRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView2, "field 'mRvRecyclerView2'", RecyclerView.class);
        target.mTvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'mTvHine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGradeFragment target = this.target;
        // A repeat unbind throws instead of silently returning.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, and using them gives a
        // NullPointerException.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mRvRecyclerView = null;
        target.mRvRecyclerView2 = null;
        target.mTvHine = null;
    }
}
