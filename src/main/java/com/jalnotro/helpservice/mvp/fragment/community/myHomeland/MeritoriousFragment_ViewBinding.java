/*
 * Connects the five view fields of MeritoriousFragment to views in an inflated layout and later
 * clears them. The constructor looks up each id in source and assigns the cast view to the
 * matching field. unbind drops the target and those fields, and it may run only once.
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

public class MeritoriousFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private MeritoriousFragment target;

    @UiThread
    public MeritoriousFragment_ViewBinding(MeritoriousFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so a layout mismatch shows up at bind time.
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
        target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.tvMedalCount = Utils.findRequiredViewAsType(source, R.id.tvMedalCount, "field 'tvMedalCount'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeritoriousFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null the views can be released while the fragment lives on;
        // touching them after unbind gives a NullPointerException.
        target.mIvClose = null;
        target.mRvRecyclerView = null;
        target.ivImg = null;
        target.tvMedalCount = null;
        target.tvIntegral = null;
    }
}
