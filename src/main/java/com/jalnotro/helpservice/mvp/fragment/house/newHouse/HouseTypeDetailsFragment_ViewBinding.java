/*
 * Connects HouseTypeDetailsFragment's ten view fields to the views of its inflated layout and
 * clears them again. The constructor looks each id up under the source view with
 * findRequiredViewAsType, which throws when a view is missing or has the wrong type and names the
 * field in the message. unbind sets every field back to null and marks the binding as cleared, so
 * a second call throws.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;

public class HouseTypeDetailsFragment_ViewBinding implements Unbinder {

    /**
     * Kept so unbind can reach the fragment's fields; null once unbind has run.
     */
    private HouseTypeDetailsFragment target;

    @UiThread
    public HouseTypeDetailsFragment_ViewBinding(HouseTypeDetailsFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the lookup fails.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.convenientBanner2 = Utils.findRequiredViewAsType(source, R.id.convenientBanner2, "field 'convenientBanner2'", ImageView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
        target.tvSellAvgPrice = Utils.findRequiredViewAsType(source, R.id.tvSellAvgPrice, "field 'tvSellAvgPrice'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
        target.tvAcreage = Utils.findRequiredViewAsType(source, R.id.tvAcreage, "field 'tvAcreage'", TextView.class);
        target.tvDeveloper = Utils.findRequiredViewAsType(source, R.id.tvDeveloper, "field 'tvDeveloper'", TextView.class);
        target.ivBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HouseTypeDetailsFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call sees the binding as released.
        this.target = null;

        // Dropping these references keeps the fragment from holding on to views from a destroyed
        // layout.
        target.mRecyclerView = null;
        target.convenientBanner2 = null;
        target.tvProjectName = null;
        target.tvSellAvgPrice = null;
        target.tvIntroduce = null;
        target.tvAcreage = null;
        target.tvDeveloper = null;
        target.ivBlack = null;
        target.tvTitle = null;
        target.tvRight = null;
    }
}
