/*
 * Connects IssueHouseTypeAnalysisFragment's five view fields to the inflated layout and clears
 * them in unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.house.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.IssueTitleView;

public class IssueHouseTypeAnalysisFragment_ViewBinding implements Unbinder {
  private IssueHouseTypeAnalysisFragment target;

  @UiThread
  public IssueHouseTypeAnalysisFragment_ViewBinding(IssueHouseTypeAnalysisFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another class. tvBody must be an
    // EditText, because the fragment attaches a TextWatcher to it.
    target.mIssueTitleView = Utils.findRequiredViewAsType(source, R.id.issueTitleView, "field 'mIssueTitleView'", IssueTitleView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'mTvHead'", TextView.class);
    target.mTvBody = Utils.findRequiredViewAsType(source, R.id.tvBody, "field 'mTvBody'", EditText.class);
    target.mTvStatistics = Utils.findRequiredViewAsType(source, R.id.tvStatistics, "field 'mTvStatistics'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'mTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws IllegalStateException because target is already null. Afterwards all
    // five fields are null and must not be used.
    IssueHouseTypeAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIssueTitleView = null;
    target.mTvHead = null;
    target.mTvBody = null;
    target.mTvStatistics = null;
    target.mTvHint = null;
  }
}
