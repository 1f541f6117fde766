/*
 * Shows group categories as swipeable tabs, where each page is a GroupClassifyChildFragment.
 * initUI sets up the back button and the title. initData asks the presenter for the category list
 * of type "1", then builds one child fragment and one tab title per returned row, in the same
 * order. initViewPager then links ScrollIndicatorView and ViewPager through IndicatorViewPager,
 * whose MyAdapter reads both lists, and selects the tab given by the "position" intent extra.
 * setIndexSelected switches the visible child inside frameLayout with hide and show transactions,
 * tracked by currentIndex.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupListBean;
import com.jalnotro.helpservice.module_group.bean.QueryListForTypeBean;
import com.jalnotro.helpservice.module_group.imp.GroupHomeView;
import com.jalnotro.helpservice.module_group.presenter.GroupHomePresenter;
import com.jalnotro.helpservice.module_group.view.fragment.GroupClassifyChildFragment;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 找群条件
 */
public class FindGroupByTypeFragment extends BaseFragment<GroupHomeView, GroupHomePresenter> implements GroupHomeView {

    @BindView(R.id.fragment_tabmain_indicator)
    ScrollIndicatorView fragmentTabmainIndicator;

    @BindView(R.id.info_viewpager)
    ViewPager info_viewpager;

    /**
     * Connects the tab indicator to the pager. It is created in initViewPager once the category
     * list has arrived.
     */
    private IndicatorViewPager indicatorViewPager;//ViewPager+Tab 帮助类
    /**
     * Set in initUI and later used by MyAdapter to inflate each tab view.
     */
    private LayoutInflater inflate;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Index in mFragments of the child that setIndexSelected last showed. It starts at 1 before
     * any switch happens.
     */
    private int currentIndex = 1;

    /**
     * fragment
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the children built from the response, one per category row. The same instances are
     * copied into fragments, which MyAdapter serves.
     */
    Fragment[] mFragments;

    /**
     * Tab titles whose indexes match the fragments list, because both are filled from the same
     * rows in the same order.
     */
    private List<String> modulars = new ArrayList<>();

    public static FindGroupByTypeFragment newInstance() {
        Bundle args = new Bundle();
        FindGroupByTypeFragment fragment = new FindGroupByTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_find_group_by_type;
    }

    @Override
    public void initUI() {

        inflate = LayoutInflater.from(getContext());
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        RxView.clicks(ivLeft).subscribe(o -> finish());

        tvTitle.setText("找群");
    }



    @Override
    public void initData() {
        getPresenter().queryListForType("1", new SimpleMyCallBack<ResponseData<QueryListForTypeBean>>() {
            @Override
            public void onNext(ResponseData<QueryListForTypeBean> response) {
                if (response.isSuccess() && response!=null) {
                    List<QueryListForTypeBean.RowsBean> list=response.getData().rows;
                    if (list.size()>0){
                        mFragments = new Fragment[list.size()];
                        for (int index=0;index<mFragments.length;index++){
                            // Each child receives "1", an empty string, the row's typeId and true,
                            // so pages differ only by their category typeId.
                            mFragments[index]= GroupClassifyChildFragment.newInstance("1", "",list.get(index).typeId,true);
                        }
                        Collections.addAll(fragments, mFragments);
                    for (QueryListForTypeBean.RowsBean rowsBean:list){
                        modulars.add(rowsBean.typeName);
                    }
                        // The pager is built only after both lists are filled, since MyAdapter
                        // takes its page count from modulars. An empty list leaves the pager
                        // unset.
                        initViewPager();
                    }
                } else {
                    ToastMaster.toast(response.getMsg());
                }
            }

        });
    }

    /**
     * Does nothing when asked for the index already shown. Otherwise it sets needGetData on the
     * target if that child has neither data nor a pending request. It then hides the current child
     * and adds the target to frameLayout on first use, or just shows it after that.
     * commitAllowingStateLoss lets the switch commit even after the state has been saved.
     */
    private void setIndexSelected(int index) {
        if (currentIndex == index) {
            return;
        }
        GroupClassifyChildFragment fragment = (GroupClassifyChildFragment) mFragments[index];
        if (!fragment.isGetData && !fragment.needGetData) {
            fragment.needGetData=true;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.hide(mFragments[currentIndex]);
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.frameLayout, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commitAllowingStateLoss();
        currentIndex = index;
    }

    @Override
    public GroupHomePresenter createPresenter() {
        return new GroupHomePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void groupList(ResponseData<GroupListBean> response) {

    }


    private void initViewPager() {
        /** 设置ViewPager+Tab **/
        Resources resources = getResources();

        // Draws indicator_bg_new as the bar under the selected tab.
        DrawableBar drawableBar = new DrawableBar(getContext(), resources.getDrawable(R.drawable.indicator_bg_new));
        fragmentTabmainIndicator.setScrollBar(drawableBar);

        int selectColor_text = resources.getColor(R.color.tab_top_text_2);
        int unSelectColor_text = resources.getColor(R.color.tab_top_text_1);
        // The selected tab uses tab_top_text_2 at size 21, and unselected tabs use tab_top_text_1
        // at size 14.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor_text, unSelectColor_text).setSize(21, 14));

        // The limit equals the number of pages, so every category page stays alive. For example,
        // with 5 categories the limit is 5, and swiping does not destroy any child.
        info_viewpager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, info_viewpager);
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
        // The starting tab comes from the intent's "position" extra, and 0 is used when it is
        // absent.
        int position = getIntent().getIntExtra("position", 0);
        fragmentTabmainIndicator.setCurrentItem(position);
    }



    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return modulars.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // top_top2 is cast to TextView, so its root view must be a TextView. A recycled
                // tab view is reused and only its title is reset.
                convertView = inflate.inflate(R.layout.top_top2, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(modulars.get(position));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the prebuilt instance for each position, so a page keeps the same child
            // fragment for the whole life of this screen.
            return fragments.get(position);
        }
    }
}
