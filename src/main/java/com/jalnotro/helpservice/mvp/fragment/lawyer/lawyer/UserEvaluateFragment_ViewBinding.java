/*
 * Finds each view of UserEvaluateFragment by id in the inflated root and assigns it to the
 * fragment's matching field, including the refresh header, the list, the refresh layout, and the
 * score labels and star bars. unbind sets the same eleven fields back to null. The constructor has
 * to run before the fragment fills any of these views, and unbind after it is done with them.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class UserEvaluateFragment_ViewBinding implements Unbinder {
  private UserEvaluateFragment target;

  /**
   * source is the root whose subtree must hold all eleven ids; findRequiredViewAsType fails,
   * naming the quoted field, when an id is missing or the view is of another type, such as a
   * TextView where an XLHRatingBar is expected.
   */
  @UiThread
  public UserEvaluateFragment_ViewBinding(UserEvaluateFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tvTotalCount, "field 'tvTotalCount'", TextView.class);
    target.tvTotalColligate = Utils.findRequiredViewAsType(source, R.id.tvTotalColligate, "field 'tvTotalColligate'", TextView.class);
    target.xlhrTotalAttitude = Utils.findRequiredViewAsType(source, R.id.xlhrTotalAttitude, "field 'xlhrTotalAttitude'", XLHRatingBar.class);
    target.tvTotalAttitude = Utils.findRequiredViewAsType(source, R.id.tvTotalAttitude, "field 'tvTotalAttitude'", TextView.class);
    target.xlhrTotalProfe = Utils.findRequiredViewAsType(source, R.id.xlhrTotalProfe, "field 'xlhrTotalProfe'", XLHRatingBar.class);
    target.tvTotalProfe = Utils.findRequiredViewAsType(source, R.id.tvTotalProfe, "field 'tvTotalProfe'", TextView.class);
    target.xlhrTotalRespond = Utils.findRequiredViewAsType(source, R.id.xlhrTotalRespond, "field 'xlhrTotalRespond'", XLHRatingBar.class);
    target.tvTotalRespond = Utils.findRequiredViewAsType(source, R.id.tvTotalRespond, "field 'tvTotalRespond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEvaluateFragment target = this.target;
    // A second unbind throws, because the first call nulls target right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the fragment object itself lives
    // on.
    target.header = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.tvTotalCount = null;
    target.tvTotalColligate = null;
    target.xlhrTotalAttitude = null;
    target.tvTotalAttitude = null;
    target.xlhrTotalProfe = null;
    target.tvTotalProfe = null;
    target.xlhrTotalRespond = null;
    target.tvTotalRespond = null;
  }
}
