/*
 * Binds MamageFamilyFragment's seven views, the back icon, three header labels, the member
 * RecyclerView, the edit label and the member LinearLayout, from the given source view, and clears
 * them on unbind. The constructor must succeed before initUI runs, since initUI reads these fields
 * right away. unbind() may run only once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MamageFamilyFragment_ViewBinding implements Unbinder {
  private MamageFamilyFragment target;

  @UiThread
  public MamageFamilyFragment_ViewBinding(MamageFamilyFragment target, View source) {
    this.target = target;

    // A missing or mistyped id fails here, naming the field in the message, instead of failing
    // later in the fragment's click wiring.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mTvEditFamily = Utils.findRequiredViewAsType(source, R.id.tvEditFamily, "field 'mTvEditFamily'", TextView.class);
    target.mLlyMember = Utils.findRequiredViewAsType(source, R.id.llyMember, "field 'mLlyMember'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MamageFamilyFragment target = this.target;
    // Clearing target first means a second unbind throws instead of nulling fields of a fragment
    // that may already be rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are nulled so the fragment holds no views after unbind.
    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mRvRecyclerView = null;
    target.mTvEditFamily = null;
    target.mLlyMember = null;
  }
}
