/*
 * Binds the eight view fields of CoupleLoveInfoActivity to their layout views and clears them
 * again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which fails with the
 * quoted field name if the id is missing or the view has the wrong type.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;

public class CoupleLoveInfoActivity_ViewBinding implements Unbinder {
  private CoupleLoveInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public CoupleLoveInfoActivity_ViewBinding(CoupleLoveInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupleLoveInfoActivity_ViewBinding(CoupleLoveInfoActivity target, View source) {
    this.target = target;

    target.ivHeadMan = Utils.findRequiredViewAsType(source, R.id.iv_couple_love_info_head_man, "field 'ivHeadMan'", RoundedImageView.class);
    target.tvNicknameMan = Utils.findRequiredViewAsType(source, R.id.tv_couple_info_nickname_man, "field 'tvNicknameMan'", TextView.class);
    target.ivHeadFemale = Utils.findRequiredViewAsType(source, R.id.iv_couple_love_info_head_female, "field 'ivHeadFemale'", RoundedImageView.class);
    target.tvNicknameFemale = Utils.findRequiredViewAsType(source, R.id.tv_couple_info_nickname_female, "field 'tvNicknameFemale'", TextView.class);
    target.tvLoveDays = Utils.findRequiredViewAsType(source, R.id.tv_couple_love_info_love_days, "field 'tvLoveDays'", TextView.class);
    target.tvJoinAizhilv = Utils.findRequiredViewAsType(source, R.id.tv_couple_love_info_join_aizhilv, "field 'tvJoinAizhilv'", TextView.class);
    target.tvChallengeDays = Utils.findRequiredViewAsType(source, R.id.tv_couple_love_info_challenge_days, "field 'tvChallengeDays'", TextView.class);
    target.layoutVisit = Utils.findRequiredViewAsType(source, R.id.ll_couple_love_info_visit, "field 'layoutVisit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // silently running again.
    CoupleLoveInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected once the binding is undone; any later use of
    // them in the activity meets null.
    target.ivHeadMan = null;
    target.tvNicknameMan = null;
    target.ivHeadFemale = null;
    target.tvNicknameFemale = null;
    target.tvLoveDays = null;
    target.tvJoinAizhilv = null;
    target.tvChallengeDays = null;
    target.layoutVisit = null;
  }
}
