/*
 * Binds the views that GroupDataFragment injects. The constructor finds each field's view in the
 * inflated root by resource id and casts it to the field's type, failing if the id is missing or
 * the type differs. unbind later sets every one of those fields back to null. A few field names
 * differ from their ids, namely indicator, viewPager and llGroupMemberDymc. The quoted names are
 * used only in the error text.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.RoundProgressBar;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class GroupDataFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until the first unbind.
   */
  private GroupDataFragment target;

  @UiThread
  public GroupDataFragment_ViewBinding(GroupDataFragment target, View source) {
    this.target = target;

    // Lookups run in order, so the first missing id throws and leaves every later field unset.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.ll_group_info = Utils.findRequiredViewAsType(source, R.id.ll_group_info, "field 'll_group_info'", LinearLayout.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_group_id = Utils.findRequiredViewAsType(source, R.id.tv_group_id, "field 'tv_group_id'", TextView.class);
    target.ll_group_member = Utils.findRequiredViewAsType(source, R.id.ll_group_member, "field 'll_group_member'", LinearLayout.class);
    target.tv_group_member = Utils.findRequiredViewAsType(source, R.id.tv_group_member, "field 'tv_group_member'", TextView.class);
    // mRecyclerView here and mRecyclerView_dymc further down are two separate lists bound to
    // different ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_showConten = Utils.findRequiredViewAsType(source, R.id.ll_showConten, "field 'll_showConten'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvDistrictMark = Utils.findRequiredViewAsType(source, R.id.tvDistrictMark, "field 'tvDistrictMark'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // Four count labels. Each has a RoundProgressBar bound below with the same suffix: active,
    // native, women and ageperson.
    target.tv_active_num = Utils.findRequiredViewAsType(source, R.id.tv_active_num, "field 'tv_active_num'", TextView.class);
    target.tv_native_num = Utils.findRequiredViewAsType(source, R.id.tv_native_num, "field 'tv_native_num'", TextView.class);
    target.tv_women_num = Utils.findRequiredViewAsType(source, R.id.tv_women_num, "field 'tv_women_num'", TextView.class);
    target.tv_ageperson_num = Utils.findRequiredViewAsType(source, R.id.tv_ageperson_num, "field 'tv_ageperson_num'", TextView.class);
    target.tv_native = Utils.findRequiredViewAsType(source, R.id.tv_native, "field 'tv_native'", TextView.class);
    target.tv_ageperson = Utils.findRequiredViewAsType(source, R.id.tv_ageperson, "field 'tv_ageperson'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.llNext, "field 'llNext'", LinearLayout.class);
    // These two fields take the fragment_tabmain ids, so the layout must define
    // fragment_tabmain_indicator and fragment_tabmain_viewPager rather than ids named after the
    // fields.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'indicator'", FixedIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_viewPager, "field 'viewPager'", ViewPager.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tvActive, "field 'tvActive'", TextView.class);
    target.tvWomen = Utils.findRequiredViewAsType(source, R.id.tvWomen, "field 'tvWomen'", TextView.class);
    // The quoted names use camel case, such as roundProgressBarActive, while the assigned fields
    // use underscores. The text only changes the message shown when a view is missing.
    target.roundProgressBar_active = Utils.findRequiredViewAsType(source, R.id.roundProgressBar_active, "field 'roundProgressBarActive'", RoundProgressBar.class);
    target.roundProgressBar_native = Utils.findRequiredViewAsType(source, R.id.roundProgressBar_native, "field 'roundProgressBarNative'", RoundProgressBar.class);
    target.roundProgressBar_women = Utils.findRequiredViewAsType(source, R.id.roundProgressBar_women, "field 'roundProgressBarWomen'", RoundProgressBar.class);
    target.roundProgressBar_ageperson = Utils.findRequiredViewAsType(source, R.id.roundProgressBar_ageperson, "field 'roundProgressBarAgeperson'", RoundProgressBar.class);
    // The field llGroupMemberDymc is read from the id ll_group_member_dymc.
    target.llGroupMemberDymc = Utils.findRequiredViewAsType(source, R.id.ll_group_member_dymc, "field 'llGroupMemberDymc'", LinearLayout.class);
    target.mRecyclerView_dymc = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_dymc, "field 'mRecyclerViewDymc'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before the views are released, so a repeated call
    // hits the null check and throws.
    GroupDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A view field added to one method must
    // also be added to the other, or it keeps referencing the old view after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.ll_title = null;
    target.rl_top = null;
    target.img_bg = null;
    target.ll_group_info = null;
    target.tv_group_name = null;
    target.tv_group_id = null;
    target.ll_group_member = null;
    target.tv_group_member = null;
    target.mRecyclerView = null;
    target.ll_showConten = null;
    target.scrollView = null;
    target.tvRight = null;
    target.tvSign = null;
    target.tvType = null;
    target.tvDistrictMark = null;
    target.tvAddress = null;
    target.tv_active_num = null;
    target.tv_native_num = null;
    target.tv_women_num = null;
    target.tv_ageperson_num = null;
    target.tv_native = null;
    target.tv_ageperson = null;
    target.tvNext = null;
    target.llNext = null;
    target.indicator = null;
    target.viewPager = null;
    target.tvRemind = null;
    target.tvActive = null;
    target.tvWomen = null;
    target.roundProgressBar_active = null;
    target.roundProgressBar_native = null;
    target.roundProgressBar_women = null;
    target.roundProgressBar_ageperson = null;
    target.llGroupMemberDymc = null;
    target.mRecyclerView_dymc = null;
    target.tvEmpty = null;
  }
}
