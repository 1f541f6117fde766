/*
 * Butter Knife's binder for GiftsFragment: it finds the required recyclerView in the source view,
 * and unbind sets that field to null.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Binds GiftsFragment's view fields from the source view and releases them in unbind.
 */
public class GiftsFragment_ViewBinding implements Unbinder {
  private GiftsFragment target;

  @UiThread
  public GiftsFragment_ViewBinding(GiftsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftsFragment target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
