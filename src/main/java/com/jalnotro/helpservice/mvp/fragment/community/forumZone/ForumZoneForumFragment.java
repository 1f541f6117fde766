/*
 * Hosts the five forum categories as swipeable pages under a scrollable tab strip. Each page
 * position becomes the industryType of a new ForumZoneBusinessFragment, so tab index 0 to 4
 * selects the matching request in that fragment. setupWithViewPager creates the tabs, and then
 * each tab gets a custom text view with its title and edge padding.
 */
package com.jalnotro.helpservice.mvp.fragment.community.forumZone;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.Arrays;
import java.util.List;

public class ForumZoneForumFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout2)
    TabLayout mTabLayout2;
    /**
     * Order matters: index i is both the label of tab i and the industryType of page i, so
     * reordering changes which list each tab loads.
     */
    private String[] tabTitles = new String[]{"行业论坛", "地方论坛", "综合讨论区", "图片专区", "站务管理"};
    private List<String> mDataList = Arrays.asList(tabTitles);
    private LayoutInflater mInflater;
    private TextView tabTextView;

    public static ForumZoneForumFragment newInstance() {
        Bundle bundle = new Bundle();
        ForumZoneForumFragment fragment = new ForumZoneForumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        // initData inflates the tab views with this inflater, so it must already be set when
        // initData runs.
        mInflater = LayoutInflater.from(context);


    }

    @Override
    public void initData() {


        mTabLayout2.setTabMode(TabLayout.MODE_SCROLLABLE);// 设置tab模式，可滚动
        // 移除默认Indicator
        mTabLayout2.setSelectedTabIndicatorColor(Color.TRANSPARENT);

        // Runs on the child manager, so the pages belong to this fragment. A state pager adapter
        // may destroy off-screen pages and keep only their saved state, and it calls getItem to
        // build a page that has no instance.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ForumZoneBusinessFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }
        });

        // 关联ViewPager
        mTabLayout2.setupWithViewPager(mViewPager);


        // 自定义tab样式
        for (int i = 0; i < mTabLayout2.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout2.getTabAt(i);
            if (tab != null) {
                // Inflated with no parent, so layout params declared on the root of tab_text_view
                // are not applied.
                tabTextView = (TextView) mInflater.inflate(R.layout.tab_text_view, null);


                // Only the outer tabs get 10 dp of padding: left on the first, right on the last,
                // which is i = 0 and i = 4 for five tabs. With a single tab the second call would
                // replace the first.
                if (i == 0) {
                    tabTextView.setPadding(DpUtils.dpToPx(context, 10), 0, 0, 0);
                }

                if (i == mTabLayout2.getTabCount() - 1) {
                    tabTextView.setPadding(0, 0, DpUtils.dpToPx(context, 10), 0);
                }

                tabTextView.setText(tabTitles[i]);
                tab.setCustomView(tabTextView);
            }
        }
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_forum_zone_forum;
    }
}
