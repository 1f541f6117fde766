/*
 * Connects a UserRegisterInnerFragment to its layout. The constructor finds twenty-seven views by
 * id under the root and stores each in the fragment's field. Eight of those views also get a click
 * listener that forwards to the fragment's single onClick method. The eight views are also kept in
 * this object's own fields, so that unbind can clear the fragment's fields first and then still
 * detach the listeners. onClick receives the view that was tapped, so one handler serves all
 * eight.
 */
package com.jalnotro.helpservice.module_user.view.fragmengt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_user.view.view.BtnTextView;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

public class UserRegisterInnerFragment_ViewBinding implements Unbinder {
  private UserRegisterInnerFragment target;

  /**
   * These are the views that carry a forwarding listener. They are held here because unbind nulls
   * the fragment's fields before removing the listeners, so the fragment fields can no longer be
   * used for that step.
   */
  private View headClickView;
  private View addHeadClickView;
  private View accountLabelClickView;
  private View accountArrowClickView;
  private View genderClickView;
  private View birthdayClickView;
  private View homeClickView;
  private View liveClickView;

  /**
   * The target parameter is final because the anonymous listeners below capture it directly.
   */
  @UiThread
  public UserRegisterInnerFragment_ViewBinding(final UserRegisterInnerFragment target,
      View source) {
    this.target = target;

    target.llRegisterType = Utils.findRequiredViewAsType(source, R.id.ll_register_inner_type, "field 'llRegisterType'", LinearLayout.class);
    target.llTypeAutonomy = Utils.findRequiredViewAsType(source, R.id.ll_register_inner_type_autonomy, "field 'llTypeAutonomy'", LinearLayout.class);
    // The indicators are bound as plain View, because no narrower type is requested and so no cast
    // is checked.
    target.indicatorAutonomy = Utils.findRequiredView(source, R.id.indicator_register_inner_type_autonomy, "field 'indicatorAutonomy'");
    target.llTypeInvite = Utils.findRequiredViewAsType(source, R.id.ll_register_inner_type_invite, "field 'llTypeInvite'", LinearLayout.class);
    target.indicatorInvite = Utils.findRequiredView(source, R.id.indicator_register_inner_type_invite, "field 'indicatorInvite'");
    // This variable is reused for each clickable view: the view is found once, cast into the
    // fragment field, remembered in a field here, and then given its listener.
    View view;
    // The message names both the field and the method, so if this id is missing the error shows
    // that both bindings depend on it.
    view = Utils.findRequiredView(source, R.id.riv_register_inner_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.riv_register_inner_head, "field 'ivHead'", ImageView.class);
    headClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished
    // dispatching on the main thread. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The call goes through the captured constructor parameter, not this.target. Nulling
        // this.target in unbind would not stop this call, which is why unbind also removes the
        // listener itself.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_inner_add_head, "field 'tvAddHead' and method 'onClick'");
    target.tvAddHead = Utils.castView(view, R.id.tv_register_inner_add_head, "field 'tvAddHead'", TextView.class);
    addHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llInviteCode = Utils.findRequiredViewAsType(source, R.id.ll_register_inner_invite_code, "field 'llInviteCode'", LinearLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line_register_inner_1, "field 'line1'");
    // The invite code field is a plain EditText, while the account and password fields below are
    // DrawableEditText. The layout views must match these classes or the lookup throws.
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_register_inner_invite_code, "field 'etInviteCode'", EditText.class);
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    view = Utils.findRequiredView(source, R.id.tv_register_inner_account_label, "field 'tvAccountLabel' and method 'onClick'");
    target.tvAccountLabel = Utils.castView(view, R.id.tv_register_inner_account_label, "field 'tvAccountLabel'", TextView.class);
    accountLabelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_inner_account_arrow, "field 'ivAccountArrow' and method 'onClick'");
    target.ivAccountArrow = Utils.castView(view, R.id.iv_register_inner_account_arrow, "field 'ivAccountArrow'", ImageView.class);
    accountArrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_register_inner_account, "field 'etAccount'", DrawableEditText.class);
    target.tvPhoneAttribution = Utils.findRequiredViewAsType(source, R.id.tv_register_inner_phone_attribution, "field 'tvPhoneAttribution'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_register_inner_pwd, "field 'etPwd'", DrawableEditText.class);
    target.ivPwdShow = Utils.findRequiredViewAsType(source, R.id.iv_register_inner_pwd_show, "field 'ivPwdShow'", ImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_register_inner_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_inner_gender, "field 'tvGender' and method 'onClick'");
    target.tvGender = Utils.castView(view, R.id.tv_register_inner_gender, "field 'tvGender'", TextView.class);
    genderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_inner_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_register_inner_birthday, "field 'tvBirthday'", TextView.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_inner_home, "field 'tvHome' and method 'onClick'");
    target.tvHome = Utils.castView(view, R.id.tv_register_inner_home, "field 'tvHome'", TextView.class);
    homeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_inner_live, "field 'tvLive' and method 'onClick'");
    target.tvLive = Utils.castView(view, R.id.tv_register_inner_live, "field 'tvLive'", TextView.class);
    liveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_register_inner_tips, "field 'tvTips'", TextView.class);
    // The confirm button must be a BtnTextView or a subclass of it. Any other view class fails the
    // checked cast during binding.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_register_inner_confirm, "field 'tvConfirm'", BtnTextView.class);
    // These two ids are the same ones that UserRegisterFragment's binding uses. Each lookup
    // searches only under its own source view, so the two layouts do not interfere with each
    // other.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    target.tvProtection = Utils.findRequiredViewAsType(source, R.id.tvProtection, "field 'tvProtection'", TextView.class);
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_register_inner_protocol, "field 'llProtocol'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterInnerFragment target = this.target;
    // The binding can be unbound only once. A repeated call throws here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-seven fragment fields are cleared, in the same order they were bound, so the
    // fragment no longer holds the old views.
    target.llRegisterType = null;
    target.llTypeAutonomy = null;
    target.indicatorAutonomy = null;
    target.llTypeInvite = null;
    target.indicatorInvite = null;
    target.ivHead = null;
    target.tvAddHead = null;
    target.llInviteCode = null;
    target.line1 = null;
    target.etInviteCode = null;
    target.view0 = null;
    target.tvAccountLabel = null;
    target.ivAccountArrow = null;
    target.etAccount = null;
    target.tvPhoneAttribution = null;
    target.etPwd = null;
    target.ivPwdShow = null;
    target.etNickname = null;
    target.tvGender = null;
    target.tvBirthday = null;
    target.tvHome = null;
    target.tvLive = null;
    target.tvTips = null;
    target.tvConfirm = null;
    target.tvAgreement = null;
    target.tvProtection = null;
    target.llProtocol = null;

    // Each listener is removed through the view remembered in this object, because the fragment's
    // fields were already nulled above. Setting the listener to null releases the anonymous
    // listener and with it its captured reference to the fragment. The view field is then nulled
    // as well.
    headClickView.setOnClickListener(null);
    headClickView = null;
    addHeadClickView.setOnClickListener(null);
    addHeadClickView = null;
    accountLabelClickView.setOnClickListener(null);
    accountLabelClickView = null;
    accountArrowClickView.setOnClickListener(null);
    accountArrowClickView = null;
    genderClickView.setOnClickListener(null);
    genderClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    liveClickView.setOnClickListener(null);
    liveClickView = null;
  }
}
