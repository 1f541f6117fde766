/*
 * Binds a DoubleGridView by assigning its recyclerView field and sending debounced clicks on
 * bt_confirm to the no-argument clickDone. unbind clears the field and the listener once and
 * throws IllegalStateException on a repeat call.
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

public class DoubleGridView_ViewBinding implements Unbinder {
  private DoubleGridView target;

  private View confirmView;

  @UiThread
  public DoubleGridView_ViewBinding(DoubleGridView target) {
    this(target, target);
  }

  @UiThread
  public DoubleGridView_ViewBinding(final DoubleGridView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // bt_confirm is stored only in confirmView, not on the target, so that unbind can still reach
    // it to remove the listener.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'clickDone'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listener drops the anonymous class's captured reference to the target, so the
    // button no longer holds the view after unbind.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
