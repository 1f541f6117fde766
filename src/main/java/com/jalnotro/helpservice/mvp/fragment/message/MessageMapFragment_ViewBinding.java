/*
 * Fills six view fields of MessageMapFragment from a root view, among them an AMap MapView, and
 * nulls them on unbind. The fields are assigned directly, so they must stay visible in this
 * package.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jalnotro.helpservice.R;

public class MessageMapFragment_ViewBinding implements Unbinder {
    private MessageMapFragment target;

    @UiThread
    public MessageMapFragment_ViewBinding(MessageMapFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.img_getLocation = Utils.findRequiredViewAsType(source, R.id.img_getLocation, "field 'img_getLocation'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // The map view is bound like the others. Any map lifecycle calls are not made here.
        target.mmap = Utils.findRequiredViewAsType(source, R.id.mmap, "field 'mmap'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageMapFragment target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.img_getLocation = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tv_address = null;
        target.mmap = null;
    }
}
