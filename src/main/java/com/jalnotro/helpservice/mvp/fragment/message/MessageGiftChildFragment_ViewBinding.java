/*
 * Looks up the fragment's RecyclerView in the inflated layout when constructed, and nulls it again
 * in unbind so the fragment no longer holds that view.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Binds MessageGiftChildFragment's view fields from the source view and releases them in unbind.
 */
public class MessageGiftChildFragment_ViewBinding implements Unbinder {
  private MessageGiftChildFragment target;

  @UiThread
  public MessageGiftChildFragment_ViewBinding(MessageGiftChildFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageGiftChildFragment target = this.target;
    // A second unbind throws, because the first one cleared target; one binding object serves a
    // single bind and unbind pair.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
