/*
 * Connects the gift details fragment's fields to views in the inflated layout and sends tvRight
 * clicks to its no-argument onClick; unbind clears all of it. Every view is looked up as required,
 * by id and type. A missing id or a view of another type fails inside the constructor with the
 * field's name in the message. tvToProfit is bound only as a field, because the fragment
 * subscribes to its clicks itself.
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

public class HongbaoPersonalReceivedGiftDetailsFragment_ViewBinding implements Unbinder {
  private HongbaoPersonalReceivedGiftDetailsFragment target;

  /**
   * The only view whose listener is set here, so it is the only one unbind has to detach.
   */
  private View tvRightView;

  @UiThread
  public HongbaoPersonalReceivedGiftDetailsFragment_ViewBinding(HongbaoPersonalReceivedGiftDetailsFragment target,
      View source) {
    this.target = target;

    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's onClick takes no view, because tvRight is the only view routed to it.
        target.onClick();
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
    target.tvToProfit = Utils.findRequiredViewAsType(source, R.id.tvToProfit, "field 'tvToProfit'", TextView.class);
    // The field tvZBCount1 is filled from id tvBZCount1, and tvZBCount2 from tvBZCount2. The
    // letters differ, so a rename has to change the annotation, this lookup and the layout
    // together.
    target.tvZBCount1 = Utils.findRequiredViewAsType(source, R.id.tvBZCount1, "field 'tvZBCount1'", TextView.class);
    target.tvZBCount2 = Utils.findRequiredViewAsType(source, R.id.tvBZCount2, "field 'tvZBCount2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HongbaoPersonalReceivedGiftDetailsFragment target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTop = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvContent = null;
    target.llAll = null;
    target.ivEmoji = null;
    target.tvToProfit = null;
    target.tvZBCount1 = null;
    target.tvZBCount2 = null;

    // Detaches the debounced listener so tvRight no longer calls into the fragment.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
