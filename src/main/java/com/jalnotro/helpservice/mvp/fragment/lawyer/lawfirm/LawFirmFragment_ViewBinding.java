/*
 * Wires the fragment's view fields to its layout. The constructor looks up each id in source and
 * stores the view, cast to the field's type, on the target. findRequiredViewAsType fails when a
 * view is missing or has the wrong type. unbind clears those fields and the target reference, so
 * the fragment stops holding views, and a second unbind call throws.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawfirm;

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

public class LawFirmFragment_ViewBinding implements Unbinder {
  private LawFirmFragment target;

  @UiThread
  public LawFirmFragment_ViewBinding(LawFirmFragment target, View source) {
    this.target = target;

    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'mImgBack'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_loaddata, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mTvStay = Utils.findRequiredViewAsType(source, R.id.tvStay, "field 'mTvStay'", TextView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawFirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later unbind call hits the
    // IllegalStateException above.
    this.target = null;

    target.mImgBack = null;
    target.mEtSearch = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mRecyclerView2 = null;
    target.mTvStay = null;
    target.dropDownMenu = null;
  }
}
