/*
 * Connects BrowsingHistoryFragment's six view fields to the views with matching ids in its layout,
 * and releases them again. The constructor looks each id up under the source view and casts it to
 * the field's type, failing if a view is missing or of another type, so the layout must contain
 * all six. unbind nulls the same fields so the fragment stops holding its views.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.browsingHistory;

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

public class BrowsingHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private BrowsingHistoryFragment target;

  @UiThread
  public BrowsingHistoryFragment_ViewBinding(BrowsingHistoryFragment target, View source) {
    this.target = target;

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
    BrowsingHistoryFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecyclerView = null;
    target.mLlEmpty = null;
    target.xRefreshView = null;
    target.checkBox = null;
    target.llyDelete = null;
    target.tvDelete = null;
  }
}
