/*
 * Binds the activity's empty-state layout, SmartRefreshLayout and RecyclerView by their ids, and
 * nulls them when unbound.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class OtherPhotoAlbumActivity_ViewBinding implements Unbinder {
  private OtherPhotoAlbumActivity target;

  @UiThread
  public OtherPhotoAlbumActivity_ViewBinding(OtherPhotoAlbumActivity target) {
    // With no view given, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherPhotoAlbumActivity_ViewBinding(OtherPhotoAlbumActivity target, View source) {
    this.target = target;

    // Each of the three lookups must find a view of the stated class. The quoted field name
    // appears in the error message if the lookup fails.
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_photo_album_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_other_couple_album, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photo_album, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPhotoAlbumActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call. That first call also
    // nulls all three fields, so the activity must not use them afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmpty = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
