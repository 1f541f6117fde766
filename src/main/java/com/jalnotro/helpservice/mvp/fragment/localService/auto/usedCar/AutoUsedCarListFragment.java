/*
 * Shows a paged, filterable list of used cars. Each refresh builds a new UsedCarSearchRequest from
 * the keyword, the chosen sort label and every active filter label, clears the adapter and asks
 * the presenter to search. Load-more only advances the page on the current request. Filter choices
 * come back from other screens through onActivityResult, or from the presenter through
 * setSellPriceScope, and are wrapped as UsedCarSearchLabel objects in usedCarSearchLabelMap, which
 * also drives the removable chips in llSearchLabel. Adding or removing a label triggers
 * autoRefresh, whose refresh listener calls initPageInfo, so the map is the state every new search
 * is built from.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarAgeBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarBrandsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarCcBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarConditionsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarKilometreBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarPriceBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSearchsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSeriesBean;
import com.jalnotro.helpservice.bean.requestBean.localservice.auto.UsedCarSearchRequest;
import com.jalnotro.helpservice.mvp.adapter.localService.auto.usedCar.AutoUsedCarListAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.localService.auto.usedCar.AutoUsedCarListPresenter;
import com.jalnotro.helpservice.mvp.view.localService.auto.usedCar.IAutoUsedCarListView;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AutoUsedCarListFragment extends BaseFragment<IAutoUsedCarListView, AutoUsedCarListPresenter> implements IAutoUsedCarListView {

    @BindView(R.id.tvMore)
    ImageView tvMore;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.tvCitySelect)
    TextView tvCitySelect;
    @BindView(R.id.llSort)
    LinearLayout llSort;
    @BindView(R.id.llBrand)
    LinearLayout llBrand;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvFabu)
    ImageView tvFabu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.includeLine)
    View includeLine;
    @BindView(R.id.llSearchLabel)
    LinearLayout llSearchLabel;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.llEmpty)
    ConstraintLayout llEmpty;

    /**
     * Current 1-based page. initPageInfo resets it to 1, onLoadMore increments it before
     * requesting, and a failed search steps it back unless it is already 1.
     */
    int intPageIndex;
    int strPageSize;
    /**
     * Keyword returned by the search screen under request 10001. initPageInfo copies it into every
     * new request, and it stays null until one is returned.
     */
    String strKeyword;

    /**
     * Sort labels indexed by intSort. initPageInfo sends the selected label itself as the
     * request's sorting value, so intSort must stay within 0 to 4.
     */
    private String[] sortMenus = {"默认排序","价格最低","最新发布","最短里程","车铃最短"};
    /**
     * Index into sortMenus, set through setSortTap. It starts at 0, the first entry.
     */
    private int intSort;

    private AutoUsedCarListAdapter autoUsedCarListAdapter;

    /**
     * Request behind the current search. initPageInfo replaces it on every refresh, onLoadMore
     * changes only its page, and the filter screen receives it as the current conditions.
     */
    UsedCarSearchRequest usedCarSearchRequest;
    /**
     * Active filter labels keyed by display name. Insertion order drives both the chip order in
     * llSearchLabel and the order in which initPageInfo applies fields. Brand and series may
     * appear several times; every other tag appears at most once.
     */
    LinkedHashMap<String, UsedCarSearchLabel> usedCarSearchLabelMap = new LinkedHashMap<>();


    /**
     * Creates a request up front so the filter button has a non-null request to pass before the
     * first refresh builds one.
     */
    public AutoUsedCarListFragment() {
        usedCarSearchRequest = new UsedCarSearchRequest();
    }

    /**
     * Attaches an empty argument bundle, since the fragment reads no arguments.
     */
    public static AutoUsedCarListFragment newInstance() {
        Bundle bundle = new Bundle();
        AutoUsedCarListFragment fragment = new AutoUsedCarListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_localservice_auto_used_car_list;
    }

    /**
     * Wires the list, refresh, load-more and item click. It must run before initData, whose
     * autoRefresh relies on the refresh listener set here.
     */
    @Override
    public void initUI() {
        tvFabu.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        autoUsedCarListAdapter = new AutoUsedCarListAdapter();
        recyclerView.setAdapter(autoUsedCarListAdapter);

        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Load-more reuses the current request with only the page advanced, so keyword, sort and
        // filters stay the same. For example, after page 1 the first pull asks for page "2".
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                intPageIndex ++;
                usedCarSearchRequest.setPage(intPageIndex + "");
                getPresenter().usedCarSearch(usedCarSearchRequest);
            }
        });

        // Refresh discards paging and rebuilds the whole request through initPageInfo.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initPageInfo();
            }
        });

        // Opens the detail screen for the tapped row and passes its second-car id under the
        // "UsedCarId" extra. The cast assumes every adapter item is an AutoUsedCarSearchBean.
        autoUsedCarListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = getFragmentIntent(16645);
                String strUsedCarId = ((AutoUsedCarSearchsBean.AutoUsedCarSearchBean)adapter.getItem(position)).getSecondCarId();
                intent.putExtra("UsedCarId",strUsedCarId);
                startActivity(intent);
                Logger.e("11111111111111");
            }
        });
    }

    /**
     * Starts the first load indirectly: autoRefresh fires the OnRefreshListener, which calls
     * initPageInfo and then the presenter search.
     */
    @Override
    public void initData() {
        mSmartRefreshLayout.autoRefresh();
    }

    public void startRefresh() {

    }

    /**
     * Presenter built with the application object. It serves every search and popup call in this
     * fragment.
     */
    @Override
    public AutoUsedCarListPresenter createPresenter() {
        return new AutoUsedCarListPresenter(getApp());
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


    /**
     * Dispatches all header and filter-bar taps. The request codes 10000, 10001 and 10002 used
     * here are the ones onActivityResult matches to decide how to read each result.
     */
    @OnClick({R.id.ivLeft, R.id.tvFabu, R.id.tvMore, R.id.llFilter,R.id.tvCitySelect, R.id.llSort, R.id.llBrand, R.id.llPrice, R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvMore:
                ToastMaster.toast("更多");
                break;
            case R.id.llFilter:
                // Hands the current request to the filter screen so it can show the active
                // conditions. Its answer comes back under 10002.
                Intent intentFilter = getFragmentIntent(16644);
                intentFilter.putExtra("usedCarSearchRequest",usedCarSearchRequest);
                startActivityForResult(intentFilter, 10002);
                break;
            case R.id.tvCitySelect:
                ToastMaster.toast("城市选择");
                break;
            case R.id.llSort:
                // The popup gets the current sort index so it can mark the selection. The chosen
                // index is expected back through setSortTap.
                getPresenter().showSortMenuPopupWindow(context, includeLine, tvSort, intSort);
                break;
            case R.id.llBrand:
                startActivityForResult(getFragmentIntent(16642), 10000);
                break;
            case R.id.llPrice:
                // Looks up the active price label so the popup can preselect it, and stays null
                // when no price filter is set. Stopping at the first match is enough because
                // addSearchLabel keeps at most one price label.
                AutoUsedCarPriceBean usedCarPriceBean = null;
                for(String key : usedCarSearchLabelMap.keySet()) {
                    if (usedCarSearchLabelMap.get(key).getIntTag() == UsedCarSearchLabel.USED_CAR_PRICE) {
                        usedCarPriceBean = (AutoUsedCarPriceBean) usedCarSearchLabelMap.get(key).getBean();
                        break;
                    }
                }
                getPresenter().showPriceMenuPopupWindow(context, includeLine, tvPrice,usedCarPriceBean);
                break;
            case R.id.tvSearch:
                // Tells the search screen which kind of search to run. The typed keyword returns
                // under 10001.
                Intent intentSearch = getFragmentIntent(16643);
                intentSearch.putExtra("SearchType","USEDCAR");
                startActivityForResult(intentSearch,10001);
                break;
        }

    }

    /**
     * Stores the new sort index and reloads straight away through initPageInfo, without going
     * through autoRefresh.
     */
    @Override
    public void setSortTap(int intSort) {
        this.intSort = intSort;
        initPageInfo();
    }

    @Override
    public void usedCarSearchResult(ResponseData<AutoUsedCarSearchsBean> autoUsedCarSearchsBeanResponseData) {

        // Both finish calls run first, whichever action started the search, so neither indicator
        // stays active after success or failure.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();

        if (autoUsedCarSearchsBeanResponseData.isSuccess()) {
            List<AutoUsedCarSearchsBean.AutoUsedCarSearchBean> autoUsedCarSearchBeans = autoUsedCarSearchsBeanResponseData.getData().getRows();
            // Appends rather than replaces. A refresh has already emptied the adapter in
            // initPageInfo, so page 1 ends up alone while later pages accumulate below it.
            autoUsedCarListAdapter.addData(autoUsedCarSearchBeans);
            // The empty view follows the whole list, not just this page, so an empty later page
            // keeps the earlier rows visible.
            if (autoUsedCarListAdapter.getData() == null || autoUsedCarListAdapter.getData().size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            }else {
                llEmpty.setVisibility(View.GONE);
            }
        } else {
            ToastMaster.toast("查询失败");
            // Rolls the page back so the next load-more asks for the same page again. For example,
            // a failed request for page 3 leaves intPageIndex at 2, and the next pull requests 3
            // again; page 1 is never stepped below 1.
            if (intPageIndex > 1) {
                intPageIndex --;
            }
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps the chosen price range as a price label named by its sell-price name. addSearchLabel
     * replaces any older price label and starts a refresh.
     */
    @Override
    public void setSellPriceScope(AutoUsedCarPriceBean autoUsedCarPriceBean) {
        UsedCarSearchLabel usedCarSearchLabel = new UsedCarSearchLabel();
        usedCarSearchLabel.setIntTag(UsedCarSearchLabel.USED_CAR_PRICE);
        usedCarSearchLabel.setStrName(autoUsedCarPriceBean.getSellPriceName());
        usedCarSearchLabel.setBean(autoUsedCarPriceBean);
        addSearchLabel(usedCarSearchLabel);
    }

    /**
     * Builds a fresh request from the keyword, the sort label and every label in
     * usedCarSearchLabelMap, then clears the list and searches page 1. Because the request is new
     * each time, a filter is sent only while its label is in the map, so removing a chip drops it
     * from the next search.
     */
    private void initPageInfo() {
        intPageIndex = 1;
        strPageSize = 25;

        usedCarSearchRequest = new UsedCarSearchRequest();
        usedCarSearchRequest.setKeyword(strKeyword);
        // An intSort outside 0 to 4 would throw ArrayIndexOutOfBoundsException here.
        usedCarSearchRequest.setSorting(sortMenus[intSort]);
        usedCarSearchRequest.setPage("1");
        usedCarSearchRequest.setPageSize("25");

        // Brand and series may each have several labels, so their ids are collected here and
        // joined after the loop instead of being set one at a time.
        List<String> brandIds = new ArrayList<>();
        List<String> seriesIds = new ArrayList<>();

        for(String key : usedCarSearchLabelMap.keySet()) {
            UsedCarSearchLabel usedCarSearchLabel = usedCarSearchLabelMap.get(key);
            // Each tag fixes the bean's type, so the casts below depend on the label having been
            // built with the matching bean; a mismatch fails with ClassCastException. Range tags
            // set both ends, and either end may be null.
            switch (usedCarSearchLabel.getIntTag()) {
                case UsedCarSearchLabel.USED_CAR_BRAND:
                    AutoUsedCarBrandsBean.AutoUsedCarBrandBean brandBean = (AutoUsedCarBrandsBean.AutoUsedCarBrandBean) usedCarSearchLabel.getBean();
                    brandIds.add(brandBean.getBrandId());
                    break;
                case UsedCarSearchLabel.USED_CAR_SERIES:
                    AutoUsedCarSeriesBean seriesBean = (AutoUsedCarSeriesBean) usedCarSearchLabel.getBean();
                    seriesIds.add(seriesBean.getSeriesId());
                    break;
                case UsedCarSearchLabel.USED_CAR_PRICE:
                    AutoUsedCarPriceBean autoUsedCarPriceBean = (AutoUsedCarPriceBean) usedCarSearchLabel.getBean();
                    usedCarSearchRequest.setLowSellPrice(autoUsedCarPriceBean.getLowSellPrice());
                    usedCarSearchRequest.setHeightSellPrice(autoUsedCarPriceBean.getHeightSellPrice());
                    break;
                case UsedCarSearchLabel.USED_CAR_BODYSEAT:
                    usedCarSearchRequest.setBodySeat((String) usedCarSearchLabel.getBean());
                    break;
                case UsedCarSearchLabel.USED_CAR_CARLEVEL:
                    usedCarSearchRequest.setCarLevel(((AutoUsedCarConditionsBean.CarLevel)usedCarSearchLabel.getBean()).getCode());
                    break;
                case UsedCarSearchLabel.USED_CAR_COLOR:
                    usedCarSearchRequest.setColor(((AutoUsedCarConditionsBean.Color) usedCarSearchLabel.getBean()).getValue());
                    break;
                case UsedCarSearchLabel.USED_CAR_COUNTRY:
                    usedCarSearchRequest.setCountry((String) usedCarSearchLabel.getBean());
                    break;
                case UsedCarSearchLabel.USED_CAR_ENVSTANDARD:
                    usedCarSearchRequest.setEnvStandard((String) usedCarSearchLabel.getBean());
                    break;
                case UsedCarSearchLabel.USED_CAR_FULETYPE:
                    usedCarSearchRequest.setFuleType((String) usedCarSearchLabel.getBean());
                    break;
                case UsedCarSearchLabel.USED_CAR_GEARBOX:
                    usedCarSearchRequest.setGearBox((String) usedCarSearchLabel.getBean());
                    break;
                case UsedCarSearchLabel.USED_CAR_PLACE:
                    usedCarSearchRequest.setProductionPlace((String) usedCarSearchLabel.getBean());
                    break;
                case UsedCarSearchLabel.USED_CAR_COTY:
                    AutoUsedCarAgeBean autoUsedCarAgeBean = (AutoUsedCarAgeBean) usedCarSearchLabel.getBean();
                    usedCarSearchRequest.setHeightCoty(autoUsedCarAgeBean.getHeightCoty());
                    usedCarSearchRequest.setLowCoty(autoUsedCarAgeBean.getLowCoty());
                    break;
                case UsedCarSearchLabel.USED_CAR_ENGINEDISPLACEMENTL:
                    AutoUsedCarCcBean autoUsedCarCcBean = (AutoUsedCarCcBean) usedCarSearchLabel.getBean();
                    usedCarSearchRequest.setHeightEngineDisplacementL(autoUsedCarCcBean.getHeightEngineDisplacementL());
                    usedCarSearchRequest.setLowEngineDisplacementL(autoUsedCarCcBean.getLowEngineDisplacementL());
                    break;
                case UsedCarSearchLabel.USED_CAR_TRAVELKILOMETRE:
                    AutoUsedCarKilometreBean autoUsedCarKilometreBean = (AutoUsedCarKilometreBean) usedCarSearchLabel.getBean();
                    usedCarSearchRequest.setHeightTravelKilometre(autoUsedCarKilometreBean.getHeightTravelKilometre());
                    usedCarSearchRequest.setLowTravelKilometre(autoUsedCarKilometreBean.getLowTravelKilometre());
                    break;
            }
        }

        // Joins ids with commas in map order, so brand ids "12" and "34" give "12,34". With no
        // brand labels the string stays empty and the brand field is left unset.
        String strBrandIds = "";
        for(int i = 0;i<brandIds.size();i++) {
            if (i == 0) {
                strBrandIds = strBrandIds + brandIds.get(i);
            }else {
                strBrandIds = strBrandIds + "," + brandIds.get(i);
            }
        }
        if (strBrandIds != null && !"".equals(strBrandIds)) {
            usedCarSearchRequest.setBrandId(strBrandIds);
        }

        // Joins series ids the same way; a single id is sent without a comma.
        String strSeriesIds = "";
        for(int i = 0;i<seriesIds.size();i++) {
            if (i == 0) {
                strSeriesIds = strSeriesIds + seriesIds.get(i);
            }else {
                strSeriesIds = strSeriesIds + "," + seriesIds.get(i);
            }
        }
        if (strSeriesIds != null && !"".equals(strSeriesIds)) {
            usedCarSearchRequest.setSeriesId(strSeriesIds);
        }
        // Clearing here, before the request, is what lets usedCarSearchResult simply append the
        // new first page.
        autoUsedCarListAdapter.setNewData(null);
        getPresenter().usedCarSearch(usedCarSearchRequest);
    }

    /**
     * Filter chip model. intTag picks which request field the bean fills. bean carries the value:
     * a brand, series, price, color, car-level, age, displacement or kilometre bean, or a plain
     * String for seats, country, emission standard, fuel, gearbox and place. strName is the chip
     * text.
     */
    private class UsedCarSearchLabel {
        public static final int USED_CAR_BRAND = 1;
        public static final int USED_CAR_SERIES = 2;
        public static final int USED_CAR_PRICE = 3;
        public static final int USED_CAR_BODYSEAT = 4;
        public static final int USED_CAR_CARLEVEL = 5;
        public static final int USED_CAR_COLOR = 6;
        public static final int USED_CAR_COUNTRY = 7;
        public static final int USED_CAR_ENVSTANDARD = 8;
        public static final int USED_CAR_FULETYPE = 9;

        public static final int USED_CAR_GEARBOX = 16;
        public static final int USED_CAR_COTY = 17;
        public static final int USED_CAR_ENGINEDISPLACEMENTL = 18;
        public static final int USED_CAR_TRAVELKILOMETRE = 19;
        public static final int USED_CAR_PLACE = 20;

        private int intTag;
        private Object bean;
        /**
         * Display text that also serves as the map key, so two labels with the same text cannot
         * coexist even under different tags.
         */
        private String strName;

        public int getIntTag() {
            return intTag;
        }

        public void setIntTag(int intTag) {
            this.intTag = intTag;
        }

        public Object getBean() {
            return bean;
        }

        public void setBean(Object bean) {
            this.bean = bean;
        }

        public String getStrName() {
            return strName;
        }

        public void setStrName(String strName) {
            this.strName = strName;
        }
    }
    /**
     * Turns results from the brand (10000), search (10001) and filter (10002) screens into labels
     * or a new keyword. Other codes, and results other than RESULT_OK, are ignored. A non-null
     * data intent is expected whenever RESULT_OK comes back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            AutoUsedCarSeriesBean autoUsedCarSeriesBean = (AutoUsedCarSeriesBean) data.getSerializableExtra("carSeries");
            AutoUsedCarBrandsBean.AutoUsedCarBrandBean autoUsedCarBrandBean = (AutoUsedCarBrandsBean.AutoUsedCarBrandBean) data.getSerializableExtra("carBrand");
            // A series takes priority. When both extras are present only the series label is
            // added, and a brand label is added only when no series came back.
            if (autoUsedCarSeriesBean != null) {
                UsedCarSearchLabel usedCarSearchLabel = new UsedCarSearchLabel();
                usedCarSearchLabel.setIntTag(UsedCarSearchLabel.USED_CAR_SERIES);
                usedCarSearchLabel.setStrName(autoUsedCarSeriesBean.getSeriesName());
                usedCarSearchLabel.setBean(autoUsedCarSeriesBean);
                addSearchLabel(usedCarSearchLabel);
            } else if (autoUsedCarBrandBean != null) {
                UsedCarSearchLabel usedCarSearchLabel = new UsedCarSearchLabel();
                usedCarSearchLabel.setIntTag(UsedCarSearchLabel.USED_CAR_BRAND);
                usedCarSearchLabel.setStrName(autoUsedCarBrandBean.getBrandName());
                usedCarSearchLabel.setBean(autoUsedCarBrandBean);
                addSearchLabel(usedCarSearchLabel);
            }
        }else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            // The keyword is only stored here. autoRefresh leads to initPageInfo, which copies it
            // into the new request.
            strKeyword = data.getStringExtra("SearchContent");
            mSmartRefreshLayout.autoRefresh();
        } else if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            // The filter screen returns its conditions as a request plus separate Color and
            // CarLevel objects, and each non-null part becomes its own label. Fields that come
            // back null add nothing and leave any existing label of that tag in place.
            UsedCarSearchRequest condition = (UsedCarSearchRequest) data.getSerializableExtra("usedCarSearchRequest");
            AutoUsedCarConditionsBean.Color color = (AutoUsedCarConditionsBean.Color) data.getSerializableExtra("color");
            AutoUsedCarConditionsBean.CarLevel carLevel = (AutoUsedCarConditionsBean.CarLevel)data.getSerializableExtra("carLevel");
            if (condition != null) {
                // Color and car level become labels only when their value or code is set, since
                // those are the exact fields initPageInfo sends.
                if (color != null) {
                    if (color.getValue() != null) {
                        UsedCarSearchLabel usedCarSearchLabel = new UsedCarSearchLabel();
                        usedCarSearchLabel.setIntTag(UsedCarSearchLabel.USED_CAR_COLOR);
                        usedCarSearchLabel.setStrName(color.getName());
                        usedCarSearchLabel.setBean(color);
                        addSearchLabel(usedCarSearchLabel);
                        Logger.e("颜色不为空");
                    }
                }


                if (carLevel != null) {
                    if (carLevel.getCode() != null) {
                        UsedCarSearchLabel usedCarSearchLabel = new UsedCarSearchLabel();
                        usedCarSearchLabel.setIntTag(UsedCarSearchLabel.USED_CAR_CARLEVEL);
                        usedCarSearchLabel.setStrName(carLevel.getName());
                        usedCarSearchLabel.setBean(carLevel);
                        addSearchLabel(usedCarSearchLabel);
                        Logger.e("车型不为空");
                    }
                }

                // These are single-value tags: each addSearchLabel call below replaces an older
                // label of the same tag and starts its own autoRefresh.
                UsedCarSearchLabel bodySeatUsedCarSearchLabel = new UsedCarSearchLabel();
                if (condition.getBodySeat() != null) {
                    bodySeatUsedCarSearchLabel.setIntTag(UsedCarSearchLabel.USED_CAR_BODYSEAT);
                    // The seat count gets a suffix for the chip text while the bean keeps the raw
                    // value that initPageInfo sends. For example, "5" shows as "5座".
                    bodySeatUsedCarSearchLabel.setStrName(condition.getBodySeat() + "座");
                    bodySeatUsedCarSearchLabel.setBean(condition.getBodySeat());
                    addSearchLabel(bodySeatUsedCarSearchLabel);
                }
                UsedCarSearchLabel countryUsedCarSearchLabel = new UsedCarSearchLabel();
                if (condition.getCountry() != null) {
                    countryUsedCarSearchLabel.setIntTag(UsedCarSearchLabel.USED_CAR_COUNTRY);
                    countryUsedCarSearchLabel.setStrName(condition.getCountry());
                    countryUsedCarSearchLabel.setBean(condition.getCountry());
                    addSearchLabel(countryUsedCarSearchLabel);
                }
                UsedCarSearchLabel envStandardUsedCarSearchLabel = new UsedCarSearchLabel();
                if (condition.getEnvStandard() != null) {
                    envStandardUsedCarSearchLabel.setIntTag(UsedCarSearchLabel.USED_CAR_ENVSTANDARD);
                    envStandardUsedCarSearchLabel.setStrName(condition.getEnvStandard());
                    envStandardUsedCarSearchLabel.setBean(condition.getEnvStandard());
                    addSearchLabel(envStandardUsedCarSearchLabel);
                }

                UsedCarSearchLabel fuleTypeUsedCarSearchLabel = new UsedCarSearchLabel();
                if (condition.getFuleType() != null) {
                    fuleTypeUsedCarSearchLabel.setIntTag(UsedCarSearchLabel.USED_CAR_FULETYPE);
                    fuleTypeUsedCarSearchLabel.setStrName(condition.getFuleType());
                    fuleTypeUsedCarSearchLabel.setBean(condition.getFuleType());
                    addSearchLabel(fuleTypeUsedCarSearchLabel);
                }

                UsedCarSearchLabel gearBoxUsedCarSearchLabel = new UsedCarSearchLabel();
                if (condition.getGearBox() != null) {
                    gearBoxUsedCarSearchLabel.setIntTag(UsedCarSearchLabel.USED_CAR_GEARBOX);
                    gearBoxUsedCarSearchLabel.setStrName(condition.getGearBox());
                    gearBoxUsedCarSearchLabel.setBean(condition.getGearBox());
                    addSearchLabel(gearBoxUsedCarSearchLabel);
                }

                // Builds the age label only when at least one bound is set, and the name depends
                // on which bounds exist. Low "3" with high "5" gives "3-5年", low "3" alone gives
                // "3年以上", and high "5" alone gives "5年以下".
                UsedCarSearchLabel autoUsedCarNameUsedCarSearchLabel = new UsedCarSearchLabel();
                String strHeightCoty = condition.getHeightCoty();
                String strLowCoty = condition.getLowCoty();
                if (strHeightCoty != null || strLowCoty != null) {
                    autoUsedCarNameUsedCarSearchLabel.setIntTag(UsedCarSearchLabel.USED_CAR_COTY);
                    AutoUsedCarAgeBean autoUsedCarAgeBean = new AutoUsedCarAgeBean();
                    autoUsedCarAgeBean.setHeightCoty(strHeightCoty);
                    autoUsedCarAgeBean.setLowCoty(strLowCoty);
                    String strCotyName ;
                    if (strHeightCoty == null && strLowCoty != null) {
                        strCotyName = strLowCoty + "年以上";
                    } else if (strHeightCoty == null && strLowCoty == null){
                        strCotyName = "不限车龄";
                    } else if (strHeightCoty != null && strLowCoty == null){
                        strCotyName = strHeightCoty + "年以下";
                    } else {
                        strCotyName = strLowCoty + "-" + strHeightCoty + "年";
                    }
                    // The name is stored on both the bean and the label; the label's copy becomes
                    // the map key.
                    autoUsedCarAgeBean.setCotyName(strCotyName);
                    autoUsedCarNameUsedCarSearchLabel.setStrName(strCotyName);
                    autoUsedCarNameUsedCarSearchLabel.setBean(autoUsedCarAgeBean);
                    addSearchLabel(autoUsedCarNameUsedCarSearchLabel);
                }

                UsedCarSearchLabel autoUsedCarCcUsedCarSearchLabel = new UsedCarSearchLabel();

                // Displacement uses the same naming with an L suffix. Low "1.6" with high "2.0"
                // gives "1.6-2.0L", and high "2.0" alone gives "2.0L以下".
                String strHeightEngineDisplacementL = condition.getHeightEngineDisplacementL();
                String strLowEngineDisplacementL = condition.getLowEngineDisplacementL();
                if (strHeightEngineDisplacementL != null || strLowEngineDisplacementL != null) {
                    autoUsedCarCcUsedCarSearchLabel.setIntTag(UsedCarSearchLabel.USED_CAR_ENGINEDISPLACEMENTL);
                    AutoUsedCarCcBean autoUsedCarCcBean = new AutoUsedCarCcBean();
                    autoUsedCarCcBean.setHeightEngineDisplacementL(strHeightEngineDisplacementL);
                    autoUsedCarCcBean.setLowEngineDisplacementL(strLowEngineDisplacementL);
                    String strCotyName ;
                    if (strHeightEngineDisplacementL == null && strLowEngineDisplacementL != null) {
                        strCotyName = strLowEngineDisplacementL + "L以上";
                    } else if (strHeightEngineDisplacementL == null && strLowEngineDisplacementL == null){
                        strCotyName = "不限排量";
                    } else if (strHeightEngineDisplacementL != null && strLowEngineDisplacementL == null){
                        strCotyName = strHeightEngineDisplacementL + "L以下";
                    } else {
                        strCotyName = strLowEngineDisplacementL + "-" + strHeightEngineDisplacementL + "L";
                    }
                    autoUsedCarCcBean.setName(strCotyName);
                    autoUsedCarCcUsedCarSearchLabel.setStrName(strCotyName);
                    autoUsedCarCcUsedCarSearchLabel.setBean(autoUsedCarCcBean);
                    addSearchLabel(autoUsedCarCcUsedCarSearchLabel);

                }

                UsedCarSearchLabel autoUsedCarKilometreUsedCarSearchLabel = new UsedCarSearchLabel();
                // Mileage follows the same pattern with a KM suffix, so low "1" with high "3"
                // gives "1-3KM".
                String strHeightTravelKilometre = condition.getHeightTravelKilometre();
                String strLowTravelKilometre = condition.getLowTravelKilometre();
                if (strHeightTravelKilometre != null || strLowTravelKilometre != null) {
                    autoUsedCarKilometreUsedCarSearchLabel.setIntTag(UsedCarSearchLabel.USED_CAR_TRAVELKILOMETRE);
                    AutoUsedCarKilometreBean autoUsedCarKilometreBean = new AutoUsedCarKilometreBean();
                    autoUsedCarKilometreBean.setHeightTravelKilometre(strHeightTravelKilometre);
                    autoUsedCarKilometreBean.setLowTravelKilometre(strLowTravelKilometre);
                    String strCotyName ;
                    if (strHeightTravelKilometre == null && strLowTravelKilometre != null) {
                        strCotyName = strLowTravelKilometre + "KM以上";
                    } else if (strHeightTravelKilometre == null && strLowTravelKilometre == null){
                        strCotyName = "不限里程";
                    } else if (strHeightTravelKilometre != null && strLowTravelKilometre == null){
                        strCotyName = strHeightTravelKilometre + "KM以下";
                    } else {
                        strCotyName = strLowTravelKilometre + "-" + strHeightTravelKilometre + "KM";
                    }

                    autoUsedCarKilometreBean.setName(strCotyName);
                    autoUsedCarKilometreUsedCarSearchLabel.setStrName(strCotyName);
                    autoUsedCarKilometreUsedCarSearchLabel.setBean(autoUsedCarKilometreBean);
                    addSearchLabel(autoUsedCarKilometreUsedCarSearchLabel);

                }
                UsedCarSearchLabel productionPlaceUsedCarSearchLabel = new UsedCarSearchLabel();
                if (condition.getProductionPlace() != null) {
                    productionPlaceUsedCarSearchLabel.setIntTag(UsedCarSearchLabel.USED_CAR_PLACE);
                    productionPlaceUsedCarSearchLabel.setStrName(condition.getProductionPlace());
                    productionPlaceUsedCarSearchLabel.setBean(condition.getProductionPlace());
                    addSearchLabel(productionPlaceUsedCarSearchLabel);
                }

                // A last refresh after all labels are in place, so the final search sees the full
                // set of conditions. It runs only when the request extra was present.
                mSmartRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Adds a label unless one with the same display name already exists, in which case a toast is
     * shown and nothing changes. Otherwise it updates the map, redraws the chips and triggers a
     * refresh that rebuilds the request from the map.
     */
    private void addSearchLabel(UsedCarSearchLabel usedCarSearchLabel) {
        if (usedCarSearchLabelMap.containsKey(usedCarSearchLabel.getStrName())) {
            ToastMaster.toast("参数重复");
            return;
        }

        // only one label per single-value tag is kept: a new one replaces the previous
        if (usedCarSearchLabel.getIntTag() != UsedCarSearchLabel.USED_CAR_BRAND && usedCarSearchLabel.getIntTag() != UsedCarSearchLabel.USED_CAR_SERIES) {
            // Removing and then putting places the new label at the end of the map, so a replaced
            // price chip, for example, moves to the last position.
            for (String key: usedCarSearchLabelMap.keySet()){
                if (usedCarSearchLabelMap.get(key).getIntTag() == usedCarSearchLabel.getIntTag()) {
                    // Break right after the removal. Continuing the for-each over keySet after a
                    // structural change would throw ConcurrentModificationException. At most one
                    // label of such a tag exists, so stopping at the first match is enough.
                    usedCarSearchLabelMap.remove(key);
                    break;
                }
            }
            usedCarSearchLabelMap.put(usedCarSearchLabel.getStrName(), usedCarSearchLabel);
            refreshShowSearchLabel();
            mSmartRefreshLayout.autoRefresh();
            return;
        }

        // Brand and series labels accumulate and are joined later in initPageInfo; only the name
        // check above limits them.
        usedCarSearchLabelMap.put(usedCarSearchLabel.getStrName(), usedCarSearchLabel);
        refreshShowSearchLabel();
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Redraws every chip from the map, so the chips always match its current content and order.
     * Each chip's close button removes that chip's view and its map entry, then refreshes so the
     * next search no longer carries that filter.
     */
    private void refreshShowSearchLabel() {
        llSearchLabel.removeAllViews();
        for (String key : usedCarSearchLabelMap.keySet()) {
            UsedCarSearchLabel usedCarSearchLabel = usedCarSearchLabelMap.get(key);
            // The chip is inflated without a parent, so layout params are set explicitly for the
            // LinearLayout container.
            ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.view_localservice_auto_used_car_search_label, null);
            constraintLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tvTitle = (TextView) constraintLayout.findViewById(R.id.tvTitle);
            ImageView ivClose = (ImageView) constraintLayout.findViewById(R.id.ivClose);
            tvTitle.setText(usedCarSearchLabel.getStrName());
            // These padding values are raw pixels, not dp.
            constraintLayout.setPadding(25,0,0,18);
            // The view tag records the label's tag number, while the click handler uses the
            // captured label instead.
            constraintLayout.setTag(usedCarSearchLabel.getIntTag());
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured label and view belong to this loop iteration, so each close
                    // button removes only its own chip.
                    llSearchLabel.removeView(constraintLayout);
                    removeSearchLabel(usedCarSearchLabel);
                    mSmartRefreshLayout.autoRefresh();
                }
            });
            llSearchLabel.addView(constraintLayout);
        }
    }

    /**
     * Removes by display name, the same key addSearchLabel stored it under. A name that is not in
     * the map is ignored.
     */
    private void removeSearchLabel(UsedCarSearchLabel usedCarSearchLabel) {
        usedCarSearchLabelMap.remove(usedCarSearchLabel.getStrName());
    }
}
