/*
 * Butter Knife binding for LocalVideoAudioFileFragment. The constructor fills the fragment's
 * recyclerView from the source view, and unbind clears that field and drops its reference to the
 * fragment, so each binding is created once and unbound once.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

/**
 * Binds LocalVideoAudioFileFragment's view fields from the source view and releases them in unbind.
 */
public class LocalVideoAudioFileFragment_ViewBinding implements Unbinder {
  private LocalVideoAudioFileFragment target;

  @UiThread
  public LocalVideoAudioFileFragment_ViewBinding(LocalVideoAudioFileFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field when the layout has no view with this id or that view
    // is not a RecyclerView, so a layout change shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select_file_local_media, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoAudioFileFragment target = this.target;
    // Because target is nulled below, a second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
