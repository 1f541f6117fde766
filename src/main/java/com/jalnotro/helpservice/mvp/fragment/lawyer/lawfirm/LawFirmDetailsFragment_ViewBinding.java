/*
 * Binds the layout's views into LawFirmDetailsFragment's fields and later clears them. The
 * constructor looks up each id in the given root view and stores the typed view in the matching
 * field. unbind nulls the same fields and drops the target, so it may run only once for each
 * binding.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawfirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class LawFirmDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks a binding that has already been
   * released.
   */
  private LawFirmDetailsFragment target;

  /**
   * Each lookup throws, naming the field, if the id is missing or the view has another type, so
   * the layout must contain all nine views.
   */
  @UiThread
  public LawFirmDetailsFragment_ViewBinding(LawFirmDetailsFragment target, View source) {
    this.target = target;

    target.mFixedIndicatorView = Utils.findRequiredViewAsType(source, R.id.mFixedIndicatorView, "field 'mFixedIndicatorView'", FixedIndicatorView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
    target.mTvLawFirmName = Utils.findRequiredViewAsType(source, R.id.tvLawFirmName, "field 'mTvLawFirmName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawFirmDetailsFragment target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding on to the views of a destroyed layout.
    target.mFixedIndicatorView = null;
    target.mViewPager = null;
    target.mIvBack = null;
    target.mIvLogo = null;
    target.mTvLawFirmName = null;
    target.mRecyclerView = null;
    target.ivCollection = null;
    target.ivShare = null;
    target.ivMore = null;
  }
}
