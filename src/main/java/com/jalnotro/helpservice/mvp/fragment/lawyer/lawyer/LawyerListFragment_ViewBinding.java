/*
 * Finds each view of LawyerListFragment by id in the inflated root and assigns it to the
 * fragment's matching field, and unbind sets those fields back to null. The constructor has to run
 * before the fragment touches its view fields, and unbind after it stops using them.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.filter.DropDownMenu;

public class LawyerListFragment_ViewBinding implements Unbinder {
  private LawyerListFragment target;

  /**
   * source is the root whose subtree must hold all eight ids; findRequiredViewAsType fails, naming
   * the quoted field, when an id is missing or the view is of another type.
   */
  @UiThread
  public LawyerListFragment_ViewBinding(LawyerListFragment target, View source) {
    this.target = target;

    target.rvRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView2, "field 'rvRecyclerView2'", RecyclerView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvStay = Utils.findRequiredViewAsType(source, R.id.tvStay, "field 'tvStay'", TextView.class);
    target.layoutLoaddata = Utils.findRequiredViewAsType(source, R.id.layout_loaddata, "field 'layoutLoaddata'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawyerListFragment target = this.target;
    // A second unbind throws, because the first call nulls target right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the fragment object itself lives
    // on.
    target.rvRecyclerView2 = null;
    target.rvRecyclerView = null;
    target.dropDownMenu = null;
    target.imgBack = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.tvStay = null;
    target.layoutLoaddata = null;
  }
}
