/*
 * Connects EmoticonManageFragment's eight view fields to the views with matching ids inside a
 * given root view, and clears them on unbind. Typed fields are filled through
 * Utils.findRequiredViewAsType. v_bg is a plain View, so it uses Utils.findRequiredView, which
 * needs no cast. Each lookup fails if its view is missing. unbind may be called only once per
 * binding.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class EmoticonManageFragment_ViewBinding implements Unbinder {
  private EmoticonManageFragment target;

  @UiThread
  public EmoticonManageFragment_ViewBinding(EmoticonManageFragment target, View source) {
    // Stored so unbind can reach the same fragment. The first unbind clears it.
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_toTop = Utils.findRequiredViewAsType(source, R.id.tv_toTop, "field 'tv_toTop'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    // No type argument here, because the field is declared as View.
    target.v_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EmoticonManageFragment target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null so the fragment does not keep views from the destroyed
    // layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.gridview = null;
    target.rl_bottom = null;
    target.tv_toTop = null;
    target.tv_delete = null;
    target.v_bg = null;
  }
}
