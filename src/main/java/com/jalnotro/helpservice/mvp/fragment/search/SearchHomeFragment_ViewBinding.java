/*
 * Binds the search home fragment's fields to its layout and sends taps on the cancel and delete
 * views to its onClick. The constructor looks up each view by id, keeps the two clickable views
 * and installs listeners that forward the clicked view. unbind clears the fields, removes both
 * listeners and the stored target, and throws IllegalStateException if called twice.
 */
package com.jalnotro.helpservice.mvp.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.FlowLabelLayout;

public class SearchHomeFragment_ViewBinding implements Unbinder {
    private SearchHomeFragment target;

    /**
     * Kept so unbind can detach the listeners; tvDelete has no field in the fragment, so this is
     * its only reference.
     */
    private View tvCancelView;
    private View tvDeleteView;

    @UiThread
    public SearchHomeFragment_ViewBinding(SearchHomeFragment target, View source) {
        this.target = target;

        target.flHistory = Utils.findRequiredViewAsType(source, R.id.flHistory, "field 'flHistory'", FlowLabelLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rvRemind = Utils.findRequiredViewAsType(source, R.id.rvRemind, "field 'rvRemind'", RecyclerView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.clHistory = Utils.findRequiredView(source, R.id.clHistory, "field 'clHistory'");
        // Required even without a field, so the layout must contain tvDelete or construction
        // throws.
        view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flHistory = null;
        target.etSearch = null;
        target.tvCancel = null;
        target.rvRemind = null;
        target.ivLeft = null;
        target.clHistory = null;

        // Removing the listeners stops the views from calling into the fragment after unbinding.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
