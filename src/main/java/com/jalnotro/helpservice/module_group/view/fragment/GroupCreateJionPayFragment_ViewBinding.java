/*
 * Connects the join-fee fragment to its layout. The constructor finds each of the four views by id
 * in the given root and stores it, typed, in the matching fragment field. unbind clears those
 * fields so the fragment no longer holds the views.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class GroupCreateJionPayFragment_ViewBinding implements Unbinder {
  private GroupCreateJionPayFragment target;

  @UiThread
  public GroupCreateJionPayFragment_ViewBinding(GroupCreateJionPayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.etPay = Utils.findRequiredViewAsType(source, R.id.etPay, "field 'etPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCreateJionPayFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etPay = null;
  }
}
