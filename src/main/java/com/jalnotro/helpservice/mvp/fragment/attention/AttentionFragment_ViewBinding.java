/*
 * Binds the views of an AttentionFragment layout to the fragment's fields and later clears them.
 * The constructor looks up each view in the given root by resource id and assigns it with its
 * expected type. unbind nulls the same fields and may run only once per binding, since a second
 * call finds no target and throws.
 */
package com.jalnotro.helpservice.mvp.fragment.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.view.LiveShowGiftView;
import com.jalnotro.helpservice.view.NoDataLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  @UiThread
  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws if the id is absent from source or the
    // view is not of the stated class, and the quoted field name goes into that error message.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNearby = Utils.findRequiredViewAsType(source, R.id.tvNearby, "field 'tvNearby'", TextView.class);
    target.llyTopKong = Utils.findRequiredViewAsType(source, R.id.llyTopKong, "field 'llyTopKong'", LinearLayout.class);
    target.llyHead = Utils.findRequiredViewAsType(source, R.id.llyHead, "field 'llyHead'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", NoDataLayout.class);
    target.rvRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView2, "field 'rvRecyclerView2'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLiveShowGiftView = Utils.findRequiredViewAsType(source, R.id.mLiveShowGiftView, "field 'mLiveShowGiftView'", LiveShowGiftView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind hits the null check above
    // instead of touching the fragment again.
    this.target = null;

    target.header = null;
    target.tvName = null;
    target.tvNearby = null;
    target.llyTopKong = null;
    target.llyHead = null;
    target.llNoData = null;
    target.rvRecyclerView2 = null;
    target.mSmartRefreshLayout = null;
    target.mLiveShowGiftView = null;
  }
}
