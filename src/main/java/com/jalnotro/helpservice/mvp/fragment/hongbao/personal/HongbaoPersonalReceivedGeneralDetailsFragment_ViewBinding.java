/*
 * Connects the general details fragment's fields to views in the inflated layout and sends tvRight
 * and tvToProfit clicks to its onClick(View); unbind undoes both. Views are looked up as required,
 * by id and type. A layout that lacks an id, or holds a view of another type, fails inside the
 * constructor with the field name in the message. unbind clears the target first, so it works only
 * once per binding.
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

public class HongbaoPersonalReceivedGeneralDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind; that null is how a second unbind is detected and rejected.
   */
  private HongbaoPersonalReceivedGeneralDetailsFragment target;

  /**
   * Kept so unbind can detach this view's click listener after the fragment's fields are cleared.
   */
  private View tvRightView;

  private View tvToProfitView;

  @UiThread
  public HongbaoPersonalReceivedGeneralDetailsFragment_ViewBinding(HongbaoPersonalReceivedGeneralDetailsFragment target,
      View source) {
    this.target = target;

    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one. It hands the
    // clicked view on so the fragment's onClick can switch on its id.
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
    view = Utils.findRequiredView(source, R.id.tvToProfit, "field 'tvToProfit' and method 'onClick'");
    target.tvToProfit = Utils.castView(view, R.id.tvToProfit, "field 'tvToProfit'", TextView.class);
    tvToProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HongbaoPersonalReceivedGeneralDetailsFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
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
    target.tvToProfit = null;
    target.ivEmoji = null;

    // Removing the listeners stops these views from holding callbacks that still point at the
    // fragment.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvToProfitView.setOnClickListener(null);
    tvToProfitView = null;
  }
}
