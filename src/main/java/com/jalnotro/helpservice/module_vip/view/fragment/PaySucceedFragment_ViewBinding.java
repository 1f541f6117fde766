/*
 * Fills the eight @BindView fields of PaySucceedFragment from the inflated root view, checking
 * each one for presence and type. On unbind it sets all of them back to null. The constructor is
 * meant for the UI thread, and a binding can be unbound only once.
 */
package com.jalnotro.helpservice.module_vip.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class PaySucceedFragment_ViewBinding implements Unbinder {
  private PaySucceedFragment target;

  @UiThread
  public PaySucceedFragment_ViewBinding(PaySucceedFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of a different type, throws with the
    // quoted field name in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_conten = Utils.findRequiredViewAsType(source, R.id.tv_conten, "field 'tv_conten'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_munber = Utils.findRequiredViewAsType(source, R.id.tv_munber, "field 'tv_munber'", TextView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_bangz = Utils.findRequiredViewAsType(source, R.id.tv_bangz, "field 'tv_bangz'", TextView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySucceedFragment target = this.target;
    // The target is set to null before the fields, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tv_conten = null;
    target.tv_time = null;
    target.tv_munber = null;
    target.tv_yue = null;
    target.tv_bangz = null;
    target.tv_finish = null;
  }
}
