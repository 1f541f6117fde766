/*
 * Connects MyRatingFragment's six annotated view fields to views looked up by id in the given root
 * view, and clears those fields again on unbind. The constructor requires each id to exist with
 * the declared type. unbind nulls its own target reference before clearing the fields, so the
 * object can be unbound only once.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.myRating;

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

public class MyRatingFragment_ViewBinding implements Unbinder {
  private MyRatingFragment target;

  @UiThread
  public MyRatingFragment_ViewBinding(MyRatingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message.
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
    MyRatingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind() reaches the null check above and throws
    // IllegalStateException.
    this.target = null;

    target.ivBlack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
