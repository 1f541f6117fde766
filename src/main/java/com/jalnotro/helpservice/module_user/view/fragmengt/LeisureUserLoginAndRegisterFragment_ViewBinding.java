/*
 * ButterKnife binding for LeisureUserLoginAndRegisterFragment. The constructor finds each required
 * view and assigns it to the fragment field. For the back button and the two tabs, it also
 * installs a click listener that forwards to the fragment's onClick. Those three views are kept so
 * that unbind can detach their listeners. unbind also nulls the target and every bound field, and
 * a second call throws IllegalStateException.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class LeisureUserLoginAndRegisterFragment_ViewBinding implements Unbinder {
  private LeisureUserLoginAndRegisterFragment target;

  /**
   * These three references are kept only for unbind, which needs them to remove the listeners
   * after the fragment's own fields have been nulled.
   */
  private View ivBackClickView;
  private View tvHomeLoginClickView;
  private View tvHomeRegisterClickView;

  @UiThread
  public LeisureUserLoginAndRegisterFragment_ViewBinding(final LeisureUserLoginAndRegisterFragment target,
      View source) {
    this.target = target;

    View view;
    // Found as a plain View first so the same instance can receive the listener and then be cast
    // for the typed field. The cast throws if the layout holds a view of another type under this
    // id.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier one has been released
    // on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvHomeLogin, "field 'tvHomeLogin' and method 'onClick'");
    target.tvHomeLogin = Utils.castView(view, R.id.tvHomeLogin, "field 'tvHomeLogin'", TextView.class);
    tvHomeLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline views are bound as plain View, so no type check or cast is involved.
    target.vHomeLoginLine = Utils.findRequiredView(source, R.id.vHomeLoginLine, "field 'vHomeLoginLine'");
    view = Utils.findRequiredView(source, R.id.tvHomeRegister, "field 'tvHomeRegister' and method 'onClick'");
    target.tvHomeRegister = Utils.castView(view, R.id.tvHomeRegister, "field 'tvHomeRegister'", TextView.class);
    tvHomeRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vHomeRegisterLine = Utils.findRequiredView(source, R.id.vHomeRegisterLine, "field 'vHomeRegisterLine'");
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeisureUserLoginAndRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.clTop = null;
    target.tvHomeLogin = null;
    target.vHomeLoginLine = null;
    target.tvHomeRegister = null;
    target.vHomeRegisterLine = null;
    target.llMenu = null;

    // Clearing each listener drops the view's reference to the released fragment.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvHomeLoginClickView.setOnClickListener(null);
    tvHomeLoginClickView = null;
    tvHomeRegisterClickView.setOnClickListener(null);
    tvHomeRegisterClickView = null;
  }
}
