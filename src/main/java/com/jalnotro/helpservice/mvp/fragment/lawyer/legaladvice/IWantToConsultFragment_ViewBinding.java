/*
 * Binds the consultation form fragment's view fields to views found by id in its layout, and
 * clears them on unbind. Each lookup in the constructor throws if the id is missing or the view
 * has another type, and the message names the field. unbind can run only once: it nulls every
 * field and the target, and a second call throws IllegalStateException.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.legaladvice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * <p>Description  : IWantToConsultFragment_ViewBinding.</p>
 * <p>Description  : 我要咨询.</p>
 */
public class IWantToConsultFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; null once unbind has run.
     */
    private IWantToConsultFragment target;

    @UiThread
    public IWantToConsultFragment_ViewBinding(IWantToConsultFragment target, View source) {
        this.target = target;

        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'mImgBack'", ImageView.class);
        target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'mEtDescription'", EditText.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
        target.mImgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'mImgType'", ImageView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'mTvNum'", TextView.class);
        target.mCbAnonymous = Utils.findRequiredViewAsType(source, R.id.cbAnonymous, "field 'mCbAnonymous'", CheckBox.class);
        target.mTvRelease = Utils.findRequiredViewAsType(source, R.id.tvRelease, "field 'mTvRelease'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IWantToConsultFragment target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every view reference the fragment held.
        target.mImgBack = null;
        target.mEtDescription = null;
        target.mTvType = null;
        target.mImgType = null;
        target.mTvNum = null;
        target.mCbAnonymous = null;
        target.mTvRelease = null;
    }
}
