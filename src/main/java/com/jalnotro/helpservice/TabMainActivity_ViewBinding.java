/*
 * Binds the views of the tab host activity's layout into that activity's fields, then releases
 * them, through Butter Knife's Unbinder contract. A constructor resolves each view id under a root
 * view and writes it straight into the target's fields. unbind reverses this exactly once.
 * Construction must come after the layout is set, and a second unbind on the same instance throws.
 */
package com.jalnotro.helpservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TabMainActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared, which
   * unbind checks first.
   */
  private TabMainActivity target;

  @UiThread
  public TabMainActivity_ViewBinding(TabMainActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set;
    // otherwise each required lookup below finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabMainActivity_ViewBinding(TabMainActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType looks the id up under source and casts the view to the given
    // class; a missing view or a wrong type throws IllegalStateException, and the message carries
    // the quoted field description.
    target.mRbHome = Utils.findRequiredViewAsType(source, R.id.rbHome, "field 'mRbHome'", RadioButton.class);
    target.mRbLive = Utils.findRequiredViewAsType(source, R.id.rbLive, "field 'mRbLive'", RadioButton.class);
    target.mRbMe = Utils.findRequiredViewAsType(source, R.id.rbMe, "field 'mRbMe'", RadioButton.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.tv_message_un_read = Utils.findRequiredViewAsType(source, R.id.tv_message_un_read, "field 'tv_message_un_read'", TextView.class);
    // The id rg_tab fills mRgBottomMenu; the quoted text names the field, not the id, so a failure
    // reports the field name.
    target.mRgBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'mRgBottomMenu'", RadioGroup.class);
    target.img_main_activity_ts_bottom = Utils.findRequiredViewAsType(source, R.id.img_main_activity_ts_bottom, "field 'img_main_activity_ts_bottom'", ImageView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
    target.rbPersonalCenter = Utils.findRequiredViewAsType(source, R.id.rbPersonalCenter, "field 'rbPersonalCenter'", RadioButton.class);
    target.rbRank = Utils.findRequiredViewAsType(source, R.id.rbRank, "field 'rbRank'", RadioButton.class);
    // These two are bound as plain View, so no type check is made on them.
    target.viewEmptyTop = Utils.findRequiredView(source, R.id.viewEmptyTop, "field 'viewEmptyTop'");
    target.viewEmptyBottom = Utils.findRequiredView(source, R.id.viewEmptyBottom, "field 'viewEmptyBottom'");
    target.ivActivityClose = Utils.findRequiredViewAsType(source, R.id.ivActivityClose, "field 'ivActivityClose'", ImageView.class);
    target.ivActivityLogo = Utils.findRequiredViewAsType(source, R.id.ivActivityLogo, "field 'ivActivityLogo'", ImageView.class);
    target.llActivityFloatentrace = Utils.findRequiredViewAsType(source, R.id.llActivityFloatentrace, "field 'llActivityFloatentrace'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the check above and throws instead of
    // silently running again.
    this.target = null;

    // Nulling every field drops the activity's references to its views, and a field read after
    // this gives null.
    target.mRbHome = null;
    target.mRbLive = null;
    target.mRbMe = null;
    target.mRelativeLayout = null;
    target.mFrameLayout = null;
    target.tv_message_un_read = null;
    target.mRgBottomMenu = null;
    target.img_main_activity_ts_bottom = null;
    target.clMain = null;
    target.rbPersonalCenter = null;
    target.rbRank = null;
    target.viewEmptyTop = null;
    target.viewEmptyBottom = null;
    target.ivActivityClose = null;
    target.ivActivityLogo = null;
    target.llActivityFloatentrace = null;
  }
}
