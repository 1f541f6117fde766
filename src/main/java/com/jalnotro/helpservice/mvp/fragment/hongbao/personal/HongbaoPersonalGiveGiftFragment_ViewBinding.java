/*
 * Looks up the seven views the gift-giving fragment uses from its root view, assigns each to the
 * matching field, and sets them back to null in unbind. No listeners are set here; the fragment
 * wires its own clicks and text watcher in initData, which relies on these fields already being
 * filled.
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

public class HongbaoPersonalGiveGiftFragment_ViewBinding implements Unbinder {
  private HongbaoPersonalGiveGiftFragment target;

  @UiThread
  public HongbaoPersonalGiveGiftFragment_ViewBinding(HongbaoPersonalGiveGiftFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvRedRemind = Utils.findRequiredViewAsType(source, R.id.tvRedRemind, "field 'tvRedRemind'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HongbaoPersonalGiveGiftFragment target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.etAmount = null;
    target.tvRemind = null;
    target.tvAmount = null;
    target.tvRedRemind = null;
    target.etContent = null;
    target.ivEmoji = null;
  }
}
