/*
 * Connects the group gift fragment's annotated fields to the views in its inflated layout. The
 * constructor looks up each required view by id and assigns it, typed, straight into the
 * fragment's fields. unbind clears this binding's target and sets every field back to null, and
 * calling it a second time throws.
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

public class HongbaoGroupGiveGiftFragment_ViewBinding implements Unbinder {
  private HongbaoGroupGiveGiftFragment target;

  @UiThread
  public HongbaoGroupGiveGiftFragment_ViewBinding(HongbaoGroupGiveGiftFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view is of another type,
    // so a mismatched layout fails when binding rather than later.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvRedRemind = Utils.findRequiredViewAsType(source, R.id.tvRedRemind, "field 'tvRedRemind'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HongbaoGroupGiveGiftFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind is detected here and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the destroyed view tree; the fragment must not touch
    // these views after unbind.
    target.tvNext = null;
    target.etAmount = null;
    target.tvRemind = null;
    target.etNum = null;
    target.tvAmount = null;
    target.tvRedRemind = null;
    target.etContent = null;
    target.ivEmoji = null;
  }
}
