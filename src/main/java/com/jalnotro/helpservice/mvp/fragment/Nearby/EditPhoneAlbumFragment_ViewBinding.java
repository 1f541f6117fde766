/*
 * Fills the title-bar and list view fields of EditPhoneAlbumFragment from its inflated layout and
 * nulls them again on unbind, following the same bind-then-clear cycle.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.TextViewButton;

public class EditPhoneAlbumFragment_ViewBinding implements Unbinder {
    private EditPhoneAlbumFragment target;

    @UiThread
    public EditPhoneAlbumFragment_ViewBinding(EditPhoneAlbumFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // tvRight is looked up as the custom TextViewButton, so the layout's tvRight view must be
        // of that class or the lookup throws.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextViewButton.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPhoneAlbumFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind throws at the check above
        // instead of nulling the fields again.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.imgRight = null;
        target.rvRecyclerView = null;
    }
}
