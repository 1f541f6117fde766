/*
 * Finds the fragment's four injected views in the inflated root and assigns them to its fields,
 * failing if a view is missing or has the wrong type. unbind clears those fields, and it can run
 * only once per binding.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class PhotoAlbumSelectFragment_ViewBinding implements Unbinder {
  private PhotoAlbumSelectFragment target;

  @UiThread
  public PhotoAlbumSelectFragment_ViewBinding(PhotoAlbumSelectFragment target, View source) {
    this.target = target;

    // Each lookup throws with the given field description if the id is absent or the view is of
    // another class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumSelectFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before clearing the view fields, so this instance cannot
    // unbind again.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
