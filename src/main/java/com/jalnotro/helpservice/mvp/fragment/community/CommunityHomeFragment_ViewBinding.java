/*
 * Connects CommunityHomeFragment's @BindView fields to views in its inflated layout and later
 * releases them. The constructor looks up each id in source, checks that the view has the expected
 * type and stores it in the matching field of target. unbind clears the same fields. A binding can
 * be unbound once, after which it holds no reference to the fragment.
 */
package com.jalnotro.helpservice.mvp.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalnotro.helpservice.R;

public class CommunityHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as released.
   */
  private CommunityHomeFragment target;

  @UiThread
  public CommunityHomeFragment_ViewBinding(CommunityHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not of the given class; the quoted field name appears in that message.
    target.mRvTaskHorizontal = Utils.findRequiredViewAsType(source, R.id.rvTaskHorizontal, "field 'mRvTaskHorizontal'", RecyclerView.class);
    target.mRvTask = Utils.findRequiredViewAsType(source, R.id.rvTask, "field 'mRvTask'", RecyclerView.class);
    target.mRvRecommendFamily = Utils.findRequiredViewAsType(source, R.id.rvRecommendFamily, "field 'mRvRecommendFamily'", RecyclerView.class);
    target.mRvEvents = Utils.findRequiredViewAsType(source, R.id.rvEvents, "field 'mRvEvents'", RecyclerView.class);
    target.mRvHotPost = Utils.findRequiredViewAsType(source, R.id.rvHotPost, "field 'mRvHotPost'", RecyclerView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.ivTitleRight, "field 'mIvTitleRight'", ImageView.class);
    target.mTvTaskZone = Utils.findRequiredViewAsType(source, R.id.tvTaskZone, "field 'mTvTaskZone'", TextView.class);
    target.mTvFamilyZone = Utils.findRequiredViewAsType(source, R.id.tvFamilyZone, "field 'mTvFamilyZone'", TextView.class);
    target.mTvActivityZone = Utils.findRequiredViewAsType(source, R.id.tvActivityZone, "field 'mTvActivityZone'", TextView.class);
    target.mTvForumZone = Utils.findRequiredViewAsType(source, R.id.tvForumZone, "field 'mTvForumZone'", TextView.class);
    target.mLlyPrefecture = Utils.findRequiredViewAsType(source, R.id.llyPrefecture, "field 'mLlyPrefecture'", LinearLayout.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields below can still be nulled.
    CommunityHomeFragment target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be freed while the fragment object lives on.
    target.mRvTaskHorizontal = null;
    target.mRvTask = null;
    target.mRvRecommendFamily = null;
    target.mRvEvents = null;
    target.mRvHotPost = null;
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mIvTitleRight = null;
    target.mTvTaskZone = null;
    target.mTvFamilyZone = null;
    target.mTvActivityZone = null;
    target.mTvForumZone = null;
    target.mLlyPrefecture = null;
    target.mConvenientBanner = null;
  }
}
