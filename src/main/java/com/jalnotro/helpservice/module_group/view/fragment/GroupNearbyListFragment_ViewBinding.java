/*
 * Binds the five view fields of the nearby-groups screen to views found by ID in the given root
 * view, and sets them back to null on unbind.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupNearbyListFragment_ViewBinding implements Unbinder {
  private GroupNearbyListFragment target;

  @UiThread
  public GroupNearbyListFragment_ViewBinding(GroupNearbyListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view is not of the
    // given class; the string names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSeek = Utils.findRequiredViewAsType(source, R.id.tvSeek, "field 'tvSeek'", TextView.class);
    target.rlSeek = Utils.findRequiredViewAsType(source, R.id.rlSeek, "field 'rlSeek'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNearbyListFragment target = this.target;
    // unbind works only once, because a second call finds target already null and throws. It
    // clears its own reference first and then each view field, so the fragment holds no views
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSeek = null;
    target.rlSeek = null;
    target.llContent = null;
  }
}
