/*
 * Binds the views of HongbaoPersonalReceivedDetailsFragment to its annotated fields and routes
 * taps on tvRight to its no-argument onClick, then releases them in unbind. Each lookup is
 * required, so a layout that lacks one of these ids, or holds a different view type, fails at bind
 * time with a message naming the field. unbind nulls every field and detaches the listener, and it
 * throws if called twice.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.R;

public class HongbaoPersonalReceivedDetailsFragment_ViewBinding implements Unbinder {
    private HongbaoPersonalReceivedDetailsFragment target;

    /**
     * Held only so that unbind can clear the click listener on tvRight.
     */
    private View view2131300456;

    @UiThread
    public HongbaoPersonalReceivedDetailsFragment_ViewBinding(final HongbaoPersonalReceivedDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        // Found as a plain View first, so one reference is both cast into the field and given the
        // listener.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        view2131300456 = view;
        // The debounced listener ignores the clicked view, because the fragment's onClick takes no
        // argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
        target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
        target.tvToProfit = Utils.findRequiredViewAsType(source, R.id.tvToProfit, "field 'tvToProfit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HongbaoPersonalReceivedDetailsFragment target = this.target;
        // target doubles as the bound flag: non-null means the bindings are live, and null means
        // they were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clTop = null;
        target.ivLeft = null;
        target.tvRight = null;
        target.ivImg = null;
        target.tvName = null;
        target.tvContent = null;
        target.tvAmount = null;
        target.llAll = null;
        target.ivEmoji = null;
        target.tvToProfit = null;

        // Detaches the listener so the view no longer holds the fragment through the anonymous
        // class.
        view2131300456.setOnClickListener(null);
        view2131300456 = null;
    }
}
