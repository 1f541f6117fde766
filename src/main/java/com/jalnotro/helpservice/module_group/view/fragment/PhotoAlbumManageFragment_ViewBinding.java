/*
 * Connects PhotoAlbumManageFragment's view fields to the inflated layout. The constructor looks up
 * every view by id under the given root and stores it in the matching fragment field. unbind nulls
 * those fields again so the fragment no longer holds onto the views.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;

public class PhotoAlbumManageFragment_ViewBinding implements Unbinder {
  private PhotoAlbumManageFragment target;
  
  /**
   * findRequiredViewAsType throws when an id is missing from the layout or has a different type,
   * and its message names the field. This means the layout must contain all fourteen ids with
   * these view types.
   */
  @UiThread
  public PhotoAlbumManageFragment_ViewBinding(PhotoAlbumManageFragment target, View view) {
    this.target = target;
    target.llNoData = Utils.<LinearLayout>findRequiredViewAsType(view, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivBack = Utils.<ImageView>findRequiredViewAsType(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.<TextView>findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.<TextView>findRequiredViewAsType(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvToNew = Utils.<BtnTextView>findRequiredViewAsType(view, R.id.tvToNew, "field 'tvToNew'", BtnTextView.class);
    target.llBottom = Utils.<LinearLayout>findRequiredViewAsType(view, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.ivBackBottom = Utils.<ImageView>findRequiredViewAsType(view, R.id.ivBackBottom, "field 'ivBackBottom'", ImageView.class);
    target.tvTitleBottom = Utils.<TextView>findRequiredViewAsType(view, R.id.tvTitleBottom, "field 'tvTitleBottom'", TextView.class);
    target.tvRightBottom = Utils.<TextView>findRequiredViewAsType(view, R.id.tvRightBottom, "field 'tvRightBottom'", TextView.class);
    target.ivBg = Utils.<ImageView>findRequiredViewAsType(view, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.tvName = Utils.<TextView>findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNum = Utils.<TextView>findRequiredViewAsType(view, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.llAddPhoto = Utils.<LinearLayout>findRequiredViewAsType(view, R.id.llAddPhoto, "field 'llAddPhoto'", LinearLayout.class);
    target.mRecyclerView = Utils.<RecyclerView>findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }
  
  /**
   * Unbinding works once. It clears target before nulling the fields, so a second call finds null
   * and throws IllegalStateException instead of silently repeating.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumManageFragment photoAlbumManageFragment = this.target;
    if (photoAlbumManageFragment == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    photoAlbumManageFragment.llNoData = null;
    photoAlbumManageFragment.ivBack = null;
    photoAlbumManageFragment.tvTitle = null;
    photoAlbumManageFragment.tvRight = null;
    photoAlbumManageFragment.tvToNew = null;
    photoAlbumManageFragment.llBottom = null;
    photoAlbumManageFragment.ivBackBottom = null;
    photoAlbumManageFragment.tvTitleBottom = null;
    photoAlbumManageFragment.tvRightBottom = null;
    photoAlbumManageFragment.ivBg = null;
    photoAlbumManageFragment.tvName = null;
    photoAlbumManageFragment.tvNum = null;
    photoAlbumManageFragment.llAddPhoto = null;
    photoAlbumManageFragment.mRecyclerView = null;
  }
}
