/*
 * Fills the six view fields of a ComDayDetailActivity from the views under a root view, and
 * unbind() nulls them again. These views have no click handling, so unbinding only clears fields.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ComDayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which makes a second call throw.
   */
  private ComDayDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  @UiThread
  public ComDayDetailActivity_ViewBinding(ComDayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source or if the view is not of the field's
   * type.
   */
  @UiThread
  public ComDayDetailActivity_ViewBinding(ComDayDetailActivity target, View source) {
    this.target = target;

    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.rlayout_common_top, "field 'layoutTitle'", RelativeLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_lj_com_day_detail_bg, "field 'ivBackground'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_lj_comday_detail_title, "field 'tvTitle'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_lj_comday_detail_days, "field 'tvDays'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_lj_comday_detail_date, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_lj_comday_detail_week, "field 'tvWeek'", TextView.class);
  }

  /**
   * The target is cleared before the fields, so a repeated call fails at the null check instead of
   * clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ComDayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.ivBackground = null;
    target.tvTitle = null;
    target.tvDays = null;
    target.tvDate = null;
    target.tvWeek = null;
  }
}
