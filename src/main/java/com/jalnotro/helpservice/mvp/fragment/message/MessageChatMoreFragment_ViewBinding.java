/*
 * Looks up sixteen views by id in a given root view and stores each in a field of
 * MessageChatMoreFragment, then clears them all again on request. The constructor does every
 * lookup at once and casts each view to its field's type; unbind drops the held fragment and nulls
 * the same sixteen fields. A binding object can be unbound once: after the first unbind its target
 * is null, so a second call throws IllegalStateException.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.TextViewButton;

public class MessageChatMoreFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; a null here means unbind has already run, and the check in
   * unbind relies on that.
   */
  private MessageChatMoreFragment target;

  @UiThread
  public MessageChatMoreFragment_ViewBinding(MessageChatMoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is missing or the view
    // has another type; the quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The layout must use the app's TextViewButton for this id, or the cast check fails.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextViewButton.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.llSetNameAndGroup = Utils.findRequiredViewAsType(source, R.id.llSetNameAndGroup, "field 'llSetNameAndGroup'", LinearLayout.class);
    target.llShareCard = Utils.findRequiredViewAsType(source, R.id.llShareCard, "field 'llShareCard'", LinearLayout.class);
    target.llSetSilence = Utils.findRequiredViewAsType(source, R.id.llSetSilence, "field 'llSetSilence'", LinearLayout.class);
    target.tvSetSilence = Utils.findRequiredViewAsType(source, R.id.tvSetSilence, "field 'tvSetSilence'", TextView.class);
    target.cbSpecialFriends = Utils.findRequiredViewAsType(source, R.id.cbSpecialFriends, "field 'cbSpecialFriends'", CheckBox.class);
    target.cbNotSeeDym = Utils.findRequiredViewAsType(source, R.id.cbNotSeeDym, "field 'cbNotSeeDym'", CheckBox.class);
    target.cbBlackList = Utils.findRequiredViewAsType(source, R.id.cbBlackList, "field 'cbBlackList'", CheckBox.class);
    target.llyReport = Utils.findRequiredViewAsType(source, R.id.llyReport, "field 'llyReport'", LinearLayout.class);
    target.llRemoveFans = Utils.findRequiredViewAsType(source, R.id.llRemoveFans, "field 'llRemoveFans'", LinearLayout.class);
    target.llUnfollow = Utils.findRequiredViewAsType(source, R.id.llUnfollow, "field 'llUnfollow'", LinearLayout.class);
    target.llSpecialFriends = Utils.findRequiredViewAsType(source, R.id.llSpecialFriends, "field 'llSpecialFriends'", LinearLayout.class);
    target.llNotSeeDym = Utils.findRequiredViewAsType(source, R.id.llNotSeeDym, "field 'llNotSeeDym'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the member first, so the null check below rejects
    // any second call.
    MessageChatMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the bound views be freed while the fragment object itself stays
    // alive.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llSetNameAndGroup = null;
    target.llShareCard = null;
    target.llSetSilence = null;
    target.tvSetSilence = null;
    target.cbSpecialFriends = null;
    target.cbNotSeeDym = null;
    target.cbBlackList = null;
    target.llyReport = null;
    target.llRemoveFans = null;
    target.llUnfollow = null;
    target.llSpecialFriends = null;
    target.llNotSeeDym = null;
  }
}
