/*
 * Shows a law firm's detail screen: a header with logo, name and business-scope tags, plus three
 * tabbed child pages for firm information, team and successful cases. newInstance stores the firm
 * user id in the arguments, and initUI reads it back, wires the throttled buttons and builds the
 * tag list and the three pages. initData then asks the presenter for the details. The presenter
 * answers through the view callbacks: lawfirmDeailSuccess fills the header and the collection
 * icon, and lawCollectSuccess refetches after a collect request. Tab labels live in the shared
 * titles list, which EventBus events rewrite with counts before the pager adapter redraws the
 * tabs.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawfirm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EventbusStringBean;
import com.jalnotro.helpservice.bean.LawFirmInfoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.adapter.LawFirmDetailsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.LawFirmDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILawFirmDetailsView;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.FlowLayoutManager;
import com.jalnotro.helpservice.view.filter.util.DpUtils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 内容摘要：    律所详情
 */
public class LawFirmDetailsFragment extends BaseFragment<ILawFirmDetailsView, LawFirmDetailsPresenter>
        implements ILawFirmDetailsView {

    @BindView(R.id.mFixedIndicatorView)
    FixedIndicatorView mFixedIndicatorView;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.ivLogo)
    ImageView mIvLogo;
    @BindView(R.id.tvLawFirmName)
    TextView mTvLawFirmName;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivMore)
    ImageView ivMore;

    /**
     * Firm user id read from the arguments in initUI; sent with each presenter request here and
     * passed to every child page.
     */
    private String lawfirmUserId;

    private IndicatorViewPager mIndicatorViewPager;

    private MyAdapter myAdapter;
    /**
     * Child pages in tab order; filled once in initUI and read by index in MyAdapter, so its order
     * must match titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels, index-aligned with fragments; entries 1 and 2 start with a count of 0 in
     * parentheses and are replaced by onEvent.
     */
    private List<String> titles = new ArrayList<>(Arrays.asList(
            "律所信息", "律所团队(0)", "成功案例(0)")
    );

    /**
     * Runs on the main thread because it touches the tab adapter; events with any other code are
     * ignored. notifyDataSetChanged makes the indicator call getViewForTab again, which reads the
     * new label, so code 17 with content "5" turns tab 1 into the team label ending in (5).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventbusStringBean eventbusStringBean) {
        // 17: team count, 34: case count
        if (eventbusStringBean.getCode() == 17) {
            titles.set(1, "律所团队(" + eventbusStringBean.getContent() + ")");
            myAdapter.notifyDataSetChanged();
        } else if (eventbusStringBean.getCode() == 34) {
            titles.set(2, "成功案例(" + eventbusStringBean.getContent() + ")");
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Last firm details received; stays null until the first detail response, and sharing does
     * nothing while it is null.
     */
    private LawFirmInfoBean lawFirmInfoBean;


    private LawFirmDetailsAdapter lawFirmDetailsAdapter;

    @Override
    public void initUI() {
        // Throws if the fragment was created without arguments, so newInstance must be used. Each
        // button below uses throttleFirst: the first tap passes and further taps within one second
        // are dropped, so a double tap sends only one request.
        lawfirmUserId = getArguments().getString("lawfirmUserId");
        //返回
        RxView.clicks(mIvBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> finish());

        //收藏
        RxView.clicks(ivCollection)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Collecting needs a logged-in user; without one a toast is shown and no
                    // request is made.
                    if (App.getLoginBean() == null) {
                        ToastMaster.toast("请先登录");
                        return;
                    }
                    // The reply arrives in lawCollectSuccess.
                    getPresenter().getLawCollect(lawfirmUserId);
                });
        //分享
        RxView.clicks(ivShare)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (lawFirmInfoBean == null) {
                        return;
                    }
                    // The firm name serves as both the share title and the description, with the
                    // head image as the picture.
                    ShareUtils.showSharePop(context, getRootViewId(), lawFirmInfoBean.getLawfirmName(),
                            "http://download.example/app.html",
                            lawFirmInfoBean.getLawfirmName(), lawFirmInfoBean.getHeadImg(), null);
                });
        //更多
        RxView.clicks(ivMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    ToastMaster.toast("更多");
                });

        ColorBar colorBar = new ColorBar(getContext(), getResources().getColor(R.color.tab_text_color_selected), 10);//横线
        colorBar.setWidth(70);//横线长度
        mFixedIndicatorView.setScrollBar(colorBar);

        int selectColor = getResources().getColor(R.color.color_1892FA);
        int normalColor = getResources().getColor(R.color.color_5C5D5F);
        // Both text sizes are 14, so only the color changes when a tab is selected.
        mFixedIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, normalColor).setSize(14, 14));

        lawFirmDetailsAdapter = new LawFirmDetailsAdapter();
        mRecyclerView.setLayoutManager(new FlowLayoutManager());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(lawFirmDetailsAdapter);

        // Pages must be added before initViewPage, because the adapter's getCount reads the size
        // of this list.
        fragments.add(ItemLawFirmInformationFragment.newInstance(lawfirmUserId));
        fragments.add(ItemLawyerTeamFragment.newInstance(lawfirmUserId));
        fragments.add(ItemSuccessfulCaseFragment.newInstance(lawfirmUserId));
        initViewPage();
    }

    private void initViewPage() {
        myAdapter = new MyAdapter(getChildFragmentManager());
        // With three titles the limit is 2, so both neighbours of any page stay alive and no page
        // is rebuilt when swiping.
        mViewPager.setOffscreenPageLimit(titles.size() - 1);//预加载所有页面
        mIndicatorViewPager = new IndicatorViewPager(mFixedIndicatorView, mViewPager);
        mIndicatorViewPager.setAdapter(myAdapter);

    }

    @Override
    public void initData() {
        // The result comes back through lawfirmDeailSuccess.
        getPresenter().getLawfirmDeail(lawfirmUserId);
    }

    /**
     * The way to create this fragment, since initUI expects the lawfirmUserId argument to be
     * present.
     */
    public static LawFirmDetailsFragment newInstance(String lawfirmUserId) {
        Bundle bundle = new Bundle();
        bundle.putString("lawfirmUserId", lawfirmUserId);
        LawFirmDetailsFragment fragment = new LawFirmDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public LawFirmDetailsPresenter createPresenter() {
        return new LawFirmDetailsPresenter(getApp());
    }

    @Override
    public void showProgress() {
        // The indicator shown here is hidden again by closeDelayLoading in onCompleted.
        showDelayLoading("loading...", true);
    }

    @Override
    public void onCompleted() {
        closeDelayLoading();
    }


    @Override
    public void lawfirmDeailSuccess(ResponseData<LawFirmInfoBean> responseData) {
        // A null response leaves the header, tags and icon unchanged.
        if (responseData != null) {
            // Loads the head image center-cropped with all corners rounded by 3dp; the same
            // placeholder drawable shows while loading and on failure.
            Glide.with(context)
                    .load(responseData.getData().getHeadImg())
                    .placeholder(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                    .error(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                    .crossFade(1000)
                    .centerCrop()
                    .bitmapTransform(new RoundedCornersTransformation(context
                            , DpUtils.dip2px(context, 3), 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(mIvLogo);
            mTvLawFirmName.setText(responseData.getData().getLawfirmName());

            lawFirmInfoBean = responseData.getData();

            // The tag list starts with the business-scope label item followed by each case type,
            // so a firm with two case types gives three tags.
            List<String> lawFirmDetailsABean = new LinkedList<>();
            lawFirmDetailsABean.clear();
            lawFirmDetailsABean.add("业务范围:");
            lawFirmDetailsABean.addAll(responseData.getData().getCaseTypeList());
            lawFirmDetailsAdapter.setNewData(lawFirmDetailsABean);
            // Collect flag "1" selects the icon and "2" clears it; null or any other value leaves
            // the icon as it was.
            if (responseData.getData().getIsCollect() != null)
                switch (responseData.getData().getIsCollect()) {
                    case "1":
                        ivCollection.setSelected(true);
                        break;
                    case "2":
                        ivCollection.setSelected(false);
                        break;
                }
        }
    }

    @Override
    public void lawCollectSuccess(ResponseData responseData) {
        // Status "0" refetches the details, so the icon is updated from the collect flag in the
        // next detail response.
        if (responseData.getStatus().equals("0")) {
            getPresenter().getLawfirmDeail(lawfirmUserId);
        }
        // The toast depends on the icon's current selection, as last set by lawfirmDeailSuccess,
        // and shows only while the icon is unselected.
        if (responseData.getStatus().equals("0") && !ivCollection.isSelected()) {
            ToastMaster.toast("收藏成功");
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_law_firm_details;
    }

    public LawFirmDetailsFragment setTitleOne(int i) {
        return this;
    }

    public LawFirmDetailsFragment setTitleTwo(int i) {
        return this;
    }

    /**
     * Feeds the indicator and pager from the outer fragments and titles lists, so edits to titles
     * appear after notifyDataSetChanged.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a given tab view and inflates tab_top only when none is passed; the inflated
            // root is cast straight to TextView.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles.get(position));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the same page instance on every call instead of building a new one.
            return fragments.get(position);
        }
    }
}
