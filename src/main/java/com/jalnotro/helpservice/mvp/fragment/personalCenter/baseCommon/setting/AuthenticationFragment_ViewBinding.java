/*
 * Binds AuthenticationFragment's six view fields to the inflated layout by id and clears them
 * again. No listeners are attached, since the fragment wires its clicks through RxView.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class AuthenticationFragment_ViewBinding implements Unbinder {
    private AuthenticationFragment target;

    @UiThread
    public AuthenticationFragment_ViewBinding(AuthenticationFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; mIvBlack
        // is bound to R.id.ivBack.
        target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBlack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
        target.llySendVerifyCode = Utils.findRequiredViewAsType(source, R.id.llySendVerifyCode,
                "field 'llySendVerifyCode'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tv_appeal = Utils.findRequiredViewAsType(source, R.id.tv_appeal, "field 'tv_appeal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationFragment target = this.target;
        // target is cleared first, so a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without holding on to them.
        target.mIvBlack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.llySendVerifyCode = null;
        target.tvPhone = null;
        target.tv_appeal = null;
    }
}
