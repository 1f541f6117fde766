/*
 * Binds the answers fragment's refresh header, list and refresh layout from its inflated view, and
 * clears them on unbind. Every lookup is required, so a layout lacking one of these ids fails at
 * binding time. unbind works once and throws if called again.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class AnswersFragment_ViewBinding implements Unbinder {
  private AnswersFragment target;

  @UiThread
  public AnswersFragment_ViewBinding(AnswersFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above trips on any later call.
    this.target = null;

    target.header = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
