/*
 * Butter Knife's binder for FollowFriendsFansListFragment. The constructor looks up each view by
 * id in the source view, casts it to the field's type and stores it in the matching field of the
 * target. unbind sets each of those fields back to null and drops the target, so one binding can
 * be released only once. The ids used must exist in the fragment's layout, because every lookup is
 * a required one.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds FollowFriendsFansListFragment's view fields from the source view and releases them in
 * unbind.
 */
public class FollowFriendsFansListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as released.
   */
  private FollowFriendsFansListFragment target;

  @UiThread
  public FollowFriendsFansListFragment_ViewBinding(FollowFriendsFansListFragment target,
      View source) {
    this.target = target;

    // A view that is missing or of the wrong type fails the lookup, and the quoted field name
    // appears in the error text.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.ivTitleRight, "field 'mIvTitleRight'", ImageView.class);
    target.rlyTop = Utils.findRequiredViewAsType(source, R.id.rlyTop, "field 'rlyTop'", RelativeLayout.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mLlyKong = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'mLlyKong'", LinearLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", MaterialHeader.class);
    target.mMSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mMSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ivKongBg = Utils.findRequiredViewAsType(source, R.id.ivKongBg, "field 'ivKongBg'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvKongText = Utils.findRequiredViewAsType(source, R.id.tvKongText, "field 'tvKongText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFriendsFansListFragment target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even an interrupted release counts as done.
    this.target = null;

    // Nulling each field lets the views be freed along with the fragment's view.
    target.mTvTitle = null;
    target.mIvClose = null;
    target.mIvTitleRight = null;
    target.rlyTop = null;
    target.mRvRecyclerView = null;
    target.mLlyKong = null;
    target.mHeader = null;
    target.mMSmartRefreshLayout = null;
    target.ivKongBg = null;
    target.tvLogin = null;
    target.tvKongText = null;
  }
}
