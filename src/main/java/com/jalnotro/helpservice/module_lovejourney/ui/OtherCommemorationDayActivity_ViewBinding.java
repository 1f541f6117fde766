/*
 * Binds eight views of OtherCommemorationDayActivity's layout to its fields by id and clears them
 * again in unbind. None of these views gets a listener here, so unbinding only nulls fields.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class OtherCommemorationDayActivity_ViewBinding implements Unbinder {
  private OtherCommemorationDayActivity target;

  @UiThread
  public OtherCommemorationDayActivity_ViewBinding(OtherCommemorationDayActivity target) {
    // For an activity the window's decor view is the lookup root, so the layout must already be in
    // the window or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherCommemorationDayActivity_ViewBinding(OtherCommemorationDayActivity target,
      View source) {
    this.target = target;

    // Each lookup is required and typed. A missing view, or one of another class, raises an error
    // naming the field instead of leaving it null.
    target.ivHeadMan = Utils.findRequiredViewAsType(source, R.id.iv_other_commemoration_day_head_man, "field 'ivHeadMan'", RoundedImageView.class);
    target.tvNicknameMan = Utils.findRequiredViewAsType(source, R.id.tv_ohter_commemoration_day_nickname_man, "field 'tvNicknameMan'", TextView.class);
    target.ivHeadFemale = Utils.findRequiredViewAsType(source, R.id.iv_other_commemoration_day_head_female, "field 'ivHeadFemale'", RoundedImageView.class);
    target.tvNicknameFemale = Utils.findRequiredViewAsType(source, R.id.tv_ohter_commemoration_day_nickname_female, "field 'tvNicknameFemale'", TextView.class);
    target.tvLoveDays = Utils.findRequiredViewAsType(source, R.id.tv_other_commemoration_day_love_days, "field 'tvLoveDays'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_other_com_day, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_other_commemoration_day_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_other_commemoration_day, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherCommemorationDayActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws here rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadMan = null;
    target.tvNicknameMan = null;
    target.ivHeadFemale = null;
    target.tvNicknameFemale = null;
    target.tvLoveDays = null;
    target.smartRefreshLayout = null;
    target.layoutEmpty = null;
    target.recyclerView = null;
  }
}
