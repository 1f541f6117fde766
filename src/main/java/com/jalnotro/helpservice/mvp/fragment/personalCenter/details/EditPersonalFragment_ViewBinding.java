/*
 * Connects EditPersonalFragment to its inflated layout. The constructor finds each of the twenty
 * views by id and writes it into the fragment field of the matching name. unbind sets those same
 * fields and its own target reference back to null. The two calls pair one to one: unbind may run
 * only once after each binding.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Writes straight into the fragment's package-private fields, so it must stay in the fragment's
 * package.
 */
public class EditPersonalFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is how a second unbind is detected.
   */
  private EditPersonalFragment target;

  @UiThread
  public EditPersonalFragment_ViewBinding(EditPersonalFragment target, View source) {
    this.target = target;

    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    // The ids and field names may differ, as ll_header becomes llHeader, so a rename must change
    // both sides.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
    target.llyNickName = Utils.findRequiredViewAsType(source, R.id.llyNickName, "field 'llyNickName'", LinearLayout.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", EditText.class);
    target.llyName = Utils.findRequiredViewAsType(source, R.id.llyName, "field 'llyName'", LinearLayout.class);
    // Looked up in the fragment's own root, so this tvPhone is not the dialog row that shares the
    // id in showSelectImage.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llyPhone = Utils.findRequiredViewAsType(source, R.id.llyPhone, "field 'llyPhone'", LinearLayout.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tvMail, "field 'tvMail'", TextView.class);
    target.llyMail = Utils.findRequiredViewAsType(source, R.id.llyMail, "field 'llyMail'", LinearLayout.class);
    target.tvOtherPhone = Utils.findRequiredViewAsType(source, R.id.tvOtherPhone, "field 'tvOtherPhone'", TextView.class);
    target.llyOtherPhone = Utils.findRequiredViewAsType(source, R.id.llyOtherPhone, "field 'llyOtherPhone'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llyAddress = Utils.findRequiredViewAsType(source, R.id.llyAddress, "field 'llyAddress'", LinearLayout.class);
    target.tvHonor = Utils.findRequiredViewAsType(source, R.id.tvHonor, "field 'tvHonor'", TextView.class);
    target.llyHonor = Utils.findRequiredViewAsType(source, R.id.llyHonor, "field 'llyHonor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonalFragment target = this.target;
    // A second unbind fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the fragment.
    this.target = null;

    // Dropping every view reference lets the old view tree be freed while the fragment itself
    // lives on.
    target.ivBlack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.ivLogo = null;
    target.llHeader = null;
    target.edtNickname = null;
    target.llyNickName = null;
    target.edtUsername = null;
    target.llyName = null;
    target.tvPhone = null;
    target.llyPhone = null;
    target.tvMail = null;
    target.llyMail = null;
    target.tvOtherPhone = null;
    target.llyOtherPhone = null;
    target.tvAddress = null;
    target.llyAddress = null;
    target.tvHonor = null;
    target.llyHonor = null;
  }
}
