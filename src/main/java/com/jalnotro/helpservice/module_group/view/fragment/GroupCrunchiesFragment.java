/*
 * Shows a group leaderboard with two tabs, group ranking and member ranking, each a
 * GroupCrunchiesListFragment in a ViewPager driven by IndicatorViewPager. The two header buttons
 * switch pages. The page-change listener restyles the buttons, swaps the header image between the
 * group's image on tab 0 and the logged-in user's head image on tab 1, and calls getTitle on the
 * selected list fragment. tvNum is updated from EventBus events whose key is
 * show_group_crunchise_num. initData reads groupId from the intent before building the pager and
 * loading the group image, both of which use it.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_group.bean.ListRankingBean;
import com.jalnotro.helpservice.module_group.imp.GroupCrunchiesView;
import com.jalnotro.helpservice.module_group.presenter.GroupCrunchiesRresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.message.UserInfoManager;
import com.jalnotro.helpservice.view.LiftAndBusinessLayout;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupCrunchiesFragment extends BaseFragment<GroupCrunchiesView, GroupCrunchiesRresenter> implements GroupCrunchiesView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvSelectLeft)
    TextView tvSelectLeft;
    @BindView(R.id.tvSelectRight)
    TextView tvSelectRight;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvNum)
    TextView tvNum;


    /**
     * The order must match modulars and the index checks below: index 0 is group ranking and index
     * 1 is members.
     */
    private List<Fragment> fragments = new ArrayList<>(Arrays.asList(
            GroupCrunchiesListFragment.newInstance("群排行"),
            GroupCrunchiesListFragment.newInstance("群成员"))

    );
    private List<String> modulars = new ArrayList<>(Arrays.asList(
            "群排行", "群成员"
    ));
    private IndicatorViewPager indicatorViewPager;//上方tab和滑动的viewpager

    private String groupId;//群ＩＤ
    private String groupHeadImg = "";//群头像
    //个人与群的月、周、实时数量
    public static int userMonthNum, userWeekNum, userRealNum, groupMonthNum, groupWeekNum, groupRealNum;


    @Override
    public void initUI() {

        /**
         * 返回
         */
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
        /**
         * 群榜单规则
         */
        RxView.clicks(ivRight).subscribe(aVoid -> {

            // The rules page is opened through getFragmentIntent with its title and url passed as
            // extras.
            startActivity(getFragmentIntent(393527)
                    .putExtra("title", "群榜单规则")
                    .putExtra("url", "http://h5.rankings.example//groupsys/#/groupsys/rulegroupslist"));
        });

        /**
         * 群排行
         */
        RxView.clicks(tvSelectLeft).subscribe(aVoid -> {
            // Setting the page triggers the indicator listener, which restyles the buttons and the
            // header image.
            viewpager.setCurrentItem(0);
        });
        /**
         * 群成员
         */
        RxView.clicks(tvSelectRight).subscribe(aVoid -> {
            viewpager.setCurrentItem(1);
        });

    }

    @Override
    public void initData() {
        tvTitle.setText("群榜单");
        // groupId must be set here, before initViewPager and setGroupImg, since both rely on it.
        groupId = getIntent().getStringExtra("groupId");

        ivRight.setImageResource(R.drawable.group_icon_introduction);
        ivRight.setVisibility(View.VISIBLE);
        initViewPager();
        UserInfoManager.getInstance().setGroupImg(groupId, ivHead, null);

    }

    private void initViewPager() {
        // With two tabs the limit is 2, so both list fragments stay alive and switching tabs does
        // not rebuild them.
        viewpager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(new LiftAndBusinessLayout(context), viewpager);
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Index 0 highlights the left button; any other index highlights the right one.
                if (currentItem == 0) {
                    tvSelectLeft.setTextColor(getContext().getResources().getColor(R.color.white));
                    tvSelectLeft.setBackgroundResource(R.drawable.bg_15radius_4f5fff_left);
                    tvSelectRight.setTextColor(getContext().getResources().getColor(R.color.color_4F5FFF));
                    tvSelectRight.setBackgroundResource(R.drawable.bg_15radius_edefff_right);

                    // The group image is reloaded every time the user returns to tab 0.
                    UserInfoManager.getInstance().setGroupImg(groupId, ivHead, null);
                } else {
                    tvSelectRight.setTextColor(getContext().getResources().getColor(R.color.white));
                    tvSelectRight.setBackgroundResource(R.drawable.bg_15radius_4f5fff_right);
                    tvSelectLeft.setTextColor(getContext().getResources().getColor(R.color.color_4F5FFF));
                    tvSelectLeft.setBackgroundResource(R.drawable.bg_15radius_edefff_left);

                    // The member tab shows the current user's head image, cropped to a circle,
                    // with a placeholder while it loads.
                    Glide.with(context)
                            .load(App.getLoginBean().getHeadImg())
                            .centerCrop()
                            .bitmapTransform(new CropCircleTransformation(context))
                            .placeholder(R.drawable.touxiang)
                            .into(ivHead);

                }
                ((GroupCrunchiesListFragment) fragments.get(currentItem)).getTitle();
            }
        });
    }


    //=====================事件总线========================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {

        // Only this key is handled, and the payload is shown through toString; for example, an
        // Integer 12 is displayed as "12".
        if (event.key == GroupDataSynEvent.show_group_crunchise_num) {
            tvNum.setText(event.data.toString());

        }

    }

    @Override
    public GroupCrunchiesRresenter createPresenter() {
        return new GroupCrunchiesRresenter(getApp());
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_crunchies;
    }

    /**
     * These view callbacks have empty bodies, so this fragment ignores the presenter's ranking
     * results.
     */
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
    public void queryListRanking(ResponseListData<ListRankingBean> data) {

    }

    @Override
    public void queryListMemberRanking(ResponseListData<ListRankingBean> data) {

    }

}
