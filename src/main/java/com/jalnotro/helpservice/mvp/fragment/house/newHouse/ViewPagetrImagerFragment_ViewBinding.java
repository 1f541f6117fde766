/*
 * Binds the views of ViewPagetrImagerFragment by id. The constructor looks up a close image, five
 * text views and a ViewPager in the given root view and stores them in the fragment's fields, and
 * unbind clears those fields again. An instance can be unbound once; a second call throws.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ViewPagetrImagerFragment_ViewBinding implements Unbinder {
    private ViewPagetrImagerFragment target;

    @UiThread
    public ViewPagetrImagerFragment_ViewBinding(ViewPagetrImagerFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing or the view has
        // another type, so a layout mismatch shows up at bind time.
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
        target.mTvPager = Utils.findRequiredViewAsType(source, R.id.tvPager, "field 'mTvPager'", TextView.class);
        target.mTvAllPhoto = Utils.findRequiredViewAsType(source, R.id.tvAllPhoto, "field 'mTvAllPhoto'", TextView.class);
        target.mTvEffect = Utils.findRequiredViewAsType(source, R.id.tvEffect, "field 'mTvEffect'", TextView.class);
        target.mTvScenery = Utils.findRequiredViewAsType(source, R.id.tvScenery, "field 'mTvScenery'", TextView.class);
        target.mTvPrototypeRoom = Utils.findRequiredViewAsType(source, R.id.tvPrototypeRoom, "field 'mTvPrototypeRoom'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewPagetrImagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        target.mIvClose = null;
        target.mTvPager = null;
        target.mTvAllPhoto = null;
        target.mTvEffect = null;
        target.mTvScenery = null;
        target.mTvPrototypeRoom = null;
        target.mViewPager = null;
    }
}
