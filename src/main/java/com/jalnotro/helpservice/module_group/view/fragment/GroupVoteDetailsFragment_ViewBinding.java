/*
 * Connects the fragment's @BindView fields to views in its inflated layout and releases them
 * again. The constructor looks up each id in source and assigns the cast view to the matching
 * field. unbind then nulls every field and drops its reference to the fragment.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;

public class GroupVoteDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind.
   */
  private GroupVoteDetailsFragment target;

  @UiThread
  public GroupVoteDetailsFragment_ViewBinding(GroupVoteDetailsFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.llNoVote = Utils.findRequiredViewAsType(source, R.id.llNoVote, "field 'llNoVote'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvThemeTitle = Utils.findRequiredViewAsType(source, R.id.tvThemeTitle, "field 'tvThemeTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvAllVote = Utils.findRequiredViewAsType(source, R.id.tvAllVote, "field 'tvAllVote'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.llIsHite = Utils.findRequiredViewAsType(source, R.id.llIsHite, "field 'llIsHite'", LinearLayout.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rvHead, "field 'rvHead'", RecyclerView.class);
    target.tvStarVote = Utils.findRequiredViewAsType(source, R.id.tvStarVote, "field 'tvStarVote'", BtnTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupVoteDetailsFragment target = this.target;
    // target also serves as the bound flag: null means unbind already ran, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields meets null until the fragment is bound again.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llNoVote = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvThemeTitle = null;
    target.tvType = null;
    target.tvAllVote = null;
    target.recyclerView = null;
    target.tvEndTime = null;
    target.llIsHite = null;
    target.rvHead = null;
    target.tvStarVote = null;
  }
}
