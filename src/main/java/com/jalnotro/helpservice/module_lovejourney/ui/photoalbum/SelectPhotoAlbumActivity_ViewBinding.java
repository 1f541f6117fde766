/*
 * Binds SelectPhotoAlbumActivity's three annotated view fields to views found under a source view
 * and forwards clicks on the add icon to the activity's onClick. unbind nulls the fields and
 * removes the click listener, and may run only once.
 */
package com.jalnotro.helpservice.module_lovejourney.ui.photoalbum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class SelectPhotoAlbumActivity_ViewBinding implements Unbinder {
  private SelectPhotoAlbumActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View view2131297829;

  @UiThread
  public SelectPhotoAlbumActivity_ViewBinding(SelectPhotoAlbumActivity target) {
    // Uses the window's decor view, so the layout must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPhotoAlbumActivity_ViewBinding(final SelectPhotoAlbumActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_select_photo_album_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_select_photo_album_add, "field 'ivAdd'", ImageView.class);
    view2131297829 = view;
    // Debouncing drops rapid repeated clicks before onClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_select_album, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select_photo_album, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPhotoAlbumActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    view2131297829.setOnClickListener(null);
    view2131297829 = null;
  }
}
