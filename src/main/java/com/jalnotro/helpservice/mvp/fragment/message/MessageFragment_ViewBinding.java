/*
 * Binds nine views of MessageFragment by id and type, among them a search bar, two icons, a login
 * prompt, a container layout and a list. The constructor fills the fields from a given root view
 * in one pass; unbind releases the fragment and nulls the same nine fields. Only one unbind per
 * binding object succeeds: a second call throws IllegalStateException.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind; null afterwards.
   */
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Each lookup throws rather than leaving a field null when its id or type does not match the
    // layout.
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.img_personal = Utils.findRequiredViewAsType(source, R.id.img_personal, "field 'img_personal'", ImageView.class);
    target.img_address_book = Utils.findRequiredViewAsType(source, R.id.img_address_book, "field 'img_address_book'", ImageView.class);
    target.ll_no_login = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'll_no_login'", LinearLayout.class);
    target.tv_go_login = Utils.findRequiredViewAsType(source, R.id.tv_go_login, "field 'tv_go_login'", TextView.class);
    target.fl_parent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'fl_parent'", FrameLayout.class);
    target.ll_no_connet = Utils.findRequiredViewAsType(source, R.id.ll_no_connet, "field 'll_no_connet'", LinearLayout.class);
    // The list field is a plain ListView, so the layout must use that class here.
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", ListView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Clearing this.target right after the check makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be freed even while the fragment instance is kept.
    target.ll_search = null;
    target.img_personal = null;
    target.img_address_book = null;
    target.ll_no_login = null;
    target.tv_go_login = null;
    target.fl_parent = null;
    target.ll_no_connet = null;
    target.rc_list = null;
    target.ll_container = null;
  }
}
