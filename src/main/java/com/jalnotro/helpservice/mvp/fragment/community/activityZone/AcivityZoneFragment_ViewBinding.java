/*
 * Binds the five views of AcivityZoneFragment by their layout ids onto its fields, and clears
 * those fields again in unbind so the fragment no longer holds them. Each findRequiredViewAsType
 * call fails if the id is absent from the inflated view or the view is of another type, and the
 * quoted field name goes into that error.
 */
package com.jalnotro.helpservice.mvp.fragment.community.activityZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class AcivityZoneFragment_ViewBinding implements Unbinder {
  private AcivityZoneFragment target;

  @UiThread
  public AcivityZoneFragment_ViewBinding(AcivityZoneFragment target, View source) {
    this.target = target;

    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    // The list comes from rv_data, while the fragment's field is mRvRecyclerView, so the id and
    // field name differ here.
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcivityZoneFragment target = this.target;
    // The target is read into a local and nulled before the fields are cleared, so a second call
    // finds null here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mRvRecyclerView = null;
  }
}
