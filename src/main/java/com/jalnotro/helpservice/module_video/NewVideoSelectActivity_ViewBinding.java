/*
 * Binds NewVideoSelectActivity's six view fields to their views by id and clears them again on
 * unbind. Each lookup requires the view to exist and to be of the declared type; the string names
 * the field in the error raised otherwise. The held target doubles as the bound or unbound flag.
 */
package com.jalnotro.helpservice.module_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.widget.CacheIjkVideoView;

public class NewVideoSelectActivity_ViewBinding implements Unbinder {
  private NewVideoSelectActivity target;

  @UiThread
  public NewVideoSelectActivity_ViewBinding(NewVideoSelectActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVideoSelectActivity_ViewBinding(NewVideoSelectActivity target, View source) {
    this.target = target;

    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", CacheIjkVideoView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.image_pause_play = Utils.findRequiredViewAsType(source, R.id.image_pause_play, "field 'image_pause_play'", ImageView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tv_remake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'tv_remake'", TextView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVideoSelectActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are cleared.
    target.mPreview = null;
    target.iv_back = null;
    target.image_pause_play = null;
    target.tv_edit = null;
    target.tv_remake = null;
    target.tv_finish = null;
  }
}
