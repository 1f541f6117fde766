/*
 * Connects ForumListPageFragment's list, three pinned-title rows and three separator views to
 * views in the inflated source layout, and clears them again. The constructor assigns each found
 * view to the target field. unbind nulls the same ten fields and its own target reference, so a
 * binding can be unbound only once.
 */
package com.jalnotro.helpservice.mvp.fragment.community.forumZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ForumListPageFragment_ViewBinding implements Unbinder {
  private ForumListPageFragment target;

  @UiThread
  public ForumListPageFragment_ViewBinding(ForumListPageFragment target, View source) {
    this.target = target;

    // Each typed lookup throws if source has no view with this id or the view is not of the given
    // type.
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mTvBody = Utils.findRequiredViewAsType(source, R.id.tvBody, "field 'mTvBody'", TextView.class);
    target.mLlyTop1 = Utils.findRequiredViewAsType(source, R.id.llyTop1, "field 'mLlyTop1'", LinearLayout.class);
    target.mTvBody2 = Utils.findRequiredViewAsType(source, R.id.tvBody2, "field 'mTvBody2'", TextView.class);
    target.mLlyTop2 = Utils.findRequiredViewAsType(source, R.id.llyTop2, "field 'mLlyTop2'", LinearLayout.class);
    target.mTvBody3 = Utils.findRequiredViewAsType(source, R.id.tvBody3, "field 'mTvBody3'", TextView.class);
    target.mLlyTop3 = Utils.findRequiredViewAsType(source, R.id.llyTop3, "field 'mLlyTop3'", LinearLayout.class);
    // The separators are declared as plain View, so no type check is needed, but the id must still
    // exist in source.
    target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mView3 = Utils.findRequiredView(source, R.id.view3, "field 'mView3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumListPageFragment target = this.target;
    // This blocks a second unbind, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecyclerView = null;
    target.mTvBody = null;
    target.mLlyTop1 = null;
    target.mTvBody2 = null;
    target.mLlyTop2 = null;
    target.mTvBody3 = null;
    target.mLlyTop3 = null;
    target.mView1 = null;
    target.mView2 = null;
    target.mView3 = null;
  }
}
