/*
 * Puts the bill screen's views from its root layout into the fragment's fields. It sends clicks on
 * the three filter check boxes (type, date, state) to the fragment's one onClick handler. The
 * constructor must run on the UI thread before the fragment touches any bound field, and each
 * required lookup throws if its id is missing from the layout. The check-box views are also kept
 * here so that unbind can detach their listeners after nulling the fragment's fields. A second
 * unbind call throws, because the first one clears target.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class EarningsBillFragment_ViewBinding implements Unbinder {
  private EarningsBillFragment target;

  /**
   * Held only so unbind can remove the click listener; the same holds for cbDateView and
   * cbStateView.
   */
  private View cbTypeView;

  private View cbDateView;

  private View cbStateView;

  @UiThread
  public EarningsBillFragment_ViewBinding(final EarningsBillFragment target, View source) {
    this.target = target;

    View view;
    target.tvSouYi = Utils.findRequiredViewAsType(source, R.id.tvSouYi, "field 'tvSouYi'", TextView.class);
    target.tvZuanXian = Utils.findRequiredViewAsType(source, R.id.tvZuanXian, "field 'tvZuanXian'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", ConstraintLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the field and the listener; the description string names both so a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R.id.cbType, "field 'cbType' and method 'onClick'");
    target.cbType = Utils.castView(view, R.id.cbType, "field 'cbType'", CheckBox.class);
    cbTypeView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three check boxes share this handler, so the fragment's onClick must tell them apart
        // by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbDate, "field 'cbDate' and method 'onClick'");
    target.cbDate = Utils.castView(view, R.id.cbDate, "field 'cbDate'", CheckBox.class);
    cbDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbState, "field 'cbState' and method 'onClick'");
    target.cbState = Utils.castView(view, R.id.cbState, "field 'cbState'", CheckBox.class);
    cbStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTopMenu = Utils.findRequiredViewAsType(source, R.id.llTopMenu, "field 'llTopMenu'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.idTvHeadItem = Utils.findRequiredViewAsType(source, R.id.id_tv_head_item, "field 'idTvHeadItem'", TextView.class);
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.llNoNet, "field 'llNoNet'", LinearLayout.class);
    target.clTotal = Utils.findRequiredViewAsType(source, R.id.clTotal, "field 'clTotal'", ConstraintLayout.class);
    target.tvEmptyRemind = Utils.findRequiredViewAsType(source, R.id.tvEmptyRemind, "field 'tvEmptyRemind'", TextView.class);
    target.stickyListHeadersListView = Utils.findRequiredViewAsType(source, R.id.stickyListHeadersListView, "field 'stickyListHeadersListView'", StickyListHeadersListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsBillFragment target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated call fails at the guard above
    // instead of running twice.
    this.target = null;

    target.tvSouYi = null;
    target.tvZuanXian = null;
    target.llEmpty = null;
    target.mSmartRefreshLayout = null;
    target.cbType = null;
    target.cbDate = null;
    target.cbState = null;
    target.llTopMenu = null;
    target.header = null;
    target.idTvHeadItem = null;
    target.llNoNet = null;
    target.clTotal = null;
    target.tvEmptyRemind = null;
    target.stickyListHeadersListView = null;

    // Removing the listeners stops the views from keeping the binding, and through it the
    // fragment, reachable after unbind.
    cbTypeView.setOnClickListener(null);
    cbTypeView = null;
    cbDateView.setOnClickListener(null);
    cbDateView = null;
    cbStateView.setOnClickListener(null);
    cbStateView = null;
  }
}
