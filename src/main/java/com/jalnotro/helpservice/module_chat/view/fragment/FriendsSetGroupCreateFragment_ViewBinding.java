/*
 * Binds the four views of FriendsSetGroupCreateFragment from its inflated layout and releases them
 * again: the constructor fills the fragment's fields and unbind sets them back to null.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class FriendsSetGroupCreateFragment_ViewBinding implements Unbinder {
  private FriendsSetGroupCreateFragment target;

  @UiThread
  public FriendsSetGroupCreateFragment_ViewBinding(FriendsSetGroupCreateFragment target,
      View source) {
    this.target = target;

    // Each lookup is required and throws if the layout has no view with that id or the view is of
    // another type, so the layout must define all four.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvTxtNumRemind = Utils.findRequiredViewAsType(source, R.id.tvTxtNumRemind, "field 'tvTxtNumRemind'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsSetGroupCreateFragment target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are unbound.
    target.tvLeft = null;
    target.tvRight = null;
    target.tvTxtNumRemind = null;
    target.etSearch = null;
  }
}
