/*
 * Binds the sixteen views of IssueUploadPhotoFragment into its package-visible fields from the
 * root view passed to the constructor, and unbind releases them. The fields must stay non-private
 * for these direct assignments to compile. Each id must exist in the inflated layout with the
 * declared class, or construction throws.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.IssueTitleView;

/**
 * Holds the fragment only between construction and unbind, and target is null afterwards.
 */
public class IssueUploadPhotoFragment_ViewBinding implements Unbinder {
    private IssueUploadPhotoFragment target;

    @UiThread
    public IssueUploadPhotoFragment_ViewBinding(IssueUploadPhotoFragment target, View source) {
        this.target = target;

        // When a lookup fails, the exception message includes the quoted field name so the failing
        // field can be identified.
        target.mIssueTitleView = Utils.findRequiredViewAsType(source, R.id.issueTitleView, "field 'mIssueTitleView'", IssueTitleView.class);
        target.mTvDesignAdd = Utils.findRequiredViewAsType(source, R.id.tvDesignAdd, "field 'mTvDesignAdd'", TextView.class);
        target.mTvRealisticAdd = Utils.findRequiredViewAsType(source, R.id.tvRealisticAdd, "field 'mTvRealisticAdd'", TextView.class);
        target.mTvPrototype = Utils.findRequiredViewAsType(source, R.id.tvPrototype, "field 'mTvPrototype'", TextView.class);
        target.mTvDesign = Utils.findRequiredViewAsType(source, R.id.tvDesign, "field 'mTvDesign'", TextView.class);
        target.mTvDesignPager = Utils.findRequiredViewAsType(source, R.id.tvDesignPager, "field 'mTvDesignPager'", TextView.class);
        target.mTvDesignEdit = Utils.findRequiredViewAsType(source, R.id.tvDesignEdit, "field 'mTvDesignEdit'", TextView.class);
        target.mTvRealistic = Utils.findRequiredViewAsType(source, R.id.tvRealistic, "field 'mTvRealistic'", TextView.class);
        target.mTvRealisticPager = Utils.findRequiredViewAsType(source, R.id.tvRealisticPager, "field 'mTvRealisticPager'", TextView.class);
        target.mTvRealisticEdit = Utils.findRequiredViewAsType(source, R.id.tvRealisticEdit, "field 'mTvRealisticEdit'", TextView.class);
        target.mTvPrototypeAdd = Utils.findRequiredViewAsType(source, R.id.tvPrototypeAdd, "field 'mTvPrototypeAdd'", TextView.class);
        target.mTvPrototypePager = Utils.findRequiredViewAsType(source, R.id.tvPrototypePager, "field 'mTvPrototypePager'", TextView.class);
        target.mTvPrototypeEdit = Utils.findRequiredViewAsType(source, R.id.tvPrototypeEdit, "field 'mTvPrototypeEdit'", TextView.class);
        // These three image views receive the Glide thumbnails for types 0, 1 and 2 in the
        // fragment's event handler.
        target.ivXiaoGuoTu = Utils.findRequiredViewAsType(source, R.id.ivXiaoGuoTu, "field 'ivXiaoGuoTu'", ImageView.class);
        target.ivShijintu = Utils.findRequiredViewAsType(source, R.id.ivShijintu, "field 'ivShijintu'", ImageView.class);
        target.ivYangBanJian = Utils.findRequiredViewAsType(source, R.id.ivYangBanJian, "field 'ivYangBanJian'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared first, so a second call reaches
        // the null check and throws.
        IssueUploadPhotoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the fragment's references to the views, so the fragment
        // gets a NullPointerException if it touches them after unbind.
        target.mIssueTitleView = null;
        target.mTvDesignAdd = null;
        target.mTvRealisticAdd = null;
        target.mTvPrototype = null;
        target.mTvDesign = null;
        target.mTvDesignPager = null;
        target.mTvDesignEdit = null;
        target.mTvRealistic = null;
        target.mTvRealisticPager = null;
        target.mTvRealisticEdit = null;
        target.mTvPrototypeAdd = null;
        target.mTvPrototypePager = null;
        target.mTvPrototypeEdit = null;
        target.ivXiaoGuoTu = null;
        target.ivShijintu = null;
        target.ivYangBanJian = null;
    }
}
