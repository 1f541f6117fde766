/*
 * Binds EditLoveDateActivity's views with Butter Knife. The constructor looks up each required
 * view under the given root, casts it into the activity's fields, and sets debouncing click
 * listeners on the cancel, done and date views that forward to the activity's onClick. unbind
 * nulls the fields and detaches those listeners, and it throws if called a second time.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class EditLoveDateActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the binding as already cleared.
     */
    private EditLoveDateActivity target;

    /**
     * Views that received click listeners, held so unbind can detach them.
     */
    private View view2131300856;
    private View view2131300857;
    private View view2131300931;

    @UiThread
    public EditLoveDateActivity_ViewBinding(EditLoveDateActivity target) {
        // Uses the window's decor view as the root, so every bound id must exist in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditLoveDateActivity_ViewBinding(final EditLoveDateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_common_top_left, "field 'tvTopLeft' and method 'onClick'");
        target.tvTopLeft = Utils.castView(view, R.id.tv_common_top_left, "field 'tvTopLeft'", TextView.class);
        view2131300856 = view;
        // The debouncing listener drops rapid repeat clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title view gets a field but no click listener.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_top_title, "field 'tvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_common_top_right, "field 'tvTopRight' and method 'onClick'");
        target.tvTopRight = Utils.castView(view, R.id.tv_common_top_right, "field 'tvTopRight'", TextView.class);
        view2131300857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back arrow is bound only so initView can hide it.
        target.ivTopLeft = Utils.findRequiredViewAsType(source, R.id.iv_common_top_left, "field 'ivTopLeft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit_lovedate_date, "field 'tvDate' and method 'onClick'");
        target.tvDate = Utils.castView(view, R.id.tv_edit_lovedate_date, "field 'tvDate'", TextView.class);
        view2131300931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditLoveDateActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopLeft = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivTopLeft = null;
        target.tvDate = null;

        // Detaching the listeners drops their references to the activity.
        view2131300856.setOnClickListener(null);
        view2131300856 = null;
        view2131300857.setOnClickListener(null);
        view2131300857 = null;
        view2131300931.setOnClickListener(null);
        view2131300931 = null;

    }
}
