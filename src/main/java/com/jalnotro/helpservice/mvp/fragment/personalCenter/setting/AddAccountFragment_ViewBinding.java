/*
 * Wires the views of an AddAccountFragment layout into the fragment's fields and later clears
 * them. The constructor looks up each view id in the inflated source view and assigns it, cast to
 * the declared widget type. unbind sets the same fields back to null. The fields stay null until
 * the constructor has run, and unbind may run only once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class AddAccountFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the binding as already cleared, and unbind checks
   * for it to reject a second call.
   */
  private AddAccountFragment target;

  @UiThread
  public AddAccountFragment_ViewBinding(AddAccountFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the given class, and names the field in the quoted description. A layout lacking any of
    // these fourteen ids therefore fails here, not at first use.
    target.mIvBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'mIvBlack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", TextView.class);
    target.mTvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'mTvRight2'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'mTvSave'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.edtPosition = Utils.findRequiredViewAsType(source, R.id.edt_position, "field 'edtPosition'", EditText.class);
    target.edtWorknum = Utils.findRequiredViewAsType(source, R.id.edt_worknum, "field 'edtWorknum'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccountFragment target = this.target;
    // A second unbind on the same binding lands here, because the first call nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views, so none of them may be
    // read after unbind.
    target.mIvBlack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvRight2 = null;
    target.mTvSave = null;
    target.edtName = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.rgSex = null;
    target.edtPosition = null;
    target.edtWorknum = null;
    target.edtPhone = null;
    target.edtAccount = null;
    target.edtPassword = null;
  }
}
