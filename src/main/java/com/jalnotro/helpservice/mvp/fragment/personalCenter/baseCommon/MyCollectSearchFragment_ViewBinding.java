/*
 * Finds each view that MyCollectSearchFragment binds in the inflated layout, writes it into the
 * matching field, and nulls those fields again on unbind. Utils.findRequiredViewAsType fails when
 * an id is missing or has another type, and its error names the field, so the layout must hold all
 * six ids with these types.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class MyCollectSearchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it becomes null on unbind, so a second unbind throws
   * IllegalStateException.
   */
  private MyCollectSearchFragment target;

  @UiThread
  public MyCollectSearchFragment_ViewBinding(MyCollectSearchFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
    target.ll_collect_container = Utils.findRequiredViewAsType(source, R.id.ll_collect_container, "field 'll_collect_container'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the binding stops holding the fragment even though the
    // fragment itself stays alive.
    this.target = null;

    // The fragment's view fields are null after this, so replies that arrive later must not touch
    // them.
    target.etSearch = null;
    target.tv_cancel = null;
    target.ll_no_result = null;
    target.ll_collect_container = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
