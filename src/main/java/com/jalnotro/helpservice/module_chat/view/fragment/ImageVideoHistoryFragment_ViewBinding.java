/*
 * Looks up eight views in the inflated layout by id and assigns them to
 * ImageVideoHistoryFragment's fields, then sets those fields to null on unbind so the fragment no
 * longer holds the views.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class ImageVideoHistoryFragment_ViewBinding implements Unbinder{
    /**
     * Kept until unbind. Null here means the bindings are already cleared.
     */
    private ImageVideoHistoryFragment target;

    @UiThread
    public ImageVideoHistoryFragment_ViewBinding(ImageVideoHistoryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // description string names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.img_collet = Utils.findRequiredViewAsType(source, R.id.img_collet, "field 'img_collet'", ImageView.class);
        target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
        target.img_download = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'img_download'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ImageVideoHistoryFragment target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Only the fields assigned in the constructor are set to null, eight in all.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.gridview = null;
        target.ll_bottom = null;
        target.img_collet = null;
        target.img_delete = null;
        target.img_download = null;


    }
}
