/*
 * Looks up each of the nine @BindView fields of ExpressionSearchFragment in the inflated root
 * view, cast to its declared type. On unbind it sets all of them to null, so the fragment keeps no
 * view references afterwards. The constructor is marked @UiThread, and each binding can be unbound
 * only once.
 */
package com.jalnotro.helpservice.module_vip.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class ExpressionSearchFragment_ViewBinding implements Unbinder {
  private ExpressionSearchFragment target;

  @UiThread
  public ExpressionSearchFragment_ViewBinding(ExpressionSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and it
    // puts the quoted field description into the error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.ivExit, "field 'ivExit'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
    target.rc_empty_tv = Utils.findRequiredViewAsType(source, R.id.rc_empty_tv, "field 'rc_empty_tv'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ry_search = Utils.findRequiredViewAsType(source, R.id.ry_search, "field 'ry_search'", RecyclerView.class);
    // The field tvCancel is filled from the id tv_cancel, so the field name and the id need not
    // match.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressionSearchFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.ivExit = null;
    target.etSearch = null;
    target.ll_no_result = null;
    target.rc_empty_tv = null;
    target.mSmartRefreshLayout = null;
    target.ry_search = null;
    target.tvCancel = null;
  }
}
