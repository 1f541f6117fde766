/*
 * Binds the consultation details fragment's view fields to views found by id in its inflated
 * layout, and clears them again on unbind. In the constructor, each Utils.findRequiredViewAsType
 * call throws if the id is missing or the view has the wrong type, and the message names the
 * field. Unbinding is one-shot: it nulls every bound field, and a second call throws
 * IllegalStateException.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.legaladvice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

/**
 * <p>Description  : ConsultationDetailsFragment_ViewBinding.</p>
 * <p>Description  : 回答详情.</p>
 */
public class ConsultationDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null on unbind, which is how a repeated unbind is
     * detected.
     */
    private ConsultationDetailsFragment target;

    @UiThread
    public ConsultationDetailsFragment_ViewBinding(ConsultationDetailsFragment target, View source) {
        this.target = target;

        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'mImgBack'", ImageView.class);
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
        target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'mTvShare'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'mTvNum'", TextView.class);
        target.mTvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'mTvReply'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so its view fields can
        // still be nulled afterwards.
        ConsultationDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field keeps the fragment from holding on to views after its layout is
        // gone.
        target.mImgBack = null;
        target.mIvLogo = null;
        target.mTvShare = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mTvContent = null;
        target.mTvType = null;
        target.mTvNum = null;
        target.mTvReply = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
