/*
 * Connects a group red-packet details fragment's fields to views in its inflated layout, sends
 * clicks on tvRight and tvToProfit to the fragment's onClick, and undoes all of this in unbind.
 * The constructor runs on the UI thread with the fragment's root view as source. Once unbind has
 * run, the fragment holds no view references, and a second call to unbind throws.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.group;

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

public class HongbaoGroupReceivedGeneralDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here marks the binding as cleared, which is what makes a repeated
     * unbind throw.
     */
    private HongbaoGroupReceivedGeneralDetailsFragment target;

    /**
     * Kept only so unbind can detach the click listener; the fragment's own tvRight field is
     * cleared separately.
     */
    private View tvRightClickView;
    private View tvToProfitClickView;

    @UiThread
    public HongbaoGroupReceivedGeneralDetailsFragment_ViewBinding(final HongbaoGroupReceivedGeneralDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        // The view is fetched as a plain View first so that one instance gets both the typed field
        // and the listener; the lookup fails if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        tvRightClickView = view;
        // The debounced listener drops taps that arrive before the first tap's reset has been
        // posted back to the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
        target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
        // Same pattern as tvRight: both clicks reach one onClick, which has to tell them apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.tvToProfit, "field 'tvToProfit' and method 'onClick'");
        target.tvToProfit = Utils.castView(view, R.id.tvToProfit, "field 'tvToProfit'", TextView.class);
        tvToProfitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HongbaoGroupReceivedGeneralDetailsFragment target = this.target;
        // The target is moved into a local and the field is cleared first, so any later call fails
        // at this check instead of touching the fragment again.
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

        // Removing the listeners drops the anonymous classes' reference to the fragment, so these
        // views no longer reach it through them.
        this.tvRightClickView.setOnClickListener(null);
        this.tvRightClickView = null;
        this.tvToProfitClickView.setOnClickListener(null);
        this.tvToProfitClickView = null;
    }
}
