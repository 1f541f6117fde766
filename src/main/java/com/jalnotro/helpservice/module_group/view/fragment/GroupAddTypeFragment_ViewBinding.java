/*
 * Binds GroupAddTypeFragment's nine view fields to the views of an inflated layout and clears them
 * again in unbind.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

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

/**
 * @Desc为选择加群方式fragment
 */

public class GroupAddTypeFragment_ViewBinding implements Unbinder {
  private GroupAddTypeFragment target;

  /**
   * Each lookup finds the id under source and casts the view to the listed type. It throws with
   * the quoted field name in the message if the view is absent, so a layout missing any of these
   * nine ids fails here rather than later on a null field.
   */
  @UiThread
  public GroupAddTypeFragment_ViewBinding(GroupAddTypeFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView
        .class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",
        TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'",
        TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'",
        LinearLayout.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.ivAll, "field 'ivAll'", ImageView
        .class);
    target.rbByManager = Utils.findRequiredViewAsType(source, R.id.rbByManager, "field " +
        "'rbByManager'", CheckBox.class);
    target.rbByAll = Utils.findRequiredViewAsType(source, R.id.rbByAll, "field 'rbByAll'",
        CheckBox.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.llNo, "field 'llNo'",
        LinearLayout.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.ivNo, "field 'ivNo'", ImageView
        .class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAddTypeFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than null the fields
    // again. After unbind, every bound field of the fragment is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llAll = null;
    target.ivAll = null;
    target.rbByManager = null;
    target.rbByAll = null;
    target.llNo = null;
    target.ivNo = null;
  }
}
