/*
 * Binds the ten view fields of ReportFalseFragment to the widgets in its layout by resource id,
 * and clears them on unbind. Each lookup throws if the id is missing or the widget has another
 * class. unbind throws when called a second time, because it drops its fragment reference before
 * nulling the fields.
 */
package com.jalnotro.helpservice.mvp.fragment.house.oldHouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ReportFalseFragment_ViewBinding implements Unbinder {
  private ReportFalseFragment target;

  @UiThread
  public ReportFalseFragment_ViewBinding(ReportFalseFragment target, View source) {
    this.target = target;

    // For the m-prefixed fields the id is the field name without the prefix; for example, mIvClose
    // is looked up under ivClose.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkBox1'", CheckBox.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBox2'", CheckBox.class);
    target.checkBox3 = Utils.findRequiredViewAsType(source, R.id.checkBox3, "field 'checkBox3'", CheckBox.class);
    target.checkBox4 = Utils.findRequiredViewAsType(source, R.id.checkBox4, "field 'checkBox4'", CheckBox.class);
    target.checkBox5 = Utils.findRequiredViewAsType(source, R.id.checkBox5, "field 'checkBox5'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFalseFragment target = this.target;
    // A null target means unbind already ran, so the repeat call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's input and checkbox fields are null, so a submit handler running
    // past unbind would hit a NullPointerException.
    target.mIvClose = null;
    target.mTvSubmit = null;
    target.radioGroup = null;
    target.etContent = null;
    target.etPhone = null;
    target.checkBox1 = null;
    target.checkBox2 = null;
    target.checkBox3 = null;
    target.checkBox4 = null;
    target.checkBox5 = null;
  }
}
