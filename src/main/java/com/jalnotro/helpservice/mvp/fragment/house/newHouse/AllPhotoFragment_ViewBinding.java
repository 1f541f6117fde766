/*
 * Binds the close button and the three grid fields of AllPhotoFragment to views found by id,
 * throwing when a view is missing or has another type. unbind clears those fields and the target,
 * and it works only once.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class AllPhotoFragment_ViewBinding implements Unbinder {
  private AllPhotoFragment target;

  @UiThread
  public AllPhotoFragment_ViewBinding(AllPhotoFragment target, View source) {
    this.target = target;

    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mRvEffect = Utils.findRequiredViewAsType(source, R.id.rvEffect, "field 'mRvEffect'", RecyclerView.class);
    target.mIvRealistic = Utils.findRequiredViewAsType(source, R.id.ivRealistic, "field 'mIvRealistic'", RecyclerView.class);
    target.mIvPrototype = Utils.findRequiredViewAsType(source, R.id.ivPrototype, "field 'mIvPrototype'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPhotoFragment target = this.target;
    // A second unbind fails here because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mRvEffect = null;
    target.mIvRealistic = null;
    target.mIvPrototype = null;
  }
}
