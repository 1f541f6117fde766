/*
 * Binds the views of GroupEffectFragment's layout to its annotated fields, and clears them again.
 * The constructor looks up each view by id in the source view and assigns it, cast to the expected
 * type, to the matching field on the fragment. unbind sets every one of those fields to null and
 * drops the fragment reference.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * 功能描述：GroupEffectFragment
 */

public class GroupEffectFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the fragment; set to null by unbind, which marks the bindings as
     * cleared.
     */
    private GroupEffectFragment target;

    @UiThread
    public GroupEffectFragment_ViewBinding(GroupEffectFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no view with this id or the view has a
        // different type; the string names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rlBg, "field 'rlBg'", RelativeLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
        target.ivTime = Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", TextView.class);
        target.llNoEffect = Utils.findRequiredViewAsType(source, R.id.llNoEffect, "field 'llNoEffect'", LinearLayout.class);
        target.llSettingEffect = Utils.findRequiredViewAsType(source, R.id.llSettingEffect, "field 'llSettingEffect'", LinearLayout.class);
        target.swShowMineEffect = Utils.findRequiredViewAsType(source, R.id.swShowMineEffect, "field 'swShowMineEffect'", CheckBox.class);
        target.swShowOtherEffect = Utils.findRequiredViewAsType(source, R.id.swShowOtherEffect, "field 'swShowOtherEffect'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupEffectFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.rlBg = null;
        target.ivBg = null;
        target.ivTime = null;
        target.llNoEffect = null;
        target.llSettingEffect = null;
        target.swShowMineEffect = null;
        target.swShowOtherEffect = null;

        this.target = null;
    }
}
