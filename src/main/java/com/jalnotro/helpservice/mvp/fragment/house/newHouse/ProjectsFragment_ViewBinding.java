package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Binds the fourteen views of ProjectsFragment. Each lookup throws if its id is missing from the
 * layout or the view is not of the stated type, so the layout must contain all fourteen.
 */
public class ProjectsFragment_ViewBinding implements Unbinder {
  private ProjectsFragment target;

  @UiThread
  public ProjectsFragment_ViewBinding(ProjectsFragment target, View source) {
    this.target = target;

    target.mTvLandscapeBody = Utils.findRequiredViewAsType(source, R.id.tvLandscapeBody, "field 'mTvLandscapeBody'", TextView.class);
    target.mTvLandscapeUnfold = Utils.findRequiredViewAsType(source, R.id.tvLandscapeUnfold, "field 'mTvLandscapeUnfold'", TextView.class);
    target.mTvSupportingTitle = Utils.findRequiredViewAsType(source, R.id.tvSupportingTitle, "field 'mTvSupportingTitle'", TextView.class);
    target.mTvSupportingBody = Utils.findRequiredViewAsType(source, R.id.tvSupportingBody, "field 'mTvSupportingBody'", TextView.class);
    target.mTvSupportingUnfold = Utils.findRequiredViewAsType(source, R.id.tvSupportingUnfold, "field 'mTvSupportingUnfold'", TextView.class);
    target.mTvProjectWhite = Utils.findRequiredViewAsType(source, R.id.tvProjectWhite, "field 'mTvProjectWhite'", TextView.class);
    target.mTvLandscapeWhite = Utils.findRequiredViewAsType(source, R.id.tvLandscapeWhite, "field 'mTvLandscapeWhite'", TextView.class);
    target.mTvSupportingWhite = Utils.findRequiredViewAsType(source, R.id.tvSupportingWhite, "field 'mTvSupportingWhite'", TextView.class);
    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.tvProjectBody = Utils.findRequiredViewAsType(source, R.id.tvProjectBody, "field 'tvProjectBody'", TextView.class);
    target.tvProjectUnfold = Utils.findRequiredViewAsType(source, R.id.tvProjectUnfold, "field 'tvProjectUnfold'", TextView.class);
  }

  /**
   * Clears the stored target before nulling the fields, so any further unbind() throws
   * IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views after its view is gone.
    // Accessing any of them after unbind throws NullPointerException.
    target.mTvLandscapeBody = null;
    target.mTvLandscapeUnfold = null;
    target.mTvSupportingTitle = null;
    target.mTvSupportingBody = null;
    target.mTvSupportingUnfold = null;
    target.mTvProjectWhite = null;
    target.mTvLandscapeWhite = null;
    target.mTvSupportingWhite = null;
    target.ivBlack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvRecyclerView = null;
    target.tvProjectBody = null;
    target.tvProjectUnfold = null;
  }
}
