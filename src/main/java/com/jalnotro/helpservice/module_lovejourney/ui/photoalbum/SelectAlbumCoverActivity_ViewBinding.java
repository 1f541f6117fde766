/*
 * Binds SelectAlbumCoverActivity's refresh layout and photo list to views found under a source
 * view. Both lookups are required and fail at bind time with the field name in the message. unbind
 * clears both fields.
 */
package com.jalnotro.helpservice.module_lovejourney.ui.photoalbum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class SelectAlbumCoverActivity_ViewBinding implements Unbinder {
  private SelectAlbumCoverActivity target;

  @UiThread
  public SelectAlbumCoverActivity_ViewBinding(SelectAlbumCoverActivity target) {
    // Lookups start at the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAlbumCoverActivity_ViewBinding(SelectAlbumCoverActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_edit_album_cover, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_edit_album_cover, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAlbumCoverActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
