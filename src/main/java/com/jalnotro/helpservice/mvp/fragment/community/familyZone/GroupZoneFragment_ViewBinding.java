/*
 * Binds GroupZoneFragment's territory label, industry label and RecyclerView from the given source
 * view, and nulls them on unbind. unbind() may run only once; a second call throws.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupZoneFragment_ViewBinding implements Unbinder {
  private GroupZoneFragment target;

  @UiThread
  public GroupZoneFragment_ViewBinding(GroupZoneFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or has a different type, before the
    // fragment's setup code reads the field.
    target.mTvTerritory = Utils.findRequiredViewAsType(source, R.id.tvTerritory, "field 'mTvTerritory'", TextView.class);
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tvIndustry, "field 'mTvIndustry'", TextView.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupZoneFragment target = this.target;
    // Nulling target before the fields turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTerritory = null;
    target.mTvIndustry = null;
    target.mRvRecyclerView = null;
  }
}
