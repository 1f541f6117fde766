/*
 * Connects the map city-selection activity to its layout, Butterknife style. Each constructor
 * looks up a fixed set of view ids under a source view and stores every view in a field of the
 * activity. unbind later sets all those fields back to null. The one-argument constructor searches
 * the window's decor view, so it needs the content view to be set already. A binding can be
 * released only once.
 */
package com.jalnotro.helpservice.mvp.fragment.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.FlowLabelLayout;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

/**
 * Holds the activity only until unbind.
 */
public class CitySelectByMapActivity_ViewBinding implements Unbinder {
  private CitySelectByMapActivity target;

  @UiThread
  public CitySelectByMapActivity_ViewBinding(CitySelectByMapActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectByMapActivity_ViewBinding(CitySelectByMapActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ivMapAdd = Utils.findRequiredViewAsType(source, R.id.ivMapAdd, "field 'ivMapAdd'", ImageView.class);
    target.ivMapSub = Utils.findRequiredViewAsType(source, R.id.ivMapSub, "field 'ivMapSub'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.llySearch = Utils.findRequiredViewAsType(source, R.id.llySearch, "field 'llySearch'", LinearLayout.class);
    target.llSearchInner = Utils.findRequiredViewAsType(source, R.id.llSearchInner, "field 'llSearchInner'", LinearLayout.class);
    // ivBack and tvCancel are looked up as LinearLayout, so the activity's fields must accept that
    // type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", DrawableEditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", LinearLayout.class);
    target.tvOK = Utils.findRequiredViewAsType(source, R.id.tvOK, "field 'tvOK'", TextView.class);
    target.ivGetLocation = Utils.findRequiredViewAsType(source, R.id.ivGetLocation, "field 'ivGetLocation'", ImageView.class);
    target.llyShopDetails = Utils.findRequiredViewAsType(source, R.id.llyShopDetails, "field 'llyShopDetails'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llyShopLists = Utils.findRequiredViewAsType(source, R.id.llyShopLists, "field 'llyShopLists'", LinearLayout.class);
    target.llNoResulet = Utils.findRequiredViewAsType(source, R.id.llNoResulet, "field 'llNoResulet'", LinearLayout.class);
    target.ivNoResulet = Utils.findRequiredViewAsType(source, R.id.ivNoResulet, "field 'ivNoResulet'", ImageView.class);
    target.tvNoResulet = Utils.findRequiredViewAsType(source, R.id.tvNoResulet, "field 'tvNoResulet'", TextView.class);
    // The result list is bound as a plain RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rlBg, "field 'rlBg'", RelativeLayout.class);
    target.llPow = Utils.findRequiredViewAsType(source, R.id.llPow, "field 'llPow'", LinearLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    // fl_hot and fl_history are both FlowLabelLayout.
    target.fl_hot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'fl_hot'", FlowLabelLayout.class);
    target.fl_history = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'fl_history'", FlowLabelLayout.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectByMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.mapView = null;
    target.ivMapAdd = null;
    target.ivMapSub = null;
    target.ivLocation = null;
    target.llySearch = null;
    target.llSearchInner = null;
    target.ivBack = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.tvOK = null;
    target.ivGetLocation = null;
    target.llyShopDetails = null;
    target.tvName = null;
    target.llyShopLists = null;
    target.llNoResulet = null;
    target.ivNoResulet = null;
    target.tvNoResulet = null;
    target.mRecyclerView = null;
    target.rlBg = null;
    target.llPow = null;
    target.tvClear = null;
    target.fl_hot = null;
    target.fl_history = null;
    target.tv_hot = null;
    target.ll_history = null;
  }
}
