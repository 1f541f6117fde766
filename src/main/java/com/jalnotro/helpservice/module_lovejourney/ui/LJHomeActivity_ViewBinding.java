/*
 * Binds LJHomeActivity's three package-visible view fields by looking up their ids under a root
 * view, and unbind sets them back to null. It must be unbound only once, since the target
 * reference is cleared on the first call.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomViewPager;

public class LJHomeActivity_ViewBinding implements Unbinder {
  private LJHomeActivity target;

  @UiThread
  public LJHomeActivity_ViewBinding(LJHomeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LJHomeActivity_ViewBinding(LJHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name is used in that error.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_azl_home, "field 'radioGroup'", RadioGroup.class);
    target.rbWe = Utils.findRequiredViewAsType(source, R.id.rb_azl_we, "field 'rbWe'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_azl_home, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LJHomeActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields, so this binder cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rbWe = null;
    target.viewPager = null;
  }
}
