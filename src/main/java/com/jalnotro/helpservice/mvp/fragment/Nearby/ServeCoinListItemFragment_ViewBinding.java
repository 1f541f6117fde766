/*
 * Binds the list fragment's RecyclerView and empty-state layout by id, and nulls both in unbind.
 * Unbinding can happen only once.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ServeCoinListItemFragment_ViewBinding implements Unbinder {
  private ServeCoinListItemFragment target;

  @UiThread
  public ServeCoinListItemFragment_ViewBinding(ServeCoinListItemFragment target, View source) {
    this.target = target;

    // Both ids are required: a missing id or a view of the wrong type throws an error naming the
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llyKong = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'llyKong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServeCoinListItemFragment target = this.target;
    // Clearing target first turns a second unbind into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llyKong = null;
  }
}
