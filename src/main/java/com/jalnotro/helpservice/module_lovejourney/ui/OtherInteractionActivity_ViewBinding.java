/*
 * Connects the refresh layout and the list of OtherInteractionActivity to its fields, searching
 * the window's decor view when no root is given, and clears both fields on unbind.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class OtherInteractionActivity_ViewBinding implements Unbinder {
  private OtherInteractionActivity target;

  @UiThread
  public OtherInteractionActivity_ViewBinding(OtherInteractionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherInteractionActivity_ViewBinding(OtherInteractionActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_other_couple_interaction, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_azl_other_interaction, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherInteractionActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
