/*
 * Binds ten views of NearbyFragment to its fields and releases them on unbind: a tab indicator, a
 * pager, the search bar and the top-bar icons. The constructor runs on the UI thread after the
 * view is inflated. unbind may run once per binding.
 */
package com.jalnotro.helpservice.mvp.fragment.Nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomViewPager;
import com.shizhefei.view.indicator.RecyclerIndicatorView;

public class NearbyFragment_ViewBinding implements Unbinder {
    private NearbyFragment target;

    @UiThread
    public NearbyFragment_ViewBinding(NearbyFragment target, View view) {
        // target is kept only so unbind can find the fragment whose fields it must clear.
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or the view has another class. The
        // layout must define all ten ids with these types, and viewPager must be a
        // CustomViewPager.
        target.indicator = Utils.findRequiredViewAsType(view, R.id.fragment_tabmain_indicator, "field 'indicator'", RecyclerIndicatorView.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.fragment_tabmain_viewPager, "field 'viewPager'", CustomViewPager.class);
        target.tvSeek = Utils.findRequiredViewAsType(view, R.id.tvSeek, "field 'tvSeek'", TextView.class);
        target.rlSeek = Utils.findRequiredViewAsType(view, R.id.rlSeek, "field 'rlSeek'", RelativeLayout.class);
        target.ivFiltrate = Utils.findRequiredViewAsType(view, R.id.ivFiltrate, "field 'ivFiltrate'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        target.ivOther = Utils.findRequiredViewAsType(view, R.id.ivOther, "field 'ivOther'", ImageView.class);
        target.llTopTool = Utils.findRequiredViewAsType(view, R.id.llTopTool, "field 'llTopTool'", LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(view, R.id.llTop, "field 'llTop'", LinearLayout.class);
        target.ivMoreLeft = Utils.findRequiredViewAsType(view, R.id.ivMoreLeft, "field 'ivMoreLeft'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearbyFragment target = this.target;
        // A second unbind throws because target was already set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all ten fields stops the fragment from keeping the view tree alive after it is
        // torn down, and the fields stay null until the fragment is bound again.
        target.indicator = null;
        target.viewPager = null;
        target.tvSeek = null;
        target.rlSeek = null;
        target.ivFiltrate = null;
        target.ivMore = null;
        target.ivOther = null;
        target.llTopTool = null;
        target.llTop = null;
        target.ivMoreLeft = null;
    }
}
