/*
 * Connects MemBerDynamicFragment's view fields to views in an inflated layout and later
 * disconnects them. The constructor looks up each id in the source view and stores the typed view
 * in the target. unbind clears the target reference and those five fields, so it can succeed only
 * once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MemBerDynamicFragment_ViewBinding implements Unbinder {
  private MemBerDynamicFragment target;

  @UiThread
  public MemBerDynamicFragment_ViewBinding(MemBerDynamicFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the given type,
    // so the layout must contain all five views.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemBerDynamicFragment target = this.target;
    // A second unbind call ends here, because the first call already set the target reference to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mRvRecyclerView = null;
  }
}
