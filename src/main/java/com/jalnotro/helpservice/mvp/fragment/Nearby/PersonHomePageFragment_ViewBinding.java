/*
 * Looks up the view fields of `PersonHomePageFragment` by id in the inflated root and assigns
 * them, then clears them on unbind. Every field uses a required lookup, so the layout must contain
 * each id with a matching view type. The constructor must run before the fragment touches these
 * fields. After `unbind` they are null again, and a second `unbind` throws.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.view.LiveShowGiftView;
import com.jalnotro.helpservice.view.FlowLikeView;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class PersonHomePageFragment_ViewBinding implements Unbinder {
  private PersonHomePageFragment target;

  @UiThread
  public PersonHomePageFragment_ViewBinding(PersonHomePageFragment target, View source) {
    this.target = target;

    // The order of lookups only matters for which missing id is reported first; each field is
    // independent.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    // The top banner is a `ConvenientBanner`, while `backdrop1` beside it is a plain `ImageView`.
    target.backdrop = Utils.findRequiredViewAsType(source, R.id.backdrop, "field 'backdrop'", ConvenientBanner.class);
    target.backdrop1 = Utils.findRequiredViewAsType(source, R.id.backdrop1, "field 'backdrop1'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNike = Utils.findRequiredViewAsType(source, R.id.tvNike, "field 'tvNike'", TextView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tvNikeName, "field 'tvNikeName'", TextView.class);
    target.llyNike = Utils.findRequiredViewAsType(source, R.id.llyNike, "field 'llyNike'", LinearLayout.class);
    target.tvBangzu = Utils.findRequiredViewAsType(source, R.id.tvBangzu, "field 'tvBangzu'", TextView.class);
    target.tvBangzuhao = Utils.findRequiredViewAsType(source, R.id.tvBangzuhao, "field 'tvBangzuhao'", TextView.class);
    target.llyBzh = Utils.findRequiredViewAsType(source, R.id.llyBzh, "field 'llyBzh'", LinearLayout.class);
    target.tvAgeRange = Utils.findRequiredViewAsType(source, R.id.tvAgeRange, "field 'tvAgeRange'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tvConstellation, "field 'tvConstellation'", TextView.class);
    target.llyAge = Utils.findRequiredViewAsType(source, R.id.llyAge, "field 'llyAge'", LinearLayout.class);
    target.tvQunzu = Utils.findRequiredViewAsType(source, R.id.tvQunzu, "field 'tvQunzu'", TextView.class);
    // Field name and id are used as they stand; it is bound as a plain `TextView`.
    target.textView287 = Utils.findRequiredViewAsType(source, R.id.textView287, "field 'textView287'", TextView.class);
    target.llHomeAndLoveJourney = Utils.findRequiredViewAsType(source, R.id.llHomeAndLoveJourney, "field 'llHomeAndLoveJourney'", LinearLayout.class);
    target.ivMyHome = Utils.findRequiredViewAsType(source, R.id.ivMyHome, "field 'ivMyHome'", ImageView.class);
    target.ivMyLoveJourney = Utils.findRequiredViewAsType(source, R.id.ivMyLoveJourney, "field 'ivMyLoveJourney'", ImageView.class);
    target.llyInfo = Utils.findRequiredViewAsType(source, R.id.llyInfo, "field 'llyInfo'", LinearLayout.class);
    // Despite its name, `tvZan` is bound as a `FlowLikeView`, not a `TextView`, so code using it
    // must treat it as that type.
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", FlowLikeView.class);
    target.ivLw = Utils.findRequiredViewAsType(source, R.id.ivLw, "field 'ivLw'", ImageView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    // `tvBack` and `tvMore` are both bound as `ImageView`s, not text views.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    // The field name differs from the layout id: `indicator` comes from
    // `fragment_tabmain_indicator`.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'indicator'", FixedIndicatorView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // `viewPager` comes from id `viewpager`, and `mainContent` below comes from `main_content`.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvBtnDzh = Utils.findRequiredViewAsType(source, R.id.tvBtnDzh, "field 'tvBtnDzh'", TextView.class);
    target.tvBtnGz = Utils.findRequiredViewAsType(source, R.id.tvBtnGz, "field 'tvBtnGz'", TextView.class);
    target.llyBottom = Utils.findRequiredViewAsType(source, R.id.llyBottom, "field 'llyBottom'", LinearLayout.class);
    // The gift display is a `LiveShowGiftView` from the video module, so that view class must be
    // in the layout under this id.
    target.mLiveShowGiftView = Utils.findRequiredViewAsType(source, R.id.mLiveShowGiftView, "field 'mLiveShowGiftView'", LiveShowGiftView.class);
    target.llyGz = Utils.findRequiredViewAsType(source, R.id.llyGz, "field 'llyGz'", LinearLayout.class);
    target.llySl = Utils.findRequiredViewAsType(source, R.id.llySl, "field 'llySl'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDianZan = Utils.findRequiredViewAsType(source, R.id.tvDianZan, "field 'tvDianZan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonHomePageFragment target = this.target;
    // The null check on `this.target` is what makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a partly completed unbind cannot be
    // repeated.
    this.target = null;

    // Every field bound in the constructor is nulled here, so the fragment holds no views after
    // unbinding; a new field must be added in both places.
    target.header = null;
    target.backdrop = null;
    target.backdrop1 = null;
    target.tvName = null;
    target.tvNike = null;
    target.tvNikeName = null;
    target.llyNike = null;
    target.tvBangzu = null;
    target.tvBangzuhao = null;
    target.llyBzh = null;
    target.tvAgeRange = null;
    target.tvLevel = null;
    target.tvConstellation = null;
    target.llyAge = null;
    target.tvQunzu = null;
    target.textView287 = null;
    target.llHomeAndLoveJourney = null;
    target.ivMyHome = null;
    target.ivMyLoveJourney = null;
    target.llyInfo = null;
    target.tvZan = null;
    target.ivLw = null;
    target.constraintLayout = null;
    target.tvBack = null;
    target.tvMore = null;
    target.toolbar = null;
    target.collapsing = null;
    target.indicator = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.mainContent = null;
    target.mSmartRefreshLayout = null;
    target.tvBtnDzh = null;
    target.tvBtnGz = null;
    target.llyBottom = null;
    target.mLiveShowGiftView = null;
    target.llyGz = null;
    target.llySl = null;
    target.tvEdit = null;
    target.tvTitle = null;
    target.tvDianZan = null;
  }
}
