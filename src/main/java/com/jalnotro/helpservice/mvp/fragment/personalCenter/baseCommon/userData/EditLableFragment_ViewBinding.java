/*
 * Wires the fragment's @BindView fields to views in an inflated layout and clears them again. The
 * constructor looks up each id in source and assigns the typed view to the matching field of
 * target, and ButterKnife throws if a view is missing or of the wrong type. unbind nulls those
 * same fields so the fragment no longer holds the views.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.FlowLabelLayout;

public class EditLableFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind. A null value means the bindings were already
     * released.
     */
    private EditLableFragment target;

    @UiThread
    public EditLableFragment_ViewBinding(EditLableFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tv_label_num = Utils.findRequiredViewAsType(source, R.id.tv_label_num, "field 'tv_label_num'", TextView.class);
        target.fl_my_label = Utils.findRequiredViewAsType(source, R.id.fl_my_label, "field 'fl_my_label'", FlowLabelLayout.class);
        target.fl_zidingyi = Utils.findRequiredViewAsType(source, R.id.fl_zidingyi, "field 'fl_zidingyi'", FlowLabelLayout.class);
        target.ry_label = Utils.findRequiredViewAsType(source, R.id.ry_label, "field 'ry_label'", RecyclerView.class);
        target.tvSelectHine = Utils.findRequiredViewAsType(source, R.id.tvSelectHine, "field 'tvSelectHine'", TextView.class);
        target.tvZdyHine = Utils.findRequiredViewAsType(source, R.id.tvZdyHine, "field 'tvZdyHine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditLableFragment target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call hits the check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tv_label_num = null;
        target.fl_my_label = null;
        target.fl_zidingyi = null;
        target.ry_label = null;
        target.tvSelectHine = null;
        target.tvZdyHine = null;
    }
}
