/*
 * Binds the WeFragment's views from its inflated layout and sends every click on them to the
 * fragment's single OnClick method. The constructor looks up each required view by id, stores it
 * in the fragment's fields, and wraps the click handler in a debouncing listener. It keeps a
 * separate reference to each clickable view so that unbind can later remove the listeners. unbind
 * clears the fragment fields, detaches the listeners and nulls target, so a second call throws.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class WeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private WeFragment target;

  /**
   * Kept apart from target.ivHead because unbind nulls that field but still needs this view to
   * remove its listener.
   */
  private View headClickView;

  private View partnerClickView;

  private View showLoveClickView;

  private View inviteFriendsClickView;

  private View realnameAuthClickView;

  private View settingClickView;

  private View loveDaysClickView;

  @UiThread
  public WeFragment_ViewBinding(final WeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.iv_azl_we_head, "field 'ivHead' and method 'OnClick'");
    target.ivHead = Utils.castView(view, R.id.iv_azl_we_head, "field 'ivHead'", ImageView.class);
    headClickView = view;
    // Butter Knife's debouncing listener drops a quick second click, on any debounced view, until
    // the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same OnClick, so the fragment must branch on
        // p0.getId().
        target.OnClick(p0);
      }
    });
    // These text views have no click handler, so findRequiredViewAsType does the lookup and the
    // cast in one call, and no listener reference is kept.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_azl_we_nickname, "field 'tvNickname'", TextView.class);
    target.tvLoveDays = Utils.findRequiredViewAsType(source, R.id.tv_azl_we_lovedays, "field 'tvLoveDays'", TextView.class);
    target.tvChallengeDays = Utils.findRequiredViewAsType(source, R.id.tv_azl_we_total_challenge_days, "field 'tvChallengeDays'", TextView.class);
    target.tvSignCards = Utils.findRequiredViewAsType(source, R.id.tv_azl_we_sign_cards, "field 'tvSignCards'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_azl_we_partner, "field 'tvPartner' and method 'OnClick'");
    target.tvPartner = Utils.castView(view, R.id.tv_azl_we_partner, "field 'tvPartner'", TextView.class);
    partnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_azl_we_show_love, "field 'tvShowLove' and method 'OnClick'");
    target.tvShowLove = Utils.castView(view, R.id.tv_azl_we_show_love, "field 'tvShowLove'", TextView.class);
    showLoveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_azl_we_invite_friends, "field 'tvInviteFriends' and method 'OnClick'");
    target.tvInviteFriends = Utils.castView(view, R.id.tv_azl_we_invite_friends, "field 'tvInviteFriends'", TextView.class);
    inviteFriendsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_azl_we_realname_auth, "field 'tvRealnameAuth' and method 'OnClick'");
    target.tvRealnameAuth = Utils.castView(view, R.id.tv_azl_we_realname_auth, "field 'tvRealnameAuth'", TextView.class);
    realnameAuthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_azl_we_setting, "field 'tvSetting' and method 'OnClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_azl_we_setting, "field 'tvSetting'", TextView.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This layout is clickable but has no fragment field, so loveDaysClickView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.ll_azl_we_love_days, "method 'OnClick'");
    loveDaysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes any repeated unbind fail with
    // IllegalStateException.
    WeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the old view tree once its views are
    // gone.
    target.ivHead = null;
    target.tvNickname = null;
    target.tvLoveDays = null;
    target.tvChallengeDays = null;
    target.tvSignCards = null;
    target.tvPartner = null;
    target.tvShowLove = null;
    target.tvInviteFriends = null;
    target.tvRealnameAuth = null;
    target.tvSetting = null;

    // Each anonymous listener captures target, so the listeners are removed to drop the views'
    // references to the fragment.
    headClickView.setOnClickListener(null);
    headClickView = null;
    partnerClickView.setOnClickListener(null);
    partnerClickView = null;
    showLoveClickView.setOnClickListener(null);
    showLoveClickView = null;
    inviteFriendsClickView.setOnClickListener(null);
    inviteFriendsClickView = null;
    realnameAuthClickView.setOnClickListener(null);
    realnameAuthClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    loveDaysClickView.setOnClickListener(null);
    loveDaysClickView = null;
  }
}
