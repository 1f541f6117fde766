/*
 * Shows one lawyer's detail page, identified by lawyerUserId. initUI sets up the three-tab pager
 * of child pages, the horizontal case-type list and the click handlers. initData then shows a
 * loading view and asks the presenter for the details, and the result arrives in
 * lawyerDetailsSuccess, which stores it in lawyerDetailsBean and fills the header. The share and
 * call handlers read that field, so they do nothing until a successful response has set it. A
 * successful collect toggle, from the icon or from onRenWuClick, calls startRefresh again so the
 * collect icon follows the server's isCollect value.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawyer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.LawyerDetailsBean;
import com.jalnotro.helpservice.mvp.adapter.LawFirmDetailsAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.LawyerDeitailsPresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILawyerDeitailsView;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class LawyerDeitailsFragment extends BaseFragment<ILawyerDeitailsView, LawyerDeitailsPresenter> implements ILawyerDeitailsView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvLawFirmName)
    TextView tvLawFirmName;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mFixedIndicatorView)
    FixedIndicatorView mFixedIndicatorView;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tvLawFirm)
    TextView tvLawFirm;
    @BindView(R.id.tvAttest)
    TextView tvAttest;
    @BindView(R.id.tvTask)
    TextView tvTask;
    @BindView(R.id.tvOtherContact)
    TextView tvOtherContact;
    @BindView(R.id.tvOrderTable)
    TextView tvOrderTable;
    @BindView(R.id.tvCallPhone)
    TextView tvCallPhone;
    @BindView(R.id.tvContactMerchant)
    TextView tvContactMerchant;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;

    private IndicatorViewPager mIndicatorViewPager;
    /**
     * Child pages in tab order. MyAdapter counts pages from this list but reads tab labels from
     * titles at the same index, so both lists must keep the same length and order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Its size also sets the off-screen page limit: 3 - 1 = 2, so all three pages stay alive while
     * the user switches tabs.
     */
    private List<String> titles = new ArrayList<>(Arrays.asList("律师信息","咨询解答","用户评论"));
    private String lawyerUserId;
    private LawFirmDetailsAdapter lawFirmDetailsAdapter;
    /**
     * Stays null until a response with isSuccess arrives.
     */
    private LawyerDetailsBean lawyerDetailsBean;

    /**
     * The id is kept in the arguments bundle and in a field. initUI passes it to all three child
     * pages, so it must be set before the views are created.
     */
    public static LawyerDeitailsFragment newInstance(String lawyerUserId) {
        Bundle bundle = new Bundle();
        bundle.putString("lawyerUserId", lawyerUserId);
        LawyerDeitailsFragment lawyerDeitailsFragment = new LawyerDeitailsFragment();
        lawyerDeitailsFragment.setArguments(bundle);
        lawyerDeitailsFragment.lawyerUserId = lawyerUserId;
        return lawyerDeitailsFragment;
    }

    @Override
    public void initUI() {
        if (getArguments() != null) {
            // The bundle value wins when present. After the system recreates the fragment only the
            // arguments survive, not the field set in newInstance, so reading them here keeps the
            // id.
            lawyerUserId = getArguments().getString("lawyerUserId", lawyerUserId);
        }
        RxView.clicks(ivBack).subscribe(aVoid -> finish());

        ColorBar colorBar  = new ColorBar(getContext(), getResources().getColor(R.color.tab_text_color_selected), 10);
        colorBar.setWidth(70);
        mFixedIndicatorView.setScrollBar(colorBar);

        // 切换颜色
        int selectColor = getResources().getColor(R.color.color_1892FA);
        int deselectColor = getResources().getColor(R.color.color_5C5D5F);
        mFixedIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, deselectColor).setSize(14,14));

        // With two neighbours kept, no page is destroyed on a tab switch, and each child keeps the
        // data it has already loaded.
        mViewPager.setOffscreenPageLimit(titles.size() -1);

        // Every child gets the same lawyerUserId; the add order must match the order of titles.
        fragments.add(ItemLawyerInformationFragment.newInstance(lawyerUserId));
        fragments.add(AnswersFragment.newInstance(lawyerUserId));
        fragments.add(UserEvaluateFragment.newInstance(lawyerUserId));

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // hosting activity.
        mIndicatorViewPager = new IndicatorViewPager(mFixedIndicatorView, mViewPager);
        mIndicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Starts empty and is filled from getCaseTypeList in lawyerDetailsSuccess.
        lawFirmDetailsAdapter = new LawFirmDetailsAdapter();
        mRecyclerView.setAdapter(lawFirmDetailsAdapter);

        // throttleFirst lets the first click through and drops any further clicks for one second,
        // so a double tap opens only one screen. A null login bean means the user is not logged
        // in, and then only a toast appears.
        RxView.clicks(tvOrderTable)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (App.getLoginBean() != null) {
                        startActivity(getFragmentIntent(289));
                    } else {
                        ToastMaster.toast("请先登录");
                    }
                });

        RxView.clicks(tvTask)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    getPresenter().showTaskPop(context);
                });

        RxView.clicks(tvOtherContact)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {

                });

        // Same login check as above; the presenter's answer comes back through lawCollectSuccess.
        RxView.clicks(ivCollection)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (App.getLoginBean() == null) {
                        ToastMaster.toast("请先登录");
                        return;
                    }
                    getPresenter().getLawCollect(lawyerUserId);
                });

        RxView.clicks(ivShare)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // details not loaded yet
                    if (lawyerDetailsBean == null) {
                        return;
                    }
                    ShareUtils.showSharePop(context, getRootViewId(),lawyerDetailsBean.getLawyerUserName(),"http://dl.app-host.example/app.html",lawyerDetailsBean.getLawfirmName(),lawyerDetailsBean.getHeadImg(),null);
                });

        RxView.clicks(ivMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    ToastMaster.toast("更多");
                });

        RxView.clicks(tvCallPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // details not loaded yet
                    if (lawyerDetailsBean == null) {
                        return;
                    }
                    getPresenter().showCallPhonePop(context, getRootViewId(),lawyerDetailsBean.getLinkMobile());
                });
    }

    @Override
    public void initData() {
        tvOrderTable.setText("免费咨询");
        tvContactMerchant.setText("在线沟通");
        // The loading view stays up until lawyerDetailsSuccess closes it, on both the success and
        // failure paths, or until onError closes it.
        showDelayLoading("加载中...", true);
        // Also called by lawCollectSuccess; it does not show the loading view again.
        startRefresh();
    }

    @Override
    public LawyerDeitailsPresenter createPresenter() {
        return new LawyerDeitailsPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A failed request closes the loading view with a failure message instead of the server's
        // own message.
        closeDelayLoading("加载失败", 200);
    }

    public void startRefresh(){
        getPresenter().getLawyerDetails(lawyerUserId);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void lawyerDetailsSuccess(ResponseData<LawyerDetailsBean> responseData) {
        // isSuccess is the server's flag inside a response that did arrive. When it is false, the
        // server's msg is shown as the loader closes, and lawyerDetailsBean keeps its earlier
        // value.
        if (responseData.isSuccess()) {
            closeDelayLoading();
            lawyerDetailsBean = responseData.getData();
            // Crops the avatar to a circle and shows the placeholder drawable while it loads.
            Glide.with(context).load(lawyerDetailsBean.getHeadImg()).centerCrop().placeholder(R.drawable.hq_lvshi_zhuyekongbaiiocn12).bitmapTransform(new CropCircleTransformation(context)).into(ivLogo);
            // Calling equals on the constant means a null attest value gives the not-certified
            // label instead of throwing.
            if ("1".equals(lawyerDetailsBean.getAttest())) {
                tvAttest.setText("已认证");
            } else {
                tvAttest.setText("未认证");
            }
            // Only "1" selects the icon and only "2" deselects it; null or any other value leaves
            // the icon as it was.
            if (responseData.getData().getIsCollect() != null) {
                switch (responseData.getData().getIsCollect()) {
                    case "1" :
                        ivCollection.setSelected(true);
                        break;
                    case "2":
                        ivCollection.setSelected(false);
                        break;
                }
            }
            tvLawFirmName.setText(lawyerDetailsBean.getLawyerUserName() + "律师");
            tvLawFirm.setText(lawyerDetailsBean.getLawfirmName());
            lawFirmDetailsAdapter.setNewData(lawyerDetailsBean.getCaseTypeList());
        } else {
            closeDelayLoading(responseData.getMsg(),200);
        }
    }

    @Override
    public void onRenWuClick(String type) {
        switch (type) {
            case "收藏" :
                if (App.getLoginBean() == null) {
                    ToastMaster.toast("请先登录");
                    return;
                }
                getPresenter().getLawCollect(lawyerUserId);
                break;
            case "点赞" :

                break;
            case "分享" :
                // details not loaded yet
                if (lawyerDetailsBean == null) {
                    break;
                }
                ShareUtils.showSharePop(context, getRootViewId(),lawyerDetailsBean.getLawyerUserName(),"http://dl.app-host.example/app.html",lawyerDetailsBean.getLawfirmName(),lawyerDetailsBean.getHeadImg(),null);
                break;
            case "下载" :

                break;
        }
    }

    @Override
    public void lawCollectSuccess(ResponseData data) {
        if (data.isSuccess()) {
            startRefresh();
        }
        ToastMaster.toast(data.getMsg());
    }

    @Override
    public int getRootViewId() {
        // Also passed to the share and call popups as their root view id.
        return R.layout.fragment_law_yer_details;
    }

    /**
     * Serves pages from fragments and tab labels from titles by position.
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
        public Fragment getFragmentForPage(int position) {
            return fragments.get(position);
        }
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view when one is given. The root of tab_top must be a
            // TextView, or the cast below fails.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(titles.get(position));
            return convertView;
        }
    }
}
