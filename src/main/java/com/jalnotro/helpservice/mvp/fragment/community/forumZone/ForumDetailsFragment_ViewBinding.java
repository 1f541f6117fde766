/*
 * Connects ForumDetailsFragment's twelve view fields to views in the inflated source layout and
 * clears them again. The constructor finds each id and assigns the typed view to the matching
 * field on the target. unbind sets the same fields and its own target reference to null. A binding
 * therefore supports one unbind, and the fragment must not touch these fields afterwards.
 */
package com.jalnotro.helpservice.mvp.fragment.community.forumZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ForumDetailsFragment_ViewBinding implements Unbinder {
  private ForumDetailsFragment target;

  @UiThread
  public ForumDetailsFragment_ViewBinding(ForumDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the given type.
    // The error message names the field, so a layout change that drops a view fails here, at bind
    // time.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'mTvGrade'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'mIvImage'", ImageView.class);
    target.mIvHot = Utils.findRequiredViewAsType(source, R.id.ivHot, "field 'mIvHot'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvViewNum = Utils.findRequiredViewAsType(source, R.id.tvViewNum, "field 'mTvViewNum'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mTvLikesNum = Utils.findRequiredViewAsType(source, R.id.tvLikesNum, "field 'mTvLikesNum'", TextView.class);
    target.mRvRecy = Utils.findRequiredViewAsType(source, R.id.rvRecy, "field 'mRvRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumDetailsFragment target = this.target;
    // This guards against a second unbind call, which would otherwise run on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view tree.
    target.mIvBack = null;
    target.mTvName = null;
    target.mTvGrade = null;
    target.mIvImage = null;
    target.mIvHot = null;
    target.mTvType = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvViewNum = null;
    target.mTvContent = null;
    target.mTvLikesNum = null;
    target.mRvRecy = null;
  }
}
