/*
 * Links AccountAppealSuccessFragment's annotated fields to views in the inflated layout and sends
 * tvNext clicks to its onClick; unbind undoes this. The constructor runs on the UI thread with the
 * root view as source. Every lookup is required, so a missing id fails at bind time. The target
 * reference also works as the bound flag, so a second unbind throws IllegalStateException.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class AccountAppealSuccessFragment_ViewBinding implements Unbinder {
    private AccountAppealSuccessFragment target;

    private View tvNextView;

    @UiThread
    public AccountAppealSuccessFragment_ViewBinding(final AccountAppealSuccessFragment target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        // Kept so that unbind can detach the click listener after the fragment's fields are
        // cleared.
        tvNextView = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tvPwd, "field 'tvPwd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountAppealSuccessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvNext = null;
        target.tvAccount = null;
        target.tvPwd = null;

        // Clearing the listener releases the fragment, which the anonymous class still references
        // through target.
        tvNextView.setOnClickListener(null);
        tvNextView = null;

    }
}
