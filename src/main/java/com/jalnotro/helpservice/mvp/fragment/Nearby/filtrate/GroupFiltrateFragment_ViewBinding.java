/*
 * Fills the filter fragment's close, reset and confirm views and its recycler view from the
 * inflated layout, and clears them on unbind so the fragment holds no view references afterwards;
 * a second unbind throws.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.filtrate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupFiltrateFragment_ViewBinding implements Unbinder {
  private GroupFiltrateFragment target;

  @UiThread
  public GroupFiltrateFragment_ViewBinding(GroupFiltrateFragment target, View source) {
    this.target = target;

    // Throws straight away if the layout lacks one of these ids or holds a view of another class
    // there.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFiltrateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind fails at the check above.
    this.target = null;

    target.ivClose = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.mRecyclerView = null;
  }
}
