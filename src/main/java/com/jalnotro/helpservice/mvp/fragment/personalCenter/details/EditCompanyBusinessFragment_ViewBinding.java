/*
 * Binds the twenty views that EditCompanyBusinessFragment declares to its fields when the layout
 * is inflated, and sets the same fields back to null in unbind. The constructor runs on the UI
 * thread after the view tree exists. unbind may run only once, and after it the fragment's view
 * fields are null, so no code may read them.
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

public class EditCompanyBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind. A null value marks the bindings as
   * already released.
   */
  private EditCompanyBusinessFragment target;

  @UiThread
  public EditCompanyBusinessFragment_ViewBinding(EditCompanyBusinessFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not an instance of the
    // given class. The quoted text names the field in that exception, so a layout change fails at
    // bind time rather than later as a null field.
    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
    target.llyNickName = Utils.findRequiredViewAsType(source, R.id.llyNickName, "field 'llyNickName'", LinearLayout.class);
    // The class passed here decides the cast, so it must stay assignable to the declared type of
    // edtUsername in the fragment.
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", TextView.class);
    target.llyName = Utils.findRequiredViewAsType(source, R.id.llyName, "field 'llyName'", LinearLayout.class);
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

  /**
   * CallSuper means a subclass that overrides unbind must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and clearing this.target before nulling the fields makes a
    // second call fail at the check, instead of running the clearing again.
    EditCompanyBusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references into the view tree. The views can then be
    // collected while the fragment object lives on.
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
