/*
 * Binds and releases the list of RecentPictureFragment: the constructor stores the
 * ExpandableListView found by elv_select_file_recent_picture in explistview, and unbind sets it
 * back to null.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class RecentPictureFragment_ViewBinding implements Unbinder {
  private RecentPictureFragment target;

  @UiThread
  public RecentPictureFragment_ViewBinding(RecentPictureFragment target, View source) {
    this.target = target;

    target.explistview = Utils.findRequiredViewAsType(source, R.id.elv_select_file_recent_picture, "field 'explistview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentPictureFragment target = this.target;
    // target becomes null after the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.explistview = null;
  }
}
