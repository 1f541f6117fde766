/*
 * Attaches the fragment's four annotated view fields to views in a root view, and detaches them
 * again later. The constructor looks up each field by ID with a type check, and unbind() sets
 * every field back to null.
 */
package com.jalnotro.helpservice.module_laxin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class LaxinWriteInviteCodeFragment_ViewBinding implements Unbinder {
  private LaxinWriteInviteCodeFragment target;

  @UiThread
  public LaxinWriteInviteCodeFragment_ViewBinding(LaxinWriteInviteCodeFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is missing or the view has the wrong type, so a
    // layout change shows up at bind time instead of as a later null.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaxinWriteInviteCodeFragment target = this.target;
    // A second unbind() call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvRemind = null;
    target.etCode = null;
    target.tvNext = null;
  }
}
