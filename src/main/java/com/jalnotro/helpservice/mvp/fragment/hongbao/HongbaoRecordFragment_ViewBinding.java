/*
 * Binds the four view fields of a HongbaoRecordFragment to children of a root view through Butter
 * Knife helpers and sends clicks on the year label to the fragment's no-argument onClick(). The
 * constructor looks up each required child by id and casts it to the field's type, failing if one
 * is missing; the label is also stored privately so its listener can be removed. unbind() nulls
 * the fields, detaches that listener and can run only once.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class HongbaoRecordFragment_ViewBinding implements Unbinder {
  private HongbaoRecordFragment target;

  /**
   * The clickable year label, kept only so unbind() can remove its listener.
   */
  private View view2131300456;

  @UiThread
  public HongbaoRecordFragment_ViewBinding(final HongbaoRecordFragment target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
    target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view2131300456 = view;
    // Clicks arriving too quickly after another are ignored; the view p0 is not passed on because
    // onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HongbaoRecordFragment target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.info_viewpager = null;
    target.fragmentTabmainIndicator = null;
    target.tvRight = null;

    // The listener captures target, so removing it stops the label from keeping the fragment
    // reachable.
    view2131300456.setOnClickListener(null);
    view2131300456 = null;
  }
}
