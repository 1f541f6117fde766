/*
 * Hosts a three-tab ranking screen. initData builds one GroupCrunchiesListInsideFragment per
 * period (pos 1, 2, 3) for the type passed to newInstance, then hands them to a ViewPager paired
 * with a fixed tab indicator labelled from modulars. On a tab switch the page-change listener
 * stores the new index, and getTitle posts that page's title on the default EventBus for any
 * subscriber. The presenter callbacks here do nothing, because each inner page loads its own list.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_group.bean.ListRankingBean;
import com.jalnotro.helpservice.module_group.imp.GroupCrunchiesView;
import com.jalnotro.helpservice.module_group.presenter.GroupCrunchiesRresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupCrunchiesListFragment extends BaseFragment<GroupCrunchiesView, GroupCrunchiesRresenter> implements GroupCrunchiesView {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.fragment_indicator)
    FixedIndicatorView fragment_indicator;
    /**
     * The bundle stays empty and type is kept only in the field, so initData depends on this
     * factory having set type first.
     */
    public static GroupCrunchiesListFragment newInstance(String type){
        Bundle bundle=new Bundle();
        GroupCrunchiesListFragment fragment=new GroupCrunchiesListFragment();
        fragment.setArguments(bundle);
        fragment.type = type;
        return fragment;
    }

    private String type;
    public List<Fragment> fragments=new ArrayList<>();
    /**
     * Tab labels for real-time, weekly and monthly. Their order must match the pos values 1, 2, 3
     * given to the pages in initData, and their count sets the offscreen limit.
     */
    private List<String> modulars= new ArrayList<>(Arrays.asList("实时榜","周榜","月榜"));
    private IndicatorViewPager indicatorViewPager;
    @Override
    public void initUI() {

    }

    /**
     * Page index follows tab order: index 0 loads pos 1, index 1 loads pos 2 and index 2 loads pos
     * 3. The pages must be added before initViewPager, since the adapter is built over this list.
     */
    @Override
    public void initData() {
        fragments.add(GroupCrunchiesListInsideFragment.newInstance(type,1));
        fragments.add(GroupCrunchiesListInsideFragment.newInstance(type,2));
        fragments.add(GroupCrunchiesListInsideFragment.newInstance(type,3));
        initViewPager();
    }

    private void initViewPager() {
        Resources resources = getResources();
        fragment_indicator.setScrollBar(new LayoutBar(context, R.layout.scrollbar_layoutbar));
        int selectColor = resources.getColor(R.color.tab_top_text_2);
        int unSelectColor = resources.getColor(R.color.tab_top_text_1);
        // The selected tab uses tab_top_text_2 at size 20, and the others use tab_top_text_1 at
        // size 14.
        fragment_indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(20, 14));
        // With three pages, a limit of 3 keeps every page alive, so each inner fragment loads once
        // and getTitle can still read its title after the user swipes away.
        viewpager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragment_indicator,viewpager);
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                index = currentItem;
                getTitle();
            }
        });
    }

    public int index = 0;
    /**
     * Reads the title of the page at index and posts it under the show_group_crunchise_num tag.
     * For example, moving to the weekly tab sets index to 1, so the weekly page's title is sent,
     * which is its not-ranked text until its response arrives.
     */
    public void getTitle() {
        GroupCrunchiesListInsideFragment fragment = (GroupCrunchiesListInsideFragment) fragments.get(index);
        EventBus.getDefault().post(new GroupDataSynEvent<>(GroupDataSynEvent.show_group_crunchise_num,fragment.title));
    }

    @Override
    public GroupCrunchiesRresenter createPresenter() {
        return new GroupCrunchiesRresenter(getApp());
    }
    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_crunchies_list;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void queryListRanking(ResponseListData<ListRankingBean> datas) {

    }

    @Override
    public void queryListMemberRanking(ResponseListData<ListRankingBean> datas) {

    }
}
