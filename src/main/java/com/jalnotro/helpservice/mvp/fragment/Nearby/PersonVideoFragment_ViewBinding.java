/*
 * Binds the five view fields of a PersonVideoFragment (the grid, the refresh layout and the three
 * views of its empty panel) to views under a root view, and clears them on unbind. After unbind
 * the fragment must not use these fields, and a second unbind throws.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class PersonVideoFragment_ViewBinding implements Unbinder {
  private PersonVideoFragment target;

  /**
   * Each field is looked up by id and checked against the declared type, so a missing or
   * mismatched view fails here with the field's name.
   */
  @UiThread
  public PersonVideoFragment_ViewBinding(PersonVideoFragment target, View source) {
    this.target = target;

    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ivKongBg = Utils.findRequiredViewAsType(source, R.id.ivKongBg, "field 'ivKongBg'", ImageView.class);
    target.tvKongText = Utils.findRequiredViewAsType(source, R.id.tvKongText, "field 'tvKongText'", TextView.class);
    target.llyKong = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'llyKong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields is what makes a repeated call hit the null check and
    // throw.
    PersonVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.ivKongBg = null;
    target.tvKongText = null;
    target.llyKong = null;
  }
}
