/*
 * Fills AutoRentCarFragment's four @BindView fields from the inflated view by id and sets them
 * back to null on unbind. The constructor requires each view to exist with the declared type.
 * unbind works once; a second call throws IllegalStateException.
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

public class AutoRentCarFragment_ViewBinding implements Unbinder {
  private AutoRentCarFragment target;

  @UiThread
  public AutoRentCarFragment_ViewBinding(AutoRentCarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and its error
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlyKong = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'mLlyKong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoRentCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is caught by the null check above.
    this.target = null;

    target.recyclerView = null;
    target.header = null;
    target.mSmartRefreshLayout = null;
    target.mLlyKong = null;
  }
}
