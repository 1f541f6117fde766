/*
 * ButterKnife binding for PhotoAlbumCreateFragment: the constructor finds each bound view in the
 * inflated root and assigns it to the fragment, and unbind nulls those fields. It must run before
 * the fragment uses any of its views.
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
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;

/**
 * 描述：新建相册
 */
public class PhotoAlbumCreateFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PhotoAlbumCreateFragment target;

  @UiThread
  public PhotoAlbumCreateFragment_ViewBinding(PhotoAlbumCreateFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, when the id is missing or has another view type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvTitleMum = Utils.findRequiredViewAsType(source, R.id.tvTitleMum, "field 'tvTitleMum'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvContentMum = Utils.findRequiredViewAsType(source, R.id.tvContentMum, "field 'tvContentMum'", TextView.class);
    // The layout's tvToNew view must be a BtnTextView, or binding fails here.
    target.tvToNew = Utils.findRequiredViewAsType(source, R.id.tvToNew, "field 'tvToNew'", BtnTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumCreateFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seven view fields.
    target.ivBack = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.tvTitleMum = null;
    target.etContent = null;
    target.tvContentMum = null;
    target.tvToNew = null;
  }
}
