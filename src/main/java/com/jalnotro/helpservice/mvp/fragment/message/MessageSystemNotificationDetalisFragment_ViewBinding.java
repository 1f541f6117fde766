package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MessageSystemNotificationDetalisFragment_ViewBinding implements Unbinder {
    private MessageSystemNotificationDetalisFragment target;
    @UiThread
    public MessageSystemNotificationDetalisFragment_ViewBinding(MessageSystemNotificationDetalisFragment target, View source) {
        this.target = target;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_tltle = Utils.findRequiredViewAsType(source, R.id.tv_tltle, "field 'tv_tltle'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MessageSystemNotificationDetalisFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tv_time = null;
        target.tv_tltle = null;
        target.tv_content = null;
    }
}
