/*
 * Connects the seven view fields of UserVerifyFragment to the views with the matching ids inside
 * the source view, and sets them back to null on unbind.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText;
import com.jalnotro.helpservice.R;

public class UserVerifyFragment_ViewBinding implements Unbinder {
  /**
   * This is held only until unbind, and a null value afterwards marks the binding as cleared.
   */
  private UserVerifyFragment target;

  @UiThread
  public UserVerifyFragment_ViewBinding(UserVerifyFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so the layout must contain all seven views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.verifyEditText = Utils.findRequiredViewAsType(source, R.id.verifyEditText, "field 'verifyEditText'", VerifyEditText.class);
    target.tvGetYzm = Utils.findRequiredViewAsType(source, R.id.tvGetYzm, "field 'tvGetYzm'", TextView.class);
    target.tvYzmTitle = Utils.findRequiredViewAsType(source, R.id.tvYzmTitle, "field 'tvYzmTitle'", TextView.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVerifyFragment target = this.target;
    // A second unbind throws, because the first one nulled target. Clearing the fields drops the
    // fragment's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.verifyEditText = null;
    target.tvGetYzm = null;
    target.tvYzmTitle = null;
    target.tvHine = null;
  }
}
