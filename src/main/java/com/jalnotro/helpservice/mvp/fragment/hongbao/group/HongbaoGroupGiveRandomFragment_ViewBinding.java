/*
 * Connects the group random fragment's view fields to its layout in the same way. The constructor
 * assigns each required view by id straight into the fragment's fields, so those fields cannot be
 * private. unbind clears the target and then nulls every field, and a second call throws
 * IllegalStateException.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.editText.LimitEditText;

public class HongbaoGroupGiveRandomFragment_ViewBinding implements Unbinder {
  private HongbaoGroupGiveRandomFragment target;

  @UiThread
  public HongbaoGroupGiveRandomFragment_ViewBinding(HongbaoGroupGiveRandomFragment target,
      View source) {
    this.target = target;

    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    // The amount field is looked up as a LimitEditText, so the layout must use that class for
    // etAmount or binding throws.
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", LimitEditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvRedRemind = Utils.findRequiredViewAsType(source, R.id.tvRedRemind, "field 'tvRedRemind'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HongbaoGroupGiveRandomFragment target = this.target;
    // Checking target first makes a repeated unbind fail loudly instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.etAmount = null;
    target.tvAmount = null;
    target.tvRedRemind = null;
    target.etContent = null;
    target.etNum = null;
    target.ivEmoji = null;
  }
}
