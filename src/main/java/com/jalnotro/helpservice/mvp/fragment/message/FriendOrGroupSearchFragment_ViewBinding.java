/*
 * Wires each annotated view field of FriendOrGroupSearchFragment to the view with the matching id
 * under the given root, and nulls them all again in unbind.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class FriendOrGroupSearchFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled. Clearing it in unbind marks this binding as
   * spent.
   */
  private FriendOrGroupSearchFragment target;

  @UiThread
  public FriendOrGroupSearchFragment_ViewBinding(FriendOrGroupSearchFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.ivExit, "field 'ivExit'", ImageView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.ll_searchFriend = Utils.findRequiredViewAsType(source, R.id.ll_searchFriend, "field 'll_searchFriend'", LinearLayout.class);
    target.tv_searchFriend = Utils.findRequiredViewAsType(source, R.id.tv_searchFriend, "field 'tv_searchFriend'", TextView.class);
    target.ll_searchGroup = Utils.findRequiredViewAsType(source, R.id.ll_searchGroup, "field 'll_searchGroup'", LinearLayout.class);
    target.tv_searchGroup = Utils.findRequiredViewAsType(source, R.id.tv_searchGroup, "field 'tv_searchGroup'", TextView.class);
    // viewLine is a plain View field, so it needs no type check or cast.
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendOrGroupSearchFragment target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the fragment no longer has to
    // live as long as this binding object.
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.ivExit = null;
    target.tv_cancel = null;
    target.ll_searchFriend = null;
    target.tv_searchFriend = null;
    target.ll_searchGroup = null;
    target.tv_searchGroup = null;
    target.viewLine = null;
    target.frameLayout = null;
  }
}
