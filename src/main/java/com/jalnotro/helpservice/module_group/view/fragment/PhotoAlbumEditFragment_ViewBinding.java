/*
 * Connects the @BindView fields of PhotoAlbumEditFragment to views in its inflated layout and
 * later detaches them. The constructor fills every field from source, and unbind nulls them and
 * may be called only once.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class PhotoAlbumEditFragment_ViewBinding implements Unbinder {
  private PhotoAlbumEditFragment target;

  @UiThread
  public PhotoAlbumEditFragment_ViewBinding(PhotoAlbumEditFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvTitleMum = Utils.findRequiredViewAsType(source, R.id.tvTitleMum, "field 'tvTitleMum'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvContentMum = Utils.findRequiredViewAsType(source, R.id.tvContentMum, "field 'tvContentMum'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumEditFragment target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the fragment object lives on.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etTitle = null;
    target.tvTitleMum = null;
    target.etContent = null;
    target.tvContentMum = null;
    target.tvDelete = null;
  }
}
