/*
 * Connects ForumZoneChoicenessFragment's list field to the rvRecyclerView view inside the given
 * root; unbind drops that reference.
 */
package com.jalnotro.helpservice.mvp.fragment.community.forumZone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ForumZoneChoicenessFragment_ViewBinding implements Unbinder {
  private ForumZoneChoicenessFragment target;

  @UiThread
  public ForumZoneChoicenessFragment_ViewBinding(ForumZoneChoicenessFragment target,
      View source) {
    this.target = target;

    // Throws, naming the field, when rvRecyclerView is missing or is not a RecyclerView.
    target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumZoneChoicenessFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than pass unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecyclerView = null;
  }
}
