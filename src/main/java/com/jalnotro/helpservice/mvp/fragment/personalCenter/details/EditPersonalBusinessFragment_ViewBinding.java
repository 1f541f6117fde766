/*
 * Connects each @BindView field of EditPersonalBusinessFragment to its view inside a given root
 * view, and later releases those links. The constructor looks up every id with
 * Utils.findRequiredViewAsType. That call fails when a view is missing or of the wrong class,
 * naming the quoted field in its message. unbind sets every bound field and the stored target to
 * null. The construct-then-unbind order is enforced: a second unbind throws IllegalStateException.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class EditPersonalBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. Being null is what marks them as cleared.
   */
  private EditPersonalBusinessFragment target;

  @UiThread
  public EditPersonalBusinessFragment_ViewBinding(EditPersonalBusinessFragment target,
      View source) {
    // Stored first so unbind can later reach the same fragment.
    this.target = target;

    // The quoted string appears only in the error raised when the id is absent or has another view
    // class.
    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    // Layout ids with underscores, such as ll_header, map onto differently spelled fields such as
    // llHeader. The string names the field, not the id.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", TextView.class);
    target.llyNickName = Utils.findRequiredViewAsType(source, R.id.llyNickName, "field 'llyNickName'", LinearLayout.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", TextView.class);
    target.llyName = Utils.findRequiredViewAsType(source, R.id.llyName, "field 'llyName'", LinearLayout.class);
    target.rbNan = Utils.findRequiredViewAsType(source, R.id.rbNan, "field 'rbNan'", RadioButton.class);
    target.rbNv = Utils.findRequiredViewAsType(source, R.id.rbNv, "field 'rbNv'", RadioButton.class);
    // initUI attaches its check-change listener to this RadioGroup and its click streams to the
    // other fields, so those calls need this constructor to have run first.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.llySex = Utils.findRequiredViewAsType(source, R.id.llySex, "field 'llySex'", LinearLayout.class);
    target.tvBirthdate = Utils.findRequiredViewAsType(source, R.id.tvBirthdate, "field 'tvBirthdate'", TextView.class);
    target.llyBirthdate = Utils.findRequiredViewAsType(source, R.id.llyBirthdate, "field 'llyBirthdate'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llyAddress = Utils.findRequiredViewAsType(source, R.id.llyAddress, "field 'llyAddress'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llyPhone = Utils.findRequiredViewAsType(source, R.id.llyPhone, "field 'llyPhone'", LinearLayout.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tvMail, "field 'tvMail'", TextView.class);
    target.llyMail = Utils.findRequiredViewAsType(source, R.id.llyMail, "field 'llyMail'", LinearLayout.class);
    target.tvOtherPhone = Utils.findRequiredViewAsType(source, R.id.tvOtherPhone, "field 'tvOtherPhone'", TextView.class);
    target.llyOtherPhone = Utils.findRequiredViewAsType(source, R.id.llyOtherPhone, "field 'llyOtherPhone'", LinearLayout.class);
    target.tvHonor = Utils.findRequiredViewAsType(source, R.id.tvHonor, "field 'tvHonor'", TextView.class);
    target.llyHonor = Utils.findRequiredViewAsType(source, R.id.llyHonor, "field 'llyHonor'", LinearLayout.class);
    // This is the final lookup. After it, every field that initUI and the load callback use is
    // non-null.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for the clearing steps after this.target is set to
    // null.
    EditPersonalBusinessFragment target = this.target;
    // Repeating unbind is treated as a usage error rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree, so views from a
    // destroyed layout are not held.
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
    target.rbNan = null;
    target.rbNv = null;
    target.rgSex = null;
    target.llySex = null;
    target.tvBirthdate = null;
    target.llyBirthdate = null;
    target.tvAddress = null;
    target.llyAddress = null;
    target.tvPhone = null;
    target.llyPhone = null;
    target.tvMail = null;
    target.llyMail = null;
    target.tvOtherPhone = null;
    target.llyOtherPhone = null;
    target.tvHonor = null;
    target.llyHonor = null;
    target.tvSex = null;
  }
}
