/*
 * Looks up each view that DynamicFragment needs from the inflated source view, assigns it straight
 * into the fragment's fields, and clears those fields again on unbind. The constructor does every
 * lookup at once through Utils.findRequiredViewAsType, so a missing id or a view of the wrong
 * class fails right away. unbind is meant to run once; after it, the fragment's view fields are
 * null.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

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

public class DynamicFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private DynamicFragment target;

    @UiThread
    public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
        this.target = target;

        // Each lookup passes a field description, which appears in the error raised when the id is
        // missing from the layout or the view is of another class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLlyKong = Utils.findRequiredViewAsType(source, R.id.llyKong, "field 'mLlyKong'", LinearLayout.class);
        target.mLiveShowGiftView = Utils.findRequiredViewAsType(source, R.id.mLiveShowGiftView, "field 'mLiveShowGiftView'", LiveShowGiftView.class);
        target.ivKongBg = Utils.findRequiredViewAsType(source, R.id.ivKongBg, "field 'ivKongBg'", ImageView.class);
        target.tvKongText = Utils.findRequiredViewAsType(source, R.id.tvKongText, "field 'tvKongText'", TextView.class);
        target.emojiKeboardView = Utils.findRequiredViewAsType(source, R.id.emojiKeboardView, "field 'emojiKeboardView'", EmojiInputKeyboardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are nulled, so any later call stops at the check
        // above.
        this.target = null;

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
