/*
 * A Butter Knife binding for LeisureUserThirdLoginFragment. The constructor looks up each required
 * view in the inflated source by its id and assigns it to the matching package-visible field of
 * the fragment, and unbind clears those fields again. findRequiredViewAsType throws if an id is
 * missing or has another view type, and names the field in its message. Binding must happen after
 * the layout is inflated, and unbind may run only once.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

public class LeisureUserThirdLoginFragment_ViewBinding  implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment; nulling it marks the binding as spent.
     */
    private LeisureUserThirdLoginFragment target;

    @UiThread
    public LeisureUserThirdLoginFragment_ViewBinding(LeisureUserThirdLoginFragment target, View source) {
        this.target = target;

        // The quoted field names are used only in the error message when a lookup fails.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.tvAccount= Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", DrawableEditText.class);
        target.ivPwdShow= Utils.findRequiredViewAsType(source, R.id.ivPwdShow, "field 'ivPwdShow'", ImageView.class);
        target.tvLogin= Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
        target.tvRetrievePassword= Utils.findRequiredViewAsType(source, R.id.tvRetrievePassword, "field 'tvRetrievePassword'", TextView.class);
        target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
        target.tvAgreement= Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
        target.ivBack= Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvNiceName = Utils.findRequiredViewAsType(source, R.id.tvNiceName, "field 'tvNiceName'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        LeisureUserThirdLoginFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment must not touch these views until it is bound again.
        target.ivImg = null;
        target.tvAccount = null;
        target.etPwd = null;
        target.ivPwdShow = null;
        target.tvLogin = null;
        target.tvRetrievePassword = null;
        target.tvHine = null;
        target.tvAgreement = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvNiceName =null;

    }
}
