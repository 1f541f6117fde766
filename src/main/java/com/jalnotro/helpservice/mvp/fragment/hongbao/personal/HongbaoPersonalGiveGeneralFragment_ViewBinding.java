/*
 * Binds the seven view fields of HongbaoPersonalGiveGeneralFragment to views found by id and type
 * in its layout, and clears them again on unbind; no click listeners are set up.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.personal;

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

public class HongbaoPersonalGiveGeneralFragment_ViewBinding implements Unbinder {
  private HongbaoPersonalGiveGeneralFragment target;

  @UiThread
  public HongbaoPersonalGiveGeneralFragment_ViewBinding(
      HongbaoPersonalGiveGeneralFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another class, so the layout must
    // contain all seven views, and etAmount must be a LimitEditText.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", LimitEditText.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvRedRemind = Utils.findRequiredViewAsType(source, R.id.tvRedRemind, "field 'tvRedRemind'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HongbaoPersonalGiveGeneralFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views once binding ends.
    target.tvNext = null;
    target.etAmount = null;
    target.tvRemind = null;
    target.tvAmount = null;
    target.tvRedRemind = null;
    target.etContent = null;
    target.ivEmoji = null;
  }
}
