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

public class MessageSocialContactFragment_ViewBinding implements Unbinder {
    private MessageSocialContactFragment target;
    @UiThread
    public MessageSocialContactFragment_ViewBinding(MessageSocialContactFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
        target.ll_interactive = Utils.findRequiredViewAsType(source, R.id.ll_interactive, "field 'll_interactive'", LinearLayout.class);
        target.tv_interactive_content = Utils.findRequiredViewAsType(source, R.id.tv_interactive_content, "field 'tv_interactive_content'", TextView.class);
        target.tv_interactive_time = Utils.findRequiredViewAsType(source, R.id.tv_interactive_time, "field 'tv_interactive_time'", TextView.class);
        target.tv_interactive_num = Utils.findRequiredViewAsType(source, R.id.tv_interactive_num, "field 'tv_interactive_num'", TextView.class);
        target.ll_greetings = Utils.findRequiredViewAsType(source, R.id.ll_greetings, "field 'll_greetings'", LinearLayout.class);
        target.tv_greetings_content = Utils.findRequiredViewAsType(source, R.id.tv_greetings_content, "field 'tv_greetings_content'", TextView.class);
        target.tv_greetings_time = Utils.findRequiredViewAsType(source, R.id.tv_greetings_time, "field 'tv_greetings_time'", TextView.class);
        target.tv_greetings_num = Utils.findRequiredViewAsType(source, R.id.tv_greetings_num, "field 'tv_greetings_num'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MessageSocialContactFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.imgRight = null;
        target.ll_interactive = null;
        target.tv_interactive_content = null;
        target.tv_interactive_time = null;
        target.tv_interactive_num = null;
        target.ll_greetings = null;
        target.tv_greetings_content = null;
        target.tv_greetings_time = null;
        target.tv_greetings_num = null;
    }
}
