/*
 * Binds the group dynamic fragment's toolbar, refreshable list, empty-state views, gift overlay
 * and emoji keyboard to views in its inflated layout, and releases them again. The constructor
 * must run before the fragment reads these fields, and unbind nulls them all and refuses a second
 * call.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.view.LiveShowGiftView;
import com.jalnotro.helpservice.view.EmojiInputKeyboardView;

public class GroupDynamicFragment_ViewBinding implements Unbinder {
    private GroupDynamicFragment target;

    @UiThread
    public GroupDynamicFragment_ViewBinding(GroupDynamicFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // Field name and layout id differ here: the field mLlyKong is filled from R.id.llyKong, so
        // renaming either side means updating this line.
        target.mLlyKong = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'mLlyKong'", LinearLayout.class);
        target.mLiveShowGiftView = Utils.findRequiredViewAsType(source, R.id.mLiveShowGiftView, "field 'mLiveShowGiftView'", LiveShowGiftView.class);
        target.ivKongBg = Utils.findRequiredViewAsType(source, R.id.ivKongBg, "field 'ivKongBg'", ImageView.class);
        target.tvKongText = Utils.findRequiredViewAsType(source, R.id.tvKongText, "field 'tvKongText'", TextView.class);
        // The emoji keyboard is a custom view class of this app. The cast fails with an
        // IllegalStateException if the layout holds a different view type under this id.
        target.emojiKeboardView = Utils.findRequiredViewAsType(source, R.id.emojiKeboardView, "field 'emojiKeboardView'", EmojiInputKeyboardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupDynamicFragment target = this.target;
        // Guard against a repeated unbind: target is cleared just below, so a second call always
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.recyclerView = null;
        target.header = null;
        target.mSmartRefreshLayout = null;
        target.mLlyKong = null;
        target.mLiveShowGiftView = null;
        target.ivKongBg = null;
        target.tvKongText = null;
        target.emojiKeboardView = null;
    }
}
