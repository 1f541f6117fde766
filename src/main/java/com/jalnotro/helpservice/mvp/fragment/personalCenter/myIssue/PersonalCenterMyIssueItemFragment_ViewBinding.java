/*
 * Connects the my-issue item fragment to three views from its inflated layout, and later
 * disconnects them. The constructor fills the list, the empty-state block and the refresh
 * container through Butter Knife's required lookup. unbind sets those fields back to null so the
 * fragment stops pointing at views it no longer shows. A binding can be cleared only once.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.myIssue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class PersonalCenterMyIssueItemFragment_ViewBinding implements Unbinder {
  private PersonalCenterMyIssueItemFragment target;

  @UiThread
  public PersonalCenterMyIssueItemFragment_ViewBinding(
      PersonalCenterMyIssueItemFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterMyIssueItemFragment target = this.target;
    // The stored target is nulled on the first call, so a second unbind fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlEmpty = null;
    target.xRefreshView = null;
  }
}
