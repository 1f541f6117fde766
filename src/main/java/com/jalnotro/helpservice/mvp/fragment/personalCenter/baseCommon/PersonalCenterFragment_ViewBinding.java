/*
 * Looks up the views the personal-center fragment uses inside a given root view and writes each
 * one into the matching field of that fragment, then clears those same fields on request. The
 * constructor performs all lookups eagerly in one pass, so the fragment's fields are usable as
 * soon as it returns. unbind reverses this and succeeds only once per instance. The only state
 * kept is the reference to the fragment, which doubles as the marker of whether the bindings are
 * still live.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.MyNestedScrollview;

/**
 * Implementing Unbinder lets the fragment keep this object as an opaque handle and release its
 * view references through unbind without knowing the individual fields.
 */
public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind sets it to null and uses that as its
   * already-cleared flag.
   */
  private PersonalCenterFragment target;

  /**
   * Must run on the UI thread because it reads the view hierarchy; source must be a root that
   * contains every id listed below, and target is the fragment whose fields get assigned.
   */
  @UiThread
  public PersonalCenterFragment_ViewBinding(PersonalCenterFragment target, View source) {
    // Stored before any lookup so that unbind can later reach the same fragment; if a lookup below
    // throws, the constructor does not complete, but fields already assigned on the fragment stay
    // set.
    this.target = target;

    // Each lookup throws an IllegalStateException when the id is absent from source or the view
    // found is not of the requested class; the quoted field name only serves to make that message
    // point at the right field. The steps do not depend on each other, so their order carries no
    // meaning.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // Where the id differs from the field name, as here, the message string still names the Java
    // field, so a failure points at the field rather than the layout id.
    target.llSwitchCommunity = Utils.findRequiredViewAsType(source, R.id.ll_person_center_switch_community, "field 'llSwitchCommunity'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.llFriend = Utils.findRequiredViewAsType(source, R.id.llFriend, "field 'llFriend'", LinearLayout.class);
    target.tvFriendCount = Utils.findRequiredViewAsType(source, R.id.tvFriendCount, "field 'tvFriendCount'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.llFollow, "field 'llFollow'", LinearLayout.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tvFollowCount, "field 'tvFollowCount'", TextView.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.llFans, "field 'llFans'", LinearLayout.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tvFansCount, "field 'tvFansCount'", TextView.class);
    target.llSheQun = Utils.findRequiredViewAsType(source, R.id.llSheQun, "field 'llSheQun'", LinearLayout.class);
    target.tvSheQunCount = Utils.findRequiredViewAsType(source, R.id.tvSheQunCount, "field 'tvSheQunCount'", TextView.class);
    target.tvGroupCount = Utils.findRequiredViewAsType(source, R.id.tvGroupCount, "field 'tvGroupCount'", TextView.class);
    target.tvTeamCount = Utils.findRequiredViewAsType(source, R.id.tvTeamCount, "field 'tvTeamCount'", TextView.class);
    target.layoutNoLogin = Utils.findRequiredViewAsType(source, R.id.layout_mine_no_login, "field 'layoutNoLogin'", LinearLayout.class);
    // The not-logged-in and logged-in sections each get their own banner and indicator container,
    // and both sets are bound in the same pass, so the fragment holds references to both at once.
    target.bannerNoLogin = Utils.findRequiredViewAsType(source, R.id.banner_mine_no_login, "field 'bannerNoLogin'", ConvenientBanner.class);
    target.indicatorNoLogin = Utils.findRequiredViewAsType(source, R.id.indicator_mine_no_login, "field 'indicatorNoLogin'", LinearLayout.class);
    target.bannerAlreadyLogin = Utils.findRequiredViewAsType(source, R.id.banner_mine_already_login, "field 'bannerAlreadyLogin'", ConvenientBanner.class);
    target.indicatorAlreadyLogin = Utils.findRequiredViewAsType(source, R.id.indicator_mine_already_login, "field 'indicatorAlreadyLogin'", LinearLayout.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_mine_register, "field 'btnRegister'", Button.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_mine_login, "field 'btnLogin'", Button.class);
    // The logged-in container is bound with the app's own MyNestedScrollview class, so the view at
    // that id must be that class or a subclass of it, not a plain layout.
    target.layoutAlreadyLogin = Utils.findRequiredViewAsType(source, R.id.layout_mine_already_login, "field 'layoutAlreadyLogin'", MyNestedScrollview.class);
    target.tvHeadLogin = Utils.findRequiredViewAsType(source, R.id.tvHeadLogin, "field 'tvHeadLogin'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.ivVipType = Utils.findRequiredViewAsType(source, R.id.ivVipType, "field 'ivVipType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tvVipType, "field 'tvVipType'", TextView.class);
    target.tvAccounts = Utils.findRequiredViewAsType(source, R.id.tvAccounts, "field 'tvAccounts'", TextView.class);
    target.clyHeadImg = Utils.findRequiredViewAsType(source, R.id.clyHeadImg, "field 'clyHeadImg'", ConstraintLayout.class);
    target.ivSing2 = Utils.findRequiredViewAsType(source, R.id.ivSing2, "field 'ivSing2'", ImageView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.ivSign, "field 'ivSign'", ImageView.class);
    // tvBack and tvMore are bound as ImageView, so their layout entries must be image views and
    // code using them cannot call TextView methods on them.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tvWallet, "field 'tvWallet'", TextView.class);
    target.tv_wd_wdgx = Utils.findRequiredViewAsType(source, R.id.tv_wd_wdgx, "field 'tv_wd_wdgx'", TextView.class);
    target.tv_wd_wdqz = Utils.findRequiredViewAsType(source, R.id.tv_wd_wdqz, "field 'tv_wd_wdqz'", TextView.class);
    target.tv_wd_wdtd = Utils.findRequiredViewAsType(source, R.id.tv_wd_wdtd, "field 'tv_wd_wdtd'", TextView.class);
    target.tvHy = Utils.findRequiredViewAsType(source, R.id.tvHy, "field 'tvHy'", TextView.class);
    target.tv_wd_wddj = Utils.findRequiredViewAsType(source, R.id.tv_wd_wddj, "field 'tv_wd_wddj'", TextView.class);
    target.tv_wd_wdjf = Utils.findRequiredViewAsType(source, R.id.tv_wd_wdjf, "field 'tv_wd_wdjf'", TextView.class);
    target.tv_wd_wdxy = Utils.findRequiredViewAsType(source, R.id.tv_wd_wdxy, "field 'tv_wd_wdxy'", TextView.class);
    target.tvXyc = Utils.findRequiredViewAsType(source, R.id.tvXyc, "field 'tvXyc'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tvPhoto, "field 'tvPhoto'", TextView.class);
    target.tvWenjian = Utils.findRequiredViewAsType(source, R.id.tvWenjian, "field 'tvWenjian'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_wd_activity, "field 'tvActivity'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_wd_video, "field 'tvVideo'", TextView.class);
    target.tvSocialContact = Utils.findRequiredViewAsType(source, R.id.tvSocialContact, "field 'tvSocialContact'", TextView.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tvCertification, "field 'tvCertification'", TextView.class);
    target.tvCertificationAuthority = Utils.findRequiredViewAsType(source, R.id.tvCertificationAuthority, "field 'tvCertificationAuthority'", TextView.class);
    target.llyContent = Utils.findRequiredViewAsType(source, R.id.llyContent, "field 'llyContent'", LinearLayout.class);
    target.tvIdentitySwitch = Utils.findRequiredViewAsType(source, R.id.tvIdentitySwitch, "field 'tvIdentitySwitch'", TextView.class);
    target.tvLocalService = Utils.findRequiredViewAsType(source, R.id.tvLocalService, "field 'tvLocalService'", TextView.class);
    // viewCrf alone uses findRequiredView with no type argument, so any View at this id is
    // accepted and only its presence is checked.
    target.viewCrf = Utils.findRequiredView(source, R.id.viewCrf, "field 'viewCrf'");
    target.llyIdentitySwitch = Utils.findRequiredViewAsType(source, R.id.llyIdentitySwitch, "field 'llyIdentitySwitch'", LinearLayout.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
    target.llySetings = Utils.findRequiredViewAsType(source, R.id.llySetings, "field 'llySetings'", LinearLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvAgeRange = Utils.findRequiredViewAsType(source, R.id.tvAgeRange, "field 'tvAgeRange'", TextView.class);
    target.imageView71 = Utils.findRequiredViewAsType(source, R.id.imageView71, "field 'imageView71'", ImageView.class);
    target.tvNoLoginRemind = Utils.findRequiredViewAsType(source, R.id.tvNoLoginRemind, "field 'tvNoLoginRemind'", TextView.class);
    target.ivDlts = Utils.findRequiredViewAsType(source, R.id.ivDlts, "field 'ivDlts'", ImageView.class);
    target.clSign = Utils.findRequiredViewAsType(source, R.id.clSign, "field 'clSign'", ConstraintLayout.class);
    target.llInviteFriends = Utils.findRequiredViewAsType(source, R.id.llInviteFriends, "field 'llInviteFriends'", LinearLayout.class);
    target.ivSign22 = Utils.findRequiredViewAsType(source, R.id.ivSign22, "field 'ivSign22'", ImageView.class);
    target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tvEarnings, "field 'tvEarnings'", TextView.class);
    target.tvStationMaster = Utils.findRequiredViewAsType(source, R.id.tvStationMaster, "field 'tvStationMaster'", TextView.class);
    target.tvRegisterAccount = Utils.findRequiredViewAsType(source, R.id.tvRegisterAccount, "field 'tvRegisterAccount'", TextView.class);
    target.tvKuoLie = Utils.findRequiredViewAsType(source, R.id.tvKuoLie, "field 'tvKuoLie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the field can be nulled before the fragment's fields are cleared,
    // while the local still reaches the fragment.
    PersonalCenterFragment target = this.target;
    // A second call finds the reference already null and throws, so each instance can release its
    // bindings exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here also means a retained unbinder no longer keeps the fragment
    // reachable.
    this.target = null;

    // Each field assigned in the constructor is nulled here in the same order, so the fragment
    // stops holding views from this hierarchy; a newly bound field must be added to both lists or
    // it will keep its view after unbind.
    target.ivLeft = null;
    target.llSwitchCommunity = null;
    target.tvLeft = null;
    target.ivRight = null;
    target.llFriend = null;
    target.tvFriendCount = null;
    target.llFollow = null;
    target.tvFollowCount = null;
    target.llFans = null;
    target.tvFansCount = null;
    target.llSheQun = null;
    target.tvSheQunCount = null;
    target.tvGroupCount = null;
    target.tvTeamCount = null;
    target.layoutNoLogin = null;
    target.bannerNoLogin = null;
    target.indicatorNoLogin = null;
    target.bannerAlreadyLogin = null;
    target.indicatorAlreadyLogin = null;
    target.btnRegister = null;
    target.btnLogin = null;
    target.layoutAlreadyLogin = null;
    target.tvHeadLogin = null;
    target.ivImg = null;
    target.ivVipType = null;
    target.tvName = null;
    target.tvVipType = null;
    target.tvAccounts = null;
    target.clyHeadImg = null;
    target.ivSing2 = null;
    target.ivSign = null;
    target.tvBack = null;
    target.tvMore = null;
    target.toolbar = null;
    target.tvWallet = null;
    target.tv_wd_wdgx = null;
    target.tv_wd_wdqz = null;
    target.tv_wd_wdtd = null;
    target.tvHy = null;
    target.tv_wd_wddj = null;
    target.tv_wd_wdjf = null;
    target.tv_wd_wdxy = null;
    target.tvXyc = null;
    target.tvCollect = null;
    target.tvPhoto = null;
    target.tvWenjian = null;
    target.tvActivity = null;
    target.tvVideo = null;
    target.tvSocialContact = null;
    target.tvCertification = null;
    target.tvCertificationAuthority = null;
    target.llyContent = null;
    target.tvIdentitySwitch = null;
    target.tvLocalService = null;
    target.viewCrf = null;
    target.llyIdentitySwitch = null;
    target.tvCurrent = null;
    target.llySetings = null;
    target.tvLevel = null;
    target.tvAgeRange = null;
    target.imageView71 = null;
    target.tvNoLoginRemind = null;
    target.ivDlts = null;
    target.clSign = null;
    target.llInviteFriends = null;
    target.ivSign22 = null;
    target.tvEarnings = null;
    target.tvStationMaster = null;
    target.tvRegisterAccount = null;
    // After this line every view field set by the constructor is null, so code touching them after
    // unbind gets a NullPointerException until a new binding is constructed.
    target.tvKuoLie = null;
  }
}
