/*
 * Binds EditPhotoAlbumActivity's fields to views found under a source view, and routes clicks on
 * the cover, visibility and delete views to its onClick. Each lookup is required, so a missing or
 * wrongly typed view fails at bind time with the field name in the message. unbind clears the
 * fields and detaches the three click listeners.
 */
package com.jalnotro.helpservice.module_lovejourney.ui.photoalbum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomUploadPhotoItem;

public class EditPhotoAlbumActivity_ViewBinding implements Unbinder {
  private EditPhotoAlbumActivity target;

  private View viewCover;
  private View viewAuth;
  private View viewDelete;

  @UiThread
  public EditPhotoAlbumActivity_ViewBinding(EditPhotoAlbumActivity target) {
    // With only the activity given, lookups start from its window's decor view, so its content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPhotoAlbumActivity_ViewBinding(final EditPhotoAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.ll_edit_album_main, "field 'layoutMain'", LinearLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_edit_album_title, "field 'etTitle'", EditText.class);
    target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_edit_album_title_length, "field 'tvTitleLength'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_edit_album_describe, "field 'etDescribe'", EditText.class);
    target.tvDescribeLength = Utils.findRequiredViewAsType(source, R.id.tv_edit_album_describe_length, "field 'tvDescribeLength'", TextView.class);
    // One lookup serves both the field and the click listener, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.item_edit_album_cover, "field 'itemEditCover' and method 'onClick'");
    target.itemEditCover = Utils.castView(view, R.id.item_edit_album_cover, "field 'itemEditCover'", CustomUploadPhotoItem.class);
    viewCover = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_edit_album_auth, "field 'itemEditAuth' and method 'onClick'");
    target.itemEditAuth = Utils.castView(view, R.id.item_edit_album_auth, "field 'itemEditAuth'", CustomUploadPhotoItem.class);
    viewAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_album_delete, "field 'layoutDelete' and method 'onClick'");
    target.layoutDelete = Utils.castView(view, R.id.ll_edit_album_delete, "field 'layoutDelete'", LinearLayout.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPhotoAlbumActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.etTitle = null;
    target.tvTitleLength = null;
    target.etDescribe = null;
    target.tvDescribeLength = null;
    target.itemEditCover = null;
    target.itemEditAuth = null;
    target.layoutDelete = null;

    // The listeners capture the activity, so detaching them releases it from the views.
    viewCover.setOnClickListener(null);
    viewCover = null;
    viewAuth.setOnClickListener(null);
    viewAuth = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
