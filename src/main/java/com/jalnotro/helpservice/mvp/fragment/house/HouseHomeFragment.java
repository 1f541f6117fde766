/*
 * Drives the real-estate home screen: initUI wires the auto-turning banner, a price-range selector
 * feeding a ViewPager of CommonFragment pages, lists for new, second-hand and rental houses, and
 * throttled clicks that open other screens through getFragmentIntent with a numeric code and
 * extras. initData reads the login and city held by App, requests the area list, then calls
 * startRefresh, which asks the presenter for the banner and six listings keyed by the city id or a
 * fixed default id. The presenter answers through the IHouseHomeView callbacks, which fill
 * adapters, toast the server message on failure and end the pull-to-refresh. The price data and
 * the fragments list are shared by the price callback and the selector click handler, and both
 * rebuild the pager from them. The callbacks use adapters created in initUI, so initUI must have
 * run before any result arrives.
 */
package com.jalnotro.helpservice.mvp.fragment.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.desmond.citypicker.bean.BaseCity;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.Constants;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaListBean;
import com.jalnotro.helpservice.bean.BannerBean;
import com.jalnotro.helpservice.bean.LeaseHouseHotBean;
import com.jalnotro.helpservice.bean.LeaseHouseRecommendBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.NewHouseRecommendBean;
import com.jalnotro.helpservice.bean.NewHouseRecommendByPriceBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.SecondHouseHotBean;
import com.jalnotro.helpservice.bean.SecondHouseRecommendBean;
import com.jalnotro.helpservice.mvp.adapter.HouseHomeNewHouseAdapter;
import com.jalnotro.helpservice.mvp.adapter.HouseHomeOldHorizontalAdapter;
import com.jalnotro.helpservice.mvp.adapter.HouseHomeOldHouseAdapter;
import com.jalnotro.helpservice.mvp.adapter.HouseHomeRentingHorizontalAdapter;
import com.jalnotro.helpservice.mvp.adapter.HouseHomeRentingHouseAdapter;
import com.jalnotro.helpservice.mvp.adapter.MoneyListSelectAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.LocalImageStringHolderView;
import com.jalnotro.helpservice.mvp.presenter.HouseHomePresenter;
import com.jalnotro.helpservice.mvp.view.IHouseHomeView;
import com.jalnotro.helpservice.util.PopupMenuUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.popupWindow.MenuPopupWindow;
import com.jalnotro.helpservice.view.viewPagerTransition.CommonFragment;
import com.jalnotro.helpservice.view.CustPagerTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 房产首页
 */
public class HouseHomeFragment extends BaseFragment<IHouseHomeView, HouseHomePresenter> implements IHouseHomeView {
    /**
     * Starts turning every 3000 ms in initUI; showMorePop stops it, and it restarts only when the
     * menu popup reports a dismiss.
     */
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.tvBack)
    ImageView mTvBack;
    @BindView(R.id.tvSearch)
    TextView mTvSearch;
    @BindView(R.id.tvNews)
    TextView mTvNews;
    @BindView(R.id.tvOld)
    TextView mTvOld;
    @BindView(R.id.tvRenting)
    TextView mTvRenting;
    @BindView(R.id.tvSchoolHouse)
    TextView mTvSchoolHouse;
    /**
     * Horizontal price-range selector; its positions 0 to 8 each pick one range list in the click
     * handler's switch.
     */
    @BindView(R.id.rvMoney)
    RecyclerView mRvMoney;
    /**
     * Its adapter is replaced as a whole each time price data arrives or a range is picked, and
     * its page transformer is set once in initUI.
     */
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.rvNewHouse)
    RecyclerView mRvNewHouse;
    @BindView(R.id.rvOldHouse)
    RecyclerView mRvOldHouse;
    @BindView(R.id.rvOldHouse2)
    RecyclerView mRvOldHouse2;
    @BindView(R.id.rvRentingHouse)
    RecyclerView mRvRentingHouse;
    @BindView(R.id.rvRentingHouse2)
    RecyclerView mRvRentingHouse2;
    /**
     * startRefresh makes this visible only for a logged-in user of type 2, 3 or 4; nothing in this
     * class sets it back to hidden.
     */
    @BindView(R.id.ivFabu)
    ImageView mIvFabu;
    @BindView(R.id.ivMore)
    ImageView mIvMore;
    /**
     * Shows the current city name and opens the city list when tapped, provided the area list has
     * loaded.
     */
    @BindView(R.id.rvSelectCity)
    TextView rvSelectCity;
    /**
     * Pull-to-refresh only; each of the five listing callbacks calls finishRefresh, so the first
     * one to return ends the animation.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    private LayoutInflater inflate;
    private List<String> mStrings;
    /**
     * Snapshot taken from App in initData; null is treated as logged out, which blocks the
     * feedback screen and keeps the publish icon as it is.
     */
    private LoginBean loginBean;
    /**
     * Snapshot taken from App in initData; when null, startRefresh uses the fixed default id for
     * every listing request.
     */
    private BaseCity baseCity;
    /**
     * Holds the labels from Constants.PRICE_SECTION and the selected position used to highlight
     * one item.
     */
    private MoneyListSelectAdapter moneyListSelectAdapter;
    private HouseHomeNewHouseAdapter houseHomeNewHouseAdapter;
    private HouseHomeOldHorizontalAdapter houseHomeOldHorizontalAdapter;
    private HouseHomeOldHouseAdapter mHouseHomeOldHouseAdapter;
    private HouseHomeRentingHorizontalAdapter houseHomeRentingHorizontalAdapter;
    private HouseHomeRentingHouseAdapter houseHomeRentingHouseAdapter;
    /**
     * Null until getAreaListAccess runs; until then the city selector only toasts a failure
     * message.
     */
    private AreaListBean areaListBean;
    /**
     * Null until the first successful price result; selector taps before then only move the
     * highlight.
     */
    private NewHouseRecommendByPriceBean newHouseRecommendByPriceBean;
    private boolean mShouldScroll;
    private int mToPosition;

    /**
     * Returns a fragment with an empty argument Bundle, so nothing is read from its arguments.
     */
    public static HouseHomeFragment newInstance() {
        Bundle args = new Bundle();
        HouseHomeFragment fragment = new HouseHomeFragment();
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
    public int getRootViewId() {
        // Layout inflated by BaseFragment; it must hold every view id bound above.
        return R.layout.fragment_house_home;
    }

    @Override
    public void initUI() {
        // Refresh stays on while load-more is turned off, because every list is replaced in full
        // and never paged.
        smartRefreshLayout.setEnableLoadMore(false);
        Gson gson = new Gson();
        inflate = LayoutInflater.from(context);
        mConvenientBanner.isTurning();
        // Banner pages change every 3000 ms; the same interval is used again in onDismissClick.
        mConvenientBanner.startTurning(3000);
        /******************************************行情开始*****************************************/
        mStrings = Arrays.asList(Constants.PRICE_SECTION);
        // A horizontal layout manager is required because the click handler below casts it to
        // LinearLayoutManager to scroll.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvMoney.setLayoutManager(linearLayoutManager);
        // The labels are fixed at build time; a range label only shows data if a matching get_$N
        // list exists for its position.
        moneyListSelectAdapter = new MoneyListSelectAdapter(mStrings);
        mRvMoney.setAdapter(moneyListSelectAdapter);
        // Only taps on the tvPrice child count; taps on other child views of a price item are
        // ignored.
        moneyListSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvPrice) {
                    view.setSelected(true);
                    // The adapter stores the chosen position, and the full notify that follows
                    // rebinds every item with that state.
                    moneyListSelectAdapter.setSelect(position);
                    /******************************************刷新状态********************************************/
                    moneyListSelectAdapter.notifyDataSetChanged();
                    /******************************************滚动到选中位置********************************************/
                    ((LinearLayoutManager) mRvMoney.getLayoutManager()).smoothScrollToPosition(mRvMoney, null, position);
                    // 价格区间数据尚未加载
                    if (newHouseRecommendByPriceBean == null) {
                        // Nothing to build yet; the pager keeps whatever it showed before.
                        return;
                    }
                    /******************************************加载对应的区间数据********************************************/
                    fragments.clear();
                    // Position n reads range list n+1; for example, position 2 builds one
                    // CommonFragment for each entry of get_$3. A null list, or a position with no
                    // case, leaves fragments empty after the clear, so the pager shows no pages.
                    switch (position) {
                        case 0:
                            if (newHouseRecommendByPriceBean.getDataList().get_$1() != null) {
                                for (NewHouseRecommendByPriceBean.DataListBean._$1Bean _$1Bean : newHouseRecommendByPriceBean.getDataList().get_$1()) {
                                    CommonFragment commonFragment = CommonFragment.newInstance(_$1Bean);
                                    fragments.add(commonFragment);
                                }
                            }
                            break;
                        case 1:
                            if (newHouseRecommendByPriceBean.getDataList().get_$2() != null) {
                                for (NewHouseRecommendByPriceBean.DataListBean._$1Bean _$1Bean : newHouseRecommendByPriceBean.getDataList().get_$2()) {
                                    CommonFragment commonFragment = CommonFragment.newInstance(_$1Bean);
                                    fragments.add(commonFragment);
                                }
                            }
                            break;
                        case 2:
                            if (newHouseRecommendByPriceBean.getDataList().get_$3() != null) {
                                for (NewHouseRecommendByPriceBean.DataListBean._$1Bean _$1Bean : newHouseRecommendByPriceBean.getDataList().get_$3()) {
                                    CommonFragment commonFragment = CommonFragment.newInstance(_$1Bean);
                                    fragments.add(commonFragment);
                                }
                            }
                            break;
                        case 3:
                            if (newHouseRecommendByPriceBean.getDataList().get_$4() != null) {
                                for (NewHouseRecommendByPriceBean.DataListBean._$1Bean _$1Bean : newHouseRecommendByPriceBean.getDataList().get_$4()) {
                                    CommonFragment commonFragment = CommonFragment.newInstance(_$1Bean);
                                    fragments.add(commonFragment);
                                }
                            }
                            break;
                        case 4:
                            if (newHouseRecommendByPriceBean.getDataList().get_$5() != null) {
                                for (NewHouseRecommendByPriceBean.DataListBean._$1Bean _$1Bean : newHouseRecommendByPriceBean.getDataList().get_$5()) {
                                    CommonFragment commonFragment = CommonFragment.newInstance(_$1Bean);
                                    fragments.add(commonFragment);
                                }
                            }
                            break;
                        case 5:
                            if (newHouseRecommendByPriceBean.getDataList().get_$6() != null) {
                                for (NewHouseRecommendByPriceBean.DataListBean._$1Bean _$1Bean : newHouseRecommendByPriceBean.getDataList().get_$6()) {
                                    CommonFragment commonFragment = CommonFragment.newInstance(_$1Bean);
                                    fragments.add(commonFragment);
                                }
                            }
                            break;
                        case 6:
                            if (newHouseRecommendByPriceBean.getDataList().get_$7() != null) {
                                for (NewHouseRecommendByPriceBean.DataListBean._$1Bean _$1Bean : newHouseRecommendByPriceBean.getDataList().get_$7()) {
                                    CommonFragment commonFragment = CommonFragment.newInstance(_$1Bean);
                                    fragments.add(commonFragment);
                                }
                            }
                            break;
                        case 7:
                            if (newHouseRecommendByPriceBean.getDataList().get_$8() != null) {
                                for (NewHouseRecommendByPriceBean.DataListBean._$1Bean _$1Bean : newHouseRecommendByPriceBean.getDataList().get_$8()) {
                                    CommonFragment commonFragment = CommonFragment.newInstance(_$1Bean);
                                    fragments.add(commonFragment);
                                }
                            }
                            break;
                        case 8:
                            if (newHouseRecommendByPriceBean.getDataList().get_$9() != null) {
                                for (NewHouseRecommendByPriceBean.DataListBean._$1Bean _$1Bean : newHouseRecommendByPriceBean.getDataList().get_$9()) {
                                    CommonFragment commonFragment = CommonFragment.newInstance(_$1Bean);
                                    fragments.add(commonFragment);
                                }
                            }
                            break;
                    }

                    // A fresh adapter on the child fragment manager makes the pager drop the pages
                    // of the old range and rebind to the rebuilt fragments list from its first
                    // page.
                    mViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            // getCount caps positions at fragments.size(), so each position
                            // returns its own page.
                            return fragments.get(position);
                        }

                        @Override
                        public int getCount() {
                            // Read live from the shared list, so the count matches the fragments
                            // built just above.
                            return fragments.size();
                        }
                    });
                }
            }
        });
        /******************************************行情结束********************************************/
        /******************************************新房开始*****************************************/
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNewHouse.setLayoutManager(linearLayoutManager1);
        // Starts with no data; newHouseRecommendSuccess fills it with setNewData.
        houseHomeNewHouseAdapter = new HouseHomeNewHouseAdapter(null);
        mRvNewHouse.setAdapter(houseHomeNewHouseAdapter);
        // Opens the screen for code 19 with the houseId of the tapped recommendation.
        houseHomeNewHouseAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent fragmentIntent = getFragmentIntent(19);
            fragmentIntent.putExtra("houseId", houseHomeNewHouseAdapter.getItem(position).getHouseId());
            startActivity(fragmentIntent);
        });
        /******************************************新房结束********************************************/
        /******************************************轮播开始********************************************/
        mViewpager.setPageTransformer(false, new CustPagerTransformer(this.context));
        /******************************************轮播结束********************************************/
        /******************************************二手房開始********************************************/
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvOldHouse.setLayoutManager(linearLayoutManager2);
        // Uses the same item layout as the rental hot list below, bound by a different adapter.
        houseHomeOldHorizontalAdapter = new HouseHomeOldHorizontalAdapter(R.layout.item_old_house_recommend, null);
        mRvOldHouse.setAdapter(houseHomeOldHorizontalAdapter);
        // Opens the screen for code 18, passing the id under the key "oliHouseId" exactly as
        // spelled; the receiving screen must read that same key.
        houseHomeOldHorizontalAdapter.setOnItemClickListener((adapter, view, position) -> {
            SecondHouseHotBean item = houseHomeOldHorizontalAdapter.getItem(position);
            Intent fragmentIntent = getFragmentIntent(18);
            fragmentIntent.putExtra("oliHouseId", item.getHouseId());
            startActivity(fragmentIntent);
        });
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        mRvOldHouse2.setLayoutManager(linearLayoutManager3);
        mHouseHomeOldHouseAdapter = new HouseHomeOldHouseAdapter(null);
        mRvOldHouse2.setAdapter(mHouseHomeOldHouseAdapter);
        // The vertical second-hand list opens the same code-18 screen with the same extra key as
        // the hot list above.
        mHouseHomeOldHouseAdapter.setOnItemClickListener((adapter, view, position) -> {
            String houseId = mHouseHomeOldHouseAdapter.getItem(position).getHouseId();
            Intent fragmentIntent = getFragmentIntent(18);
            fragmentIntent.putExtra("oliHouseId", houseId);
            startActivity(fragmentIntent);
        });
        /******************************************二手房結束********************************************/
        /******************************************出租房開始********************************************/
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(context);
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvRentingHouse.setLayoutManager(linearLayoutManager4);
        houseHomeRentingHorizontalAdapter = new HouseHomeRentingHorizontalAdapter(R.layout.item_old_house_recommend, null);
        mRvRentingHouse.setAdapter(houseHomeRentingHorizontalAdapter);
        // Both rental lists open the screen for code 5376 with a "houseId" extra.
        houseHomeRentingHorizontalAdapter.setOnItemClickListener((adapter, view, position) -> {
            LeaseHouseHotBean item = houseHomeRentingHorizontalAdapter.getItem(position);
            Intent fragmentIntent = getFragmentIntent(5376);
            fragmentIntent.putExtra("houseId", item.getHouseId());
            startActivity(fragmentIntent);
        });
        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(context);
        linearLayoutManager5.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRentingHouse2.setLayoutManager(linearLayoutManager5);
        houseHomeRentingHouseAdapter = new HouseHomeRentingHouseAdapter(null);
        mRvRentingHouse2.setAdapter(houseHomeRentingHouseAdapter);
        houseHomeRentingHouseAdapter.setOnItemClickListener((adapter, view, position) -> {
            LeaseHouseRecommendBean item = houseHomeRentingHouseAdapter.getItem(position);
            Intent fragmentIntent = getFragmentIntent(5376);
            fragmentIntent.putExtra("houseId", item.getHouseId());
            startActivity(fragmentIntent);
        });
        /******************************************出租房結束********************************************/
        //返回按钮
        RxView.clicks(mTvBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> finish());
        //更多操作
        RxView.clicks(mIvMore).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> showMorePop());
        //发布
        RxView.clicks(mIvFabu).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Shows the publish menu anchored to the publish icon.
            PopupMenuUtil.getInstance()._show(context, mIvFabu);
        });
        //新房
        RxView.clicks(mTvNews).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The new, second-hand and rental tabs all open the code-273 screen and differ only in
            // HouseType ("0", "1", "2"); the keyword is sent empty.
            Intent fragmentIntent = getFragmentIntent(273);
            fragmentIntent.putExtra("HouseType", "0");
            fragmentIntent.putExtra("keyWord", "");
            startActivity(fragmentIntent);
        });
        //二手房
        RxView.clicks(mTvOld).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent fragmentIntent = getFragmentIntent(273);
            fragmentIntent.putExtra("HouseType", "1");
            fragmentIntent.putExtra("keyWord", "");
            startActivity(fragmentIntent);
        });
        //出租
        RxView.clicks(mTvRenting).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            Intent fragmentIntent = getFragmentIntent(273);
            fragmentIntent.putExtra("HouseType", "2");
            fragmentIntent.putExtra("keyWord", "");
            startActivity(fragmentIntent);
        });
        //学区房
        RxView.clicks(mTvSchoolHouse).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
        });
        //搜索框
        RxView.clicks(mTvSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The search box opens the code-16 screen with type "1".
            Intent fragmentIntent = getFragmentIntent(16);
            fragmentIntent.putExtra("type", "1");
            startActivity(fragmentIntent);
        });
        //选择城市
        RxView.clicks(rvSelectCity).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The city list needs the area list loaded by initData; without it the user only sees
            // a toast.
            if (areaListBean != null) {
                getPresenter().showCityList(context, areaListBean);
            } else {
                ToastMaster.toast("获取城市列表失败");
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reuses the loginBean and baseCity already held; it does not read App again, so a
                // city changed elsewhere is picked up only through initData.
                startRefresh();
            }
        });
    }

    private void showMorePop() {
        // The banner stays still while the popup is open; only onDismissClick starts it again.
        mConvenientBanner.stopTurning();
        MenuPopupWindow menuPopupWindow = new MenuPopupWindow(context);
        menuPopupWindow.setNeedPopupFade(true);
        menuPopupWindow.showPopupWindow(mIvMore);
        menuPopupWindow.setOnClickItemListener(new MenuPopupWindow.OnClickItemListener() {
            @Override
            public void onHomeClick() {
                ToastMaster.toast("首页");
                // Home closes this screen after the toast.
                finish();
            }

            @Override
            public void onFeedbackClick() {
                // Feedback needs a logged-in user; otherwise only a prompt is shown.
                if (loginBean != null) {
                    Intent intent = getFragmentIntent(101);
                    intent.putExtra("site", "index");
                    startActivity(intent);
                } else {
                    ToastMaster.toast("请先登录");
                }
            }

            @Override
            public void onShareClick() {
                // Passes the root layout id to the presenter's share popup.
                getPresenter().showSharePop(context, getRootViewId());
                ToastMaster.toast("分享");
            }

            @Override
            public void onDismissClick() {
                mConvenientBanner.startTurning(3000);
            }
        });
    }

    @Override
    public void initData() {
        // Reads login and city from App on each call, so a call through selectCity picks up the
        // newly stored city.
        loginBean = App.getLoginBean();
        baseCity = App.getBaseCity();
        // The area list is requested again on every initData, and getAreaListAccess overwrites the
        // cached copy.
        getPresenter().getAreaList();
        if (baseCity != null) {
            rvSelectCity.setText(baseCity.getCityName());
        }
        startRefresh();
    }

    /**
     * Sends seven presenter requests with no ordering between them; each result updates its own
     * view through a separate callback.
     */
    public void startRefresh() {
        if (loginBean != null) {
            String userType = loginBean.getUserType();
            // The user type is compared as a string; a null or any other type leaves the publish
            // icon unchanged.
            if ("3".equals(userType) || "4".equals(userType) || "2".equals(userType)) {
                mIvFabu.setVisibility(View.VISIBLE);
            }
        }
        if (baseCity != null) {
            String id = baseCity.getId();
            // The banner is always requested with the "estate" key, whatever the city.
            getPresenter().getBanner("estate");
            getPresenter().getNewHouseRecommendByPrice(id);
            getPresenter().getNewHouseRecommend(id);
            getPresenter().getSecondHouseHot(id);
            getPresenter().getSecondHouseRecommend(id);
            getPresenter().getLeaseHouseRecommend(id);
            getPresenter().getLeaseHouseHot(id);
        } else {
            //默认城市
            getPresenter().getBanner("estate");
            // With no city chosen, the same fixed id is used for all six listing requests.
            getPresenter().getNewHouseRecommendByPrice("450100");
            getPresenter().getNewHouseRecommend("450100");
            getPresenter().getSecondHouseHot("450100");
            getPresenter().getSecondHouseRecommend("450100");
            getPresenter().getLeaseHouseRecommend("450100");
            getPresenter().getLeaseHouseHot("450100");
        }
    }

    @Override
    public HouseHomePresenter createPresenter() {
        // The presenter is built around the application instance from getApp.
        return new HouseHomePresenter(getApp());
    }

    @Override
    public void getAreaListAccess(AreaListBean areaListBean) {
        // Caches the area list for the city selector; a later call replaces it.
        this.areaListBean = areaListBean;
    }

    @Override
    public void selectCity(String id) {
        // The id argument is not used; initData reads the city from App again and reloads
        // everything.
        initData();
    }

    @Override
    public void newHouseRecommendByPriceSuccess(ResponseData<NewHouseRecommendByPriceBean> data) {
        // On success, the whole price bean is cached for later selector taps, and the pager is
        // rebuilt from the first range list.
        if (data.isSuccess()) {
            newHouseRecommendByPriceBean = data.getData();
            // getDataList must be non-null here, while a null first range list only leaves the
            // pager empty.
            List<NewHouseRecommendByPriceBean.DataListBean._$1Bean> _$1 = newHouseRecommendByPriceBean.getDataList().get_$1();
            fragments.clear();
            if (_$1 != null) {
                for (NewHouseRecommendByPriceBean.DataListBean._$1Bean newHouseRecommendByPriceBean : _$1) {
                    CommonFragment commonFragment = CommonFragment.newInstance(newHouseRecommendByPriceBean);
                    fragments.add(commonFragment);
                }
            }
            // Same rebuild as in the selector handler: a new adapter over the refilled shared
            // list.
            mViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }
            });
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void newHouseRecommendSuccess(ResponseListData<NewHouseRecommendBean> data) {
        // setNewData replaces the whole list, so a refresh never duplicates items; on failure the
        // old items stay and the server message is toasted.
        if (data.isSuccess()) {
            List<NewHouseRecommendBean> recommendBeans = data.getData();
            houseHomeNewHouseAdapter.setNewData(recommendBeans);
        } else {
            ToastMaster.toast(data.getMsg());
        }
        // Runs on both success and failure, so a failed request still stops the refresh animation.
        if (smartRefreshLayout.isEnableRefresh()) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void secondHouseRecommendSuccess(ResponseListData<SecondHouseRecommendBean> data) {
        if (data.isSuccess()) {
            List<SecondHouseRecommendBean> securityHouseBeans = data.getData();
            mHouseHomeOldHouseAdapter.setNewData(securityHouseBeans);
        } else {
            ToastMaster.toast(data.getMsg());
        }
        if (smartRefreshLayout.isEnableRefresh()) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void leaseHouseRecommendSuccess(ResponseListData<LeaseHouseRecommendBean> data) {
        if (data.isSuccess()) {
            List<LeaseHouseRecommendBean> leaseHouseHotBeans = data.getData();
            houseHomeRentingHouseAdapter.setNewData(leaseHouseHotBeans);
        } else {
            ToastMaster.toast(data.getMsg());
        }
        if (smartRefreshLayout.isEnableRefresh()) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void secondHouseHotSuccess(ResponseListData<SecondHouseHotBean> data) {
        if (data.isSuccess()) {
            houseHomeOldHorizontalAdapter.setNewData(data.getData());
        } else {
            ToastMaster.toast(data.getMsg());
        }
        if (smartRefreshLayout.isEnableRefresh()) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void leaseHouseHotSuccess(ResponseListData<LeaseHouseHotBean> data) {
        if (data.isSuccess()) {
            houseHomeRentingHorizontalAdapter.setNewData(data.getData());
        } else {
            ToastMaster.toast(data.getMsg());
        }
        if (smartRefreshLayout.isEnableRefresh()) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void bannerSuccess(ResponseData<List<BannerBean>> data) {
        // A failed banner request gives no toast and keeps the current pages.
        if (data.isSuccess()) {
            List<BannerBean> bannerBeans = data.getData();
            List<String> urls = new ArrayList<>();
            // Image paths keep the server's order, which sets the order of the banner pages.
            for (BannerBean bannerBean : bannerBeans) {
                urls.add(bannerBean.getImgPath());
            }
            // Each page is drawn by a new LocalImageStringHolderView, with dots for normal and
            // selected pages centred under the banner.
            mConvenientBanner.setPages(() -> {
                return new LocalImageStringHolderView();
            }, urls).setPageIndicator(new int[]{R.drawable.ic_dot_normal, R.drawable.ic_dot_pressed}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }
    }

    /**
     * Shared page list for the pager; both the price callback and the selector handler clear and
     * refill it before they set a new adapter.
     */
    private List<CommonFragment> fragments = new ArrayList<>();

    private final int[] imageArray = {R.drawable.img, R.drawable.img3, R.drawable.img5, R.drawable.img6};
    FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position % 10);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    };

}
