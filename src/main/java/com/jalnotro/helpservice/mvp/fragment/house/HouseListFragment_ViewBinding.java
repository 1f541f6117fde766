/*
 * Binds the six view fields of the house list fragment to views in its layout and releases them
 * again. The constructor looks up each id in the source view, casts the view to the field's type
 * and stores it on the target. unbind nulls those fields and the target, so it can run only once.
 */
package com.jalnotro.helpservice.mvp.fragment.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.filter.DropDownMenu;

public class HouseListFragment_ViewBinding implements Unbinder {
    private HouseListFragment target;

    @UiThread
    public HouseListFragment_ViewBinding(HouseListFragment target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        // The id tv_search is cast to EditText, so the search field must be editable in the
        // layout.
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView, "field 'rvRecyclerView'", RecyclerView.class);
        // The id layout_loaddata is bound as a SwipeRefreshLayout.
        target.layoutLoaddata = Utils.findRequiredViewAsType(source, R.id.layout_loaddata, "field 'layoutLoaddata'", SwipeRefreshLayout.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        target.rvRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rvRecyclerView2, "field 'rvRecyclerView2'", RecyclerView.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call has already set target to
     * null.
     */
    @Override
    @CallSuper
    public void unbind() {
        HouseListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvSearch = null;
        target.rvRecyclerView = null;
        target.layoutLoaddata = null;
        target.dropDownMenu = null;
        target.rvRecyclerView2 = null;
    }
}
