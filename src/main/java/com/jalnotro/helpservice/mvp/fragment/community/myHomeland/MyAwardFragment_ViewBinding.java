/*
 * Connects the five view fields of MyAwardFragment to views in an inflated layout and clears them
 * again. The constructor resolves each id in source and casts the view to its field type. unbind
 * releases the target and the fields, and it may run only once.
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

public class MyAwardFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeat call is detected.
     */
    private MyAwardFragment target;

    @UiThread
    public MyAwardFragment_ViewBinding(MyAwardFragment target, View source) {
        this.target = target;

        target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
        target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
        // The list field comes from rv_data, so renaming that id in the layout breaks binding.
        target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAwardFragment target = this.target;
        // A repeat unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Views are dropped so they can be released; using the fields later gives a
        // NullPointerException.
        target.mIvBlack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mTvRight2 = null;
        target.mRvRecyclerView = null;
    }
}
