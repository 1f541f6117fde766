/*
 * Connects the details fragment's fields to views in its layout and wires up two click handlers.
 * The constructor looks up each view by id and type and fails at bind time if one is missing or of
 * the wrong type. Clicks on tvRight and ivLogo are routed through debouncing listeners to the
 * fragment's onClick. unbind reverses this: it nulls every view field, removes both listeners and
 * drops the target, so it may run only once.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;

public class HongbaoPersonalGiveGeneralDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which marks the binding as cleared.
   */
  private HongbaoPersonalGiveGeneralDetailsFragment target;

  /**
   * Kept so that unbind can detach the click listeners set in the constructor.
   */
  private View tvRightView;
  private View ivLogoView;

  @UiThread
  public HongbaoPersonalGiveGeneralDetailsFragment_ViewBinding(
      final HongbaoPersonalGiveGeneralDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the string
    // names the field in that error.
    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores taps that come too close together before passing the view
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.ivLogo, "field 'ivLogo'", RoundedImageView.class);
    ivLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.clUser = Utils.findRequiredViewAsType(source, R.id.clUser, "field 'clUser'", ConstraintLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HongbaoPersonalGiveGeneralDetailsFragment target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTop = null;
    target.tvTitle = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvRemind = null;
    target.ivLogo = null;
    target.tvDate = null;
    target.tvAccount = null;
    target.clUser = null;
    target.llAll = null;
    target.ivEmoji = null;

    // Removing the listeners stops the views from holding a reference back to the fragment.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
  }
}
