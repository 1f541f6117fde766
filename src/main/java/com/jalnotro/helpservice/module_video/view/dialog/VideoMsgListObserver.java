/*
 * Adapts a lifecycle Observer so each emitted value is cast to BaseDatas and passed, together with
 * the fragment and the views captured at construction, to a static handler on
 * VideoMsgListBottomDialogFragment. Beyond those fixed references it keeps no state of its own, so
 * every update is drawn onto the same view instances.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.arch.lifecycle.Observer;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_video.view.LikeMsgButtonView;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public final class VideoMsgListObserver implements Observer {
   private final VideoMsgListBottomDialogFragment fragment;
   private final TextView textView1;
   private final TextView textView2;
   private final TextView textView3;
   private final TextView textView4;
   private final LikeMsgButtonView likeMsgButtonView;
   private final TextView textView5;
   private final TextView textView6;
   private final ImageView imageView;
   /**
    * All references are final and set once in the constructor, so an update always targets the
    * views that existed when the observer was built.
    */
   private final StatusLayoutManager statusLayoutManager;

   public VideoMsgListObserver(VideoMsgListBottomDialogFragment fragment, TextView textView1, TextView textView2, TextView textView3, TextView textView4, LikeMsgButtonView likeMsgButtonView, TextView textView5, TextView textView6, ImageView imageView, StatusLayoutManager statusLayoutManager) {
      this.fragment = fragment;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.textView4 = textView4;
      this.likeMsgButtonView = likeMsgButtonView;
      this.textView5 = textView5;
      this.textView6 = textView6;
      this.imageView = imageView;
      this.statusLayoutManager = statusLayoutManager;
   }

   @Override
   public final void onChanged(Object object) {
      // The cast happens before the handler runs: a null value passes through, but any
      // non-BaseDatas value throws ClassCastException here.
      VideoMsgListBottomDialogFragment._lambda$initViews$3(this.fragment, this.textView1, this.textView2, this.textView3, this.textView4, this.likeMsgButtonView, this.textView5, this.textView6, this.imageView, this.statusLayoutManager, (BaseDatas)object);
   }
}
