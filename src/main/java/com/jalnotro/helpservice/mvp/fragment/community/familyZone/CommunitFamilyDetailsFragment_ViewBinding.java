/*
 * Attaches the thirteen views of CommunitFamilyDetailsFragment to its fields by layout id and
 * clears the same thirteen in unbind. Each findRequiredViewAsType call fails if its id is missing
 * from the inflated view or the view found is of another type, and the quoted field name appears
 * in that failure. mLlyRw and mLlyBody are bound here as well, though the fragment reads neither.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.MyScrollview;

public class CommunitFamilyDetailsFragment_ViewBinding implements Unbinder {
  private CommunitFamilyDetailsFragment target;

  @UiThread
  public CommunitFamilyDetailsFragment_ViewBinding(CommunitFamilyDetailsFragment target,
      View source) {
    this.target = target;

    target.mLlyRw = Utils.findRequiredViewAsType(source, R.id.llyRw, "field 'mLlyRw'", LinearLayout.class);
    target.mLlyBody = Utils.findRequiredViewAsType(source, R.id.llyBody, "field 'mLlyBody'", LinearLayout.class);
    // The field is typed as the custom MyScrollview, so the view under scrollView in the layout
    // must be that class for the type check to pass.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MyScrollview.class);
    target.mRlyTitle = Utils.findRequiredViewAsType(source, R.id.rlyTitle, "field 'mRlyTitle'", RelativeLayout.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'mTvTop'", TextView.class);
    target.mRvFamilyMember = Utils.findRequiredViewAsType(source, R.id.rvFamilyMember, "field 'mRvFamilyMember'", RecyclerView.class);
    target.mRvFamilyHonor = Utils.findRequiredViewAsType(source, R.id.rvFamilyHonor, "field 'mRvFamilyHonor'", RecyclerView.class);
    target.mRvMemberDynamic = Utils.findRequiredViewAsType(source, R.id.rvMemberDynamic, "field 'mRvMemberDynamic'", RecyclerView.class);
    target.mRvFamilyGroup = Utils.findRequiredViewAsType(source, R.id.rvFamilyGroup, "field 'mRvFamilyGroup'", RecyclerView.class);
    // The back arrow here uses the id ivBack, not the ivBlack id used by the activity-zone and
    // add-member screens.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    target.mLlyMember = Utils.findRequiredViewAsType(source, R.id.llyMember, "field 'mLlyMember'", LinearLayout.class);
    target.mTvMemberDynamic = Utils.findRequiredViewAsType(source, R.id.tvMemberDynamic, "field 'mTvMemberDynamic'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitFamilyDetailsFragment target = this.target;
    // Since this.target is nulled just below, a second unbind on the same instance throws here
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlyRw = null;
    target.mLlyBody = null;
    target.mScrollView = null;
    target.mRlyTitle = null;
    target.mTvTop = null;
    target.mRvFamilyMember = null;
    target.mRvFamilyHonor = null;
    target.mRvMemberDynamic = null;
    target.mRvFamilyGroup = null;
    target.mIvBack = null;
    target.mLlyMember = null;
    target.mTvMemberDynamic = null;
    // The thirteen assignments here mirror the thirteen lookups in the constructor one for one;
    // keep both lists in step when the layout gains or loses a bound view.
    target.mTvRight = null;
  }
}
