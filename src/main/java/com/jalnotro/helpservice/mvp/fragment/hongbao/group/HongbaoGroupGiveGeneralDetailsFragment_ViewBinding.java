/*
 * Connects HongbaoGroupGiveGeneralDetailsFragment to its layout. The constructor finds the header,
 * list, status and emoji views in the source view by resource id and stores them in the fragment's
 * fields. It also routes clicks on tvRight through a debouncing listener to the fragment's
 * onClick. unbind nulls every one of those fields and removes the listener, so the fragment holds
 * no views afterwards; it may run only once per instance.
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

public class HongbaoGroupGiveGeneralDetailsFragment_ViewBinding implements Unbinder {
  private HongbaoGroupGiveGeneralDetailsFragment target;

  /**
   * Kept apart from the fragment's field so the listener can still be removed after that field is
   * cleared.
   */
  private View tvRightView;

  @UiThread
  public HongbaoGroupGiveGeneralDetailsFragment_ViewBinding(
      final HongbaoGroupGiveGeneralDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // Throws if the layout lacks tvRight; the message names both the field and the click method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener filters rapid repeated taps, so a burst of clicks does not start the
    // next screen several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", ConstraintLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HongbaoGroupGiveGeneralDetailsFragment target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clTop = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvContent = null;
    target.llAll = null;
    target.llEmpty = null;
    target.listView = null;
    target.tvState = null;
    target.ivEmoji = null;

    // Detaching the listener drops its captured reference to the fragment.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
