/*
 * Shows three list tabs (好友, 关注, 粉丝) in a ViewPager under an indicator strip, plus a search bar
 * and a sort button. strPageIndex is the shared current tab: it is set from the "index" extra,
 * then by page changes. initPageIndex uses it to select the page, set the search hint and set
 * type. Each list fragment reports its item count through showListNumView, which rebuilds the tab
 * labels with counts. The sort dialog forwards the chosen option's id to the list fragment of the
 * current tab.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.ListDialogBean;
import com.jalnotro.helpservice.module_chat.view.fragment.FriendsListFragment;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.view.filter.util.DpUtils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageAddressbookFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.tv_reminder)
    TextView tv_reminder;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.img_user_sort)
    ImageView img_user_sort;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;
    @BindView(R.id.fragment_tabmain_viewPager)
    ViewPager fragmentTabmainViewPager;

    private IndicatorViewPager indicatorViewPager;
    private IndicatorFragmentPagerAdapter indicatorFragmentPagerAdapter;

    /**
     * Counts shown in the tab labels. friendNum takes curType 0, fandsNum takes curType 1 and is
     * shown in the second tab, and followNum takes curType 2 and is shown in the third tab.
     */
    private int friendNum = 0;
    private int fandsNum = 0;
    private int followNum = 0;
    /**
     * The current tab's label, sent to the search screen as the "type" extra. It starts as the
     * first tab's label and is kept in step by initPageIndex.
     */
    private String type = "好友";
    List<ListDialogBean> list = new ArrayList<>();
    AlertDialog dialogUtils;
    /**
     * Current tab, expected to be 0, 1 or 2. Other values make initPageIndex and the sort handler
     * do nothing.
     */
    int strPageIndex;

    public static MessageAddressbookFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageAddressbookFragment fragment = new MessageAddressbookFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 刷新列表数量
     */
    public interface ShowListNumView {
        //通用接口
        void queryListNum(int num,int curType);
    }

    /**
     * Stores the count reported for a tab, then rebuilds all three labels. For example, a report
     * of num 5 with curType 1 turns the second label into "关注(5)". The other labels keep their
     * last counts, starting from 0.
     */
    public ShowListNumView showListNumView = new ShowListNumView() { //全局通用
        @Override
        public void queryListNum(int num,int curType) {
            if (curType==0){
                friendNum= num;
            }else if (curType==1){
                fandsNum=num;
            }else if (curType==2){
                followNum=num;
            }
            modulars = new ArrayList<>(Arrays.asList(
                    "好友(" + friendNum + ")",
                    "关注(" + fandsNum + ")",
                    "粉丝(" + followNum + ")"
            ));
            // The callback touches the adapter created in initViewPager, so a count reported
            // before initData has run would find it null.
            indicatorFragmentPagerAdapter.setTabList(modulars);
            indicatorFragmentPagerAdapter.notifyDataSetChanged();

            // Reselects the current tab after notifyDataSetChanged and refreshes the hint and type
            // with it.
            initPageIndex(); //设置选中
        }
    };

    /**
     * Java runs field initializers in order, and showListNumView is set above, so each list
     * fragment gets a non-null callback. Moving these lines above it would pass null. The same
     * order makes fragments below see all three instances.
     */
    FriendsListFragment friendsListFragment = FriendsListFragment.newInstance(0,showListNumView);
    FriendsListFragment followListFragment = FriendsListFragment.newInstance(1,showListNumView);
    FriendsListFragment fansListFragment = FriendsListFragment.newInstance(2,showListNumView);

    private List<String> modulars = new ArrayList<>(Arrays.asList(
            "好友",
            "关注",
            "粉丝"
    ));
    private List<Fragment> fragments = new ArrayList<>(Arrays.asList(
            friendsListFragment, followListFragment, fansListFragment
    ));

    @Override
    public void initUI() {
        // throttleFirst passes only the first click in any one-second window, so double taps open
        // one screen.
        RxView.clicks(ll_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            Intent intent = new Intent(context, ContentActivity.class);
            // The activity gets 1667 as "key_fragment" and the current tab's label as "type".
            intent.putExtra("key_fragment", 1667);
            intent.putExtra("type", type);
            context.startActivity(intent);
        });

        RxView.clicks(img_user_sort).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            // The shared list is cleared and refilled on every tap, so repeated opens do not stack
            // duplicate options.
            list.clear();
            list.add(new ListDialogBean("按距离", getActivity().getResources().getColor(R.color.color_ff222222), "1", false));
            list.add(new ListDialogBean("按最后活跃时间", getActivity().getResources().getColor(R.color.color_ff222222), "2", false));
            list.add(new ListDialogBean("按关注时间", getActivity().getResources().getColor(R.color.color_ff222222), "3", false));
            list.add(new ListDialogBean("按首字母", getActivity().getResources().getColor(R.color.color_ff222222), "4", false));
            list.add(new ListDialogBean("取消", getActivity().getResources().getColor(R.color.color_ff222222), "5", true));
            dialogUtils = DialogUtils.showListDialog(getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                  // position indexes the same list the dialog shows, so ids "1" to "4" pick a sort
                  // order. Tapping the last entry (取消) still calls sort with "5" before the dialog
                  // closes.
                  if (strPageIndex == 0){
                      friendsListFragment.sort(list.get(position).getId());
                  }else if (strPageIndex == 1){
                      followListFragment.sort(list.get(position).getId());
                  }else if (strPageIndex == 2){
                      fansListFragment.sort(list.get(position).getId());
                  }
                    dialogUtils.dismiss();
                }
            });
        });

    }

    @Override
    public void initData() {
        // A missing "index" extra defaults to the first tab.
        strPageIndex = getIntent().getIntExtra("index", 0);
        initViewPager();
        initPageIndex();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        Resources res = getResources();
        //设置切换的滚动块
        fragmentTabmainIndicator.setScrollBar(new DrawableBar(getContext(), R.drawable.bg_20radius_717eff_4f5fff, ScrollBar.Gravity.CENTENT_BACKGROUND) {
            /**
             * ScrollBar的高度
             */
            @Override
            public int getHeight(int tabHeight) {
                // The bar is 15dp shorter than its tab. For example, a 40dp tab gets a 25dp bar,
                // converted to pixels by dip2px.
                return tabHeight - DpUtils.dip2px(MessageAddressbookFragment.this.getContext(), 15);
            }

            /**
             * ScrollBar的宽度
             */
            @Override
            public int getWidth(int tabWidth) {
                // Likewise, the bar is 18dp narrower than its tab.
                return tabWidth - DpUtils.dip2px(MessageAddressbookFragment.this.getContext(), 18);
            }
        });
        int color_1 = Color.parseColor("#FFFFFF");
        int color_2 = res.getColor(R.color.tab_top_text_2);
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(color_1, color_2)
                .setSize(14, 14));

        // The limit equals the tab count (3), so every list page stays alive when the user swipes
        // away from it.
        fragmentTabmainViewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, fragmentTabmainViewPager);
        indicatorFragmentPagerAdapter = new IndicatorFragmentPagerAdapter(context,getChildFragmentManager(), fragments, modulars);
        indicatorViewPager.setAdapter(indicatorFragmentPagerAdapter);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Keeps strPageIndex in step with swipes and indicator taps, so the sort dialog
                // and search bar act on the visible tab.
                strPageIndex = currentItem;
                initPageIndex();
            }
        });
    }

    /**
     * 传来的下标（好友0，关注1，粉丝2）
     * 【0,1,2】
     */
    private void initPageIndex() {
        // Sets the page, the search hint and type together for each of the three tabs.
        if (strPageIndex == 0) {
            indicatorViewPager.setCurrentItem(0, true);
            tv_reminder.setText("搜索好友");
            type = "好友";
        } else if (strPageIndex == 1) {
            indicatorViewPager.setCurrentItem(1, true);
            tv_reminder.setText("搜索关注");
            type = "关注";
        } else if (strPageIndex == 2) {
            indicatorViewPager.setCurrentItem(2, true);
            tv_reminder.setText("搜索粉丝");
            type = "粉丝";
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // Only event key 3017 is handled; it closes this screen, and all other keys are ignored.
        switch (event.key) {
            case 3017:
                finish();
                break;
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_addressbook;
    }
}
