/*
 * Connects the views of OtherCoupleAizhilvHomeActivity to its fields and routes clicks on five of
 * them to its onClick, using ButterKnife's helpers. The constructor looks up each id under a root
 * view and casts it to the field's type. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing listener. unbind reverses all of this: it clears the
 * activity's fields, detaches each listener and drops the kept views, and it may run only once per
 * binding.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomBottomItemLayout;

public class OtherCoupleAizhilvHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value marks the binding as
   * already released.
   */
  private OtherCoupleAizhilvHomeActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the four view fields below
   * serve the same purpose.
   */
  private View view2131297399;

  private View view2131297402;

  private View view2131297401;

  private View view2131297400;

  private View view2131301084;

  @UiThread
  public OtherCoupleAizhilvHomeActivity_ViewBinding(OtherCoupleAizhilvHomeActivity target) {
    // When no root is given, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherCoupleAizhilvHomeActivity_ViewBinding(final OtherCoupleAizhilvHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RelativeLayout, and the quoted text names
    // the field in that error.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.rl_other_aizhilv_home, "field 'layoutMain'", RelativeLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.rlayout_common_top, "field 'layoutTitle'", RelativeLayout.class);
    target.ivHeadMan = Utils.findRequiredViewAsType(source, R.id.iv_other_azl_head_man, "field 'ivHeadMan'", RoundedImageView.class);
    target.ivHeadFemale = Utils.findRequiredViewAsType(source, R.id.iv_other_azl_head_female, "field 'ivHeadFemale'", RoundedImageView.class);
    target.tvLoveDays = Utils.findRequiredViewAsType(source, R.id.tv_other_azl_love_days, "field 'tvLoveDays'", TextView.class);
    target.tvAlreadyChallengeDays = Utils.findRequiredViewAsType(source, R.id.tv_other_azl_already_challenge_days, "field 'tvAlreadyChallengeDays'", TextView.class);
    target.tvChallengeTogetherDays = Utils.findRequiredViewAsType(source, R.id.tv_other_azl_challenge_together_days, "field 'tvChallengeTogetherDays'", TextView.class);
    // Each bottom item is both stored in a field and made clickable, so the view is found once,
    // cast for the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.item_other_azl_commemoration_day, "field 'itemCommemorationDay' and method 'onClick'");
    target.itemCommemorationDay = Utils.castView(view, R.id.item_other_azl_commemoration_day, "field 'itemCommemorationDay'", CustomBottomItemLayout.class);
    view2131297399 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still pending, so a quick double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_other_azl_photo_album, "field 'itemPhotoAlbum' and method 'onClick'");
    target.itemPhotoAlbum = Utils.castView(view, R.id.item_other_azl_photo_album, "field 'itemPhotoAlbum'", CustomBottomItemLayout.class);
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_other_azl_love_story, "field 'itemLoveStory' and method 'onClick'");
    target.itemLoveStory = Utils.castView(view, R.id.item_other_azl_love_story, "field 'itemLoveStory'", CustomBottomItemLayout.class);
    view2131297401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_other_azl_interaction, "field 'itemInteraction' and method 'onClick'");
    target.itemInteraction = Utils.castView(view, R.id.item_other_azl_interaction, "field 'itemInteraction'", CustomBottomItemLayout.class);
    view2131297400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button has a click handler but no field, so only the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_other_azl_enter, "method 'onClick'");
    view2131301084 = view;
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
    OtherCoupleAizhilvHomeActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.layoutTitle = null;
    target.ivHeadMan = null;
    target.ivHeadFemale = null;
    target.tvLoveDays = null;
    target.tvAlreadyChallengeDays = null;
    target.tvChallengeTogetherDays = null;
    target.itemCommemorationDay = null;
    target.itemPhotoAlbum = null;
    target.itemLoveStory = null;
    target.itemInteraction = null;

    // Detaching the listeners stops them from calling onClick on an activity whose bindings are
    // gone.
    view2131297399.setOnClickListener(null);
    view2131297399 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297401.setOnClickListener(null);
    view2131297401 = null;
    view2131297400.setOnClickListener(null);
    view2131297400 = null;
    view2131301084.setOnClickListener(null);
    view2131301084 = null;
  }
}
