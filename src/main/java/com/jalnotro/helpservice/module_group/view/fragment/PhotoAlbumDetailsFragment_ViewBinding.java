/*
 * Looks up the seven views of PhotoAlbumDetailsFragment by resource id and stores them in its
 * fields, then nulls them again on unbind so the fragment stops holding on to the view tree.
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

import com.jalnotro.helpservice.R;

public class PhotoAlbumDetailsFragment_ViewBinding implements Unbinder {
  private PhotoAlbumDetailsFragment target;

  @UiThread
  public PhotoAlbumDetailsFragment_ViewBinding(PhotoAlbumDetailsFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivHeat = Utils.findRequiredViewAsType(source, R.id.ivHeat, "field 'ivHeat'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumDetailsFragment target = this.target;
    // Only one unbind is allowed; target is cleared before the fields, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTime = null;
    target.ivHeat = null;
    target.tvName = null;
    target.mRecyclerView = null;
  }
}
