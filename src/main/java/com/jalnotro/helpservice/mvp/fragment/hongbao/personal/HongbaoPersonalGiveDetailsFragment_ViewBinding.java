/*
 * Connects HongbaoPersonalGiveDetailsFragment's annotated fields to views in its layout and sends
 * taps on tvRight and ivLogo to the fragment's onClick through debounced listeners. The
 * constructor finds each view by id, failing if one is absent, and keeps the two clickable views.
 * unbind clears every field and detaches both listeners, and it can run only once.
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

public class HongbaoPersonalGiveDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that state is what makes a repeated unbind throw.
     */
    private HongbaoPersonalGiveDetailsFragment target;

    /**
     * These two views are kept only so unbind can remove their listeners.
     */
    private View tvRightClickView;
    private View ivLogoClickView;

    @UiThread
    public HongbaoPersonalGiveDetailsFragment_ViewBinding(final HongbaoPersonalGiveDetailsFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // ivLeft is bound without a listener; its taps are handled by the fragment's own RxView
        // subscription.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
        tvRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRemind'", TextView.class);
        // ivLogo gets a listener as well, so its taps reach onClick just as tvRight's do, and
        // onClick has to tell them apart by id.
        view = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onClick'");
        target.ivLogo = Utils.castView(view, R.id.ivLogo, "field 'ivLogo'", RoundedImageView.class);
        ivLogoClickView = view;
        // Repeat taps that arrive before the first tap's reset is posted back to the main thread
        // are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        target.clUser = Utils.findRequiredViewAsType(source, R.id.clUser, "field 'clUser'", ConstraintLayout.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
        target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HongbaoPersonalGiveDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any views, so any later call fails at the check above.
        this.target = null;

        target.tvTitle = null;
        target.ivLeft = null;
        target.tvRight = null;
        target.ivImg = null;
        target.tvName = null;
        target.tvContent = null;
        target.tvRemind = null;
        target.ivLogo = null;
        target.tvDate = null;
        target.tvAccount = null;
        target.clUser = null;
        target.llAll = null;
        target.ivEmoji = null;

        // Detaching removes the listeners' reference to the fragment, so these views no longer
        // reach it through them once unbound.
        this.tvRightClickView.setOnClickListener(null);
        this.tvRightClickView = null;
        this.ivLogoClickView.setOnClickListener(null);
        this.ivLogoClickView = null;
    }
}
