/*
 * Wires DetailsCommentFragment's annotated view fields to views in its inflated layout, and clears
 * them again. The constructor looks up each id in source and casts the view to the field's type,
 * covering the close and submit controls, six rating bars, the text box, labels and the cover
 * image. unbind nulls the same fields and drops the target.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.jalnotro.helpservice.R;

public class DetailsCommentFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards means the bindings have been cleared.
     */
    private DetailsCommentFragment target;

    @UiThread
    public DetailsCommentFragment_ViewBinding(DetailsCommentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is of another type, and
        // the quoted field description names the field in that error.
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        target.idXlhr = Utils.findRequiredViewAsType(source, R.id.idXlhr, "field 'idXlhr'", XLHRatingBar.class);
        target.xlhrPrice = Utils.findRequiredViewAsType(source, R.id.xlhrPrice, "field 'xlhrPrice'", XLHRatingBar.class);
        target.xlhrAddress = Utils.findRequiredViewAsType(source, R.id.xlhrAddress, "field 'xlhrAddress'", XLHRatingBar.class);
        target.xlhrJt = Utils.findRequiredViewAsType(source, R.id.xlhrJt, "field 'xlhrJt'", XLHRatingBar.class);
        target.xlhrPt = Utils.findRequiredViewAsType(source, R.id.xlhrPt, "field 'xlhrPt'", XLHRatingBar.class);
        target.xlhrHj = Utils.findRequiredViewAsType(source, R.id.xlhrHj, "field 'xlhrHj'", XLHRatingBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.tvPf = Utils.findRequiredViewAsType(source, R.id.tvPf, "field 'tvPf'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DetailsCommentFragment target = this.target;
        // Calling unbind twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field releases the views, so the fragment holds nothing from the destroyed
        // layout.
        target.mIvClose = null;
        target.tvSubmit = null;
        target.idXlhr = null;
        target.xlhrPrice = null;
        target.xlhrAddress = null;
        target.xlhrJt = null;
        target.xlhrPt = null;
        target.xlhrHj = null;
        target.etContent = null;
        target.tvPf = null;
        target.tvCount = null;
        target.ivHeadImg = null;
        target.tvTitle = null;
    }
}
