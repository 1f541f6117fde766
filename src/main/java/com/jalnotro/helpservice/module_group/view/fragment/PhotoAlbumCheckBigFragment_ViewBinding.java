/*
 * ButterKnife binding for PhotoAlbumCheckBigFragment: the constructor looks up each bound id in
 * the given root view and stores it in the fragment's fields, and unbind clears them again. It
 * must be built with the inflated root before the fragment touches its views.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * 描述：查看大图
 */
public class PhotoAlbumCheckBigFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as cleared.
   */
  private PhotoAlbumCheckBigFragment target;

  @UiThread
  public PhotoAlbumCheckBigFragment_ViewBinding(PhotoAlbumCheckBigFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, when the id is missing from the layout or
    // has another view type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumCheckBigFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eight view fields so the fragment keeps no views after unbind.
    target.viewPager = null;
    target.rlTop = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.rlBottom = null;
    target.ivMore = null;
    target.tvContent = null;
  }
}
