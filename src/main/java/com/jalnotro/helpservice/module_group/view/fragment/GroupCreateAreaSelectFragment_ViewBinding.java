/*
 * Connects the area-select fragment's annotated view fields to views in an inflated layout and
 * later clears them. The constructor looks up each id in source and stores the cast view on
 * target. unbind drops the reference to target and nulls every bound field, so each binding can be
 * unbound only once.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupCreateAreaSelectFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks a cleared binding.
     */
    private GroupCreateAreaSelectFragment target;

    @UiThread
    public GroupCreateAreaSelectFragment_ViewBinding(GroupCreateAreaSelectFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has the
        // wrong type, and the message names the field. A layout that loses one of these ids
        // therefore fails here, at binding time.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.llivSelect1 = Utils.findRequiredViewAsType(source, R.id.llivSelect1, "field 'llivSelect1'", LinearLayout.class);
        target.llivSelect2 = Utils.findRequiredViewAsType(source, R.id.llivSelect2, "field 'llivSelect2'", LinearLayout.class);
        target.llivSelect3 = Utils.findRequiredViewAsType(source, R.id.llivSelect3, "field 'llivSelect3'", LinearLayout.class);
        target.llivSelect4 = Utils.findRequiredViewAsType(source, R.id.llivSelect4, "field 'llivSelect4'", LinearLayout.class);
        target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.ivSelect1, "field 'ivSelect1'", ImageView.class);
        target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.ivSelect2, "field 'ivSelect2'", ImageView.class);
        target.ivSelect3 = Utils.findRequiredViewAsType(source, R.id.ivSelect3, "field 'ivSelect3'", ImageView.class);
        target.ivSelect4 = Utils.findRequiredViewAsType(source, R.id.ivSelect4, "field 'ivSelect4'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupCreateAreaSelectFragment target = this.target;
        // A second unbind call finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared before the fields, so the binding no longer holds
        // the fragment.
        this.target = null;

        // After these assignments the fragment holds no references to the old views until it is
        // bound again.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.llivSelect1 = null;
        target.llivSelect2 = null;
        target.llivSelect3 = null;
        target.llivSelect4 = null;
        target.ivSelect1 = null;
        target.ivSelect2 = null;
        target.ivSelect3 = null;
        target.ivSelect4 = null;
    }
}
