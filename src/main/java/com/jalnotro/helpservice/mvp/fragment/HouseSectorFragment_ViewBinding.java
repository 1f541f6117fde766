/*
 * Connects the house-sector fragment's view fields to views found in an inflated layout, and
 * releases them again. The constructor looks up ten ids under source and stores each typed view on
 * target. unbind drops the stored target first and then nulls the same ten fields, so each binding
 * can be released exactly once.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalnotro.helpservice.R;

/**
 * Holds the fragment between construction and unbind; a null value marks a binding that has
 * already been released.
 */
public class HouseSectorFragment_ViewBinding implements Unbinder {
  private HouseSectorFragment target;

  @UiThread
  public HouseSectorFragment_ViewBinding(HouseSectorFragment target, View source) {
    this.target = target;

    // If an id is absent under source, or its view is not of the requested class,
    // findRequiredViewAsType throws an exception whose message includes the quoted field text, so
    // a mismatched layout fails here at bind time.
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'mTvSign'", TextView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'mTvSearch'", TextView.class);
    target.mTvWebGuide = Utils.findRequiredViewAsType(source, R.id.tvWebGuide, "field 'mTvWebGuide'", TextView.class);
    target.mTvHouse = Utils.findRequiredViewAsType(source, R.id.tvHouse, "field 'mTvHouse'", TextView.class);
    target.mTvCar = Utils.findRequiredViewAsType(source, R.id.tvCar, "field 'mTvCar'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'mTvCity'", TextView.class);
    target.mTextView159 = Utils.findRequiredViewAsType(source, R.id.textView159, "field 'mTextView159'", TextView.class);
    target.mTvSearch2 = Utils.findRequiredViewAsType(source, R.id.tvSearch2, "field 'mTvSearch2'", TextView.class);
    target.tvLawyer = Utils.findRequiredViewAsType(source, R.id.tvLawyer, "field 'tvLawyer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseSectorFragment target = this.target;
    // A second unbind call takes this branch and throws instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConvenientBanner = null;
    target.mTvSign = null;
    target.mTvSearch = null;
    target.mTvWebGuide = null;
    target.mTvHouse = null;
    target.mTvCar = null;
    target.mTvCity = null;
    target.mTextView159 = null;
    target.mTvSearch2 = null;
    target.tvLawyer = null;
  }
}
