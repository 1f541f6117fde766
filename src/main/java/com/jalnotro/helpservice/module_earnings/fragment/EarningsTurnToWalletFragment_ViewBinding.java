/*
 * Wires EarningsTurnToWalletFragment to its layout. The constructor looks up each required view in
 * the given root, stores it in the fragment's fields, and hooks three views to the fragment's
 * onClick through debouncing listeners. Those three views are also kept in view7f090e67,
 * view7f091118 and view7f0904fc so that unbind can detach their listeners. unbind then clears
 * every field and may run only once.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.editText.LimitEditText;

public class EarningsTurnToWalletFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private EarningsTurnToWalletFragment target;

  private View view7f090e67;

  private View view7f091118;

  private View view7f0904fc;

  @UiThread
  public EarningsTurnToWalletFragment_ViewBinding(final EarningsTurnToWalletFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given field description if the id is missing or the
    // view has another type, so the layout must keep these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // tvDate is looked up untyped first, so the same view can both fill the field and receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    view7f090e67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTurnToWallet, "field 'tvTurnToWallet' and method 'onClick'");
    target.tvTurnToWallet = Utils.castView(view, R.id.tvTurnToWallet, "field 'tvTurnToWallet'", TextView.class);
    view7f091118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAllAmount = Utils.findRequiredViewAsType(source, R.id.tvAllAmount, "field 'tvAllAmount'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", LimitEditText.class);
    // ivLeft has no field; it is only wired to onClick.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    view7f0904fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsTurnToWalletFragment target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llEmpty = null;
    target.recyclerView = null;
    target.mSmartRefreshLayout = null;
    target.tvDate = null;
    target.tvTurnToWallet = null;
    target.tvAllAmount = null;
    target.etAmount = null;

    // The listeners are removed so the detached views stop calling into the fragment.
    view7f090e67.setOnClickListener(null);
    view7f090e67 = null;
    view7f091118.setOnClickListener(null);
    view7f091118 = null;
    view7f0904fc.setOnClickListener(null);
    view7f0904fc = null;
  }
}
