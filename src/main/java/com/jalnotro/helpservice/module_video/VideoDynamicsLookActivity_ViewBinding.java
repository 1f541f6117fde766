/*
 * Fills the mPreview field of VideoDynamicsLookActivity from the view tree and clears it again on
 * unbind. The one-argument constructor searches from the window's decor view.
 */
package com.jalnotro.helpservice.module_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.widget.CacheIjkVideoView;

public class VideoDynamicsLookActivity_ViewBinding implements Unbinder {
  private VideoDynamicsLookActivity target;

  @UiThread
  public VideoDynamicsLookActivity_ViewBinding(VideoDynamicsLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDynamicsLookActivity_ViewBinding(VideoDynamicsLookActivity target, View source) {
    this.target = target;

    // Throws if R.id.preview is missing or is not a CacheIjkVideoView; the quoted text names the
    // field in that error.
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", CacheIjkVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDynamicsLookActivity target = this.target;
    // Unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreview = null;
  }
}
