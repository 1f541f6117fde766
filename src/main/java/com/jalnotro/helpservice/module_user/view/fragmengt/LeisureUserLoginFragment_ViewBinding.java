/*
 * Binds the views of a login layout to fields of LeisureUserLoginFragment through ButterKnife and
 * undoes the binding in unbind. The constructor looks up each view by id under source, casts it to
 * the field's type and stores it on the fragment. It also sends clicks on four of the views to the
 * fragment's single onClick. Those four views are kept here as well, so unbind can detach their
 * listeners after nulling every field. unbind works only once, because the target reference it
 * clears is also its guard.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

public class LeisureUserLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; null means unbind has already run.
   */
  private LeisureUserLoginFragment target;

  /**
   * This and the three fields below hold the views that got click listeners, so unbind can remove
   * those listeners.
   */
  private View zhanghaoView;

  private View phoneView;

  private View emailView;

  private View pwdTypeView;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing under source or the view
   * has the wrong type, and the quoted text names the field in that error.
   */
  @UiThread
  public LeisureUserLoginFragment_ViewBinding(final LeisureUserLoginFragment target, View source) {
    this.target = target;

    // Reused for each of the four clickable views, which need the plain View as well as the cast
    // field.
    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", DrawableEditText.class);
    target.ivAccountMore = Utils.findRequiredViewAsType(source, R.id.ivAccountMore, "field 'ivAccountMore'", ImageView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", DrawableEditText.class);
    target.ivPwdShow = Utils.findRequiredViewAsType(source, R.id.ivPwdShow, "field 'ivPwdShow'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvRetrievePassword = Utils.findRequiredViewAsType(source, R.id.tvRetrievePassword, "field 'tvRetrievePassword'", TextView.class);
    target.tvWeixiLogin = Utils.findRequiredViewAsType(source, R.id.tvWeixiLogin, "field 'tvWeixiLogin'", TextView.class);
    target.tvQqLogin = Utils.findRequiredViewAsType(source, R.id.tvQqLogin, "field 'tvQqLogin'", TextView.class);
    target.tvWeiboLogin = Utils.findRequiredViewAsType(source, R.id.tvWeiboLogin, "field 'tvWeiboLogin'", TextView.class);
    target.tvHine = Utils.findRequiredViewAsType(source, R.id.tvHine, "field 'tvHine'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    // The lookup and the cast are separate steps so the uncast view can be stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.rb_zhanghao, "field 'rbZhanghao' and method 'onClick'");
    target.rbZhanghao = Utils.castView(view, R.id.rb_zhanghao, "field 'rbZhanghao'", RadioButton.class);
    zhanghaoView = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this one handler, so the fragment must tell them apart by the id of
        // p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_phone, "field 'rbPhone' and method 'onClick'");
    target.rbPhone = Utils.castView(view, R.id.rb_phone, "field 'rbPhone'", RadioButton.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_email, "field 'rbEmail' and method 'onClick'");
    target.rbEmail = Utils.castView(view, R.id.rb_email, "field 'rbEmail'", RadioButton.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Although this is a TextView, it is routed to the same onClick as the radio buttons.
    view = Utils.findRequiredView(source, R.id.tvPwdType, "field 'tvPwdType' and method 'onClick'");
    target.tvPwdType = Utils.castView(view, R.id.tvPwdType, "field 'tvPwdType'", TextView.class);
    pwdTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last views are bound without click handling.
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.tvPiPei = Utils.findRequiredViewAsType(source, R.id.tvPiPei, "field 'tvPiPei'", TextView.class);
    target.tvZfbLogin = Utils.findRequiredViewAsType(source, R.id.tvZfbLogin, "field 'tvZfbLogin'", TextView.class);
  }

  /**
   * Overrides must call super so the fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeisureUserLoginFragment target = this.target;
    // A second call fails loudly instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment must not use these fields; they are null.
    target.ivImg = null;
    target.etAccount = null;
    target.ivAccountMore = null;
    target.rvRecyclerView = null;
    target.etPwd = null;
    target.ivPwdShow = null;
    target.tvLogin = null;
    target.tvRetrievePassword = null;
    target.tvWeixiLogin = null;
    target.tvQqLogin = null;
    target.tvWeiboLogin = null;
    target.tvHine = null;
    target.tvAgreement = null;
    target.rbZhanghao = null;
    target.rbPhone = null;
    target.rbEmail = null;
    target.tvPwdType = null;
    target.tvGetCode = null;
    target.tvPiPei = null;
    target.tvZfbLogin = null;

    // Each listener holds the target, so removing it stops a surviving view from keeping the
    // fragment reachable.
    zhanghaoView.setOnClickListener(null);
    zhanghaoView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    pwdTypeView.setOnClickListener(null);
    pwdTypeView = null;
  }
}
