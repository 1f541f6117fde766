/*
 * Binds UserFillInfoFragment's annotated view fields to the views in an inflated layout and clears
 * them again. The constructor looks up each id and assigns the cast view to the matching field.
 * unbind nulls the same fields and can only run once.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

/**
 * Holds the target fragment only between construction and unbind; a null target marks the bindings
 * as cleared.
 */
public class UserFillInfoFragment_ViewBinding implements Unbinder {
  private UserFillInfoFragment target;

  /**
   * Each lookup uses ButterKnife's required-view helper, which throws if the id is absent or the
   * view is of another type. The quoted field name is used in that error message.
   */
  @UiThread
  public UserFillInfoFragment_ViewBinding(UserFillInfoFragment target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", RoundedImageView.class);
    target.tvResetImg = Utils.findRequiredViewAsType(source, R.id.tvResetImg, "field 'tvResetImg'", TextView.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.etNick, "field 'etNick'", DrawableEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", DrawableEditText.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.ivMan, "field 'ivMan'", ImageView.class);
    target.ivManSelect = Utils.findRequiredViewAsType(source, R.id.ivManSelect, "field 'ivManSelect'", ImageView.class);
    target.ivLady = Utils.findRequiredViewAsType(source, R.id.ivLady, "field 'ivLady'", ImageView.class);
    target.ivWoManSelect = Utils.findRequiredViewAsType(source, R.id.ivWoManSelect, "field 'ivWoManSelect'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.ll_pass = Utils.findRequiredViewAsType(source, R.id.ll_pass, "field 'll_pass'", LinearLayout.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.etInviteCode, "field 'etInviteCode'", DrawableEditText.class);
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException instead of nulling
   * fields twice. The fragment's view fields are then all null, so any later listener that touches
   * them would fail.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserFillInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvResetImg = null;
    target.etNick = null;
    target.etPwd = null;
    target.tvHine = null;
    target.ivMan = null;
    target.ivManSelect = null;
    target.ivLady = null;
    target.ivWoManSelect = null;
    target.tvAge = null;
    target.tvRegister = null;
    target.ll_pass = null;
    target.etInviteCode = null;
  }
}
