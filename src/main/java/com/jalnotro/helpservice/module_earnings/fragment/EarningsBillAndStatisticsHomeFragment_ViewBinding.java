/*
 * Connects the home fragment's three annotated view fields to the inflated layout and later
 * disconnects them. The constructor looks each id up in the source view and casts it, failing with
 * an exception if a view is absent or of another type. unbind nulls the fields and may run only
 * once per binding.
 */
package com.jalnotro.helpservice.module_earnings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class EarningsBillAndStatisticsHomeFragment_ViewBinding implements Unbinder {
    private EarningsBillAndStatisticsHomeFragment target;

    @UiThread
    public EarningsBillAndStatisticsHomeFragment_ViewBinding(EarningsBillAndStatisticsHomeFragment target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.info_viewpager = Utils.findRequiredViewAsType(source, R.id.info_viewpager, "field 'info_viewpager'", ViewPager.class);
        target.fragmentTabmainIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_tabmain_indicator, "field 'fragmentTabmainIndicator'", FixedIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EarningsBillAndStatisticsHomeFragment target = this.target;
        // A second unbind finds target already cleared and throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivLeft = null;
        target.info_viewpager = null;
        target.fragmentTabmainIndicator = null;
    }
}
