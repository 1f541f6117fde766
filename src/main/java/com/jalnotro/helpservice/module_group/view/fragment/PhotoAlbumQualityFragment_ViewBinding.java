/*
 * Connects PhotoAlbumQualityFragment's nine view fields to the inflated layout by id and nulls
 * them again on unbind.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class PhotoAlbumQualityFragment_ViewBinding implements Unbinder {
  private PhotoAlbumQualityFragment target;
  
  /**
   * Each lookup throws if the id is missing or has another view type, naming the field in the
   * message, so the layout must provide all nine ids.
   */
  @UiThread
  public PhotoAlbumQualityFragment_ViewBinding(PhotoAlbumQualityFragment target, View view) {
    this.target = target;
    target.ivBack = Utils.<ImageView>findRequiredViewAsType(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.<TextView>findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.<TextView>findRequiredViewAsType(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rl_1 = Utils.<RelativeLayout>findRequiredViewAsType(view, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.iv_1 = Utils.<ImageView>findRequiredViewAsType(view, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.rl_2 = Utils.<RelativeLayout>findRequiredViewAsType(view, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
    target.iv_2 = Utils.<ImageView>findRequiredViewAsType(view, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.rl_3 = Utils.<RelativeLayout>findRequiredViewAsType(view, R.id.rl_3, "field 'rl_3'", RelativeLayout.class);
    target.iv_3 = Utils.<ImageView>findRequiredViewAsType(view, R.id.iv_3, "field 'iv_3'", ImageView.class);
  }
  
  /**
   * Usable once: target is cleared first, so a repeated call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumQualityFragment photoAlbumQualityFragment = this.target;
    if (photoAlbumQualityFragment == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    photoAlbumQualityFragment.ivBack = null;
    photoAlbumQualityFragment.tvTitle = null;
    photoAlbumQualityFragment.tvRight = null;
    photoAlbumQualityFragment.rl_1 = null;
    photoAlbumQualityFragment.iv_1 = null;
    photoAlbumQualityFragment.rl_2 = null;
    photoAlbumQualityFragment.iv_2 = null;
    photoAlbumQualityFragment.rl_3 = null;
    photoAlbumQualityFragment.iv_3 = null;
  }
}
