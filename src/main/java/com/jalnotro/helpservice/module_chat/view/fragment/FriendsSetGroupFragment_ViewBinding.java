/*
 * Binds the six views of FriendsSetGroupFragment from its inflated layout and releases them: the
 * constructor assigns the fragment's fields and unbind nulls them.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class FriendsSetGroupFragment_ViewBinding implements Unbinder {
  private FriendsSetGroupFragment target;

  @UiThread
  public FriendsSetGroupFragment_ViewBinding(FriendsSetGroupFragment target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type throws; the layout must
    // define all six.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.ivExit, "field 'ivExit'", ImageView.class);
    target.llSetGroup = Utils.findRequiredViewAsType(source, R.id.llSetGroup, "field 'llSetGroup'", LinearLayout.class);
    target.tvGroupNames = Utils.findRequiredViewAsType(source, R.id.tvGroupNames, "field 'tvGroupNames'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsSetGroupFragment target = this.target;
    // Guards against a second unbind, which would find target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields back to null ends the fragment's hold on the views after unbinding.
    target.etSearch = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.ivExit = null;
    target.llSetGroup = null;
    target.tvGroupNames = null;
  }
}
