/*
 * Uses ButterKnife to look up eight views of CollectMoneySelectNumberFragment by id in the given
 * root view and store them in the fragment's fields. unbind later nulls them all. The binding
 * keeps a reference to the fragment only between construction and unbind.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.TextViewButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CollectMoneySelectNumberFragment's view fields from the source view and releases them in
 * unbind.
 */
public class CollectMoneySelectNumberFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until the first unbind. After that it is null, and that
   * null is what marks the binding as spent.
   */
  private CollectMoneySelectNumberFragment target;

  /**
   * Must run on the UI thread, after the fragment's layout has been inflated into source.
   */
  @UiThread
  public CollectMoneySelectNumberFragment_ViewBinding(CollectMoneySelectNumberFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted field name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.ivExit, "field 'ivExit'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextViewButton.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ck_select = Utils.findRequiredViewAsType(source, R.id.ck_select, "field 'ck_select'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectMoneySelectNumberFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the views are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on. Any later
    // use of these fields in the fragment will see null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivExit = null;
    target.tvRight = null;
    target.etSearch = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.ck_select = null;
  }
}
