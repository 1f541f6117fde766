/*
 * Connects FansManageFragment to its layout: the constructor finds each required view in the given
 * root view, stores it in the fragment's fields, and routes taps on the three clickable views to
 * the fragment's onClick methods through DebouncingOnClickListener. unbind clears those fields and
 * listeners again and may run only once.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class FansManageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared to null by unbind; null marks that the bindings are already
   * cleared.
   */
  private FansManageFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View ivLeftClick;
  private View tvRightClick;
  private View tvYcfsClick;

  @UiThread
  public FansManageFragment_ViewBinding(final FansManageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has the wrong type.
    target.nestedScrollView_no_result = Utils.findRequiredViewAsType(source, R.id.nestedScrollView_no_result, "field 'nestedScrollView_no_result'", NestedScrollView.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
    target.rc_empty_tv = Utils.findRequiredViewAsType(source, R.id.rc_empty_tv, "field 'rc_empty_tv'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The back icon and the "select all" text share the fragment's onClick(View); the fragment
    // tells them apart by the view id.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYcfs, "field 'tvYcfs' and method 'onClick'");
    target.tvYcfs = Utils.castView(view, R.id.tvYcfs, "field 'tvYcfs'", TextView.class);
    tvYcfsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The remove button calls the fragment's onClick() without arguments, which starts the
        // removal batch.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FansManageFragment target = this.target;
    // A second call to unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView_no_result = null;
    target.ll_no_result = null;
    target.rc_empty_tv = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvYcfs = null;

    // The listeners are removed as well, so the views no longer call back into the fragment.
    ivLeftClick.setOnClickListener(null);
    ivLeftClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    tvYcfsClick.setOnClickListener(null);
    tvYcfsClick = null;
  }
}
