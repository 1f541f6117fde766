/*
 * Fills the ten @BindView fields of MessageLocalityFragment from a root view and clears them again
 * on unbind. That covers the back icon, the title, and two clickable rows, each with content, time
 * and count text views. The constructor runs on the UI thread and looks up each view by id. It
 * assigns each one straight into the fragment's package-visible fields, which is why those fields
 * cannot be private. unbind nulls all ten fields and drops the fragment reference, so fragment
 * code must not use the views after that. The lookup order has no effect beyond which missing view
 * is reported first.
 */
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

public class MessageLocalityFragment_ViewBinding implements Unbinder {
    private MessageLocalityFragment target;

    @UiThread
    public MessageLocalityFragment_ViewBinding(MessageLocalityFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the stated class. The
        // quoted field name is used in that error message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ll_my_consult = Utils.findRequiredViewAsType(source, R.id.ll_my_consult, "field 'll_my_consult'", LinearLayout.class);
        target.tv_my_consult_content = Utils.findRequiredViewAsType(source, R.id.tv_my_consult_content, "field 'tv_my_consult_content'", TextView.class);
        target.tv_my_consult_time = Utils.findRequiredViewAsType(source, R.id.tv_my_consult_time, "field 'tv_my_consult_time'", TextView.class);
        target.tv_my_consult_num = Utils.findRequiredViewAsType(source, R.id.tv_my_consult_num, "field 'tv_my_consult_num'", TextView.class);
        target.ll_consult_me = Utils.findRequiredViewAsType(source, R.id.ll_consult_me, "field 'll_consult_me'", LinearLayout.class);
        target.tv_consult_me_content = Utils.findRequiredViewAsType(source, R.id.tv_consult_me_content, "field 'tv_consult_me_content'", TextView.class);
        target.tv_consult_me_time = Utils.findRequiredViewAsType(source, R.id.tv_consult_me_time, "field 'tv_consult_me_time'", TextView.class);
        target.tv_consult_me_num = Utils.findRequiredViewAsType(source, R.id.tv_consult_me_num, "field 'tv_consult_me_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageLocalityFragment target = this.target;
        // Guards against a second unbind; the reference is nulled right after this check, so a
        // repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Same ten fields as the constructor; a field added there must also be nulled here.
        target.ivBack = null;
        target.tvTitle = null;
        target.ll_my_consult = null;
        target.tv_my_consult_content = null;
        target.tv_my_consult_time = null;
        target.tv_my_consult_num = null;
        target.ll_consult_me = null;
        target.tv_consult_me_content = null;
        target.tv_consult_me_time = null;
        target.tv_consult_me_num = null;
    }
}
