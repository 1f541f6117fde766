/*
 * Connects a ChallengeFragment to the views under a given root view, filling its view fields and
 * sending clicks on nine of those views to the fragment's single onClick method. The constructor
 * looks up each view by id and casts it to the field's declared type. For each clickable view it
 * keeps a reference and installs a DebouncingOnClickListener, which ignores rapid repeat clicks.
 * unbind() must be called at most once. It nulls every view field the constructor set and detaches
 * every listener the constructor installed.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomChallengeItem;

/**
 * 挑战赛
 */
public class ChallengeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and that is how a second unbind() call is
   * detected.
   */
  private ChallengeFragment target;

  /**
   * These nine fields hold the views that received a click listener, so unbind() can detach
   * exactly those listeners. The last two are never stored in a fragment field, so these
   * references are the only handle kept on them.
   */
  private View view7f090240;
  private View view7f0902fd;
  private View view7f090310;
  private View view7f0901ff;
  private View view7f090203;
  private View view7f0903a4;
  private View view7f0903a7;
  private View view7f090363;
  private View view7f090185;

  /**
   * Must run on the main thread once the layout under source has been inflated. A required view
   * whose id is missing makes the lookup throw, and the quoted description names the field or
   * method in the error message.
   */
  @UiThread
  public ChallengeFragment_ViewBinding(final ChallengeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because the same view must be stored both in a fragment
    // field and in one of the listener-holding fields.
    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_challenge_bg, "field 'ivBg'", ImageView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.rlayout_common_top, "field 'layoutTitle'", RelativeLayout.class);
    // The lookup and the cast are done in two steps so that the uncast View can also be kept in
    // view7f090240 for listener removal later.
    view = Utils.findRequiredView(source, R.id.ll_lj_challenge_join, "field 'layoutJoin' and method 'onClick'");
    target.layoutJoin = Utils.castView(view, R.id.ll_lj_challenge_join, "field 'layoutJoin'", LinearLayout.class);
    view7f090240 = view;
    // Every listener forwards to the same target.onClick. The fragment therefore has to tell the
    // views apart from the View argument it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTask = Utils.findRequiredViewAsType(source, R.id.cl_lj_challenge_task, "field 'layoutTask'", ConstraintLayout.class);
    target.ivCompleteStatusMale = Utils.findRequiredViewAsType(source, R.id.iv_challenge_task_complete_status_male, "field 'ivCompleteStatusMale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_challenge_remind_male, "field 'ivRemindMale' and method 'onClick'");
    target.ivRemindMale = Utils.castView(view, R.id.iv_challenge_remind_male, "field 'ivRemindMale'", ImageView.class);
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCompleteStatusFemale = Utils.findRequiredViewAsType(source, R.id.iv_challenge_task_complete_status_female, "field 'ivCompleteStatusFemale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_challenge_remind_female, "field 'ivRemindFemale' and method 'onClick'");
    target.ivRemindFemale = Utils.castView(view, R.id.iv_challenge_remind_female, "field 'ivRemindFemale'", ImageView.class);
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_challenge_task_status, "field 'tvTaskStatus'", TextView.class);
    target.itemChat = Utils.findRequiredViewAsType(source, R.id.item_challenge_task_chat, "field 'itemChat'", CustomChallengeItem.class);
    target.itemPublishDynamic = Utils.findRequiredViewAsType(source, R.id.item_challenge_task_publish_dynamic, "field 'itemPublishDynamic'", CustomChallengeItem.class);
    target.itemCommentDynamic = Utils.findRequiredViewAsType(source, R.id.item_challenge_task_comment_dynamic, "field 'itemCommentDynamic'", CustomChallengeItem.class);
    target.itemVideoLike = Utils.findRequiredViewAsType(source, R.id.item_challenge_task_video_like, "field 'itemVideoLike'", CustomChallengeItem.class);
    target.itemDynamicLike = Utils.findRequiredViewAsType(source, R.id.item_challenge_task_dynamic_like, "field 'itemDynamicLike'", CustomChallengeItem.class);
    target.layoutCalendar = Utils.findRequiredViewAsType(source, R.id.cl_lj_challenge_calendar, "field 'layoutCalendar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_challenge_calendar_pre, "field 'ivCalendarPre' and method 'onClick'");
    target.ivCalendarPre = Utils.castView(view, R.id.iv_challenge_calendar_pre, "field 'ivCalendarPre'", ImageView.class);
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_challenge_calendar_next, "field 'ivCalendarNext' and method 'onClick'");
    target.ivCalendarNext = Utils.castView(view, R.id.iv_challenge_calendar_next, "field 'ivCalendarNext'", ImageView.class);
    view7f090203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_challenge_calendar, "field 'tvCalendar'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_challenge_calendar, "field 'viewPager'", ViewPager.class);
    target.tvRuleContentOne = Utils.findRequiredViewAsType(source, R.id.tv_challenge_rule_content_part_one, "field 'tvRuleContentOne'", TextView.class);
    target.tvRuleContentTwo = Utils.findRequiredViewAsType(source, R.id.tv_challenge_rule_content_part_two, "field 'tvRuleContentTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_challenge_rule_expand, "field 'tvRuleExpand' and method 'onClick'");
    target.tvRuleExpand = Utils.castView(view, R.id.tv_challenge_rule_expand, "field 'tvRuleExpand'", TextView.class);
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_challenge_rule_expand, "field 'ivRuleExpand' and method 'onClick'");
    target.ivRuleExpand = Utils.castView(view, R.id.iv_challenge_rule_expand, "field 'ivRuleExpand'", ImageView.class);
    view7f0903a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next are wired for clicks only. No fragment field receives them, so
    // unbind() only removes their listeners.
    view = Utils.findRequiredView(source, R.id.iv_challenge_rule, "method 'onClick'");
    view7f090363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_common_top_left, "method 'onClick'");
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is copied to a local and the field is cleared before any other work. A repeated
   * call therefore fails at once instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChallengeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 23 view fields that the constructor assigned are reset to null, so the fragment keeps no
    // references to these views after unbinding.
    target.ivBg = null;
    target.layoutTitle = null;
    target.layoutJoin = null;
    target.layoutTask = null;
    target.ivCompleteStatusMale = null;
    target.ivRemindMale = null;
    target.ivCompleteStatusFemale = null;
    target.ivRemindFemale = null;
    target.tvTaskStatus = null;
    target.itemChat = null;
    target.itemPublishDynamic = null;
    target.itemCommentDynamic = null;
    target.itemVideoLike = null;
    target.itemDynamicLike = null;
    target.layoutCalendar = null;
    target.ivCalendarPre = null;
    target.ivCalendarNext = null;
    target.tvCalendar = null;
    target.viewPager = null;
    target.tvRuleContentOne = null;
    target.tvRuleContentTwo = null;
    target.tvRuleExpand = null;
    target.ivRuleExpand = null;

    // The listeners are detached, not just dropped here, because each anonymous listener captures
    // target. A view that outlives the binding would otherwise keep the fragment reachable.
    view7f090240.setOnClickListener(null);
    view7f090240 = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
    view7f090363.setOnClickListener(null);
    view7f090363 = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
  }
}
