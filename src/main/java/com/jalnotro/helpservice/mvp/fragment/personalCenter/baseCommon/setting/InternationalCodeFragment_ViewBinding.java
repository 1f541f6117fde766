/*
 * Assigns InternationalCodeFragment's back button, title and code list from the layout at
 * construction and clears all three on unbind, after which the binding cannot be reused.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Binds InternationalCodeFragment's view fields from the source view and releases them in unbind.
 */
public class InternationalCodeFragment_ViewBinding implements Unbinder {
  private InternationalCodeFragment target;

  @UiThread
  public InternationalCodeFragment_ViewBinding(InternationalCodeFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException quoting the field text if the id is absent or
    // the view is of another class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternationalCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, a second unbind fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
  }
}
