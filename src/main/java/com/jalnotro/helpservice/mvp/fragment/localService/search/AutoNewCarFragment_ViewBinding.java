/*
 * Fills the four annotated view fields of AutoNewCarFragment from an inflated root view by id, and
 * sets them back to null on unbind, so the fragment's views are usable only between the two calls.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class AutoNewCarFragment_ViewBinding implements Unbinder {
  private AutoNewCarFragment target;

  @UiThread
  public AutoNewCarFragment_ViewBinding(AutoNewCarFragment target, View source) {
    this.target = target;

    // Throws when a view id is missing or has the wrong type, and the quoted field name appears in
    // that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlyKong = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'mLlyKong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoNewCarFragment target = this.target;
    // A second unbind throws, because the reference is cleared on the next line after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.header = null;
    target.mSmartRefreshLayout = null;
    target.mLlyKong = null;
  }
}
