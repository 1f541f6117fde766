/*
 * Connects the comment fragment's twelve view fields to views in its root layout by id, and clears
 * them again on unbind. The constructor finds each view under source and casts it to the field's
 * type; a missing view or one of the wrong type throws instead of leaving the field null. unbind
 * nulls every field, and a second call throws because the target is already gone.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.EmojiInputKeyboardView;

public class DynamicCommentFragment_ViewBinding implements Unbinder {
    private DynamicCommentFragment target;

    @UiThread
    public DynamicCommentFragment_ViewBinding(DynamicCommentFragment target, View source) {
        // The target is kept so unbind can clear the same fragment's fields.
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.tvDianZan = Utils.findRequiredViewAsType(source, R.id.tvDianZan, "field 'tvDianZan'", TextView.class);
        target.tvContext = Utils.findRequiredViewAsType(source, R.id.tvContext, "field 'tvContext'", TextView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.clyTop = Utils.findRequiredViewAsType(source, R.id.clyTop, "field 'clyTop'", ConstraintLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // The emoji input view is bound from the layout id spelled emojiKeboardView.
        target.emojiKeboardView = Utils.findRequiredViewAsType(source, R.id.emojiKeboardView, "field 'emojiKeboardView'", EmojiInputKeyboardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicCommentFragment target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so a later call fails at the guard above.
        this.target = null;

        // Clearing the fields drops the fragment's references to views that belong to the
        // destroyed layout.
        target.ivImg = null;
        target.tvName = null;
        target.ivClose = null;
        target.tvDianZan = null;
        target.tvContext = null;
        target.rvRecyclerView = null;
        target.etInput = null;
        target.tvTime = null;
        target.clyTop = null;
        target.header = null;
        target.mSmartRefreshLayout = null;
        target.emojiKeboardView = null;
    }
}
