/*
 * Connects the annotated view fields of SendAuthCodeFragment to the views in an inflated layout,
 * and clears them again. The constructor looks up each id in source and assigns the view to the
 * target. unbind sets the same fields to null and forgets the target, so it can run only once for
 * each binding.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class SendAuthCodeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as already released.
     */
    private SendAuthCodeFragment target;

    @UiThread
    public SendAuthCodeFragment_ViewBinding(SendAuthCodeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has the wrong
        // class, and names the quoted field in the message.
        target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
        target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
        target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'mTvNext'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
        target.mRvReg = Utils.findRequiredViewAsType(source, R.id.rvReg, "field 'mRvReg'", EditText.class);
        target.mTvQy = Utils.findRequiredViewAsType(source, R.id.tvQy, "field 'mTvQy'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
        target.mTvSendCode = Utils.findRequiredViewAsType(source, R.id.tvSendCode, "field 'mTvSendCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendAuthCodeFragment target = this.target;
        // A second call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBlack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mTvRight2 = null;
        target.mTvNext = null;
        target.mTvPhone = null;
        target.mRvReg = null;
        target.mTvQy = null;
        target.mTvTime = null;
        target.mTvSendCode = null;
    }
}
