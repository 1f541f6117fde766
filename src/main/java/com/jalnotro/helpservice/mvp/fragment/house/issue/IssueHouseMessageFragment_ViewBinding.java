/*
 * Binds IssueHouseMessageFragment's annotated view fields to views in the inflated layout and
 * clears them again. The constructor looks up each id in source and assigns the typed view to the
 * matching fragment field. unbind reverses this exactly once.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.IssueTitleView;

public class IssueHouseMessageFragment_ViewBinding implements Unbinder {
  private IssueHouseMessageFragment target;

  /**
   * Must run on the main thread after the layout has been inflated, because it reads views out of
   * source.
   */
  @UiThread
  public IssueHouseMessageFragment_ViewBinding(IssueHouseMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name appears in that error.
    target.mIssueTitleView = Utils.findRequiredViewAsType(source, R.id.issueTitleView, "field 'mIssueTitleView'", IssueTitleView.class);
    target.mLlyDevelopersMes = Utils.findRequiredViewAsType(source, R.id.llyDevelopersMes, "field 'mLlyDevelopersMes'", LinearLayout.class);
    target.mLlyPropertyMsg = Utils.findRequiredViewAsType(source, R.id.llyPropertyMsg, "field 'mLlyPropertyMsg'", LinearLayout.class);
    target.mLlyDistrictMsg = Utils.findRequiredViewAsType(source, R.id.llyDistrictMsg, "field 'mLlyDistrictMsg'", LinearLayout.class);
    target.mLlyProjectMsg = Utils.findRequiredViewAsType(source, R.id.llyProjectMsg, "field 'mLlyProjectMsg'", LinearLayout.class);
    target.ivDevelopersMes = Utils.findRequiredViewAsType(source, R.id.ivDevelopersMes, "field 'ivDevelopersMes'", ImageView.class);
    target.ivPropertyMsg = Utils.findRequiredViewAsType(source, R.id.ivPropertyMsg, "field 'ivPropertyMsg'", ImageView.class);
    target.ivDistrictMsg = Utils.findRequiredViewAsType(source, R.id.ivDistrictMsg, "field 'ivDistrictMsg'", ImageView.class);
    target.ivProjectMsg = Utils.findRequiredViewAsType(source, R.id.ivProjectMsg, "field 'ivProjectMsg'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second call throws IllegalStateException instead
    // of clearing twice.
    IssueHouseMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views. The fragment must
    // not touch them after unbind.
    target.mIssueTitleView = null;
    target.mLlyDevelopersMes = null;
    target.mLlyPropertyMsg = null;
    target.mLlyDistrictMsg = null;
    target.mLlyProjectMsg = null;
    target.ivDevelopersMes = null;
    target.ivPropertyMsg = null;
    target.ivDistrictMsg = null;
    target.ivProjectMsg = null;
  }
}
