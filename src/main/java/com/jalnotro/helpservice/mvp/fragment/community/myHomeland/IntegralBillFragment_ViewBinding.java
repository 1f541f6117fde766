/*
 * Binds IntegralBillFragment's view fields, including the curve chart, to an inflated layout and
 * clears them again. The constructor resolves each id in source and casts it, and fails on a
 * missing view or a wrong type. unbind nulls those six fields.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.idtk.smallchart.chart.CurveChart;
import com.jalnotro.helpservice.R;

/**
 * 介绍：积分账单
 */
public class IntegralBillFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while the bindings are live.
     */
    private IntegralBillFragment target;

    @UiThread
    public IntegralBillFragment_ViewBinding(IntegralBillFragment target, View source) {
        this.target = target;

        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.ivTitleRight, "field 'mIvTitleRight'", ImageView.class);
        target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
        target.mTvIntegralDetails = Utils.findRequiredViewAsType(source, R.id.tvIntegralDetails, "field 'mTvIntegralDetails'", TextView.class);
        target.curveChart = Utils.findRequiredViewAsType(source, R.id.curveChart, "field 'curveChart'", CurveChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralBillFragment target = this.target;
        // Guards against a second unbind: calling it twice throws IllegalStateException instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mTvTitle = null;
        target.mIvTitleRight = null;
        target.mRvRecyclerView = null;
        target.mTvIntegralDetails = null;
        target.curveChart = null;
    }
}
