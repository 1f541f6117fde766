/*
 * Binds the user filter screen's close icon, its all, girl and boy sex options, the age label, the
 * range seek bar and the reset and confirm buttons into the fragment's fields, and nulls them on
 * unbind. The fragment's initUI and initData read these fields, so binding has to happen first,
 * and a second unbind throws.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.filtrate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.RangeSeekBar;

public class UserFiltrateFragment_ViewBinding implements Unbinder {
  private UserFiltrateFragment target;

  @UiThread
  public UserFiltrateFragment_ViewBinding(UserFiltrateFragment target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tvGirl, "field 'tvGirl'", TextView.class);
    target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tvBoy, "field 'tvBoy'", TextView.class);
    target.tvAgeRange = Utils.findRequiredViewAsType(source, R.id.tvAgeRange, "field 'tvAgeRange'", TextView.class);
    // RangeSeekBar is the app's own view class, so the layout must declare that exact type at this
    // id or the lookup throws.
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.rangeSeekBar, "field 'rangeSeekBar'", RangeSeekBar.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tvReset, "field 'tvReset'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFiltrateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here is what makes a second unbind throw IllegalStateException.
    this.target = null;

    target.ivClose = null;
    target.tvAll = null;
    target.tvGirl = null;
    target.tvBoy = null;
    target.tvAgeRange = null;
    target.rangeSeekBar = null;
    target.tvReset = null;
    target.tvConfirm = null;
  }
}
