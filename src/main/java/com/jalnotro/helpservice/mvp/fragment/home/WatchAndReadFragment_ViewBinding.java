/*
 * Binds a WatchAndReadFragment's view fields to children of a root view through Butter Knife
 * helpers and sends clicks on six of those children to the fragment's onClick(View). The
 * constructor looks up each required child by resource id and casts it to the field's type; for
 * the clickable ones it also stores the view in a private field and attaches a
 * DebouncingOnClickListener. unbind() reverses this by nulling every fragment field, detaching
 * each stored listener and clearing the stored views. One instance binds once in its constructor
 * and can be unbound only once.
 */
package com.jalnotro.helpservice.mvp.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomViewPager;
import com.shizhefei.view.indicator.RecyclerIndicatorView;

public class WatchAndReadFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(), so a null value here also marks this binding
   * as already released.
   */
  private WatchAndReadFragment target;

  /**
   * Each of these six fields holds one clickable child found in the constructor, kept only so
   * unbind() can remove its listener.
   */
  private View view2131297840;

  private View view2131297843;

  private View view2131298256;

  private View view2131297845;

  private View view2131297844;

  private View view2131297839;

  @UiThread
  public WatchAndReadFragment_ViewBinding(final WatchAndReadFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable child, so each one is copied into its own field
    // before the next lookup overwrites it.
    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_watch_and_read_top, "field 'viewTop'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_watch_and_read_top, "field 'llTop'", LinearLayout.class);
    target.indicatorViewTop = Utils.findRequiredViewAsType(source, R.id.rv_watch_and_read_top, "field 'indicatorViewTop'", RecyclerIndicatorView.class);
    // Clickable children are fetched as a plain View first so the same reference can take the
    // listener after the typed cast assigns the field.
    view = Utils.findRequiredView(source, R.id.iv_watch_and_read_arrow_top, "field 'ivArrowTop' and method 'onClick'");
    target.ivArrowTop = Utils.castView(view, R.id.iv_watch_and_read_arrow_top, "field 'ivArrowTop'", ImageView.class);
    view2131297840 = view;
    // The debouncing listener ignores a click that follows another too quickly; all six listeners
    // call the same onClick, which gets the clicked view so the fragment can tell them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_watch_and_read_tab, "field 'llTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_watch_and_read_mine, "field 'ivMine' and method 'onClick'");
    target.ivMine = Utils.castView(view, R.id.iv_watch_and_read_mine, "field 'ivMine'", ImageView.class);
    view2131297843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_watch_and_read_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_watch_and_read_search, "field 'llSearch'", LinearLayout.class);
    view2131298256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_watch_and_read_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_watch_and_read_search, "field 'ivSearch'", ImageView.class);
    view2131297845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The hot icon is bound as a field only and gets no click listener.
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_watch_and_read_hot, "field 'ivHot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_watch_and_read_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_watch_and_read_more, "field 'ivMore'", ImageView.class);
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.rv_watch_and_read, "field 'indicatorView'", RecyclerIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.iv_watch_and_read_arrow, "field 'ivArrow' and method 'onClick'");
    target.ivArrow = Utils.castView(view, R.id.iv_watch_and_read_arrow, "field 'ivArrow'", ImageView.class);
    view2131297839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four lookups bind fields only, with no listeners.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_watch_and_read, "field 'viewPager'", CustomViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout_watch_and_read, "field 'appBarLayout'", AppBarLayout.class);
    target.ivDivider = Utils.findRequiredViewAsType(source, R.id.iv_watch_and_read_divider, "field 'ivDivider'", ImageView.class);
    target.frameLayoutVideo = Utils.findRequiredViewAsType(source, R.id.fl_watch_and_read_video, "field 'frameLayoutVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchAndReadFragment target = this.target;
    // A second unbind() fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the instance counts as unbound from here on.
    this.target = null;

    target.viewTop = null;
    target.llTop = null;
    target.indicatorViewTop = null;
    target.ivArrowTop = null;
    target.llTab = null;
    target.ivMine = null;
    target.llSearch = null;
    target.ivSearch = null;
    target.ivHot = null;
    target.ivMore = null;
    target.indicatorView = null;
    target.ivArrow = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.ivDivider = null;
    target.frameLayoutVideo = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable after unbind.
    view2131297840.setOnClickListener(null);
    view2131297840 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
    view2131298256.setOnClickListener(null);
    view2131298256 = null;
    view2131297845.setOnClickListener(null);
    view2131297845 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131297839.setOnClickListener(null);
    view2131297839 = null;
  }
}
