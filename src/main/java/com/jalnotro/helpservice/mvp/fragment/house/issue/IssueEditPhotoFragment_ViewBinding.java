/*
 * Binds IssueEditPhotoFragment's title bar and grid to views found by id in its layout and clears
 * both on unbind. A missing or mistyped view fails at bind time, and a second unbind throws.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.IssueTitleView;

public class IssueEditPhotoFragment_ViewBinding implements Unbinder {
  private IssueEditPhotoFragment target;

  @UiThread
  public IssueEditPhotoFragment_ViewBinding(IssueEditPhotoFragment target, View source) {
    this.target = target;

    target.mIssueTitleView = Utils.findRequiredViewAsType(source, R.id.issueTitleView, "field 'mIssueTitleView'", IssueTitleView.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueEditPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.mIssueTitleView = null;
    target.mRvRecyclerView = null;
  }
}
