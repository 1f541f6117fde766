/*
 * Connects the community home fragment's view fields to views found by id under a root view, and
 * disconnects them later. The constructor looks up 24 views in the source view, casts each one to
 * its declared type and stores it in a field of the target fragment. unbind sets the same 24
 * fields back to null and clears the stored target. unbind must run at most once for each binding
 * object, because a second call throws.
 */
package com.jalnotro.helpservice.mvp.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.MyScrollview;
import com.jalnotro.helpservice.view.PersonalCenterItemView;

public class CommunityMyHomelandFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; afterwards it is null, and that null value is what
     * marks this binding as already cleared.
     */
    private CommunityMyHomelandFragment target;

    /**
     * Every id listed below must exist in source with a compatible type. If one is missing or has
     * another class, findRequiredViewAsType throws and names the field in its message, so the
     * fragment's layout and these ids have to change together.
     */
    @UiThread
    public CommunityMyHomelandFragment_ViewBinding(CommunityMyHomelandFragment target, View source) {
        this.target = target;

        // The quoted string is used only to describe the field in the error message. It plays no
        // part in finding the view.
        target.mTvMeritorious = Utils.findRequiredViewAsType(source, R.id.tvMeritorious, "field 'mTvMeritorious'", TextView.class);
        // The view is cast by class object, so the layout must declare this id as a
        // PersonalCenterItemView or a subclass of it.
        target.mRcivMyFimily = Utils.findRequiredViewAsType(source, R.id.rcivMyFimily, "field 'mRcivMyFimily'", PersonalCenterItemView.class);
        target.mPcivGroup = Utils.findRequiredViewAsType(source, R.id.pcivGroup, "field 'mPcivGroup'", PersonalCenterItemView.class);
        target.mPcivIntegral = Utils.findRequiredViewAsType(source, R.id.pcivIntegral, "field 'mPcivIntegral'", PersonalCenterItemView.class);
        target.mPcivMyAcitvity = Utils.findRequiredViewAsType(source, R.id.pcivMyAcitvity, "field 'mPcivMyAcitvity'", PersonalCenterItemView.class);
        target.mPcivMyPosts = Utils.findRequiredViewAsType(source, R.id.pcivMyPosts, "field 'mPcivMyPosts'", PersonalCenterItemView.class);
        target.mPcivAward = Utils.findRequiredViewAsType(source, R.id.pcivAward, "field 'mPcivAward'", PersonalCenterItemView.class);
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'mTvGrade'", TextView.class);
        target.ivGrade = Utils.findRequiredViewAsType(source, R.id.ivGrade, "field 'ivGrade'", ImageView.class);
        target.tvImg = Utils.findRequiredViewAsType(source, R.id.tvImg, "field 'tvImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvSinceScore = Utils.findRequiredViewAsType(source, R.id.tvSinceScore, "field 'tvSinceScore'", TextView.class);
        target.tvLiftScore = Utils.findRequiredViewAsType(source, R.id.tvLiftScore, "field 'tvLiftScore'", TextView.class);
        target.tvUserTag = Utils.findRequiredViewAsType(source, R.id.tvUserTag, "field 'tvUserTag'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.llyGrade = Utils.findRequiredViewAsType(source, R.id.llyGrade, "field 'llyGrade'", LinearLayout.class);
        target.clyTime = Utils.findRequiredViewAsType(source, R.id.clyTime, "field 'clyTime'", ConstraintLayout.class);
        target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.linearLayout5, "field 'linearLayout5'", LinearLayout.class);
        // MyScrollview is the app's own view class, so the element with this id must be that class
        // or a subclass of it.
        target.myScrollview = Utils.findRequiredViewAsType(source, R.id.myScrollview, "field 'myScrollview'", MyScrollview.class);
        target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.ivBack2, "field 'ivBack2'", ImageView.class);
        target.mRlyTitle = Utils.findRequiredViewAsType(source, R.id.mRlyTitle, "field 'mRlyTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityMyHomelandFragment target = this.target;
        // A second unbind fails here at once and never reaches the fields of a fragment that has
        // already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the guard above fires even if a later step
        // in this method throws.
        this.target = null;

        // Dropping these references lets the old view hierarchy be garbage collected while the
        // fragment object lives on. Fragment code must not use these fields after unbind.
        target.mTvMeritorious = null;
        target.mRcivMyFimily = null;
        target.mPcivGroup = null;
        target.mPcivIntegral = null;
        target.mPcivMyAcitvity = null;
        target.mPcivMyPosts = null;
        target.mPcivAward = null;
        target.mTvGrade = null;
        target.ivGrade = null;
        target.tvImg = null;
        target.tvName = null;
        target.tvHine = null;
        target.tvTime = null;
        target.tvSinceScore = null;
        target.tvLiftScore = null;
        target.tvUserTag = null;
        target.tvScore = null;
        target.ivBack = null;
        target.llyGrade = null;
        target.clyTime = null;
        target.linearLayout5 = null;
        target.myScrollview = null;
        target.ivBack2 = null;
        target.mRlyTitle = null;
    }
}
