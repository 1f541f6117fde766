/*
 * Connects the six view fields of MyActivityFragment to views in an inflated layout and clears
 * them again. The constructor looks up each id in source and casts the view to the field's type.
 * unbind then releases both the target and the fields, and it may run only once.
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

public class MyActivityFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards means the bindings are gone.
     */
    private MyActivityFragment target;

    @UiThread
    public MyActivityFragment_ViewBinding(MyActivityFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws at bind time, with the field name in the
        // message.
        target.mTvTopBg = Utils.findRequiredViewAsType(source, R.id.tvTopBg, "field 'mTvTopBg'", TextView.class);
        target.mImageView97 = Utils.findRequiredViewAsType(source, R.id.imageView97, "field 'mImageView97'", ImageView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.ivTitleRight, "field 'mIvTitleRight'", ImageView.class);
        target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyActivityFragment target = this.target;
        // Calling unbind twice throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment must not use these views; doing so gives a NullPointerException.
        target.mTvTopBg = null;
        target.mImageView97 = null;
        target.mIvClose = null;
        target.mTvTitle = null;
        target.mIvTitleRight = null;
        target.mRvRecyclerView = null;
    }
}
