/*
 * Connects the check-in screen's fields to views in its inflated layout and later releases them.
 * The constructor looks up sixteen views by id in the source view and stores each one, cast to its
 * declared class, in the matching field of the target fragment. unbind clears those same fields.
 * The constructor must run before the fragment reads any of these fields, and unbind works only
 * once per binding.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class CheckInFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value here means the bindings are
   * already cleared.
   */
  private CheckInFragment target;

  /**
   * Expects the root of the inflated layout on the main thread. A missing id, or a view of another
   * class, makes the lookup throw with the quoted field name in its message.
   */
  @UiThread
  public CheckInFragment_ViewBinding(CheckInFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rlTemplate = Utils.findRequiredViewAsType(source, R.id.rlTemplate, "field 'rlTemplate'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.ivHeat = Utils.findRequiredViewAsType(source, R.id.ivHeat, "field 'ivHeat'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.llZidingyi = Utils.findRequiredViewAsType(source, R.id.llZidingyi, "field 'llZidingyi'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tvTextNum, "field 'tvTextNum'", TextView.class);
    target.llAddBg = Utils.findRequiredViewAsType(source, R.id.llAddBg, "field 'llAddBg'", LinearLayout.class);
    target.llSelectAddress = Utils.findRequiredViewAsType(source, R.id.llSelectAddress, "field 'llSelectAddress'", LinearLayout.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tvSelectAddress, "field 'tvSelectAddress'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still
    // reaches the fragment after this binding forgets it.
    CheckInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without keeping
    // it alive. Any field read after this point is null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTemplate = null;
    target.ivBg = null;
    target.ivHeat = null;
    target.etInput = null;
    target.tvAddress = null;
    target.tvDay = null;
    target.llZidingyi = null;
    target.etContent = null;
    target.tvTextNum = null;
    target.llAddBg = null;
    target.llSelectAddress = null;
    target.tvSelectAddress = null;
    target.mRecyclerView = null;
  }
}
