/*
 * Binds CoupleRankFragment's no-data layout, refresh layout and RecyclerView by id within the
 * given view, and nulls all three on unbind.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class CoupleRankFragment_ViewBinding implements Unbinder {
  private CoupleRankFragment target;

  /**
   * Takes the root view explicitly; there is no form that searches a window's decor view. Each
   * lookup fails with the named field if the id is missing or the type is wrong.
   */
  @UiThread
  public CoupleRankFragment_ViewBinding(CoupleRankFragment target, View source) {
    this.target = target;

    target.layoutWithoutData = Utils.findRequiredViewAsType(source, R.id.ll_couple_rank_without_data, "field 'layoutWithoutData'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_item_couple_rank, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_item_couple_rank, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null; after the first, the fragment's three
    // view fields are null and must not be used.
    CoupleRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutWithoutData = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
