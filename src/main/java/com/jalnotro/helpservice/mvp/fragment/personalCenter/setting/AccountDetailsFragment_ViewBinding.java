/*
 * ButterKnife binding for AccountDetailsFragment. The constructor looks up each annotated view by
 * id in the inflated root and assigns it straight to the fragment's package-visible field. unbind
 * clears those fields again, so the fragment stops pointing at views once its view is torn down.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class AccountDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment. It is set to null there so that a second unbind
   * can be detected.
   */
  private AccountDetailsFragment target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws if an id is missing from the layout
   * or has a different view class, and it uses the quoted field description in the error message,
   * so a layout change that drops one of these ids fails as soon as the view is bound.
   */
  @UiThread
  public AccountDetailsFragment_ViewBinding(AccountDetailsFragment target, View source) {
    this.target = target;

    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mSwitch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'mSwitch1'", Switch.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'mTvSave'", TextView.class);
    target.mLlyAccountAuth = Utils.findRequiredViewAsType(source, R.id.llyAccountAuth, "field 'mLlyAccountAuth'", LinearLayout.class);
    target.llContain = Utils.findRequiredViewAsType(source, R.id.llContain, "field 'llContain'", LinearLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.edtPosition = Utils.findRequiredViewAsType(source, R.id.edt_position, "field 'edtPosition'", EditText.class);
    target.edtWorknum = Utils.findRequiredViewAsType(source, R.id.edt_worknum, "field 'edtWorknum'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtAuthstatus = Utils.findRequiredViewAsType(source, R.id.edt_authstatus, "field 'edtAuthstatus'", EditText.class);
    target.llpwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llpwd'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    AccountDetailsFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer holds the fragment.
    this.target = null;

    // Each view reference is nulled, so the fragment does not keep the old view tree alive. After
    // this the fragment must not touch these fields until it is bound again.
    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mSwitch1 = null;
    target.mTvSave = null;
    target.mLlyAccountAuth = null;
    target.llContain = null;
    target.edtName = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.rgSex = null;
    target.edtPosition = null;
    target.edtWorknum = null;
    target.edtPhone = null;
    target.edtEmail = null;
    target.edtAccount = null;
    target.edtPassword = null;
    target.edtAuthstatus = null;
    target.llpwd = null;
  }
}
