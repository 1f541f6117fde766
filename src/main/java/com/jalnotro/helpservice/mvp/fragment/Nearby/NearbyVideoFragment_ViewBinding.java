/*
 * Assigns `NearbyVideoFragment`'s six view fields by looking up their ids in the inflated root and
 * sets them back to null on unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class NearbyVideoFragment_ViewBinding implements Unbinder {
  private NearbyVideoFragment target;

  /**
   * Each lookup uses `findRequiredViewAsType`, which fails when the id is missing from the layout
   * or the view has a different type, so the layout must contain all six ids.
   */
  @UiThread
  public NearbyVideoFragment_ViewBinding(NearbyVideoFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ivKongBg = Utils.findRequiredViewAsType(source, R.id.ivKongBg, "field 'ivKongBg'", ImageView.class);
    target.tvKongText = Utils.findRequiredViewAsType(source, R.id.tvKongText, "field 'tvKongText'", TextView.class);
    target.llyKong = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'llyKong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyVideoFragment target = this.target;
    // A second unbind throws, because the first call clears `this.target` before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.recyclerView = null;
    target.mSmartRefreshLayout = null;
    target.ivKongBg = null;
    target.tvKongText = null;
    target.llyKong = null;
  }
}
