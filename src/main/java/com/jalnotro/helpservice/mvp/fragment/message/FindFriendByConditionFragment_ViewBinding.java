/*
 * Attaches each bound view field of FindFriendByConditionFragment to the view with its id under
 * source, then clears those fields on unbind. findRequiredViewAsType fails when a view is missing
 * or of the wrong type, and its message names the field. target is cleared before the fields, so
 * unbind works once and a second call throws IllegalStateException.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class FindFriendByConditionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private FindFriendByConditionFragment target;

  @UiThread
  public FindFriendByConditionFragment_ViewBinding(FindFriendByConditionFragment target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.et_reminder = Utils.findRequiredViewAsType(source, R.id.et_reminder, "field 'et_reminder'", EditText.class);
    target.ll_women = Utils.findRequiredViewAsType(source, R.id.ll_women, "field 'll_women'", LinearLayout.class);
    target.img_women = Utils.findRequiredViewAsType(source, R.id.img_women, "field 'img_women'", ImageView.class);
    target.tv_women = Utils.findRequiredViewAsType(source, R.id.tv_women, "field 'tv_women'", TextView.class);
    target.ll_man = Utils.findRequiredViewAsType(source, R.id.ll_man, "field 'll_man'", LinearLayout.class);
    target.img_man = Utils.findRequiredViewAsType(source, R.id.img_man, "field 'img_man'", ImageView.class);
    target.tv_man = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tv_man'", TextView.class);
    target.tv_unlimited = Utils.findRequiredViewAsType(source, R.id.tv_unlimited, "field 'tv_unlimited'", TextView.class);
    target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_constellation = Utils.findRequiredViewAsType(source, R.id.ll_constellation, "field 'll_constellation'", LinearLayout.class);
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
    target.btn_find = Utils.findRequiredViewAsType(source, R.id.btn_find, "field 'btn_find'", Button.class);
    // The id tv_profession differs from the field name tvProfession. The description string uses
    // the field name so a failure points at the Java field.
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.llProfession = Utils.findRequiredViewAsType(source, R.id.ll_profession, "field 'llProfession'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFriendByConditionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the null check above reject a repeated
    // unbind.
    this.target = null;

    // Nulling every field drops the fragment's references to the old view hierarchy. Any field the
    // fragment reads after this is null.
    target.ivBack = null;
    target.tvTitle = null;
    target.et_reminder = null;
    target.ll_women = null;
    target.img_women = null;
    target.tv_women = null;
    target.ll_man = null;
    target.img_man = null;
    target.tv_man = null;
    target.tv_unlimited = null;
    target.ll_age = null;
    target.tv_age = null;
    target.ll_address = null;
    target.tv_address = null;
    target.ll_constellation = null;
    target.tv_constellation = null;
    target.btn_find = null;
    target.tvProfession = null;
    target.llProfession = null;
  }
}
