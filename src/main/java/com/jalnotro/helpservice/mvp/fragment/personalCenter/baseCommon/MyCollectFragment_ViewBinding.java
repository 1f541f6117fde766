/*
 * Finds each view that MyCollectFragment binds in the inflated layout, writes it into the matching
 * field, and nulls those fields again on unbind. Utils.findRequiredViewAsType fails when an id is
 * missing or points to a view of another type, and its error names the field, so the layout must
 * hold all eight ids with these types. The constructor must run before the fragment touches any of
 * these views.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class MyCollectFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it becomes null on unbind, which is how a second unbind is
   * detected and rejected with IllegalStateException.
   */
  private MyCollectFragment target;

  @UiThread
  public MyCollectFragment_ViewBinding(MyCollectFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
    target.ll_collect_container = Utils.findRequiredViewAsType(source, R.id.ll_collect_container, "field 'll_collect_container'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.topRecyclerView, "field 'topRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // fragment even though the fragment itself stays alive.
    this.target = null;

    // From here on, the fragment's view fields are null, so callbacks that arrive later must not
    // touch them.
    target.ivBack = null;
    target.tvTitle = null;
    target.ll_no_result = null;
    target.ll_collect_container = null;
    target.ll_search = null;
    target.topRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
