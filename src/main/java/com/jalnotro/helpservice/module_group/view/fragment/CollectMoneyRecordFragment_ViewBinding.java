/*
 * ButterKnife view binding for CollectMoneyRecordFragment: the constructor finds the four views in
 * the inflated layout and stores them in the fragment's fields, and unbind clears those fields
 * again.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.NoDataLayout;

public class CollectMoneyRecordFragment_ViewBinding implements Unbinder {
  private CollectMoneyRecordFragment target;

  @UiThread
  public CollectMoneyRecordFragment_ViewBinding(CollectMoneyRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the ID or the view has another
    // type, so a layout change surfaces at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", NoDataLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectMoneyRecordFragment target = this.target;
    // Binding is one-shot: a second unbind finds target already null and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llNoData = null;
    target.mRecyclerView = null;
  }
}
