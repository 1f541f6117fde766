/*
 * Connects ForumZoneForumFragment's pager and tab strip fields to views with ids viewPager and
 * tabLayout2 inside the given root; unbind drops both references.
 */
package com.jalnotro.helpservice.mvp.fragment.community.forumZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ForumZoneForumFragment_ViewBinding implements Unbinder {
  private ForumZoneForumFragment target;

  @UiThread
  public ForumZoneForumFragment_ViewBinding(ForumZoneForumFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is missing or the view has another type;
    // the fragment needs both views in its layout.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout2 = Utils.findRequiredViewAsType(source, R.id.tabLayout2, "field 'mTabLayout2'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumZoneForumFragment target = this.target;
    // target is cleared before the fields, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout2 = null;
  }
}
