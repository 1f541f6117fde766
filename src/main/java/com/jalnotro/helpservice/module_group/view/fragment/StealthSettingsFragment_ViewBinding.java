/*
 * Attaches a StealthSettingsFragment's six view fields to an inflated layout and detaches them
 * again. The constructor runs once the layout exists. unbind releases the fragment and nulls those
 * fields, and it may succeed only once.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class StealthSettingsFragment_ViewBinding implements Unbinder {
  private StealthSettingsFragment target;

  @UiThread
  public StealthSettingsFragment_ViewBinding(StealthSettingsFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong widget type throws, with the quoted field
    // name in the error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llyGroupStealth = Utils.findRequiredViewAsType(source, R.id.llyGroupStealth, "field 'llyGroupStealth'", LinearLayout.class);
    target.tvGroupStealth = Utils.findRequiredViewAsType(source, R.id.tvGroupStealth, "field 'tvGroupStealth'", TextView.class);
    target.llyOrienteeringStealth = Utils.findRequiredViewAsType(source, R.id.llyOrienteeringStealth, "field 'llyOrienteeringStealth'", LinearLayout.class);
    target.tvOrienteeringStealth = Utils.findRequiredViewAsType(source, R.id.tvOrienteeringStealth, "field 'tvOrienteeringStealth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StealthSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llyGroupStealth = null;
    target.tvGroupStealth = null;
    target.llyOrienteeringStealth = null;
    target.tvOrienteeringStealth = null;
  }
}
