/*
 * Connects the fragment's @BindView fields to views in its layout and clears them again. The
 * constructor looks up each id in the source view and casts it to the field's type; ButterKnife's
 * findRequiredViewAsType throws if an id is missing or has the wrong type. unbind sets every field
 * to null and drops the target, so a second call throws.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.appointmentRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class AppointmentMyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills; it is set to null once the bindings are cleared.
   */
  private AppointmentMyFragment target;

  @UiThread
  public AppointmentMyFragment_ViewBinding(AppointmentMyFragment target, View source) {
    this.target = target;

    // The quoted field text names the field in the error raised when the view is missing.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvRecyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", SmartRefreshLayout.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.ivNotice, "field 'ivNotice'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentMyFragment target = this.target;
    // A second unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references to the old view tree.
    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mRvRecyclerView = null;
    target.header = null;
    target.xRefreshView = null;
    target.ivNotice = null;
    target.tvNotice = null;
    target.llEmpty = null;
  }
}
