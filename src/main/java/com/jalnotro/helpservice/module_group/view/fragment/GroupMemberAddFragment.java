/*
 * Hosts a two-tab picker for inviting people into a group: a recent-contacts page and a friends
 * page in a ViewPager under a FixedIndicatorView. The tab titles in modulars and the pages in
 * fragments are paired by index. The left text button closes the screen, and the right button
 * passes the finish action to the friends page by calling its applyJoinGroup. Every GroupInfoView
 * callback here is empty, so this class handles no presenter results itself.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.module_chat.view.fragment.SelectRecentlyListForGroupMemberAddFragment;
import com.jalnotro.helpservice.module_group.bean.GroupDataBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.bean.GroupNewDataBean;
import com.jalnotro.helpservice.module_group.imp.GroupInfoView;
import com.jalnotro.helpservice.module_group.presenter.GroupInfoPresenter;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GroupMemberAddFragment extends BaseFragment<GroupInfoView, GroupInfoPresenter> implements GroupInfoView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.fragment_tabmain_viewPager)
    ViewPager viewPager;
    private IndicatorViewPager indicatorViewPager;

    /**
     * Tab titles, in the same order as fragments; the pager adapter pairs them by position.
     */
    List<String> modulars = new ArrayList<>(
            Arrays.asList("最近", "好友"));

    /**
     * Page instances are created along with each instance of this fragment. The friends page must
     * stay at index 1, because the tvRight handler casts that position.
     */
    private List<Fragment> fragments = new ArrayList<>(Arrays.asList(
            new SelectRecentlyListForGroupMemberAddFragment(),
            new GroupMemberAddFriendFragment()));

    public static GroupMemberAddFragment newInstance() {

        Bundle args = new Bundle();

        GroupMemberAddFragment fragment = new GroupMemberAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_member_add;
    }

    @Override
    public void initUI() {
        RxView.clicks(tvLeft)
                .subscribe(o -> {
                    finish();
                });
        // Throttled to one tap per second so a double tap does not fire applyJoinGroup twice.
        RxView.clicks(tvRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The offscreen limit set in initViewPager keeps both pages attached, so this
                    // page exists whichever tab is showing when the button is tapped.
                    GroupMemberAddFriendFragment groupMemberAddFriendFragment = (GroupMemberAddFriendFragment) fragments.get(1);
                    groupMemberAddFriendFragment.applyJoinGroup();
                });


            initViewPager();

    }

    private void initViewPager() {

        final Resources res = getResources();

        DrawableBar scrollBar = new DrawableBar(getContext(), res.getDrawable(R.drawable.indicator_bg_new));
        indicator.setScrollBar(scrollBar);

        int selectColor = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);

        // Selected tab text uses tab_top_text_2 at size 20, and unselected tabs use tab_top_text_1
        // at size 14.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize
                (20, 14));
        // Setting the limit to the tab count, 2, keeps every page alive while the user swipes.
        viewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);
        // getChildFragmentManager nests the pages under this fragment so they follow its
        // lifecycle.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments,
                modulars));
    }

    @Override
    public void initData() {
        // Replaces the back arrow with the left text button and shows the right text button that
        // finishes the invite.
        ivBack.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("邀请新成员");
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public GroupInfoPresenter createPresenter() {
        return new GroupInfoPresenter(getApp());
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
    public void queryGroupData(ResponseData<GroupDataBean> data) {

    }

    @Override
    public void groupMemberList(ResponseData<GroupMemberListBean> data) {

    }

    @Override
    public void cancelGroupCreateResult(ResponseData data) {

    }

    @Override
    public void queryNewGroupDataResult(ResponseData<GroupNewDataBean> data) {

    }

    @Override
    public void queryFriends(ResponseData<AddressbookBean> data) {

    }

}
