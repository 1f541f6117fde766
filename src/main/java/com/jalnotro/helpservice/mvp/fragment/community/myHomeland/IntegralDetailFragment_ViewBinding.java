/*
 * Binds IntegralDetailFragment's title bar, tab indicator and pager fields to an inflated layout,
 * and nulls them on unbind. Each lookup fails if the id is missing from source or the view has
 * another type.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 介绍：积分明细
 */
public class IntegralDetailFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the bindings as released.
     */
    private IntegralDetailFragment target;

    @UiThread
    public IntegralDetailFragment_ViewBinding(IntegralDetailFragment target, View source) {
        this.target = target;

        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.ivTitleRight, "field 'mIvTitleRight'", ImageView.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralDetailFragment target = this.target;
        // Unbinding twice throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mTvTitle = null;
        target.mIvTitleRight = null;
        target.mMagicIndicator = null;
        target.mViewPager = null;
    }
}
