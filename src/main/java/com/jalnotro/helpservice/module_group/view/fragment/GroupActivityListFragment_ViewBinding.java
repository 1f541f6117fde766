/*
 * Binds the activity-list fragment's seven widgets by looking them up under the inflated root, and
 * nulls the same fields in unbind(). The constructor must run on the UI thread after inflation,
 * and unbind() is valid only once.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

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
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;

public class GroupActivityListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a later unbind() call can tell the fields are already cleared.
   */
  private GroupActivityListFragment target;

  /**
   * Fails at bind time, through findRequiredViewAsType, if any of these ids is missing from source
   * or has another view type.
   */
  @UiThread
  public GroupActivityListFragment_ViewBinding(GroupActivityListFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
    target.tvToRelease = Utils.findRequiredViewAsType(source, R.id.tvToRelease, "field 'tvToRelease'", BtnTextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupActivityListFragment target = this.target;
    // A repeat call throws instead of nulling fields on a fragment that may already have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these references lets the old view tree be freed while the fragment object lives
    // on.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ll_no_result = null;
    target.tvToRelease = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
