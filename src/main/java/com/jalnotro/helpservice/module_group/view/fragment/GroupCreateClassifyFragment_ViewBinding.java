/*
 * Connects the classify fragment's four annotated view fields to views in an inflated layout and
 * clears them on unbind. A missing id or wrong type throws when the binding is built, and a second
 * unbind call throws.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class GroupCreateClassifyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; null marks a cleared binding.
     */
    private GroupCreateClassifyFragment target;

    @UiThread
    public GroupCreateClassifyFragment_ViewBinding(GroupCreateClassifyFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
        // The indicator is looked up by fragment_tabmain_indicator and cast to FixedIndicatorView.
        target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupCreateClassifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference to target is cleared before the fields are nulled.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.info_viewpager = null;
        target.fragmentTabmainIndicator = null;
    }
}
