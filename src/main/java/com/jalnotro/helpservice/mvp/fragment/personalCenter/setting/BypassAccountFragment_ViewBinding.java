/*
 * Butter Knife binding for the bypass account screen. The constructor finds six required views
 * inside the inflated layout by resource id and writes them into the fragment's fields, including
 * its list and its refresh layout. unbind later sets those fields back to null. The binder holds
 * the fragment only between the two calls, so unbind may run once.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class BypassAccountFragment_ViewBinding implements Unbinder {
  private BypassAccountFragment target;

  @UiThread
  public BypassAccountFragment_ViewBinding(BypassAccountFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time with an exception naming the field if the layout lacks the id
    // or holds a view of another type.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvRecyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BypassAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes a second unbind call hit the check above and throw.
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mRvRecyclerView = null;
    target.xRefreshView = null;
  }
}
