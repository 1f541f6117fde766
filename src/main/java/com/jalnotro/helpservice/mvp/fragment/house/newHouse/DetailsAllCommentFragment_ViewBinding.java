/*
 * Connects DetailsAllCommentFragment's view fields to the views in its layout and releases them
 * again. The constructor looks up each id in source and writes the view, cast to its type, into
 * the matching field of the fragment. unbind sets those same fields and the stored target to null.
 * The calls must come in order: one constructor call for the layout, then a single unbind; a
 * second unbind throws IllegalStateException. mList, the adapter and the paging fields are plain
 * fields that are not touched here.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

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

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class DetailsAllCommentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It becomes null in unbind, which is how a repeated unbind
   * is detected.
   */
  private DetailsAllCommentFragment target;

  @UiThread
  public DetailsAllCommentFragment_ViewBinding(DetailsAllCommentFragment target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivCloseBack, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mXlhrPrice = Utils.findRequiredViewAsType(source, R.id.xlhrPrice, "field 'mXlhrPrice'", XLHRatingBar.class);
    target.mXlhrAddress = Utils.findRequiredViewAsType(source, R.id.xlhrAddress, "field 'mXlhrAddress'", XLHRatingBar.class);
    target.mXlhrTraffic = Utils.findRequiredViewAsType(source, R.id.xlhrTraffic, "field 'mXlhrTraffic'", XLHRatingBar.class);
    target.mXlhrSupporting = Utils.findRequiredViewAsType(source, R.id.xlhrSupporting, "field 'mXlhrSupporting'", XLHRatingBar.class);
    target.mIdXlh = Utils.findRequiredViewAsType(source, R.id.idXlh, "field 'mIdXlh'", XLHRatingBar.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.tvColligateScore = Utils.findRequiredViewAsType(source, R.id.tvColligateScore, "field 'tvColligateScore'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", TextView.class);
    target.tvTraffic = Utils.findRequiredViewAsType(source, R.id.tvTraffic, "field 'tvTraffic'", TextView.class);
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tvSupport, "field 'tvSupport'", TextView.class);
    target.tvAmbient = Utils.findRequiredViewAsType(source, R.id.tvAmbient, "field 'tvAmbient'", TextView.class);
    target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tvWriteComment, "field 'tvWriteComment'", TextView.class);
    target.tvAllEvaluate = Utils.findRequiredViewAsType(source, R.id.tvAllEvaluate, "field 'tvAllEvaluate'", TextView.class);
    target.tvGoodEvaluate = Utils.findRequiredViewAsType(source, R.id.tvGoodEvaluate, "field 'tvGoodEvaluate'", TextView.class);
    target.tvMiddleEvaluate = Utils.findRequiredViewAsType(source, R.id.tvMiddleEvaluate, "field 'tvMiddleEvaluate'", TextView.class);
    target.tvLousyEvaluate = Utils.findRequiredViewAsType(source, R.id.tvLousyEvaluate, "field 'tvLousyEvaluate'", TextView.class);
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsAllCommentFragment target = this.target;
    // The IllegalStateException makes a double unbind fail at once instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mXlhrPrice = null;
    target.mXlhrAddress = null;
    target.mXlhrTraffic = null;
    target.mXlhrSupporting = null;
    target.mIdXlh = null;
    target.mRvRecyclerView = null;
    target.tvColligateScore = null;
    target.tvPrice = null;
    target.tvSection = null;
    target.tvTraffic = null;
    target.tvSupport = null;
    target.tvAmbient = null;
    target.tvWriteComment = null;
    target.tvAllEvaluate = null;
    target.tvGoodEvaluate = null;
    target.tvMiddleEvaluate = null;
    target.tvLousyEvaluate = null;
    target.relativeLayout2 = null;
    target.header = null;
    target.llEmpty = null;
    target.xrefreshview = null;
  }
}
