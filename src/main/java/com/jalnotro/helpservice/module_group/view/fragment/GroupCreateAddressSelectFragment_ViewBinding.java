/*
 * Butter Knife binding for the address-select fragment. The constructor looks up each view in the
 * inflated layout, assigns the fragment's fields and routes clicks on the four category radio
 * buttons to target.onClick through a debouncing listener. It keeps its own references to those
 * four views so unbind can detach their listeners. unbind clears every field and listener and may
 * run only once; a second call throws.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupCreateAddressSelectFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    private GroupCreateAddressSelectFragment target;

    /**
     * These four views are kept because unbind must remove their click listeners even after the
     * fragment's fields are cleared.
     */
    private View viewRbAll;
    private View viewRbXq;
    private View viewRbSyl;
    private View viewRbSchool;

    @UiThread
    public GroupCreateAddressSelectFragment_ViewBinding(GroupCreateAddressSelectFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout or the view has the wrong
        // type, so a layout change fails at bind time rather than later.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);

        target.ll_showAddress = Utils.findRequiredViewAsType(source, R.id.ll_showAddress, "field 'll_showAddress'", LinearLayout.class);

        target.ck_showAddress = Utils.findRequiredViewAsType(source, R.id.ck_showAddress, "field 'ck_showAddress'", CheckBox.class);

        target.ll_near_address = Utils.findRequiredViewAsType(source, R.id.ll_near_address, "field 'll_near_address'", LinearLayout.class);

        target.lv_near_address = Utils.findRequiredViewAsType(source, R.id.lv_near_address, "field 'lv_near_address'", ListView.class);

        // One lookup serves both the field and the click listener; the description string names
        // both for the error message.
        view = Utils.findRequiredView(source, R.id.rbAll, "field 'rbAll' and method 'onClick'");
        target.rbAll = Utils.castView(view, R.id.rbAll, "field 'rbAll'", RadioButton.class);
        viewRbAll = view;
        // The debouncing listener drops a click that arrives in quick succession after another, so
        // a fast double tap does not start two searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rbXq, "field 'rbXq' and method 'onClick'");
        target.rbXq = Utils.castView(view, R.id.rbXq, "field 'rbXq'", RadioButton.class);
        viewRbXq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rbSyl, "field 'rbSyl' and method 'onClick'");
        target.rbSyl = Utils.castView(view, R.id.rbSyl, "field 'rbSyl'", RadioButton.class);
        viewRbSyl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.rbSchool, "field 'rbSchool' and method 'onClick'");
        target.rbSchool = Utils.castView(view, R.id.rbSchool, "field 'rbSchool'", RadioButton.class);
        viewRbSchool = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The radio group gets no listener; its buttons handle their own clicks.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupCreateAddressSelectFragment target = this.target;
        // Clearing twice is treated as an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped first, so the binding no longer holds the fragment even though the
        // fields are cleared after it.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;

        target.ll_showAddress = null;
        target.ck_showAddress = null;
        target.ll_near_address = null;
        target.lv_near_address = null;
        target.rbAll = null;
        target.rbXq = null;
        target.rbSyl = null;
        target.rbSchool = null;
        target.radioGroup = null;

        // Removing the listeners stops the views from calling onClick on a fragment whose views
        // are no longer bound.
        viewRbAll.setOnClickListener(null);
        viewRbAll = null;

        viewRbXq.setOnClickListener(null);
        viewRbXq = null;

        viewRbSyl.setOnClickListener(null);
        viewRbSyl = null;

        viewRbSchool.setOnClickListener(null);
        viewRbSchool = null;
    }
}
