/*
 * Connects HongbaoGroupRandomDetailsFragment to its layout. The constructor looks up each
 * annotated field by id in the given root view and assigns it to the target. It also sends clicks
 * on tvRight and tvToBalance to target.onClick. It keeps the target and both clickable views so
 * unbind can later null every field and detach both listeners. The constructor must run before the
 * fragment touches any bound field, and unbind may run only once.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;

public class HongbaoGroupRandomDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private HongbaoGroupRandomDetailsFragment target;

  /**
   * Kept only so unbind can remove the tvRight click listener.
   */
  private View view2131300456;

  /**
   * Kept only so unbind can remove the tvToBalance click listener.
   */
  private View view2131300596;

  /**
   * Each required lookup throws if the id is missing or of the wrong type, with the quoted text
   * naming the field in the error.
   */
  @UiThread
  public HongbaoGroupRandomDetailsFragment_ViewBinding(
      final HongbaoGroupRandomDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // Found untyped first so the same view can be cast into the field and also stored for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    view2131300456 = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvToBalance, "field 'tvToBalance' and method 'onClick'");
    target.tvToBalance = Utils.castView(view, R.id.tvToBalance, "field 'tvToBalance'", TextView.class);
    view2131300596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", ConstraintLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
  }

  /**
   * Clears the target before nulling its fields, so the fragment no longer holds views after
   * teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    HongbaoGroupRandomDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTop = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvAmount = null;
    target.llAll = null;
    target.tvUnit = null;
    target.tvToBalance = null;
    target.llEmpty = null;
    target.listView = null;
    target.tvState = null;
    target.tvRemind = null;
    target.ivEmoji = null;

    // Detaching both listeners stops the views from keeping this binding and its fragment
    // reachable.
    view2131300456.setOnClickListener(null);
    view2131300456 = null;
    view2131300596.setOnClickListener(null);
    view2131300596 = null;
  }
}
