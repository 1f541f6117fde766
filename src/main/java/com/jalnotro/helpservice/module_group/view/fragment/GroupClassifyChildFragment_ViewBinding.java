/*
 * Butter Knife binding for GroupClassifyChildFragment. The constructor finds the empty-state
 * layout, its text view, the refresh layout and the list by id in the inflated root and stores
 * them in the fragment's fields. unbind nulls those fields so the fragment stops holding the
 * views.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class GroupClassifyChildFragment_ViewBinding implements Unbinder {
  private GroupClassifyChildFragment target;

  @UiThread
  public GroupClassifyChildFragment_ViewBinding(GroupClassifyChildFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time, naming the field, when the id is absent from the layout or
    // the view has another type.
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
    target.rc_empty_tv = Utils.findRequiredViewAsType(source, R.id.rc_empty_tv, "field 'rc_empty_tv'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupClassifyChildFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_no_result = null;
    target.rc_empty_tv = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
