/*
 * Connects a MultiGridView to its inflated layout. The constructor fills recyclerView and routes
 * clicks on bt_confirm and bt_reset to clickDone. unbind clears the field and detaches both click
 * listeners.
 */
package com.jalnotro.helpservice.view.filter.typeview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MultiGridView_ViewBinding implements Unbinder {
  private MultiGridView target;

  /**
   * The clicked views are kept so unbind can detach their listeners: view2131296555 holds
   * bt_confirm and view2131296556 holds bt_reset.
   */
  private View view2131296555;
  private View view2131296556;

  @UiThread
  public MultiGridView_ViewBinding(MultiGridView target) {
    this(target, target);
  }

  @UiThread
  public MultiGridView_ViewBinding(final MultiGridView target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error that findRequiredView raises when the id is
    // missing from the layout, so the binding fails at construction rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'clickDone'");
    view2131296555 = view;
    // Both buttons share clickDone, which tells them apart by view id. DebouncingOnClickListener
    // filters out clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reset, "method 'clickDone'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDone(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiGridView target = this.target;
    // unbind works once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
