/*
 * Binds the MyEnshrineFragment fields to views. The constructor looks up each required view by id
 * in the inflated layout, casts it to the field's declared type and stores it in the target.
 * unbind() drops the target and sets every bound field back to null so the fragment no longer
 * references them.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.myEnshrine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class MyEnshrineFragment_ViewBinding implements Unbinder {
  private MyEnshrineFragment target;

  @UiThread
  public MyEnshrineFragment_ViewBinding(MyEnshrineFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has another type, so all
    // eight fields are non-null after construction.
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.ivloadresult = Utils.findRequiredViewAsType(source, R.id.ivloadresult, "field 'ivloadresult'", ImageView.class);
    target.tvshow = Utils.findRequiredViewAsType(source, R.id.tvshow, "field 'tvshow'", TextView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", SmartRefreshLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.llyDelete = Utils.findRequiredViewAsType(source, R.id.llyDelete, "field 'llyDelete'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEnshrineFragment target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecyclerView = null;
    target.mLlEmpty = null;
    target.ivloadresult = null;
    target.tvshow = null;
    target.xRefreshView = null;
    target.checkBox = null;
    target.llyDelete = null;
    target.tvDelete = null;
  }
}
