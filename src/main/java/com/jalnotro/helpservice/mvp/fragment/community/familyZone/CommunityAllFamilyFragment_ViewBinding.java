/*
 * Binds the single RecyclerView of the all-families layout into CommunityAllFamilyFragment and
 * releases it on unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class CommunityAllFamilyFragment_ViewBinding implements Unbinder {
  private CommunityAllFamilyFragment target;

  @UiThread
  public CommunityAllFamilyFragment_ViewBinding(CommunityAllFamilyFragment target, View source) {
    this.target = target;

    // Throws if rvRecyclerView is missing from source or is not a RecyclerView.
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAllFamilyFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // before nulling the view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecyclerView = null;
  }
}
