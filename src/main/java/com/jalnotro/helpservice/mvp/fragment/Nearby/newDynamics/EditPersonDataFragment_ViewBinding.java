/*
 * Assigns the 21 views of `EditPersonDataFragment`'s layout to its fields by id and releases them
 * in `unbind`; after that the binding cannot be used again.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby.newDynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.PersonalDataMenuItemLayout;
import com.jalnotro.helpservice.view.TextViewButton;

public class EditPersonDataFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and `unbind`; null afterwards marks the binding as released.
   */
  private EditPersonDataFragment target;

  /**
   * Each `findRequiredViewAsType` call checks both presence and type, so the layout must contain
   * every listed id with a view of the stated class. The first failing lookup throws and leaves
   * the later fields unassigned.
   */
  @UiThread
  public EditPersonDataFragment_ViewBinding(EditPersonDataFragment target, View source) {
    this.target = target;

    target.pdmlLabel = Utils.findRequiredViewAsType(source, R.id.pdmlLabel, "field 'pdmlLabel'", PersonalDataMenuItemLayout.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tvNikeName, "field 'tvNikeName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    // `tvSex` is looked up as an `ImageView`, so the view with that id must be an image view.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", ImageView.class);
    // `clyInfo`, `tvRight` and `rvRecyclerView` are bound as `ConstraintLayout`, `TextViewButton`
    // and `RecyclerView`. Apart from the three `TextView` fields, the others are
    // `PersonalDataMenuItemLayout` or `ImageView`.
    target.clyInfo = Utils.findRequiredViewAsType(source, R.id.clyInfo, "field 'clyInfo'", ConstraintLayout.class);
    target.milPosition = Utils.findRequiredViewAsType(source, R.id.milPosition, "field 'milPosition'", PersonalDataMenuItemLayout.class);
    target.milSchool = Utils.findRequiredViewAsType(source, R.id.milSchool, "field 'milSchool'", PersonalDataMenuItemLayout.class);
    target.milCity = Utils.findRequiredViewAsType(source, R.id.milCity, "field 'milCity'", PersonalDataMenuItemLayout.class);
    target.milOftenAddress = Utils.findRequiredViewAsType(source, R.id.milOftenAddress, "field 'milOftenAddress'", PersonalDataMenuItemLayout.class);
    target.milUserSign = Utils.findRequiredViewAsType(source, R.id.milUserSign, "field 'milUserSign'", PersonalDataMenuItemLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextViewButton.class);
    target.milProfession = Utils.findRequiredViewAsType(source, R.id.milProfession, "field 'milProfession'", PersonalDataMenuItemLayout.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    // The six `pdmi` rows are all `PersonalDataMenuItemLayout` views, bound here and cleared in
    // `unbind` in the same order.
    target.pdmiYd = Utils.findRequiredViewAsType(source, R.id.pdmiYd, "field 'pdmiYd'", PersonalDataMenuItemLayout.class);
    target.pdmiYy = Utils.findRequiredViewAsType(source, R.id.pdmiYy, "field 'pdmiYy'", PersonalDataMenuItemLayout.class);
    target.pdmiSw = Utils.findRequiredViewAsType(source, R.id.pdmiSw, "field 'pdmiSw'", PersonalDataMenuItemLayout.class);
    target.pdmiDy = Utils.findRequiredViewAsType(source, R.id.pdmiDy, "field 'pdmiDy'", PersonalDataMenuItemLayout.class);
    target.pdmiMh = Utils.findRequiredViewAsType(source, R.id.pdmiMh, "field 'pdmiMh'", PersonalDataMenuItemLayout.class);
    target.pdmiLx = Utils.findRequiredViewAsType(source, R.id.pdmiLx, "field 'pdmiLx'", PersonalDataMenuItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonDataFragment target = this.target;
    // Throws on a second `unbind`, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views, so they are no longer
    // held through it after unbinding.
    target.pdmlLabel = null;
    target.tvNikeName = null;
    target.tvAge = null;
    target.tvSex = null;
    target.clyInfo = null;
    target.milPosition = null;
    target.milSchool = null;
    target.milCity = null;
    target.milOftenAddress = null;
    target.milUserSign = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.milProfession = null;
    target.rvRecyclerView = null;
    target.pdmiYd = null;
    target.pdmiYy = null;
    target.pdmiSw = null;
    target.pdmiDy = null;
    target.pdmiMh = null;
    target.pdmiLx = null;
  }
}
