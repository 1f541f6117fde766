/*
 * Relays each change of an observed LiveData to the static
 * NovelMsgListBottomDialogFragment._lambda$initViews$3, passing along the dialog fragment, the
 * eight views and the StatusLayoutManager captured at construction. The observer keeps no state
 * beyond these references, so the views it updates are fixed when it is created.
 */
package com.jalnotro.helpservice.module_novel.dialog;

import android.arch.lifecycle.Observer;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.module_video.bean.BaseDatas;
import com.jalnotro.helpservice.module_video.view.LikeMsgButtonView;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public final class NovelMsgListObserver implements Observer {
    private final NovelMsgListBottomDialogFragment fragment;
    private final TextView tv1;
    private final TextView tv2;
    private final TextView tv3;
    private final TextView tv4;
    private final LikeMsgButtonView likeButton;
    private final TextView tv5;
    private final TextView tv6;
    private final ImageView imageView;
    private final StatusLayoutManager statusLayoutManager;

    /**
     * Arguments are stored as given, and onChanged passes them on in this same order, so swapping
     * two TextViews here swaps which argument slot each one fills.
     */
    public NovelMsgListObserver(NovelMsgListBottomDialogFragment fragment, TextView textView, TextView textView2, TextView textView3, TextView textView4, LikeMsgButtonView likeMsgButtonView, TextView textView5, TextView textView6, ImageView imageView, StatusLayoutManager statusLayoutManager) {
        this.fragment = fragment;
        this.tv1 = textView;
        this.tv2 = textView2;
        this.tv3 = textView3;
        this.tv4 = textView4;
        this.likeButton = likeMsgButtonView;
        this.tv5 = textView5;
        this.tv6 = textView6;
        this.imageView = imageView;
        this.statusLayoutManager = statusLayoutManager;
    }

    @Override
    public final void onChanged(Object datas) {
        // The raw Observer receives Object, and the cast to BaseDatas throws ClassCastException if
        // the LiveData emits any other type.
        NovelMsgListBottomDialogFragment._lambda$initViews$3(this.fragment, this.tv1, this.tv2, this.tv3, this.tv4, this.likeButton, this.tv5, this.tv6, this.imageView, this.statusLayoutManager, (BaseDatas) datas);
    }
}
