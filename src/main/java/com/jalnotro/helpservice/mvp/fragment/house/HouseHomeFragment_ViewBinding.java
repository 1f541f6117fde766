/*
 * Connects the house home fragment's view fields to views in its layout and releases them again.
 * The constructor fills 18 fields by looking up ids in the source view and casting each view to
 * the field's type. unbind nulls all 18 fields and forgets the target, so a second call throws.
 * The ids do not always match the field names; for example the view with id tvBack goes into
 * mTvBack.
 */
package com.jalnotro.helpservice.mvp.fragment.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalnotro.helpservice.R;

public class HouseHomeFragment_ViewBinding implements Unbinder {
    /**
     * This reference is non-null only between construction and unbind.
     */
    private HouseHomeFragment target;

    /**
     * The source view must contain every id below with a matching type, or construction throws an
     * exception that names the field.
     */
    @UiThread
    public HouseHomeFragment_ViewBinding(HouseHomeFragment target, View source) {
        this.target = target;

        // ConvenientBanner and SmartRefreshLayout come from third-party libraries, so the layout
        // must use those exact classes or subclasses of them for these ids.
        target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
        // The id tvBack is cast to ImageView, so the layout element with that id must be an
        // ImageView.
        target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'mTvBack'", ImageView.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'mTvSearch'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'mIvMore'", ImageView.class);
        target.mIvFabu = Utils.findRequiredViewAsType(source, R.id.ivFabu, "field 'mIvFabu'", ImageView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mRvMoney = Utils.findRequiredViewAsType(source, R.id.rvMoney, "field 'mRvMoney'", RecyclerView.class);
        target.mRvNewHouse = Utils.findRequiredViewAsType(source, R.id.rvNewHouse, "field 'mRvNewHouse'", RecyclerView.class);
        target.mRvOldHouse = Utils.findRequiredViewAsType(source, R.id.rvOldHouse, "field 'mRvOldHouse'", RecyclerView.class);
        target.mRvOldHouse2 = Utils.findRequiredViewAsType(source, R.id.rvOldHouse2, "field 'mRvOldHouse2'", RecyclerView.class);
        target.mRvRentingHouse = Utils.findRequiredViewAsType(source, R.id.rvRentingHouse, "field 'mRvRentingHouse'", RecyclerView.class);
        target.mRvRentingHouse2 = Utils.findRequiredViewAsType(source, R.id.rvRentingHouse2, "field 'mRvRentingHouse2'", RecyclerView.class);
        target.mTvNews = Utils.findRequiredViewAsType(source, R.id.tvNews, "field 'mTvNews'", TextView.class);
        target.mTvOld = Utils.findRequiredViewAsType(source, R.id.tvOld, "field 'mTvOld'", TextView.class);
        target.mTvRenting = Utils.findRequiredViewAsType(source, R.id.tvRenting, "field 'mTvRenting'", TextView.class);
        target.mTvSchoolHouse = Utils.findRequiredViewAsType(source, R.id.tvSchoolHouse, "field 'mTvSchoolHouse'", TextView.class);
        // The id rvSelectCity is bound as a TextView, not as a RecyclerView.
        target.rvSelectCity = Utils.findRequiredViewAsType(source, R.id.rvSelectCity, "field 'rvSelectCity'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseHomeFragment target = this.target;
        // This guard makes unbind a one-time operation.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The nulling order does not matter; each line only drops the fragment's reference to one
        // view.
        target.mConvenientBanner = null;
        target.mTvBack = null;
        target.mTvSearch = null;
        target.mIvMore = null;
        target.mIvFabu = null;
        target.mViewpager = null;
        target.mRvMoney = null;
        target.mRvNewHouse = null;
        target.mRvOldHouse = null;
        target.mRvOldHouse2 = null;
        target.mRvRentingHouse = null;
        target.mRvRentingHouse2 = null;
        target.mTvNews = null;
        target.mTvOld = null;
        target.mTvRenting = null;
        target.mTvSchoolHouse = null;
        target.rvSelectCity = null;
        target.smartRefreshLayout = null;
    }
}
