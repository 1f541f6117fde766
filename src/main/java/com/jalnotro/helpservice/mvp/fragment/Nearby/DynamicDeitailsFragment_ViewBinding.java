/*
 * Connects the twenty-eight view fields of DynamicDeitailsFragment to views in its layout by id,
 * and clears them again on unbind. The constructor looks each id up under source and casts the
 * result to the field's type; a missing view or a wrong type throws at once instead of leaving a
 * null field. unbind sets all twenty-eight fields back to null and drops the target, so it can run
 * only once.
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

public class DynamicDeitailsFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind so the same fragment's fields can be cleared; null afterwards.
     */
    private DynamicDeitailsFragment target;

    @UiThread
    public DynamicDeitailsFragment_ViewBinding(DynamicDeitailsFragment target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
        target.tvGZ = Utils.findRequiredViewAsType(source, R.id.tvGZ, "field 'tvGZ'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvDianZan = Utils.findRequiredViewAsType(source, R.id.tvDianZan, "field 'tvDianZan'", TextView.class);
        target.tvShouCang = Utils.findRequiredViewAsType(source, R.id.tvShouCang, "field 'tvShouCang'", TextView.class);
        target.tvPingLun = Utils.findRequiredViewAsType(source, R.id.tvPingLun, "field 'tvPingLun'", TextView.class);
        target.tvLiaoTan = Utils.findRequiredViewAsType(source, R.id.tvLiaoTan, "field 'tvLiaoTan'", TextView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
        // This one is bound without a type check, so the field is a plain View and any view kind
        // with that id is accepted.
        target.mskView = Utils.findRequiredView(source, R.id.mskView, "field 'mskView'");
        target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.ivHead1, "field 'ivHead1'", ImageView.class);
        target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.ivHead2, "field 'ivHead2'", ImageView.class);
        target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.ivHead3, "field 'ivHead3'", ImageView.class);
        target.tvSendCount = Utils.findRequiredViewAsType(source, R.id.tvSendCount, "field 'tvSendCount'", TextView.class);
        target.tvDaoxu = Utils.findRequiredViewAsType(source, R.id.tvDaoxu, "field 'tvDaoxu'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // Binds the app's own gift display view; the layout must declare that exact class for the
        // cast to succeed.
        target.mLiveShowGiftView = Utils.findRequiredViewAsType(source, R.id.mLiveShowGiftView, "field 'mLiveShowGiftView'", LiveShowGiftView.class);
        target.tvKongPl = Utils.findRequiredViewAsType(source, R.id.tvKongPl, "field 'tvKongPl'", TextView.class);
        // The field name emojiKeyboardView differs from its layout id emojiKeboardView, so the id
        // must keep this spelling.
        target.emojiKeyboardView = Utils.findRequiredViewAsType(source, R.id.emojiKeboardView, "field 'emojiKeyboardView'", EmojiInputKeyboardView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
        target.llyLiwu = Utils.findRequiredViewAsType(source, R.id.llyLiwu, "field 'llyLiwu'", LinearLayout.class);
        target.tvSongLi = Utils.findRequiredViewAsType(source, R.id.tvSongLi, "field 'tvSongLi'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicDeitailsFragment target = this.target;
        // Calling unbind a second time throws, because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any repeat call fails at the guard above.
        this.target = null;

        // Every field bound in the constructor is nulled here, so the fragment keeps no views
        // after its layout goes away.
        target.ivImg = null;
        target.tvName = null;
        target.tvLevel = null;
        target.tvYear = null;
        target.tvGZ = null;
        target.ivShare = null;
        target.ivBack = null;
        target.tvContent = null;
        target.recyclerView2 = null;
        target.tvTime = null;
        target.tvDianZan = null;
        target.tvShouCang = null;
        target.tvPingLun = null;
        target.tvLiaoTan = null;
        target.rvRecyclerView = null;
        target.mskView = null;
        target.ivHead1 = null;
        target.ivHead2 = null;
        target.ivHead3 = null;
        target.tvSendCount = null;
        target.tvDaoxu = null;
        target.mSmartRefreshLayout = null;
        target.mLiveShowGiftView = null;
        target.tvKongPl = null;
        target.emojiKeyboardView = null;
        target.header = null;
        target.llyLiwu = null;
        // The last clear; a field added to the constructor also needs a matching line in this
        // list.
        target.tvSongLi = null;
    }
}
