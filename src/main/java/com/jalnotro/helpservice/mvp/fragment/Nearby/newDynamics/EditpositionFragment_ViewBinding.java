/*
 * Binds EditpositionFragment's back icon, title, right icon and flow label layout from the
 * inflated view, and sets them to null on unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.FlowLabelLayout;

public class EditpositionFragment_ViewBinding implements Unbinder {
  private EditpositionFragment target;

  @UiThread
  public EditpositionFragment_ViewBinding(EditpositionFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // The layout id fl_label maps to the field flLabel; a missing view or one of another type
    // fails here.
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", FlowLabelLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditpositionFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.flLabel = null;
  }
}
