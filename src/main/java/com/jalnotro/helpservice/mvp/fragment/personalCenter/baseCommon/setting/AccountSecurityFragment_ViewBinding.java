/*
 * Connects AccountSecurityFragment's view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up every field by id and attaches a click listener to
 * the cancel-account view that calls target.onClick. unbind reverses both steps and may run only
 * once per instance.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class AccountSecurityFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AccountSecurityFragment target;

    /**
     * Kept separately so unbind can remove the listener even after the fragment's tvCancelAccount
     * field has been cleared.
     */
    private View tvCancelAccountView;

    @UiThread
    public AccountSecurityFragment_ViewBinding(AccountSecurityFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view has the
        // wrong type; the quoted text names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        target.llyPhone = Utils.findRequiredViewAsType(source, R.id.llyPhone, "field 'llyPhone'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.llyChangePaw = Utils.findRequiredViewAsType(source, R.id.llyChangePaw, "field 'llyChangePaw'", 
                LinearLayout.class);
        target.llyWXAccount = Utils.findRequiredViewAsType(source, R.id.llyWXAccount, "field 'llyWXAccount'", 
                LinearLayout.class);
        target.tvWXAccount = Utils.findRequiredViewAsType(source, R.id.tvWXAccount, "field 'tvWXAccount'", TextView.class);
        target.llyQQAccount = Utils.findRequiredViewAsType(source, R.id.llyQQAccount, "field 'llyQQAccount'", 
                LinearLayout.class);
        target.tvQQAccount = Utils.findRequiredViewAsType(source, R.id.tvQQAccount, "field 'tvQQAccount'", TextView.class);
        target.llySinaAccount = Utils.findRequiredViewAsType(source, R.id.llySinaAccount, "field 'llySinaAccount'",
                LinearLayout.class);
        target.tvSinaAccount = Utils.findRequiredViewAsType(source, R.id.tvSinaAccount, "field 'tvSinaAccount'", TextView.class);
        // Looked up as a plain View first, so the same object can be cast into the field, stored
        // for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tvCancelAccount, "field 'tvCancelAccount' and method 'onClick'");
        target.tvCancelAccount = Utils.castView(view, R.id.tvCancelAccount, "field 'tvCancelAccount'", TextView.class);
        tvCancelAccountView = view;
        // DebouncingOnClickListener drops a second click that arrives before its reset runs, so a
        // rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        target.llyAlipayAccount = Utils.findRequiredViewAsType(source, R.id.llyAlipayAccount, "field 'llyAlipayAccount'",
                LinearLayout.class);
        target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tvAlipayAccount, "field 'tvAlipayAccount'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSecurityFragment target = this.target;
        // Clearing target before the fields makes a repeated unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvAccount = null;
        target.llyPhone = null;
        target.tvPhone = null;
        target.llyChangePaw = null;
        target.llyWXAccount = null;
        target.tvWXAccount = null;
        target.llyQQAccount = null;
        target.tvQQAccount = null;
        target.llySinaAccount = null;
        target.tvSinaAccount = null;
        target.tvCancelAccount = null;
        target.tvEmail = null;
        target.llyAlipayAccount = null;
        target.tvAlipayAccount = null;

        // Removing the listener drops the view's reference to it, and the listener holds the
        // fragment.
        tvCancelAccountView.setOnClickListener(null);
        tvCancelAccountView = null;
    }
}
