/*
 * Connects InviteFriendsPhoneBookFragment's view fields to the views with matching ids inside the
 * given root view. Each lookup must find a view of the stated type. unbind later sets every bound
 * field back to null and can run only once.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.jalnotro.helpservice.R;

public class InviteFriendsPhoneBookFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private InviteFriendsPhoneBookFragment target;

  @UiThread
  public InviteFriendsPhoneBookFragment_ViewBinding(InviteFriendsPhoneBookFragment target,
      View source) {
    this.target = target;

    // Each call finds the view by id and casts it to the given type; the quoted field name
    // identifies the field when the view is missing.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.rlPhonebook = Utils.findRequiredViewAsType(source, R.id.rlPhonebook, "field 'rlPhonebook'", RelativeLayout.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.btnReflesh = Utils.findRequiredViewAsType(source, R.id.btnReflesh, "field 'btnReflesh'", Button.class);
    target.llNoResult = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'llNoResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsPhoneBookFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.sideBar = null;
    target.tvRemind = null;
    target.tvNext = null;
    target.rlPhonebook = null;
    target.llMenu = null;
    target.btnReflesh = null;
    target.llNoResult = null;
  }
}
