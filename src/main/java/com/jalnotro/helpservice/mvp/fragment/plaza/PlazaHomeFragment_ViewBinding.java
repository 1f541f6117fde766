/*
 * Looks up each of the fragment's bound views by id in the given root view, stores it into the
 * matching field on the fragment, and sends clicks on six views to the fragment's onClick. The
 * constructor does every lookup in one pass and fails on the first id that is missing or holds a
 * view of the wrong class. Two of the clickable views are also stored as fragment fields, and the
 * other four are held only here. unbind reverses this work once: it nulls every field, removes the
 * six listeners and refuses a second call.
 */
package com.jalnotro.helpservice.mvp.fragment.plaza;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalnotro.helpservice.R;

public class PlazaHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PlazaHomeFragment target;

  /**
   * The six clickable views are kept here so that unbind can remove their listeners. For four of
   * them this class holds the only reference.
   */
  private View tvFlbView;

  private View ivGcBarMoreView;

  private View tvZsbView;

  private View llLtdtView;

  private View llGzdtView;

  private View llGzdspView;

  /**
   * Must run on the UI thread, with source as a root that contains every id below. A missing id or
   * a view of another class throws, and fields assigned before that point stay set.
   */
  @UiThread
  public PlazaHomeFragment_ViewBinding(final PlazaHomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvSeek = Utils.findRequiredViewAsType(source, R.id.tvSeek, "field 'tvSeek'", TextView.class);
    target.tvFjjy = Utils.findRequiredViewAsType(source, R.id.tvFjjy, "field 'tvFjjy'", TextView.class);
    target.tv_nearby_group = Utils.findRequiredViewAsType(source, R.id.tv_nearby_group, "field 'tv_nearby_group'", TextView.class);
    target.tvHy = Utils.findRequiredViewAsType(source, R.id.tvHy, "field 'tvHy'", TextView.class);
    target.tvXyc = Utils.findRequiredViewAsType(source, R.id.tvXyc, "field 'tvXyc'", TextView.class);
    target.tvAzl = Utils.findRequiredViewAsType(source, R.id.tvAzl, "field 'tvAzl'", TextView.class);
    target.tvFzdt = Utils.findRequiredViewAsType(source, R.id.tvFzdt, "field 'tvFzdt'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvDsp = Utils.findRequiredViewAsType(source, R.id.tvDsp, "field 'tvDsp'", TextView.class);
    target.tvZwh = Utils.findRequiredViewAsType(source, R.id.tvZwh, "field 'tvZwh'", TextView.class);
    target.tvNovel = Utils.findRequiredViewAsType(source, R.id.tvNovel, "field 'tvNovel'", TextView.class);
    target.tvCaricature = Utils.findRequiredViewAsType(source, R.id.tvCaricature, "field 'tvCaricature'", TextView.class);
    target.tvZth = Utils.findRequiredViewAsType(source, R.id.tvZth, "field 'tvZth'", TextView.class);
    // The lookup and the cast are split here so the same view can both be stored in tvFLB and
    // given a listener. The description names both uses, so a failed lookup reports either one.
    view = Utils.findRequiredView(source, R.id.tvFlb, "field 'tvFLB' and method 'onClick'");
    target.tvFLB = Utils.castView(view, R.id.tvFlb, "field 'tvFLB'", TextView.class);
    tvFlbView = view;
    // DebouncingOnClickListener ignores any click on this or any other debounced view until a
    // runnable it posts to the main thread enables clicks again. It then hands the clicked view to
    // target.onClick, and that view is the only argument onClick gets to tell the six sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRwzq = Utils.findRequiredViewAsType(source, R.id.tvRwzq, "field 'tvRwzq'", TextView.class);
    target.tvHdzq = Utils.findRequiredViewAsType(source, R.id.tvHdzq, "field 'tvHdzq'", TextView.class);
    target.tvHyzq = Utils.findRequiredViewAsType(source, R.id.tvHyzq, "field 'tvHyzq'", TextView.class);
    target.tvDjzq = Utils.findRequiredViewAsType(source, R.id.tvDjzq, "field 'tvDjzq'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tvGg, "field 'tvGg'", TextView.class);
    target.tvYhgs = Utils.findRequiredViewAsType(source, R.id.tvYhgs, "field 'tvYhgs'", TextView.class);
    target.llMainLife = Utils.findRequiredViewAsType(source, R.id.llMainLife, "field 'llMainLife'", LinearLayout.class);
    target.rlOpen = Utils.findRequiredViewAsType(source, R.id.rlOpen, "field 'rlOpen'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
    // Same pattern as tvFlb: the view is stored in ivGcBarMore and its clicks go to onClick.
    view = Utils.findRequiredView(source, R.id.ivGcBarMore, "field 'ivGcBarMore' and method 'onClick'");
    target.ivGcBarMore = Utils.castView(view, R.id.ivGcBarMore, "field 'ivGcBarMore'", ImageView.class);
    ivGcBarMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The type check here fails unless the layout uses ConvenientBanner, or a subclass of it, for
    // this id.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvTcdsp = Utils.findRequiredViewAsType(source, R.id.tvTcdsp, "field 'tvTcdsp'", TextView.class);
    target.tvHy2 = Utils.findRequiredViewAsType(source, R.id.tvHy2, "field 'tvHy2'", TextView.class);
    target.tvXyc2 = Utils.findRequiredViewAsType(source, R.id.tvXyc2, "field 'tvXyc2'", TextView.class);
    target.llQgw = Utils.findRequiredViewAsType(source, R.id.llQgw, "field 'llQgw'", LinearLayout.class);
    target.llZfw = Utils.findRequiredViewAsType(source, R.id.llZfw, "field 'llZfw'", LinearLayout.class);
    // Bound only for its click. No fragment field receives this view, so tvZsbView is the only
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvZsb, "method 'onClick'");
    tvZsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layouts as well as text views forward their clicks to the same onClick.
    view = Utils.findRequiredView(source, R.id.llLtdt, "method 'onClick'");
    llLtdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGzdt, "method 'onClick'");
    llGzdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGzdsp, "method 'onClick'");
    llGzdspView = view;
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
    // Copying target to a local before clearing the field lets the rest of the method still reach
    // the fragment, while a second call sees null and throws.
    PlazaHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of these fields in the fragment meets null.
    target.tvSeek = null;
    target.tvFjjy = null;
    target.tv_nearby_group = null;
    target.tvHy = null;
    target.tvXyc = null;
    target.tvAzl = null;
    target.tvFzdt = null;
    target.tvInfo = null;
    target.tvDsp = null;
    target.tvZwh = null;
    target.tvNovel = null;
    target.tvCaricature = null;
    target.tvZth = null;
    target.tvFLB = null;
    target.tvRwzq = null;
    target.tvHdzq = null;
    target.tvHyzq = null;
    target.tvDjzq = null;
    target.tvGg = null;
    target.tvYhgs = null;
    target.llMainLife = null;
    target.rlOpen = null;
    target.rlBottom = null;
    target.tvClose = null;
    target.ivGcBarMore = null;
    target.convenientBanner = null;
    target.tvTcdsp = null;
    target.tvHy2 = null;
    target.tvXyc2 = null;
    target.llQgw = null;
    target.llZfw = null;

    // Each listener captured target, so the listeners are removed as well. Left in place, they
    // would keep the fragment reachable from the views and let late clicks reach it.
    tvFlbView.setOnClickListener(null);
    tvFlbView = null;
    ivGcBarMoreView.setOnClickListener(null);
    ivGcBarMoreView = null;
    tvZsbView.setOnClickListener(null);
    tvZsbView = null;
    llLtdtView.setOnClickListener(null);
    llLtdtView = null;
    llGzdtView.setOnClickListener(null);
    llGzdtView = null;
    llGzdspView.setOnClickListener(null);
    llGzdspView = null;
  }
}
