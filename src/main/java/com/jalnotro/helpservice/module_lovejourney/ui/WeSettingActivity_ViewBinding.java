/*
 * Binds the two buttons of WeSettingActivity to its onClick through debouncing listeners and
 * removes those listeners again in unbind, which may run only once.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class WeSettingActivity_ViewBinding implements Unbinder {
  private WeSettingActivity target;

  private View privateSettingClickView;

  private View unbindClickView;

  @UiThread
  public WeSettingActivity_ViewBinding(WeSettingActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeSettingActivity_ViewBinding(final WeSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and this description appears in that error.
    view = Utils.findRequiredView(source, R.id.tv_azl_we_private_setting, "method 'onClick'");
    privateSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_azl_we_unbind, "method 'onClick'");
    unbindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeSettingActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    privateSettingClickView.setOnClickListener(null);
    privateSettingClickView = null;
    unbindClickView.setOnClickListener(null);
    unbindClickView = null;
  }
}
