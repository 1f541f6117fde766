/*
 * Connects CitySelectSearchActivity's view fields to the views with matching ids under a given
 * root, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root, so the layout must already be set. findRequiredViewAsType fails when an id is
 * missing or has the wrong type, and the field name appears in its message.
 */
package com.jalnotro.helpservice.mvp.fragment.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

public class CitySelectSearchActivity_ViewBinding implements Unbinder {
  private CitySelectSearchActivity target;

  @UiThread
  public CitySelectSearchActivity_ViewBinding(CitySelectSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectSearchActivity_ViewBinding(CitySelectSearchActivity target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", DrawableEditText.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.llHint, "field 'llHint'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llNoResulet = Utils.findRequiredViewAsType(source, R.id.llNoResulet, "field 'llNoResulet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectSearchActivity target = this.target;
    // A second unbind throws rather than silently doing nothing, and the activity reference is
    // dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.etSearch = null;
    target.llHint = null;
    target.tvHint = null;
    target.mRecyclerView = null;
    target.llNoResulet = null;
  }
}
