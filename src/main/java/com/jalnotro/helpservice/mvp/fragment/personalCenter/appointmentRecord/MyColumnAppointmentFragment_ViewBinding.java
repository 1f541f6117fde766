/*
 * Fills the fragment's six view fields from the inflated layout by id and clears them again on
 * unbind. The constructor must run after the layout is inflated, and unbind may be called only
 * once. findRequiredViewAsType throws if a view is missing or of the wrong type.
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

public class MyColumnAppointmentFragment_ViewBinding implements Unbinder {
  private MyColumnAppointmentFragment target;

  @UiThread
  public MyColumnAppointmentFragment_ViewBinding(MyColumnAppointmentFragment target,
      View source) {
    this.target = target;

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
    MyColumnAppointmentFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after they are gone.
    target.mRvRecyclerView = null;
    target.header = null;
    target.xRefreshView = null;
    target.ivNotice = null;
    target.tvNotice = null;
    target.llEmpty = null;
  }
}
