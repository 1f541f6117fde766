package com.jalnotro.helpservice.mvp.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class MessageSystemFragment_ViewBinding implements Unbinder {
    private MessageSystemFragment target;
    @UiThread
    public MessageSystemFragment_ViewBinding(MessageSystemFragment target, View source) {
        this.target = target;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ll_system_notification = Utils.findRequiredViewAsType(source, R.id.ll_system_notification, "field 'll_system_notification'", LinearLayout.class);
        target.tv_system_time = Utils.findRequiredViewAsType(source, R.id.tv_system_time, "field 'tv_system_time'", TextView.class);
        target.tv_system_content = Utils.findRequiredViewAsType(source, R.id.tv_system_content, "field 'tv_system_content'", TextView.class);
        target.tv_system_num = Utils.findRequiredViewAsType(source, R.id.tv_system_num, "field 'tv_system_num'", TextView.class);
        target.ll_wallet_notification = Utils.findRequiredViewAsType(source, R.id.ll_wallet_notification, "field 'll_wallet_notification'", LinearLayout.class);
        target.tv_wallet_time = Utils.findRequiredViewAsType(source, R.id.tv_wallet_time, "field 'tv_wallet_time'", TextView.class);
        target.tv_wallet_content = Utils.findRequiredViewAsType(source, R.id.tv_wallet_content, "field 'tv_wallet_content'", TextView.class);
        target.tv_wallet_num = Utils.findRequiredViewAsType(source, R.id.tv_wallet_num, "field 'tv_wallet_num'", TextView.class);
        target.ll_activity_notification = Utils.findRequiredViewAsType(source, R.id.ll_activity_notification, "field 'll_activity_notification'", LinearLayout.class);
        target.tv_activity_time = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tv_activity_time'", TextView.class);
        target.tv_activity_content = Utils.findRequiredViewAsType(source, R.id.tv_activity_content, "field 'tv_activity_content'", TextView.class);
        target.tv_activity_num = Utils.findRequiredViewAsType(source, R.id.tv_activity_num, "field 'tv_activity_num'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MessageSystemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ll_system_notification = null;
        target.tv_system_time = null;
        target.tv_system_content = null;
        target.tv_system_num = null;
        target.ll_wallet_notification = null;
        target.tv_wallet_time = null;
        target.tv_wallet_content = null;
        target.tv_wallet_num = null;
        target.ll_activity_notification = null;
        target.tv_activity_time = null;
        target.tv_activity_content = null;
        target.tv_activity_num = null;
    }
}
