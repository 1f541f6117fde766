/*
 * Butter Knife binding for `UserBindPhoneFragment`. The constructor looks up the fragment's nine
 * annotated views in the inflated `source` and assigns them by id and type, including the
 * `RoundedImageView` avatar and the `DrawableEditText` phone field. `unbind` clears all nine
 * fields and the fragment reference, so each binding instance can be cleared once.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

public class UserBindPhoneFragment_ViewBinding implements Unbinder {
  private UserBindPhoneFragment target;

  @UiThread
  public UserBindPhoneFragment_ViewBinding(UserBindPhoneFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has a different
    // class. A layout mismatch therefore fails during binding, not when the fragment first touches
    // the view.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", RoundedImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvAttribution = Utils.findRequiredViewAsType(source, R.id.tvAttribution, "field 'tvAttribution'", TextView.class);
    // The phone field must be a `DrawableEditText`, because the fragment registers its
    // right-drawable click listener on it.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", DrawableEditText.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBindPhoneFragment target = this.target;
    // A repeated `unbind` sees the reference already cleared and throws instead of silently
    // returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment keeps no views from a destroyed layout; a field
    // added to the constructor also needs a matching line here.
    target.ivBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.ivImg = null;
    target.tvNick = null;
    target.tvAttribution = null;
    target.etPhone = null;
    target.tvHine = null;
    target.tvNext = null;
  }
}
