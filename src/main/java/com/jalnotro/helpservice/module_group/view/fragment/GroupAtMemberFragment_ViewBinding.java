/*
 * Butter Knife binding for GroupAtMemberFragment. The constructor looks up the four views by id in
 * the inflated root and assigns them to the fragment's fields, and unbind clears those fields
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class GroupAtMemberFragment_ViewBinding implements Unbinder {
  private GroupAtMemberFragment target;

  @UiThread
  public GroupAtMemberFragment_ViewBinding(GroupAtMemberFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the layout or the view is not of the
    // given type, and the error message names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAtMemberFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
