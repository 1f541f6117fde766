/*
 * Binds twelve views of FindGroupFragment from the root view into its fields, covering the search
 * bar, the three tabs with their underlines, the three lists and the refresh layout. unbind nulls
 * all of them. Each lookup is required, so a missing id or a view of another type throws while
 * binding.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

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

public class FindGroupFragment_ViewBinding implements Unbinder {
  private FindGroupFragment target;

  @UiThread
  public FindGroupFragment_ViewBinding(FindGroupFragment target, View source) {
    // The target is kept only so unbind can clear the same fields later.
    this.target = target;

    target.tv_reminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tv_reminder'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tvType1, "field 'tvType1'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tvLine1, "field 'tvLine1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tvType2, "field 'tvType2'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tvLine2, "field 'tvLine2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tvType3, "field 'tvType3'", TextView.class);
    target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tvLine3, "field 'tvLine3'", TextView.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.rv_type_inside = Utils.findRequiredViewAsType(source, R.id.rv_type_inside, "field 'rv_type_inside'", RecyclerView.class);
    target.rv_tj = Utils.findRequiredViewAsType(source, R.id.rv_tj, "field 'rv_tj'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGroupFragment target = this.target;
    // The target is null only after an earlier unbind, so a repeated call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reminder = null;
    target.ll_search = null;
    target.tvType1 = null;
    target.tvLine1 = null;
    target.tvType2 = null;
    target.tvLine2 = null;
    target.tvType3 = null;
    target.tvLine3 = null;
    target.rv_type = null;
    target.rv_type_inside = null;
    target.rv_tj = null;
    // After unbind the fragment's view fields are null, so code touching them afterwards sees null
    // views.
    target.smartRefreshLayout = null;
  }
}
