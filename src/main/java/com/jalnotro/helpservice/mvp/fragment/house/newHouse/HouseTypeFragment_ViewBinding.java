/*
 * Ties HouseTypeFragment's six tab views, list, back button, title and right-hand text to the
 * views of its inflated layout, and releases them again. Each field is filled from the source view
 * by findRequiredViewAsType, which throws, naming the field, if an id is absent or its view has
 * another type. unbind empties every field and the target reference; calling it again throws
 * IllegalStateException.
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

public class HouseTypeFragment_ViewBinding implements Unbinder {

    /**
     * Holds the bound fragment until unbind; its null value marks the binding as released.
     */
    private HouseTypeFragment target;

    @UiThread
    public HouseTypeFragment_ViewBinding(HouseTypeFragment target, View source) {
        this.target = target;

        // A layout without a tvAll view, or with one that is not a TextView, fails here, before
        // any click handler is set.
        target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'mTvAll'", TextView.class);
        target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'mTvTwo'", TextView.class);
        target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'mTvThree'", TextView.class);
        target.mTvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'mTvFour'", TextView.class);
        target.mTvOnSale = Utils.findRequiredViewAsType(source, R.id.tvOnSale, "field 'mTvOnSale'", TextView.class);
        target.mTvForSale = Utils.findRequiredViewAsType(source, R.id.tvForSale, "field 'mTvForSale'", TextView.class);
        target.mRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'mRvRecyclerView'", RecyclerView.class);
        target.ivBlack = Utils.findRequiredViewAsType(source, R.id.ivBlack, "field 'ivBlack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HouseTypeFragment target = this.target;
        // Guards against a second unbind after the fields are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the old views be freed while the fragment itself lives on.
        target.mTvAll = null;
        target.mTvTwo = null;
        target.mTvThree = null;
        target.mTvFour = null;
        target.mTvOnSale = null;
        target.mTvForSale = null;
        target.mRvRecyclerView = null;
        target.ivBlack = null;
        target.tvTitle = null;
        target.tvRight = null;
    }
}
