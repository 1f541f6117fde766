/*
 * Binds the activity's empty-state layout and RecyclerView by their ids, and clears them again
 * when unbound.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class OtherLoveStoryActivity_ViewBinding implements Unbinder {
  private OtherLoveStoryActivity target;

  @UiThread
  public OtherLoveStoryActivity_ViewBinding(OtherLoveStoryActivity target) {
    // With no view given, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherLoveStoryActivity_ViewBinding(OtherLoveStoryActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type. The quoted field name is there for the
    // error message when the lookup fails.
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.ll_love_story_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_love_story, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherLoveStoryActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmpty = null;
    target.recyclerView = null;
  }
}
