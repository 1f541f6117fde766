/*
 * Looks up the five views of the group conversation screen by id and assigns them to the
 * fragment's fields, each cast to its field type. unbind sets the same fields back to null and
 * releases the target, which makes the binding single-use.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ConversationListGroupFragmentEx_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind. unbind uses it to detect a second call.
   */
  private ConversationListGroupFragmentEx target;

  @UiThread
  public ConversationListGroupFragmentEx_ViewBinding(ConversationListGroupFragmentEx target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type. A layout without any of these views fails here, at bind time.
    target.rlGroupNotify = Utils.findRequiredViewAsType(source, R.id.rlGroupNotify, "field 'rlGroupNotify'", RelativeLayout.class);
    target.tvGroupNotify = Utils.findRequiredViewAsType(source, R.id.tvGroupNotify, "field 'tvGroupNotify'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListGroupFragmentEx target = this.target;
    // A second unbind throws instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGroupNotify = null;
    target.tvGroupNotify = null;
    target.ivClose = null;
    target.ll_search = null;
    target.ll_group = null;
  }
}
