/*
 * Connects a PriceListView to its inflated layout. The constructor fills recyclerView, both text
 * fields and tvConfirm, and routes clicks on tvConfirm to clickDone. unbind nulls those fields and
 * detaches the listener.
 */
package com.jalnotro.helpservice.view.filter.typeview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class PriceListView_ViewBinding implements Unbinder {
  private PriceListView target;

  /**
   * Holds tvConfirm so unbind can remove its click listener.
   */
  private View view2131299919;

  @UiThread
  public PriceListView_ViewBinding(PriceListView target) {
    this(target, target);
  }

  @UiThread
  public PriceListView_ViewBinding(final PriceListView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etLeft = Utils.findRequiredViewAsType(source, R.id.etLeft, "field 'etLeft'", EditText.class);
    target.etRight = Utils.findRequiredViewAsType(source, R.id.etRight, "field 'etRight'", EditText.class);
    // tvConfirm is both a bound field and a click source, so a single lookup feeds the field, cast
    // to TextView, and the listener.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'clickDone'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view2131299919 = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession.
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
    PriceListView target = this.target;
    // unbind works once: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etLeft = null;
    target.etRight = null;
    target.tvConfirm = null;

    view2131299919.setOnClickListener(null);
    view2131299919 = null;
  }
}
