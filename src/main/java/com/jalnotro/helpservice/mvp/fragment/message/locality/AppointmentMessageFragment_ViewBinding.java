/*
 * Binds the appointment fragment's six views. The constructor finds each view by id in the
 * inflated source and assigns it to the fragment field. unbind clears those fields once and throws
 * on a repeated call.
 */
package com.jalnotro.helpservice.mvp.fragment.message.locality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class AppointmentMessageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AppointmentMessageFragment target;

  @UiThread
  public AppointmentMessageFragment_ViewBinding(AppointmentMessageFragment target, View source) {
    this.target = target;

    // Throws if the id is not in source or the view has another type; the quoted field name is
    // used in the error.
    target.ivKongBg = Utils.findRequiredViewAsType(source, R.id.ivKongBg, "field 'ivKongBg'", ImageView.class);
    target.tvKongText = Utils.findRequiredViewAsType(source, R.id.tvKongText, "field 'tvKongText'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.llyKong = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'llyKong'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentMessageFragment target = this.target;
    // A repeated unbind throws instead of nulling fields again, since the target is detached
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the fragment from holding them after unbinding.
    target.ivKongBg = null;
    target.tvKongText = null;
    target.tvLogin = null;
    target.llyKong = null;
    target.recyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
