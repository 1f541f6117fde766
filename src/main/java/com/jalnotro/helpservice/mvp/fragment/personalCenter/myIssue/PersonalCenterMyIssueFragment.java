/*
 * Shows the user's own published listings as four swipeable pages, one per status name, with a tab
 * strip above them. initUI first builds the MagicIndicator tabs from mDataList. It then gives the
 * ViewPager an adapter that creates one PersonalCenterMyIssueItemFragment per position, and
 * ViewPagerHelper keeps tab and page selection in step. The back icon calls finish, and the
 * right-hand text opens ContentActivity with a key_fragment chosen from the logged-in user's
 * industry code. initData only sets the header texts, and the view callbacks onCompleted, onError
 * and showProgress do nothing here.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.myIssue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.PersonalCenterMyIssuePresenter;
import com.jalnotro.helpservice.mvp.view.IPersonalCenterMyIssueView;
import com.jalnotro.helpservice.view.ColorFlipPagerTitleView;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PersonalCenterMyIssueFragment extends BaseFragment<IPersonalCenterMyIssueView, PersonalCenterMyIssuePresenter> implements IPersonalCenterMyIssueView {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.ivBlack)
    ImageView mIvBlack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;

    /**
     * This order is the tab order and must match the TYPE_ constants in
     * PersonalCenterMyIssueItemFragment (TYPE_SHOW = 0 through TYPE_NOT_APPROVED = 3). The page count and the
     * title count both come from this array, so adding a name adds both a page and a tab.
     */
    private String[] statusNames = {"显示中", "审核中", "已下架", "审核不通过"};

    /**
     * A fixed-size list view over statusNames. The tab adapter reads its titles from here, while
     * the pager counts statusNames directly, so the two always agree.
     */
    private List<String> mDataList = Arrays.asList(statusNames);

   /**
    * The arguments bundle stays empty, because this screen takes no parameters.
    */
   public static PersonalCenterMyIssueFragment newInstance() {
        Bundle args = new Bundle();
        PersonalCenterMyIssueFragment fragment = new PersonalCenterMyIssueFragment();
        fragment.setArguments(args);
        return fragment;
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
    public void initUI() {
        initMagicIndicator();
        // Uses the child fragment manager so the pages belong to this fragment. The state adapter
        // may destroy off-screen pages and call getItem again later. Each call builds a fresh page
        // whose position, 0 to 3, becomes its status type.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return PersonalCenterMyIssueItemFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return statusNames.length;
            }
        });

        //返回
        RxView.clicks(mIvBlack).subscribe(WakeType -> {
            finish();
        });

        //添加
        RxView.clicks(mTvRight).subscribe(WakeType -> {
            // Industry code 101 opens fragment key 22, 102 opens 53 and 103 opens 54. These are
            // the same keys the item pages use to edit listings of house type 1, 2 and 3. For any
            // other code the lambda returns early and nothing is started.
            Intent intent = new Intent(context, ContentActivity.class);
            switch(App.getLoginBean().getIdentIndustCode()){
                case "101":
                    intent.putExtra("key_fragment", 22);
                    break;
                case "102":
                    intent.putExtra("key_fragment", 53);
                    break;
                case "103":
                    intent.putExtra("key_fragment", 54);
                    break;
                default:
                    return;
            }
            context.startActivity(intent);
        });
    }

    private void initMagicIndicator() {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles across the full width, in proportion to getTitleWeight,
        // instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A title view is created for each index. Clicking it moves the pager to that
                // index, and the indicator follows through the ViewPagerHelper binding.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#ADADAD"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#5C5D5F"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 100));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#1892FA"));
                return indicator;
            }
            @Override
            public float getTitleWeight(Context context, int index) {
                // Index 3 holds the five-character label, the only one longer than three
                // characters, so it gets extra room. Weights 1, 1, 1 and 1.4 sum to 4.4, which
                // gives it about 32% of the width and each other tab about 23%.
                if (index == 3) {
                    return 1.4f;
                } else {
                    return 1.0f;
                }
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so that swipes update the highlighted tab and the line
        // position.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
    @Override
    public void initData() {
        mTvTitle.setText("我的发布");
        mTvRight.setText("发布信息");
    }

    @Override
    public PersonalCenterMyIssuePresenter createPresenter() {
        return new PersonalCenterMyIssuePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_my_issue;
    }

}
