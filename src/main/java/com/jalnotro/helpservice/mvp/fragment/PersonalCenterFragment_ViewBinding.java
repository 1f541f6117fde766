/*
 * Binds seventeen views under source to the matching @BindView fields of PersonalCenterFragment
 * and clears them on unbind. The constructor must run on the UI thread and fails at once if any
 * required id is missing or has the wrong view class. After unbind, every one of those fragment
 * fields is null, so fragment code that touches them, such as onStart and the click handlers, must
 * run only while a binding is live.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.PersonalCenterItemView;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses this field to detect a repeated call.
   */
  private PersonalCenterFragment target;

  @UiThread
  public PersonalCenterFragment_ViewBinding(PersonalCenterFragment target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type. A layout that swaps, say, ivLogo for a
    // non-ImageView fails here with the quoted field name, rather than later in Glide.
    target.mConstraintLayout3 = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'mConstraintLayout3'", ConstraintLayout.class);
    target.mPcivMyIssue = Utils.findRequiredViewAsType(source, R.id.pcivMyIssue, "field 'mPcivMyIssue'", PersonalCenterItemView.class);
    target.mPcivBrowsingHistory = Utils.findRequiredViewAsType(source, R.id.pcivBrowsingHistory, "field 'mPcivBrowsingHistory'", PersonalCenterItemView.class);
    target.mPcivAppointmentRecord = Utils.findRequiredViewAsType(source, R.id.pcivAppointmentRecord, "field 'mPcivAppointmentRecord'", PersonalCenterItemView.class);
    target.mPcivMyEnshrine = Utils.findRequiredViewAsType(source, R.id.pcivMyEnshrine, "field 'mPcivMyEnshrine'", PersonalCenterItemView.class);
    target.mPcivSetting = Utils.findRequiredViewAsType(source, R.id.pcivSetting, "field 'mPcivSetting'", PersonalCenterItemView.class);
    target.mPcivMerchantAuth = Utils.findRequiredViewAsType(source, R.id.pcivMerchantAuth, "field 'mPcivMerchantAuth'", PersonalCenterItemView.class);
    target.mTvAuth = Utils.findRequiredViewAsType(source, R.id.tvAuth, "field 'mTvAuth'", TextView.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'mTvLogin'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
    target.mPcivUserFaith = Utils.findRequiredViewAsType(source, R.id.pcivUserFaith, "field 'mPcivUserFaith'", PersonalCenterItemView.class);
    target.mPcivMyRating = Utils.findRequiredViewAsType(source, R.id.pcivMyRating, "field 'mPcivMyRating'", PersonalCenterItemView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'mTvCompany'", TextView.class);
    target.mLlyGrade = Utils.findRequiredViewAsType(source, R.id.llyGrade, "field 'mLlyGrade'", LinearLayout.class);
    target.mTvQyType = Utils.findRequiredViewAsType(source, R.id.tvQyType, "field 'mTvQyType'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'mTvIntegral'", TextView.class);
    target.llyRenzhen = Utils.findRequiredViewAsType(source, R.id.llyRenzhen, "field 'llyRenzhen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields are cleared, so this binding keeps no
    // hold on the fragment afterwards.
    this.target = null;

    // Nulls the same seventeen fields the constructor set, so the fragment holds no views once its
    // layout is released; a new binding is needed before they can be used again.
    target.mConstraintLayout3 = null;
    target.mPcivMyIssue = null;
    target.mPcivBrowsingHistory = null;
    target.mPcivAppointmentRecord = null;
    target.mPcivMyEnshrine = null;
    target.mPcivSetting = null;
    target.mPcivMerchantAuth = null;
    target.mTvAuth = null;
    target.mTvLogin = null;
    target.mIvLogo = null;
    target.mPcivUserFaith = null;
    target.mPcivMyRating = null;
    target.mTvCompany = null;
    target.mLlyGrade = null;
    target.mTvQyType = null;
    target.mTvIntegral = null;
    target.llyRenzhen = null;
  }
}
