/*
 * Connects LoveJourneyFragment to its layout. The constructor looks up twenty-eight views in
 * source by id and stores twenty-seven of them in fields of the fragment. Eleven of the views get
 * a click listener that forwards to the fragment's single onClick method: ten of the stored ones
 * plus the top-left icon. Each clickable view is also kept in a field of this class so that unbind
 * can remove its listener later. unbind reverses the constructor, nulling the fragment's fields
 * and detaching the listeners, and can succeed only once per binding.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomBottomItemLayout;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomClockBgView;

public class LoveJourneyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, and that is how a second call to unbind is
   * detected.
   */
  private LoveJourneyFragment target;

  /**
   * Each view field here holds a view that received a click listener, kept only so unbind can
   * remove that listener. The eleven fields match the eleven setOnClickListener calls in the
   * constructor.
   */
  private View view2131297719;

  private View view2131297685;

  private View view2131297686;

  private View view2131298178;

  private View view2131297385;

  private View view2131297388;

  private View view2131297383;

  private View view2131297384;

  private View view2131297387;

  private View view2131297386;

  private View view2131297718;

  @UiThread
  public LoveJourneyFragment_ViewBinding(final LoveJourneyFragment target, View source) {
    this.target = target;

    // Reused for each view that is both stored in a field and clicked, so it can be cast for the
    // field and kept for unbind without a second lookup.
    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.rlayout_common_top, "field 'layoutTitle'", RelativeLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_top_title, "field 'tvTopTitle'", TextView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the uncast
    // View so the same object can be stored in view2131297719 and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_common_top_right, "field 'ivTopRight' and method 'onClick'");
    target.ivTopRight = Utils.castView(view, R.id.iv_common_top_right, "field 'ivTopRight'", ImageView.class);
    view2131297719 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. Each listener in
    // this constructor calls the same target.onClick, so the clicked view p0 is the only thing
    // that distinguishes the eleven sources there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The background image, the head image and the wakeup layout below are bound and made
    // clickable in the same pattern as ivTopRight.
    view = Utils.findRequiredView(source, R.id.iv_azl_home_bg, "field 'ivHomeBackground' and method 'onClick'");
    target.ivHomeBackground = Utils.castView(view, R.id.iv_azl_home_bg, "field 'ivHomeBackground'", ImageView.class);
    view2131297685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutHeadBg = Utils.findRequiredViewAsType(source, R.id.fl_azl_home_head_bg, "field 'layoutHeadBg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_azl_home_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_azl_home_head, "field 'ivHead'", ImageView.class);
    view2131297686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHeadShadow = Utils.findRequiredViewAsType(source, R.id.iv_azl_home_head_shadow, "field 'ivHeadShadow'", ImageView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_azl_home_weather, "field 'ivWeather'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_azl_temperature, "field 'tvTemperature'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_azl_location, "field 'ivLocation'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_azl_city, "field 'tvCity'", TextView.class);
    target.tvLoveDays = Utils.findRequiredViewAsType(source, R.id.tv_azl_home_love_days, "field 'tvLoveDays'", TextView.class);
    target.tvAlreadyChallengeDays = Utils.findRequiredViewAsType(source, R.id.tv_azl_home_already_challenge, "field 'tvAlreadyChallengeDays'", TextView.class);
    target.tvContinuityDays = Utils.findRequiredViewAsType(source, R.id.tv_azl_home_continuity_challenge, "field 'tvContinuityDays'", TextView.class);
    // bgSleeping is looked up as CustomClockBgView, so the view with this id must be that class or
    // a subclass for the cast to pass.
    target.bgSleeping = Utils.findRequiredViewAsType(source, R.id.bg_lj_home_couple_sleeping, "field 'bgSleeping'", CustomClockBgView.class);
    target.layoutSleeping = Utils.findRequiredViewAsType(source, R.id.rl_lj_home_couple_sleeping, "field 'layoutSleeping'", RelativeLayout.class);
    target.tvSleepingLength = Utils.findRequiredViewAsType(source, R.id.tv_lj_home_couple_sleeping_length, "field 'tvSleepingLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lj_home_wakeup, "field 'layoutWakeup' and method 'onClick'");
    target.layoutWakeup = Utils.castView(view, R.id.ll_lj_home_wakeup, "field 'layoutWakeup'", LinearLayout.class);
    view2131298178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSleepAni1 = Utils.findRequiredViewAsType(source, R.id.iv_lj_home_sleep_ani_1, "field 'ivSleepAni1'", ImageView.class);
    target.ivSleepAni2 = Utils.findRequiredViewAsType(source, R.id.iv_lj_home_sleep_ani_2, "field 'ivSleepAni2'", ImageView.class);
    target.ivSleepAni3 = Utils.findRequiredViewAsType(source, R.id.iv_lj_home_sleep_ani_3, "field 'ivSleepAni3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_azl_commermoration_day, "field 'itemCommermorationDay' and method 'onClick'");
    target.itemCommermorationDay = Utils.castView(view, R.id.item_azl_commermoration_day, "field 'itemCommermorationDay'", CustomBottomItemLayout.class);
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_azl_photo_album, "field 'itemPhotoAlbum' and method 'onClick'");
    target.itemPhotoAlbum = Utils.castView(view, R.id.item_azl_photo_album, "field 'itemPhotoAlbum'", CustomBottomItemLayout.class);
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_azl_alarm_clock, "field 'itemAlarmClock' and method 'onClick'");
    target.itemAlarmClock = Utils.castView(view, R.id.item_azl_alarm_clock, "field 'itemAlarmClock'", CustomBottomItemLayout.class);
    view2131297383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_azl_chat, "field 'itemChat' and method 'onClick'");
    target.itemChat = Utils.castView(view, R.id.item_azl_chat, "field 'itemChat'", CustomBottomItemLayout.class);
    view2131297384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_azl_love_story, "field 'itemLoveStory' and method 'onClick'");
    target.itemLoveStory = Utils.castView(view, R.id.item_azl_love_story, "field 'itemLoveStory'", CustomBottomItemLayout.class);
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_azl_interaction, "field 'itemInteraction' and method 'onClick'");
    target.itemInteraction = Utils.castView(view, R.id.item_azl_interaction, "field 'itemInteraction'", CustomBottomItemLayout.class);
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top-left icon is bound for its click alone. No fragment field takes it, so
    // view2131297718 is the only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_common_top_left, "method 'onClick'");
    view2131297718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the binding in two passes. First the fragment's twenty-seven view fields are set to
   * null. Then each stored clickable view has its listener removed and its field dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoveJourneyFragment target = this.target;
    // this.target is read into a local and nulled before any other work, so a second call throws
    // here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.tvTopTitle = null;
    target.ivTopRight = null;
    target.ivHomeBackground = null;
    target.layoutHeadBg = null;
    target.ivHead = null;
    target.ivHeadShadow = null;
    target.ivWeather = null;
    target.tvTemperature = null;
    target.ivLocation = null;
    target.tvCity = null;
    target.tvLoveDays = null;
    target.tvAlreadyChallengeDays = null;
    target.tvContinuityDays = null;
    target.bgSleeping = null;
    target.layoutSleeping = null;
    target.tvSleepingLength = null;
    target.layoutWakeup = null;
    target.ivSleepAni1 = null;
    target.ivSleepAni2 = null;
    target.ivSleepAni3 = null;
    target.itemCommermorationDay = null;
    target.itemPhotoAlbum = null;
    target.itemAlarmClock = null;
    target.itemChat = null;
    target.itemLoveStory = null;
    target.itemInteraction = null;

    // The listeners are anonymous classes that capture target, so removing them stops the views
    // from holding the fragment. Each field is dropped right after its listener is cleared.
    view2131297719.setOnClickListener(null);
    view2131297719 = null;
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131298178.setOnClickListener(null);
    view2131298178 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
    view2131297387.setOnClickListener(null);
    view2131297387 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131297718.setOnClickListener(null);
    view2131297718 = null;
  }
}
