package com.jalnotro.helpservice.mvp.fragment.lawyer.lawfirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ItemLawyerTeamFragment's view fields from the source view and releases them in unbind.
 */
public class ItemLawyerTeamFragment_ViewBinding implements Unbinder {
  private ItemLawyerTeamFragment target;

  @UiThread
  public ItemLawyerTeamFragment_ViewBinding(ItemLawyerTeamFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemLawyerTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
