/*
 * Connects BrowsingHistoryParentFragment's six view fields, the close icon, title, both right-hand
 * buttons, tab indicator and ViewPager, to the views with matching ids in its layout. The
 * constructor looks each id up under the source view and casts it, failing if a view is missing or
 * of another type. unbind nulls the same fields so the fragment stops holding its views.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.browsingHistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class BrowsingHistoryParentFragment_ViewBinding implements Unbinder {
  private BrowsingHistoryParentFragment target;

  @UiThread
  public BrowsingHistoryParentFragment_ViewBinding(BrowsingHistoryParentFragment target, View source) {
    this.target = target;

    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'indicator'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowsingHistoryParentFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
