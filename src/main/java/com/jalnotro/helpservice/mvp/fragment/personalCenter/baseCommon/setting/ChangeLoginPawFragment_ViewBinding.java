/*
 * Butter Knife view binder: the constructor looks up each annotated view by id in the inflated
 * source view and assigns it to the matching field of ChangeLoginPawFragment, and unbind clears
 * those fields again.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ChangeLoginPawFragment_ViewBinding implements Unbinder {
    private ChangeLoginPawFragment target;

    @UiThread
    public ChangeLoginPawFragment_ViewBinding(ChangeLoginPawFragment target, View source) {
        this.target = target;

        // The field ivBack is filled from id ivLeft, so the layout must contain ivLeft as an
        // ImageView or this lookup throws.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivBack'", ImageView.class);
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
        target.imgEye = Utils.findRequiredViewAsType(source, R.id.imgEye, "field 'imgEye'", ImageView.class);
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeLoginPawFragment target = this.target;
        // The binder can be cleared only once; a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is set back to null so the fragment no longer holds its views.
        target.ivBack = null;
        target.etOldPassword = null;
        target.etNewPassword = null;
        target.imgEye = null;
        target.tvChange = null;
        target.tvRemind = null;
        target.tvTitle = null;
    }
}
