/*
 * Connects ForumZoneBusinessFragment's list field to the view with id rvRecyclerView inside the
 * given root; unbind releases that reference again.
 */
package com.jalnotro.helpservice.mvp.fragment.community.forumZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ForumZoneBusinessFragment_ViewBinding implements Unbinder {
  private ForumZoneBusinessFragment target;

  @UiThread
  public ForumZoneBusinessFragment_ViewBinding(ForumZoneBusinessFragment target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing from the layout or the view found is not a
    // RecyclerView.
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumZoneBusinessFragment target = this.target;
    // target is cleared before the field, so a second unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecyclerView = null;
  }
}
