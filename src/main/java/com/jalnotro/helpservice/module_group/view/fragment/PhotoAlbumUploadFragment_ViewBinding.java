/*
 * Attaches a PhotoAlbumUploadFragment's view fields to the widgets of an inflated layout, and
 * later detaches them. The constructor resolves every field from the given root view by resource
 * id, so it can only run once that layout exists. unbind drops the reference to the fragment and
 * nulls the same fields, and it may succeed only once per binding.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class PhotoAlbumUploadFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private PhotoAlbumUploadFragment target;

  @UiThread
  public PhotoAlbumUploadFragment_ViewBinding(PhotoAlbumUploadFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvContentMum = Utils.findRequiredViewAsType(source, R.id.tvContentMum, "field 'tvContentMum'", TextView.class);
    target.llChoiceAlbum = Utils.findRequiredViewAsType(source, R.id.llChoiceAlbum, "field 'llChoiceAlbum'", LinearLayout.class);
    target.tvChoiceAlbum = Utils.findRequiredViewAsType(source, R.id.tvChoiceAlbum, "field 'tvChoiceAlbum'", TextView.class);
    target.ivAblum = Utils.findRequiredViewAsType(source, R.id.ivAblum, "field 'ivAblum'", ImageView.class);
    target.llChoiceQuality = Utils.findRequiredViewAsType(source, R.id.llChoiceQuality, "field 'llChoiceQuality'", LinearLayout.class);
    target.tvChoiceQuality = Utils.findRequiredViewAsType(source, R.id.tvChoiceQuality, "field 'tvChoiceQuality'", TextView.class);
    target.llChoiceAddress = Utils.findRequiredViewAsType(source, R.id.llChoiceAddress, "field 'llChoiceAddress'", LinearLayout.class);
    target.tvChoiceAddress = Utils.findRequiredViewAsType(source, R.id.tvChoiceAddress, "field 'tvChoiceAddress'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etContent = null;
    target.tvContentMum = null;
    target.llChoiceAlbum = null;
    target.tvChoiceAlbum = null;
    target.ivAblum = null;
    target.llChoiceQuality = null;
    target.tvChoiceQuality = null;
    target.llChoiceAddress = null;
    target.tvChoiceAddress = null;
    target.mRecyclerView = null;
  }
}
