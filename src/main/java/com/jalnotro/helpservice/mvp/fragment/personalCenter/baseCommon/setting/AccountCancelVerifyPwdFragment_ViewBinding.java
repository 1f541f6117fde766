/*
 * Connects AccountCancelVerifyPwdFragment to its layout through ButterKnife. It looks up ivLeft,
 * tvTitle, tvNext, et_pwd and ivPwdShow and assigns them to the fragment's fields. Clicks on
 * ivLeft, tvNext and ivPwdShow are sent to the fragment's single onClick, which switches on the
 * view id. The three clickable views are also held here so that unbind can remove their listeners.
 * unbind then clears the fragment's five view fields.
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

public class AccountCancelVerifyPwdFragment_ViewBinding implements Unbinder {
  private AccountCancelVerifyPwdFragment target;

  private View ivLeftView;

  private View tvNextView;

  private View ivPwdShowView;

  @UiThread
  public AccountCancelVerifyPwdFragment_ViewBinding(final AccountCancelVerifyPwdFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvNext is both stored on the fragment, cast to BtnTextView2 so its selected state can be
    // read, and given a click listener.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", BtnTextView2.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etPwd gets no click listener here; its text watcher and drawable listener are attached by
    // the fragment in initData.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", DrawableEditText.class);
    // ivPwdShow is stored for its image changes and also clicked to toggle password visibility.
    view = Utils.findRequiredView(source, R.id.ivPwdShow, "field 'ivPwdShow' and method 'onClick'");
    target.ivPwdShow = Utils.castView(view, R.id.ivPwdShow, "field 'ivPwdShow'", ImageView.class);
    ivPwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCancelVerifyPwdFragment target = this.target;
    // A repeated unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment holds no views after unbinding. The fragment's code
    // that touches these fields must not run after this point.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvNext = null;
    target.etPwd = null;
    target.ivPwdShow = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivPwdShowView.setOnClickListener(null);
    ivPwdShowView = null;
  }
}
