/*
 * Hosts a single ranking page in an indicator-driven ViewPager, picking the page from the `type`
 * string. `type` comes from `newInstance`, is kept in the arguments Bundle and is read back in
 * `onCreate`. `initUI` builds the tab strip and adds one fragment with its tab label. `initData`
 * uses the same `type` to show or hide the top-select icon. The page choice and the icon choice
 * are separate string checks on the same value.
 */
package com.jalnotro.helpservice.mvp.fragment.home;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_group.view.fragment.GroupClassifyChildFragment;
import com.jalnotro.helpservice.module_lovejourney.ui.CoupleRankFragment;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.view.filter.util.DpUtils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class HomeRankHomeAreaFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {


    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;
    @BindView(R.id.info_viewpager)
    ViewPager info_viewpager;
    @BindView(R.id.ivTopSelect)
    ImageView ivTopSelect;
    private IndicatorViewPager indicatorViewPager;

    /**
     * Holds one of the strings compared in this class. "全国" selects the couple ranking page, and
     * "本地" is the only value that shows `ivTopSelect`.
     */
    private String type;
    /**
     * type is held in this field and in the arguments Bundle, from which it is restored in
     * onCreate. type decides both the top-select icon and which single ranking tab is built.
     */
    public static HomeRankHomeAreaFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        HomeRankHomeAreaFragment fragment = new HomeRankHomeAreaFragment();
        fragment.type = type;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * `fragments` and `modulars` are paired by index for the adapter. They start empty, and
     * `initViewPager` adds exactly one entry to each.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> modulars = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments lets `type` survive when the system recreates the fragment
        // through its no-arg constructor, which loses the value set directly in `newInstance`.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(getApp());
    }

    @Override
    public void initUI() {
        initViewPager();
    }

    @Override
    public void initData() {
        // Only an exact match of "本地" makes the icon visible, and every other value hides it.
        // `type` must be non-null here because `equals` is called on it.
        if (type.equals("本地")) {
            ivTopSelect.setVisibility(View.VISIBLE);
        } else {
            ivTopSelect.setVisibility(View.GONE);
        }
    }


    private void initViewPager() {
        Resources resources = getResources();
        fragmentTabmainIndicator.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        // The pill drawable is drawn centred behind the selected tab at a fixed 70×26 dp, whatever
        // the tab's own width and height are.
        fragmentTabmainIndicator.setScrollBar(new DrawableBar(getContext(), R.drawable.bg_20radius_717eff_4f5fff, ScrollBar.Gravity.CENTENT_BACKGROUND) {

            @Override
            public int getHeight(int tabHeight) {
                return DpUtils.dip2px(HomeRankHomeAreaFragment.this.getContext(), 26);
            }

            @Override
            public int getWidth(int tabWidth) {
                return DpUtils.dip2px(HomeRankHomeAreaFragment.this.getContext(), 70);
            }

        });

        int unSelect = Color.parseColor("#FFFFFF");
        int selectColor = resources.getColor(R.color.tab_top_text_2);

        // `"全国".equals(type)` is null-safe. A null or any other value falls to the else branch and
        // gets the group fragment labelled "群组榜".
        if ("全国".equals(type)) {
            fragments.add(new CoupleRankFragment());
            modulars.add("情侣榜");
        } else {
            fragments.add(GroupClassifyChildFragment.newInstance("1", "", "", true));
            modulars.add("群组榜");
        }

        // Unselected text is white. The same size, 14, is used in both states, so tab text does
        // not grow when selected.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(unSelect, selectColor).setSize(14, 14));

        // The limit equals the tab count, which is 1 here, so the single page is always kept.
        info_viewpager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, info_viewpager);
        // The child fragment manager nests the page fragments inside this fragment, so they follow
        // its lifecycle.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_rank_home_area;
    }

}
