/*
 * Uses ButterKnife to assign UnbindActivity's view fields by resource id and to send clicks on the
 * unbind row to the activity's onClick. unbind() clears those fields and the click listener, and
 * it may be called only once.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class UnbindActivity_ViewBinding implements Unbinder {
  private UnbindActivity target;

  private View layoutUnbindView;

  @UiThread
  public UnbindActivity_ViewBinding(UnbindActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbindActivity_ViewBinding(final UnbindActivity target, View source) {
    this.target = target;

    View view;
    target.tvLoveDays = Utils.findRequiredViewAsType(source, R.id.tv_azl_we_unbind_love_days, "field 'tvLoveDays'", TextView.class);
    target.tvChallengeDays = Utils.findRequiredViewAsType(source, R.id.tv_azl_we_unbind_challenge_days, "field 'tvChallengeDays'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_azl_we_unbind, "field 'checkBox'", CheckBox.class);
    // The row is looked up once and serves both as the layoutUnbind field and as the click source.
    view = Utils.findRequiredView(source, R.id.ll_azl_we_unbind, "field 'layoutUnbind' and method 'onClick'");
    target.layoutUnbind = Utils.castView(view, R.id.ll_azl_we_unbind, "field 'layoutUnbind'", LinearLayout.class);
    layoutUnbindView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbindActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoveDays = null;
    target.tvChallengeDays = null;
    target.checkBox = null;
    target.layoutUnbind = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    layoutUnbindView.setOnClickListener(null);
    layoutUnbindView = null;
  }
}
