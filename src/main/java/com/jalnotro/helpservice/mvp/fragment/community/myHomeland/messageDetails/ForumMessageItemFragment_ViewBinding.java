/*
 * Binds the list and the linear layout of ForumMessageItemFragment to its fields, from the
 * inflated page layout. unbind clears both and may run once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland.messageDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ForumMessageItemFragment_ViewBinding implements Unbinder {
  private ForumMessageItemFragment target;

  @UiThread
  public ForumMessageItemFragment_ViewBinding(ForumMessageItemFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, with the field name in the message.
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mLlyKong = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'mLlyKong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumMessageItemFragment target = this.target;
    // Calling unbind twice throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecyclerView = null;
    target.mLlyKong = null;
  }
}
