/*
 * Connects AccountCancelSuccessFragment to its layout through ButterKnife. It looks up ivLeft,
 * tvTitle and tvNext, stores ivLeft and tvTitle on the fragment, and sends clicks on ivLeft and
 * tvNext to the fragment's onClick. The two clickable views are also kept here so that unbind can
 * remove their listeners.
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

public class AccountCancelSuccessFragment_ViewBinding implements Unbinder {
  private AccountCancelSuccessFragment target;

  private View ivLeftView;

  private View tvNextView;

  @UiThread
  public AccountCancelSuccessFragment_ViewBinding(final AccountCancelSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.ivLeft is missing from the source view; the description
    // string appears in that error.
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
    // tvNext is bound only for its click, matching the fragment, which has no tvNext field.
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onClick'");
    tvNextView = view;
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
    AccountCancelSuccessFragment target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
