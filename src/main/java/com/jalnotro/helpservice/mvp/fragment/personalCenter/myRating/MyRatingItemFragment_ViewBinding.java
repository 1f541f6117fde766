/*
 * Connects MyRatingItemFragment's six annotated view fields, covering the list, refresh layout,
 * empty layout and delete controls, to views looked up by id in the given root view. unbind clears
 * them again. The constructor requires every id to be present with the declared type. unbind nulls
 * its own target reference first, so a second unbind fails.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.myRating;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class MyRatingItemFragment_ViewBinding implements Unbinder {
  private MyRatingItemFragment target;

  @UiThread
  public MyRatingItemFragment_ViewBinding(MyRatingItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and
    // names the quoted field in the message.
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", SmartRefreshLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.llyDelete = Utils.findRequiredViewAsType(source, R.id.llyDelete, "field 'llyDelete'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRatingItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, a repeated unbind() hits the null check above and throws
    // IllegalStateException.
    this.target = null;

    target.mRvRecyclerView = null;
    target.mLlEmpty = null;
    target.xRefreshView = null;
    target.checkBox = null;
    target.llyDelete = null;
    target.tvDelete = null;
  }
}
