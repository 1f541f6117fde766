/*
 * Binds the views of a group-details layout into CommunitGroupDetailsFragment fields and clears
 * them again. The constructor looks up eight views in source by id and assigns each to the target.
 * unbind nulls those same fields so the fragment keeps no views afterwards. Each binding can be
 * unbound only once.
 */
package com.jalnotro.helpservice.mvp.fragment.community.familyZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.MyScrollview;

public class CommunitGroupDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which marks this binding as
   * cleared.
   */
  private CommunitGroupDetailsFragment target;

  @UiThread
  public CommunitGroupDetailsFragment_ViewBinding(CommunitGroupDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the message names the field, so the layout must contain all eight ids.
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'mTvTop'", TextView.class);
    target.mLlyMember = Utils.findRequiredViewAsType(source, R.id.llyMember, "field 'mLlyMember'", LinearLayout.class);
    target.mRvFamilyMember = Utils.findRequiredViewAsType(source, R.id.rvFamilyMember, "field 'mRvFamilyMember'", RecyclerView.class);
    target.mLlyBody = Utils.findRequiredViewAsType(source, R.id.llyBody, "field 'mLlyBody'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MyScrollview.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mRlyTitle = Utils.findRequiredViewAsType(source, R.id.rlyTitle, "field 'mRlyTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitGroupDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTop = null;
    target.mLlyMember = null;
    target.mRvFamilyMember = null;
    target.mLlyBody = null;
    target.mScrollView = null;
    target.mIvBack = null;
    target.mTvRight = null;
    target.mRlyTitle = null;
  }
}
