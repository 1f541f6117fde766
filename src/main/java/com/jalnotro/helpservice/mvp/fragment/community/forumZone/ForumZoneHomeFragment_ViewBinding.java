/*
 * Connects ForumZoneHomeFragment's close icon, two tab labels and two underline views to their ids
 * inside the given root; unbind releases all five references.
 */
package com.jalnotro.helpservice.mvp.fragment.community.forumZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ForumZoneHomeFragment_ViewBinding implements Unbinder {
  private ForumZoneHomeFragment target;

  @UiThread
  public ForumZoneHomeFragment_ViewBinding(ForumZoneHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if its id is missing from the layout; typed lookups
    // also throw if the view has another type.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mTvChoiceness = Utils.findRequiredViewAsType(source, R.id.tvChoiceness, "field 'mTvChoiceness'", TextView.class);
    // The underline views use findRequiredView and are kept as plain View, so no type check is
    // made for them.
    target.mViewChoiceness = Utils.findRequiredView(source, R.id.viewChoiceness, "field 'mViewChoiceness'");
    target.mTvForum = Utils.findRequiredViewAsType(source, R.id.tvForum, "field 'mTvForum'", TextView.class);
    target.mViewForum = Utils.findRequiredView(source, R.id.viewForum, "field 'mViewForum'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumZoneHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of repeating the
    // cleanup.
    this.target = null;

    target.mIvClose = null;
    target.mTvChoiceness = null;
    target.mViewChoiceness = null;
    target.mTvForum = null;
    target.mViewForum = null;
  }
}
