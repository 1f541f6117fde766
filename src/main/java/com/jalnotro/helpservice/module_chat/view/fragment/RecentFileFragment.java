/*
 * Hosts the recent-files part of file selection as four tabs under a fixed indicator and owns the
 * selection they share. initUI pairs tabList with fragmentList by position and attaches them
 * through IndicatorViewPager. The tabs are three RecentFileChildFragment instances typed "0", "1"
 * and "3" plus a RecentPictureFragment. selectFileIdList is a static list of chosen uids that the
 * tabs read and the file tabs change, and onDestroy empties it.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.ClickUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择文件界面,最近文件子界面
 */
public class RecentFileFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.indicator_recent_file)
    FixedIndicatorView fixedIndicatorView;
    @BindView(R.id.vp_recent_file)
    ViewPager viewPager;

    private IndicatorViewPager indicatorViewPager;
    private List<String> tabList = new ArrayList<>(Arrays.asList("全部", "文档", "图片", "影音"));
    private List<Fragment> fragmentList;
    /**
     * Static, so it outlives any one fragment instance and every child tab sees the same uids.
     */
    public static List<String> selectFileIdList = new ArrayList<>();

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    /**
     * 准备框架信息,设置适配器
     */
    @Override
    public void initUI() {

        // The picture tab takes position 2 and loads type "2" itself, so no "2" child is built
        // here; this order must match tabList.
        fragmentList = new ArrayList<Fragment>(Arrays.asList(new BaseFragment[]{RecentFileChildFragment.newInstance("0"), RecentFileChildFragment.newInstance("1"), new RecentPictureFragment(), RecentFileChildFragment.newInstance("3")}));


        //滚动条
        DrawableBar drawableBar = new DrawableBar(getContext(), getResources().getDrawable(R.drawable.indicator_bg_new));
        drawableBar.getSlideView().setPaddingRelative(0, 0, 0, 15);
        fixedIndicatorView.setScrollBar(drawableBar);
        int selectColor = getResources().getColor(R.color.color_1f2336);
        int unSelectColor = getResources().getColor(R.color.color_878B99);
        // Selected tab text uses selectColor at size 20, and the others use unSelectColor at size
        // 14.
        fixedIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(20, 14));

        // A limit equal to the tab count (4) keeps every other page alive, so switching tabs does
        // not rebuild lists or drop loaded data.
        viewPager.setOffscreenPageLimit(tabList.size());
        indicatorViewPager = new IndicatorViewPager(fixedIndicatorView, viewPager);
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(getContext(), getChildFragmentManager(), fragmentList, tabList));
    }

    @Override
    public void initData() {

    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_recent_file;
    }

    @OnClick({R.id.llySearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llySearch:
                // Ignores rapid repeat taps before opening ContentActivity with key_fragment 1570.
                if (ClickUtil.notFastClick()) {
                    Intent it = new Intent(context,
                            ContentActivity.class);
                    it.putExtra("key_fragment",
                            1570);
                    context.startActivity(it);
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Emptying the static list here means the next selection screen starts with no files
        // chosen.
        selectFileIdList.clear();
    }
}
