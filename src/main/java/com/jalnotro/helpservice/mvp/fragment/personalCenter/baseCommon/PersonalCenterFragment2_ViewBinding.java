/*
 * Connects each @BindView field of PersonalCenterFragment2 to its view in the inflated layout and
 * later releases the connection. The constructor looks up all 22 views by id in the source view
 * and assigns them straight into the fragment's package-visible fields. This works only because
 * the binding sits in the same package as the fragment. unbind nulls the same 22 fields, so the
 * fragment stops holding its views. One binding instance must be unbound only once, after the
 * constructor.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class PersonalCenterFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. It doubles as the flag that shows whether the
   * bindings are still live.
   */
  private PersonalCenterFragment2 target;

  @UiThread
  public PersonalCenterFragment2_ViewBinding(PersonalCenterFragment2 target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has
    // another type. The quoted field description is used in that error message.
    target.tvHeadLogin = Utils.findRequiredViewAsType(source, R.id.tvHeadLogin, "field 'tvHeadLogin'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAccounts = Utils.findRequiredViewAsType(source, R.id.tvAccounts, "field 'tvAccounts'", TextView.class);
    target.clyHeadImg = Utils.findRequiredViewAsType(source, R.id.clyHeadImg, "field 'clyHeadImg'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", FixedIndicatorView.class);
    target.tvJd = Utils.findRequiredViewAsType(source, R.id.tvJd, "field 'tvJd'", TextView.class);
    target.ll_friend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'll_friend'", LinearLayout.class);
    target.ll_follow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    target.ll_fans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'll_fans'", LinearLayout.class);
    // The layout id differs from the field name here, tv_friend against tvFriend, and likewise for
    // tv_follow, tv_fans and main_content.
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.ivSign, "field 'ivSign'", ImageView.class);
    target.ivSing2 = Utils.findRequiredViewAsType(source, R.id.ivSing2, "field 'ivSing2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterFragment2 target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding no longer holds the
    // fragment once unbind has finished.
    this.target = null;

    // Nulls every field the constructor set, in the same order. A field added to the constructor
    // needs a matching line here.
    target.tvHeadLogin = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvAccounts = null;
    target.clyHeadImg = null;
    target.viewPager = null;
    target.indicator = null;
    target.tvJd = null;
    target.ll_friend = null;
    target.ll_follow = null;
    target.ll_fans = null;
    target.tvFriend = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.tvBack = null;
    target.tvMore = null;
    target.toolbar = null;
    target.collapsing = null;
    target.appBarLayout = null;
    target.mainContent = null;
    target.ivSign = null;
    target.ivSing2 = null;
  }
}
