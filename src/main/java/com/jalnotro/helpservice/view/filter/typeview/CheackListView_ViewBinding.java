/*
 * Wires a CheackListView to its inflated layout. It assigns the recyclerView and tvConfirm fields
 * and sends clicks on tvConfirm and bt_reset to clickDone through debouncing listeners. unbind
 * reverses this once, clearing the fields and both listeners; a second call throws
 * IllegalStateException.
 */
package com.jalnotro.helpservice.view.filter.typeview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class CheackListView_ViewBinding implements Unbinder {
  private CheackListView target;

  private View tvConfirmView;

  private View resetView;

  @UiThread
  public CheackListView_ViewBinding(CheackListView target) {
    // With one argument, the view itself serves as the source that is searched for child ids.
    this(target, target);
  }

  @UiThread
  public CheackListView_ViewBinding(final CheackListView target, View source) {
    this.target = target;

    // The required lookups throw when an id is missing from source, and the description string
    // names the affected field or method in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'clickDone'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDone(p0);
      }
    });
    // The reset button gets no field on the target; resetView keeps it only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_reset, "method 'clickDone'");
    resetView = view;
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
    CheackListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check instead of clearing
    // again.
    this.target = null;

    target.recyclerView = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
