/*
 * Binds the views of HongbaoPersonalMainFragment to its annotated fields and wires its click
 * handler, then undoes both in unbind. The constructor looks up each required view in the inflated
 * root and fails with a message naming the field if the view is missing or of the wrong type.
 * unbind clears the fields and the listener and may run only once.
 */
package com.jalnotro.helpservice.mvp.fragment.hongbao.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class HongbaoPersonalMainFragment_ViewBinding implements Unbinder {
    private HongbaoPersonalMainFragment target;

    /**
     * Kept so that unbind can detach the click listener from the ivRight view.
     */
    private View view2131297601;

    @UiThread
    public HongbaoPersonalMainFragment_ViewBinding(final HongbaoPersonalMainFragment target, View source) {
        this.target = target;

        View view;
        target.clBar = Utils.findRequiredViewAsType(source, R.id.clBar, "field 'clBar'", ConstraintLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        // Looked up as a plain View first, so the same reference serves both the field cast and
        // the listener.
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
        target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
        view2131297601 = view;
        // The debounced listener forwards each accepted click to onClick with the clicked view,
        // which the fragment's switch keys on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.fixedIndicatorView = Utils.findRequiredViewAsType(source, R.id.fixedIndicatorView_hongbao_private, "field 'fixedIndicatorView'", FixedIndicatorView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_hongbao_private, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HongbaoPersonalMainFragment target = this.target;
        // A second call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clBar = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.tvTitle = null;
        target.fixedIndicatorView = null;
        target.viewPager = null;

        // Dropping the listener breaks the view's reference to the fragment through the anonymous
        // class.
        view2131297601.setOnClickListener(null);
        view2131297601 = null;
    }
}
