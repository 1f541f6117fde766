/*
 * Butter Knife view binder: the constructor looks up each annotated view by id in the inflated
 * source view and assigns it to the matching field of ChangeBindingMobileFragment, and unbind
 * clears those fields again.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

public class ChangeBindingMobileFragment_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind; null marks the bindings as cleared.
     */
    private ChangeBindingMobileFragment target;

    @UiThread
    public ChangeBindingMobileFragment_ViewBinding(ChangeBindingMobileFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // uses the quoted field description in its message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tvGsd = Utils.findRequiredViewAsType(source, R.id.tvGsd, "field 'tvGsd'", TextView.class);
        target.tvGuisd = Utils.findRequiredViewAsType(source, R.id.tvGuisd, "field 'tvGuisd'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", DrawableEditText.class);
        target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeBindingMobileFragment target = this.target;
        // The binder can be cleared only once; a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the views once the view is torn
        // down.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvGsd = null;
        target.tvGuisd = null;
        target.tvPhone = null;
        target.tvHine = null;
        target.tvLogin = null;
    }
}
