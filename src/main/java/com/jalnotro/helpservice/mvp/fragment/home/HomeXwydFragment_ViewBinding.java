/*
 * Connects `HomeXwydFragment`'s `llNoData` field to its view by id and clears it on `unbind`.
 */
package com.jalnotro.helpservice.mvp.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.NoDataLayout;

public class HomeXwydFragment_ViewBinding implements Unbinder {
  private HomeXwydFragment target;

  @UiThread
  public HomeXwydFragment_ViewBinding(HomeXwydFragment target, View source) {
    this.target = target;

    // This throws if `R.id.llNoData` is absent or is not a `NoDataLayout`.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", NoDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeXwydFragment target = this.target;
    // Releasing is one-shot, and a second `unbind` throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
  }
}
