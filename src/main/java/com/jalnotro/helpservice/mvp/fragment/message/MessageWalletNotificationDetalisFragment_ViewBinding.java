/*
 * Connects the fragment's 27 @BindView fields to the views of its inflated layout, and later
 * clears them. The constructor looks up each view by id in the source view and assigns it to the
 * matching field on the fragment. unbind drops all of those references and refuses to run a second
 * time.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Implements butterknife's Unbinder, so the object kept after binding is what later releases the
 * fragment's views.
 */
public class MessageWalletNotificationDetalisFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; it is set to null in unbind, and that null is the marker
   * that the bindings were already cleared.
   */
  private MessageWalletNotificationDetalisFragment target;

  /**
   * Must run on the UI thread, because it reads the view hierarchy and writes the fragment's view
   * fields.
   */
  @UiThread
  public MessageWalletNotificationDetalisFragment_ViewBinding(
      MessageWalletNotificationDetalisFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is not found in the source view or the view is not
    // of the given class; the quoted field name is used in that failure message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The sections are bound before the views inside them, but the order does not matter, since
    // each lookup is independent.
    target.ll_recharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'll_recharge'", LinearLayout.class);
    target.tv_recharge_amount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tv_recharge_amount'", TextView.class);
    target.tv_recharge_type = Utils.findRequiredViewAsType(source, R.id.tv_recharge_type, "field 'tv_recharge_type'", TextView.class);
    target.tv_recharge_time = Utils.findRequiredViewAsType(source, R.id.tv_recharge_time, "field 'tv_recharge_time'", TextView.class);
    target.tv_recharge_order = Utils.findRequiredViewAsType(source, R.id.tv_recharge_order, "field 'tv_recharge_order'", TextView.class);
    target.tv_recharge_balance = Utils.findRequiredViewAsType(source, R.id.tv_recharge_balance, "field 'tv_recharge_balance'", TextView.class);
    target.img_recharge = Utils.findRequiredViewAsType(source, R.id.img_recharge, "field 'img_recharge'", ImageView.class);
    target.tv_recharge_remark = Utils.findRequiredViewAsType(source, R.id.tv_recharge_remark, "field 'tv_recharge_remark'", TextView.class);
    target.ll_rolloff = Utils.findRequiredViewAsType(source, R.id.ll_rolloff, "field 'll_rolloff'", LinearLayout.class);
    target.tv_rolloff_all_amount = Utils.findRequiredViewAsType(source, R.id.tv_rolloff_all_amount, "field 'tv_rolloff_all_amount'", TextView.class);
    target.tv_rolloff_state = Utils.findRequiredViewAsType(source, R.id.tv_rolloff_state, "field 'tv_rolloff_state'", TextView.class);
    target.tv_rolloff_type = Utils.findRequiredViewAsType(source, R.id.tv_rolloff_type, "field 'tv_rolloff_type'", TextView.class);
    target.tv_rolloff_amount = Utils.findRequiredViewAsType(source, R.id.tv_rolloff_amount, "field 'tv_rolloff_amount'", TextView.class);
    target.tv_rolloff_servicecharge = Utils.findRequiredViewAsType(source, R.id.tv_rolloff_servicecharge, "field 'tv_rolloff_servicecharge'", TextView.class);
    target.tv_rolloff_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_rolloff_apply_time, "field 'tv_rolloff_apply_time'", TextView.class);
    target.tv_rolloff_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_rolloff_arrive_time, "field 'tv_rolloff_arrive_time'", TextView.class);
    target.tv_rolloff_method = Utils.findRequiredViewAsType(source, R.id.tv_rolloff_method, "field 'tv_rolloff_method'", TextView.class);
    target.tv_rolloff_order = Utils.findRequiredViewAsType(source, R.id.tv_rolloff_order, "field 'tv_rolloff_order'", TextView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_pay_order = Utils.findRequiredViewAsType(source, R.id.tv_pay_order, "field 'tv_pay_order'", TextView.class);
    target.img_pay = Utils.findRequiredViewAsType(source, R.id.img_pay, "field 'img_pay'", ImageView.class);
    target.tv_pay_remark = Utils.findRequiredViewAsType(source, R.id.tv_pay_remark, "field 'tv_pay_remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageWalletNotificationDetalisFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the next call is caught by the check above.
    this.target = null;

    // Setting each view field to null lets the views be freed while the fragment object itself
    // lives on.
    target.ivBack = null;
    target.tvTitle = null;
    target.ll_recharge = null;
    target.tv_recharge_amount = null;
    target.tv_recharge_type = null;
    target.tv_recharge_time = null;
    target.tv_recharge_order = null;
    target.tv_recharge_balance = null;
    target.img_recharge = null;
    target.tv_recharge_remark = null;
    target.ll_rolloff = null;
    target.tv_rolloff_all_amount = null;
    target.tv_rolloff_state = null;
    target.tv_rolloff_type = null;
    target.tv_rolloff_amount = null;
    target.tv_rolloff_servicecharge = null;
    target.tv_rolloff_apply_time = null;
    target.tv_rolloff_arrive_time = null;
    target.tv_rolloff_method = null;
    target.tv_rolloff_order = null;
    target.ll_pay = null;
    target.tv_pay_amount = null;
    target.tv_pay_type = null;
    target.tv_pay_time = null;
    target.tv_pay_order = null;
    target.img_pay = null;
    // After this, every bound field is null, so code running later, such as a presenter callback,
    // would find no views to fill.
    target.tv_pay_remark = null;
  }
}
