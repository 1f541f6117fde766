/*
 * Links AccountAppealVerifyFriendFragment's annotated fields to views in the inflated layout and
 * sends tvNext clicks to its onClick; unbind undoes this. The constructor runs on the UI thread
 * with the root view as source, and each lookup is required, so a missing id fails at bind time.
 * The target reference works as the bound flag, so unbind succeeds only once.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView2;

public class AccountAppealVerifyFriendFragment_ViewBinding implements Unbinder {
    private AccountAppealVerifyFriendFragment target;

    private View tvNextView;

    @UiThread
    public AccountAppealVerifyFriendFragment_ViewBinding(final AccountAppealVerifyFriendFragment target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
        // castView checks that the view found is a BtnTextView2 and fails with the field
        // description if the layout declares another type.
        target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", BtnTextView2.class);
        tvNextView = view;
        // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap
        // submits the selection once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountAppealVerifyFriendFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvNext = null;
        target.mRecyclerView = null;
        target.tvRemind = null;

        // Clearing the listener releases the fragment, which the anonymous click class still
        // references.
        tvNextView.setOnClickListener(null);
        tvNextView = null;

    }
}
