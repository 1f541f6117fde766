/*
 * Butter Knife binding for MyReplyFragment. It fills the RecyclerView and LinearLayout fields from
 * their ids in the root view and sets both back to null on unbind. Either lookup throws during
 * construction if its view is missing or has the wrong type.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland.myPosts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MyReplyFragment_ViewBinding implements Unbinder {
  private MyReplyFragment target;

  @UiThread
  public MyReplyFragment_ViewBinding(MyReplyFragment target, View source) {
    this.target = target;

    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
    target.mLlyKong = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'mLlyKong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReplyFragment target = this.target;
    // target is the marker for an active binding. The first unbind clears it, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecyclerView = null;
    target.mLlyKong = null;
  }
}
