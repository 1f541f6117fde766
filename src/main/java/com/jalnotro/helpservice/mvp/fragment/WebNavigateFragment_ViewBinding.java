/*
 * Connects the fragment's annotated fields to views in its inflated layout and later disconnects
 * them. The constructor looks up each of the twenty ids in source and assigns the view to the
 * matching field of target, and unbind nulls those same fields. The binding holds target only
 * between these two calls, so unbind may run once.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class WebNavigateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private WebNavigateFragment target;

  @UiThread
  public WebNavigateFragment_ViewBinding(WebNavigateFragment target, View source) {
    // Marked @UiThread, so the binding is to be built on the main thread.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not the given
    // class, and the quoted field description goes into the message. The layout must therefore
    // contain all twenty ids.
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTextView4'", TextView.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mRvAuthority = Utils.findRequiredViewAsType(source, R.id.rvAuthority, "field 'mRvAuthority'", RecyclerView.class);
    target.mRvBottom = Utils.findRequiredViewAsType(source, R.id.rvBottom, "field 'mRvBottom'", RecyclerView.class);
    target.mTvDi = Utils.findRequiredViewAsType(source, R.id.tvDi, "field 'mTvDi'", TextView.class);
    target.mTvShen = Utils.findRequiredViewAsType(source, R.id.tvShen, "field 'mTvShen'", TextView.class);
    target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.rvProvince, "field 'mRvProvince'", RecyclerView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'mTvBack'", ImageView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'mTvSearch'", EditText.class);
    target.recyclerView5 = Utils.findRequiredViewAsType(source, R.id.recyclerView5, "field 'recyclerView5'", RecyclerView.class);
    target.rcyClassify = Utils.findRequiredViewAsType(source, R.id.rcyClassify, "field 'rcyClassify'", RecyclerView.class);
    target.rcyConsumptionSitesList = Utils.findRequiredViewAsType(source, R.id.rcyConsumptionSitesList, "field 'rcyConsumptionSitesList'", RecyclerView.class);
    target.rcyRecreationSitesList = Utils.findRequiredViewAsType(source, R.id.rcyRecreationSitesList, "field 'rcyRecreationSitesList'", RecyclerView.class);
    target.rcyInformationSitesList = Utils.findRequiredViewAsType(source, R.id.rcyInformationSitesList, "field 'rcyInformationSitesList'", RecyclerView.class);
    target.rcyServiceSitesList = Utils.findRequiredViewAsType(source, R.id.rcyServiceSitesList, "field 'rcyServiceSitesList'", RecyclerView.class);
    target.rcyOtherSitesList = Utils.findRequiredViewAsType(source, R.id.rcyOtherSitesList, "field 'rcyOtherSitesList'", RecyclerView.class);
    target.llyClassify = Utils.findRequiredViewAsType(source, R.id.llyClassify, "field 'llyClassify'", LinearLayout.class);
    target.tvShenTitle = Utils.findRequiredViewAsType(source, R.id.tvShenTitle, "field 'tvShenTitle'", TextView.class);
    target.tvBaidu = Utils.findRequiredViewAsType(source, R.id.tvBaidu, "field 'tvBaidu'", TextView.class);
    target.tvSelectCity = Utils.findRequiredViewAsType(source, R.id.tvSelectCity, "field 'tvSelectCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second call throws IllegalStateException instead
    // of clearing again.
    WebNavigateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment no longer holds references to these views.
    target.mTextView4 = null;
    target.mHorizontalScrollView = null;
    target.mRvAuthority = null;
    target.mRvBottom = null;
    target.mTvDi = null;
    target.mTvShen = null;
    target.mRvProvince = null;
    target.mTvBack = null;
    target.mTvSearch = null;
    target.recyclerView5 = null;
    target.rcyClassify = null;
    target.rcyConsumptionSitesList = null;
    target.rcyRecreationSitesList = null;
    target.rcyInformationSitesList = null;
    target.rcyServiceSitesList = null;
    target.rcyOtherSitesList = null;
    target.llyClassify = null;
    target.tvShenTitle = null;
    target.tvBaidu = null;
    target.tvSelectCity = null;
  }
}
