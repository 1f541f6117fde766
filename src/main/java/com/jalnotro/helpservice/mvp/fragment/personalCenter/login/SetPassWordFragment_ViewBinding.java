/*
 * Connects the seven annotated view fields of SetPassWordFragment to an inflated layout, and
 * releases them. The constructor finds each id in source and assigns the view to the target.
 * unbind sets the same fields to null, drops the target, and throws if it is called again.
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

public class SetPassWordFragment_ViewBinding implements Unbinder {
    private SetPassWordFragment target;

    @UiThread
    public SetPassWordFragment_ViewBinding(SetPassWordFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or belongs to another class, and names the field in the
        // message.
        target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
        target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
        target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'mTvFinish'", TextView.class);
        target.mRvReg = Utils.findRequiredViewAsType(source, R.id.rvReg, "field 'mRvReg'", EditText.class);
        target.mMIvShowPwd = Utils.findRequiredViewAsType(source, R.id.mIvShowPwd, "field 'mMIvShowPwd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPassWordFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBlack = null;
        target.mTvTitle = null;
        target.mTvRight = null;
        target.mTvRight2 = null;
        target.mTvFinish = null;
        target.mRvReg = null;
        target.mMIvShowPwd = null;
    }
}
