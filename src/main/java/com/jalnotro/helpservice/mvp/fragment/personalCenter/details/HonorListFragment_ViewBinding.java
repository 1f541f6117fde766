/*
 * Binds HonorListFragment's six view fields to the views of its layout by id and releases them on
 * unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class HonorListFragment_ViewBinding implements Unbinder {
  private HonorListFragment target;

  @UiThread
  public HonorListFragment_ViewBinding(HonorListFragment target, View source) {
    this.target = target;

    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.tvAddHonor = Utils.findRequiredViewAsType(source, R.id.tvAddHonor, "field 'tvAddHonor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorListFragment target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the fragment's references to the old views; reading them after
    // this gives null.
    target.ivBlack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.rvRecyclerView = null;
    target.tvAddHonor = null;
  }
}
