/*
 * Looks up ll_search and ll_private by id in the given view, assigns them to the private
 * conversation fragment, and clears both fields on unbind.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ConversationListPrivateFragmentEx_ViewBinding implements Unbinder {
  private ConversationListPrivateFragmentEx target;

  @UiThread
  public ConversationListPrivateFragmentEx_ViewBinding(
      ConversationListPrivateFragmentEx target, View source) {
    this.target = target;

    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    // Throws if either id is missing from source or the view is not a LinearLayout.
    target.ll_private = Utils.findRequiredViewAsType(source, R.id.ll_private, "field 'll_private'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListPrivateFragmentEx target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_search = null;
    target.ll_private = null;
  }
}
