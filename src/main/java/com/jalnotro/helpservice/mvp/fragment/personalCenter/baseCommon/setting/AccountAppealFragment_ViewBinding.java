/*
 * Connects the appeal fragment's fields to views in its layout and routes clicks on tvNext to the
 * fragment's onClick through a debouncing listener. The tvNext view is also kept in its own field,
 * so unbind can remove that listener after the fragment's references are cleared. A missing id, or
 * a view of the wrong type, fails at bind time.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView2;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

public class AccountAppealFragment_ViewBinding implements Unbinder {
  private AccountAppealFragment target;

  private View tvNextView;

  @UiThread
  public AccountAppealFragment_ViewBinding(final AccountAppealFragment target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", BtnTextView2.class);
    // Held separately because target.tvNext is nulled on unbind, yet the listener still has to be
    // detached from the view.
    tvNextView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", DrawableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAppealFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvNext = null;
    target.etPwd = null;

    // Removing the listener stops later clicks from calling into the fragment after the bindings
    // are cleared.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
