/*
 * Connects the eight views of HongbaoRecordReceivedFragment's layout to its fields, and later
 * disconnects them. The constructor finds each id under the root view, checks its class and stores
 * it on the fragment. unbind sets every field back to null and refuses to run a second time.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class HongbaoRecordReceivedFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value signals that unbinding already
   * happened.
   */
  private HongbaoRecordReceivedFragment target;

  @UiThread
  public HongbaoRecordReceivedFragment_ViewBinding(HongbaoRecordReceivedFragment target,
      View source) {
    this.target = target;

    // Throws if the id is absent under source or the view has a different class, naming the quoted
    // field in the error. The layout therefore has to provide every id here with the matching
    // type.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", ConstraintLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", RoundedImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local variable so the fragment's fields can be cleared after this.target is set to
    // null.
    HongbaoRecordReceivedFragment target = this.target;
    // Rejects a repeated unbind call instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the view references, so the views can be garbage collected
    // while the fragment instance survives.
    target.llEmpty = null;
    target.mSmartRefreshLayout = null;
    target.ivImg = null;
    target.tvContent = null;
    target.tvAmount = null;
    target.tvRemind = null;
    target.rvRecyclerView = null;
    target.llMain = null;
  }
}
