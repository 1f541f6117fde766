/*
 * Binds the four views of FriendsSetGroupListFragment from its inflated layout and releases them:
 * the constructor fills the fragment's fields and unbind nulls them.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class FriendsSetGroupListFragment_ViewBinding implements Unbinder {
  private FriendsSetGroupListFragment target;

  @UiThread
  public FriendsSetGroupListFragment_ViewBinding(FriendsSetGroupListFragment target, View source) {
    this.target = target;

    // Each lookup is required and throws if the id is absent or the view has another type.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llNewGroup = Utils.findRequiredViewAsType(source, R.id.llNewGroup, "field 'llNewGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsSetGroupListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so they no longer hold the layout's views.
    target.tvLeft = null;
    target.tvRight = null;
    target.mRecyclerView = null;
    target.llNewGroup = null;
  }
}
