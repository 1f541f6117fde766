/*
 * Binds the views that EditCompanySubBusinessFragment declares with BindView to its fields, and
 * sets those fields back to null in unbind. The constructor runs on the UI thread once the
 * fragment's layout is inflated, before initUI wires listeners to these views. unbind may run only
 * once, and any handler that touches a view after it would find null.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class EditCompanySubBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind. A null value marks the bindings as
   * already released.
   */
  private EditCompanySubBusinessFragment target;

  @UiThread
  public EditCompanySubBusinessFragment_ViewBinding(EditCompanySubBusinessFragment target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view has another class. The
    // quoted text names the field in that exception, so a layout that lacks one of these views
    // fails here rather than later as a null field.
    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvEntName = Utils.findRequiredViewAsType(source, R.id.tvEntName, "field 'tvEntName'", TextView.class);
    target.llyEntName = Utils.findRequiredViewAsType(source, R.id.llyEntName, "field 'llyEntName'", LinearLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.llyNickName = Utils.findRequiredViewAsType(source, R.id.llyNickName, "field 'llyNickName'", LinearLayout.class);
    // The class passed here is the cast target. tvName and tvUserName are read as editable text by
    // the fragment's save handler, so EditText must stay assignable to those fields.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", EditText.class);
    target.llyName = Utils.findRequiredViewAsType(source, R.id.llyName, "field 'llyName'", LinearLayout.class);
    // rgSex must be bound before the fragment sets its checked-change listener in initUI. The two
    // buttons are found by their own ids in the same layout.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rbNan = Utils.findRequiredViewAsType(source, R.id.rbNan, "field 'rbNan'", RadioButton.class);
    target.rbNv = Utils.findRequiredViewAsType(source, R.id.rbNv, "field 'rbNv'", RadioButton.class);
    target.llySex = Utils.findRequiredViewAsType(source, R.id.llySex, "field 'llySex'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", EditText.class);
    target.edtPosition = Utils.findRequiredViewAsType(source, R.id.edt_position, "field 'edtPosition'", EditText.class);
    target.edtEmpNo = Utils.findRequiredViewAsType(source, R.id.edt_empNo, "field 'edtEmpNo'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvCityCode = Utils.findRequiredViewAsType(source, R.id.tvCityCode, "field 'tvCityCode'", TextView.class);
    target.tvCityaddr = Utils.findRequiredViewAsType(source, R.id.tv_cityaddr, "field 'tvCityaddr'", TextView.class);
    target.llyCity = Utils.findRequiredViewAsType(source, R.id.llyCity, "field 'llyCity'", LinearLayout.class);
    target.edtAddr = Utils.findRequiredViewAsType(source, R.id.edt_addr, "field 'edtAddr'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and clearing this.target first makes a second call fail at the
    // check, instead of running the clearing again.
    EditCompanySubBusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references into the view tree. The views can then be
    // collected while the fragment object, which a static field may still hold, stays alive.
    target.ivBlack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.ivLogo = null;
    target.llHeader = null;
    target.tvEntName = null;
    target.llyEntName = null;
    target.tvNickName = null;
    target.llyNickName = null;
    target.tvName = null;
    target.llyName = null;
    target.rgSex = null;
    target.rbNan = null;
    target.rbNv = null;
    target.llySex = null;
    target.tvUserName = null;
    target.edtPosition = null;
    target.edtEmpNo = null;
    target.tvCity = null;
    target.tvCityCode = null;
    target.tvCityaddr = null;
    target.llyCity = null;
    target.edtAddr = null;
    target.edtPhone = null;
  }
}
