/*
 * Wires DetailsAllCommentFragment's annotated view fields to views in its inflated layout, and
 * clears them again. The constructor looks up each id in source and casts the result to the
 * field's type; unbind nulls the same fields and drops the target. The header count labels are not
 * covered here because the fragment finds them itself in initData.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.jalnotro.helpservice.R;

public class DetailsAllCommentFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private DetailsAllCommentFragment target;


    @UiThread
    public DetailsAllCommentFragment_ViewBinding(DetailsAllCommentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted field description names the field in that error.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivCloseBack, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mXlhrPrice = Utils.findRequiredViewAsType(source, R.id.xlhrPrice, "field 'mXlhrPrice'", XLHRatingBar.class);
        target.mXlhrAddress = Utils.findRequiredViewAsType(source, R.id.xlhrAddress, "field 'mXlhrAddress'", XLHRatingBar.class);
        target.mXlhrTraffic = Utils.findRequiredViewAsType(source, R.id.xlhrTraffic, "field 'mXlhrTraffic'", XLHRatingBar.class);
        target.mXlhrSupporting = Utils.findRequiredViewAsType(source, R.id.xlhrSupporting, "field 'mXlhrSupporting'", XLHRatingBar.class);
        target.mIdXlh = Utils.findRequiredViewAsType(source, R.id.idXlh, "field 'mIdXlh'", XLHRatingBar.class);
        target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
        target.tvColligateScore= Utils.findRequiredViewAsType(source, R.id.tvColligateScore, "field 'tvColligateScore'", TextView.class);
        target.tvPrice= Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvSection= Utils.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", TextView.class);
        target.tvTraffic= Utils.findRequiredViewAsType(source, R.id.tvTraffic, "field 'tvTraffic'", TextView.class);
        target.tvSupport= Utils.findRequiredViewAsType(source, R.id.tvSupport, "field 'tvSupport'", TextView.class);
        target.tvAmbient= Utils.findRequiredViewAsType(source, R.id.tvAmbient, "field 'tvAmbient'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DetailsAllCommentFragment target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding cannot
        // touch the fragment again.
        this.target = null;

        // Nulling every bound field releases the views, so the fragment keeps no reference to a
        // destroyed view hierarchy.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mXlhrPrice = null;
        target.mXlhrAddress = null;
        target.mXlhrTraffic = null;
        target.mXlhrSupporting = null;
        target.mIdXlh = null;
        target.mRvRecyclerView = null;
        target.tvColligateScore= null;
        target.tvPrice= null;
        target.tvSection= null;
        target.tvTraffic= null;
        target.tvSupport= null;
        target.tvAmbient= null;
    }
}
