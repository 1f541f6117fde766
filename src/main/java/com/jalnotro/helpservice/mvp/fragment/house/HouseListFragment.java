/*
 * Shows a searchable, filterable list of houses of one of three kinds chosen by type ("0", "1" or
 * "2"), and each kind has its own presenter request, adapter and option lists. initUI wires the
 * recycler views and listeners. initData loads the option lists for the type, builds the drop-down
 * menu, sends a first unfiltered request and calls getChildArea with the base city id. Every menu
 * callback and every removed chip updates the shared selection fields and then calls
 * showSelectHoList. That method rebuilds the chip row from all selections, derives the request
 * parameters and sends one new page request. The page callbacks put the matching adapter on the
 * main list.
 */
package com.jalnotro.helpservice.mvp.fragment.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.king.base.util.ToastUtils;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.bean.CityBean;
import com.jalnotro.helpservice.bean.FilterBean;
import com.jalnotro.helpservice.bean.InstitutionPriceBean;
import com.jalnotro.helpservice.bean.LeaseHousePage;
import com.jalnotro.helpservice.bean.NewHousePage;
import com.jalnotro.helpservice.bean.ProvinceBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.SecondHousePage;
import com.jalnotro.helpservice.mvp.adapter.DropMenuAdapter;
import com.jalnotro.helpservice.mvp.adapter.HouseListFiltrateItemAdapter;
import com.jalnotro.helpservice.mvp.adapter.LeaseHouseAdapter;
import com.jalnotro.helpservice.mvp.adapter.NewHouseListAdapter;
import com.jalnotro.helpservice.mvp.adapter.SecondHouseAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.HouseListPresenter;
import com.jalnotro.helpservice.mvp.view.IHouseListView;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.filter.CheackTypeBean;
import com.jalnotro.helpservice.view.filter.DropDownMenu;
import com.jalnotro.helpservice.view.filter.interfaces.OnFilterDoneListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the view the presenter reports to and as the drop-down's OnFilterDoneListener.
 * All filter state is held in the fields below and read back by showSelectHoList.
 */
public class HouseListFragment extends BaseFragment<IHouseListView, HouseListPresenter> implements IHouseListView, OnFilterDoneListener {

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.rvRecyclerView2)
    RecyclerView rvRecyclerView2;
    @BindView(R.id.layout_loaddata)
    SwipeRefreshLayout layoutLoaddata;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    /**
     * Drives every string switch in this class. Only "0", "1" and "2" match a case.
     */
    private String type;//楼盘类型
    private String[] titleList;
    private DropMenuAdapter dropMenuAdapter;
    /**
     * Sent as the first argument of every page request. The text typed when ENTER is pressed
     * replaces it.
     */
    private String keyWord;
    /**
     * Label i lines up with position i in the price callback, and position 0 clears the range.
     */
    private List<String> priceDatas = new ArrayList<>();
    private NewHouseListAdapter newHouseListAdapter;
    private SecondHouseAdapter secondHouseAdapter;
    private LeaseHouseAdapter leaseHouseAdapter;
    private FilterBean filterBean;
    private List<ProvinceBean> provinceBeans;
    private List<CityBean> cityBeans;
    private List<AreaBean> areaBeans;
    private List<Integer> localImages;

    private List<String> sortListData;//排序

    private List<InstitutionPriceBean> priceBeans;
    private List<FilterBean.InstitutionObject> objectbeans;
    private List<FilterBean.PlaceProperty> propertyBeans;
    private List<FilterBean.Bed> beds;
    private List<FilterBean.InstitutionPlace> places;
    private List<FilterBean.InstitutionFeature> features;

    private List<FilterBean.InstitutionOrientation> orientations;

    private List<FilterBean.InstitutionSortorder> sortorders;
    private List<CheackTypeBean> typeDatas;//户型的筛选
    private CheackTypeBean cheackTypeBean;
    /**
     * objId is a 1-based index into objectbeans, with 0 or -1 meaning none. The floor and
     * house-age bounds are recomputed on each showSelectHoList run, and 0 stands for no bound.
     */
    private int objId, maxFloor, minFloor, maxHouseAge, minHouseAge;
    /**
     * Chip labels, cleared and refilled on each showSelectHoList run, then handed to the chip
     * adapter.
     */
    private List<String> selectData = new ArrayList<>();
    /**
     * countCody and bedroomNum are comma-joined strings rebuilt in showSelectHoList. The min and
     * max price stay null while no range is chosen.
     */
    private String countCody = "", bedroomNum = "", maxPrice, minPrice, minAcreage, maxAcreage, sortName = "", sortorder = "";
    /**
     * Ids picked in the "more" grid. Each is 1-based, so id n names element n - 1 of its option
     * list.
     */
    private List<Integer> propertyIds = new ArrayList<>(), bedIds = new ArrayList<>(), typeIds = new ArrayList<>(), serviceIds = new ArrayList<>(), orientationsIds = new ArrayList<>();
    /**
     * sortordersId follows the same 1-based rule against sortorders.
     */
    private int sortordersId, pricePosition;
    /**
     * Area options with their select flags. cityDataSuccess replaces this list with the server
     * list, and the menu's area callback replaces it again.
     */
    private List<AddressBean> cityDataBeans;//所有城市数据
    /**
     * Holds only the base city name and is passed to the menu together with the area list.
     */
    private List<String> strings;
    private HouseListFiltrateItemAdapter houseListFiltrateItemAdapter;
    /**
     * Positions of the selected house types. It is rebuilt on each showSelectHoList run and sent
     * by the "0" and "1" requests.
     */
    private List<Integer> typePosition;

    /**
     * type and keyWord are stored in fields and in the arguments Bundle. type must be
     * "0", "1" or "2": a switch on a null String throws, and any other value matches no case.
     */
    public static HouseListFragment newInstance(String type, String keyWord) {
        // The Bundle copy survives when the system recreates the fragment, but the two fields set
        // below are lost with the instance.
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("keyWord", keyWord);
        HouseListFragment fragment = new HouseListFragment();
        fragment.setArguments(args);
        fragment.type = type;
        fragment.keyWord = keyWord;
        return fragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.act_main;
    }

    @Override
    public HouseListPresenter createPresenter() {
        return new HouseListPresenter(getApp());
    }


    /**
     * Creates the empty option lists and both recycler views. The three house adapters are all
     * built here, but a page callback puts only one of them on rvRecyclerView.
     */
    @Override
    public void initUI() {
        filterBean = new FilterBean();
        provinceBeans = new ArrayList<>();
        cityBeans = new ArrayList<>();
        areaBeans = new ArrayList<>();
        priceBeans = new ArrayList<>();
        objectbeans = new ArrayList<>();
        propertyBeans = new ArrayList<>();
        beds = new ArrayList<>();
        places = new ArrayList<>();
        orientations = new ArrayList<>();
        sortorders = new ArrayList<>();
        features = new ArrayList<>();
        localImages = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            localImages.add(i);
        }
        // The chip row scrolls horizontally and starts with no data until showSelectHoList fills
        // it.
        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRecyclerView2.setLayoutManager(manager2);
        houseListFiltrateItemAdapter = new HouseListFiltrateItemAdapter(null);
        rvRecyclerView2.setAdapter(houseListFiltrateItemAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        rvRecyclerView.setLayoutManager(manager);
        // Adapters start empty, and rows arrive later through setNewData in the page callbacks.
        newHouseListAdapter = new NewHouseListAdapter(null);
        secondHouseAdapter = new SecondHouseAdapter(null);
        leaseHouseAdapter = new LeaseHouseAdapter(null);
        RxView.clicks(imgBack).subscribe(v -> finish());
        // Each row click starts the intent returned by getFragmentIntent for that list's code,
        // with the row's house id as an extra. The second-hand list uses the key "oliHouseId"
        // instead of "houseId".
        newHouseListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = getFragmentIntent(19);
            intent.putExtra("houseId", ((NewHousePage.RowsBean) adapter.getItem(position)).getHouseId());
            startActivity(intent);
        });
        secondHouseAdapter.setOnItemClickListener((adapter, view, position) -> {
            String houseId = secondHouseAdapter.getItem(position).getHouseId();
            Intent intent = getFragmentIntent(18);
            intent.putExtra("oliHouseId",houseId);
            startActivity(intent);
        });
        leaseHouseAdapter.setOnItemClickListener((adapter, view, position) -> {
            LeaseHousePage.RowsBean item = leaseHouseAdapter.getItem(position);
            Intent intent = getFragmentIntent(5376);
            intent.putExtra("houseId", item.getHouseId());
            startActivity(intent);
        });
        // Removing a chip tries to clear the matching selection first in areas, then in house
        // types, then in the "more" grid, then in price. Each tried setter re-runs
        // showSelectHoList, so the chip row and the list are rebuilt from the remaining selections.
        houseListFiltrateItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The label is read before remove, because removing shifts the later chips down
                // one place.
                String itemString = houseListFiltrateItemAdapter.getData().get(position);
                houseListFiltrateItemAdapter.remove(position);
                // Hides the chip row once its last chip is gone.
                if (houseListFiltrateItemAdapter.getData().size() == 0) {
                    rvRecyclerView2.setVisibility(View.GONE);
                }
                // The chain stops at the first setter that returns true. setPriceData returns
                // false in every case, so it only runs when no other list held the label.
                if (!setAddressData(itemString)) {
                    if (!setTypeData(itemString)) {
                        // setMoreData changes only flags and id lists, so the grid inside the menu
                        // must be refreshed by hand before the rebuild.
                        if (setMoreData(itemString)) {
                            ((RecyclerView) dropMenuAdapter.multiGridView2.findViewById(R.id.recyclerView)).getAdapter().notifyDataSetChanged();
                            showSelectHoList();
                        } else {
                            setPriceData(itemString);
                        }
                    }
                }
            }
        });
        tvSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//设置键盘的搜索按钮
        // Only the ENTER key-down triggers a search, so the matching key-up doesn't search again.
        // The typed text is sent with every other filter null. The keyWord field takes the typed
        // text, so later filter changes query with it. Returning
        // false leaves the key to the EditText's own handling.
        tvSearch.setOnKeyListener((view, i, keyEvent) -> {
            if ((i == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                EditText editText = (EditText) view;
                // The text is trimmed, so a field holding only spaces searches with an empty
                // keyword.
                String s = editText.getText().toString().trim();
                keyWord = s;
                switch (type) {
                    case "0":
                        getPresenter().getNewHousePage(s, null, null, null, null, null, null, null, null, null, null, null);
                        break;
                    case "1":
                        getPresenter().getSecondHousePage(s, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,null);
                        break;
                    case "2":
                        getPresenter().getLeaseHousePage(s, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                        break;
                }
                //关闭键盘
                ((InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return false;
        });
    }

    /**
     * Unselects every area whose name equals the chip text, so duplicate names all clear. It then
     * pushes the list back into the menu grid and returns whether any area matched.
     */
    private boolean setAddressData(String itemString) {
        boolean b = false;
        for (AddressBean bean : cityDataBeans) {
            if (bean.getName().equals(itemString)) {
                bean.setSelect(false);
                b = true;
            }
        }
        dropMenuAdapter.multiGridView.setNotifyData(strings, cityDataBeans);
        showSelectHoList();
        return b;
    }

    /**
     * Matches by substring: the chip "40-50万元" contains both "40" and "50", so that range clears.
     */
    private boolean setPriceData(String itemString) {
        if (itemString.contains("" + minPrice) && itemString.contains("" + maxPrice)) {
            minPrice = null;
            maxPrice = null;
        }
        showSelectHoList();
        return false;
    }

    /**
     * Works like setAddressData, but matches on the house-type label and pushes the list to the
     * check list.
     */
    private boolean setTypeData(String itemString) {
        boolean b = false;
        for (CheackTypeBean bean : typeDatas) {
            if (bean.getBady().equals(itemString)) {
                bean.setSelect(false);
                b = true;
            }
        }
        dropMenuAdapter.cheackListView.setNotifyDatas(typeDatas);
        showSelectHoList();
        return b;
    }

    /**
     * Returns true when the text equals any label in the "more" lists, and unselects that option.
     */
    private boolean setMoreData(String itemString) {
        // Only the first matching option in list order is cleared. For the object and sort lists
        // the chosen index is reset to 0, since they hold a single choice rather than an id list.
        for (FilterBean.InstitutionObject object : objectbeans) {
            if (itemString.equals(object.getType())) {
                object.setSelect(false);
                objId = 0;
                return true;
            }
        }
        for (FilterBean.PlaceProperty property : propertyBeans) {
            if (itemString.equals(property.getName())) {
                property.setSelect(false);
                // The (Integer) cast selects List.remove(Object), so the id value is removed and
                // not the element at that index. With ids [3, 5], removing 3 leaves [5].
                propertyIds.remove((Integer) property.getId());
                return true;
            }
        }
        for (FilterBean.Bed bed : beds) {
            if (itemString.equals(bed.getName())) {
                bed.setSelect(false);
                bedIds.remove((Integer) bed.getId());
                return true;
            }
        }
        for (FilterBean.InstitutionPlace place : places) {
            if (itemString.equals(place.getType())) {
                place.setSelect(false);
                typeIds.remove((Integer) place.getId());
                return true;
            }
        }
        for (FilterBean.InstitutionFeature feature : features) {
            if (itemString.equals(feature.getName())) {
                feature.setSelect(false);
                serviceIds.remove((Integer) feature.getId());
                return true;
            }
        }
        for (FilterBean.InstitutionOrientation orientation : orientations) {
            if (itemString.equals(orientation.getType())) {
                orientation.setSelect(false);
                orientationsIds.remove((Integer) orientation.getId());
                return true;
            }
        }
        for (FilterBean.InstitutionSortorder sortorder : sortorders) {
            if (itemString.equals(sortorder.getType())) {
                sortorder.setSelect(false);
                sortordersId = 0;
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the option lists, builds the menu, sets the price and type options, sends the first
     * request and then requests area data, in that order.
     */
    @Override
    public void initData() {
        // Reads from the arguments only when type is null, which is the case when the instance was
        // not built through newInstance.
        if (type == null && getArguments() != null) {
            type = getArguments().getString("type");
            keyWord = getArguments().getString("keyWord");
        }
        tvSearch.setText(keyWord);
        // Tab titles for the four menu columns, which DropMenuAdapter takes in
        // initFilterDropDownView.
        titleList = new String[]{"区域", "价格", "户型", "更多"};


        // Each type fills the "more" lists from different presenter getters, so the same id means
        // a different option per type. For example, beds comes from getFloor for "1" and "2". For
        // "0", orientations keeps the empty list made in initUI.
        switch (type) {
            case "0":
                objectbeans = getPresenter().getNewAcreage();
                propertyBeans = getPresenter().getNewOldHouseType();
                beds = getPresenter().getSellStatus();
                places = getPresenter().getDecoraState();
                features = getPresenter().getNewIsHotDiscount();
                sortorders = getPresenter().getSortname();
                break;
            case "1":
                objectbeans = getPresenter().getOldAcreage();
                propertyBeans = getPresenter().getNewOldHouseType();
                beds = getPresenter().getFloor();
                places = getPresenter().getDecoraState();
                features = getPresenter().getHouseAge();
                orientations = getPresenter().getOrientation();
                sortorders = getPresenter().getSortName();
                break;
            case "2":
                objectbeans = getPresenter().getOldAcreage();
                propertyBeans = getPresenter().getDemand();
                beds = getPresenter().getFloor();
                places = getPresenter().getDecoraState();
                features = getPresenter().getLeaseMode();
                orientations = getPresenter().getOrientation();
                sortorders = getPresenter().getSortName();
                break;
        }

        // The raw (ArrayList) casts throw ClassCastException unless each list really is an
        // ArrayList.
        filterBean.setType((ArrayList) places);
        filterBean.setFeature((ArrayList) features);
        filterBean.setBed((ArrayList) beds);
        filterBean.setObject((ArrayList) objectbeans);
        filterBean.setProperty((ArrayList) propertyBeans);
        filterBean.setPrice((ArrayList) priceBeans);
        filterBean.setOrientation((ArrayList) orientations);
        filterBean.setSortorder((ArrayList) sortorders);
        filterBean.setProvince((ArrayList) provinceBeans);

        /*
         * 数据初始化放在前面,适配器需要使用数据
         */
        initFilterDropDownView();

        // Prices are set after initFilterDropDownView because dropMenuAdapter is created there.
        // Each type gets seven labels, with index 0 meaning no limit.
        switch (type) {
            case "0":
                priceDatas = new ArrayList<>();
                priceDatas.add("不限");
                priceDatas.add("7000元/平以下");
                priceDatas.add("7000-8000元/平");
                priceDatas.add("8000-9000元/平");
                priceDatas.add("9000-10000元/平");
                priceDatas.add("10000-11000元/平");
                priceDatas.add("11000-12000元/平");
                dropMenuAdapter.setPrices(priceDatas);
                // The first load sends the keyword only, with every filter null.
                getPresenter().getNewHousePage(keyWord, null, null, null, null, null, null, null, null, null, null, null);
                break;
            case "1":
                priceDatas = new ArrayList<>();
                priceDatas.add("不限");
                priceDatas.add("30万元以下");
                priceDatas.add("30-40万元");
                priceDatas.add("40-50万元");
                priceDatas.add("50-60万元");
                priceDatas.add("60-80万元");
                priceDatas.add("80-100万元");
                dropMenuAdapter.setPrices(priceDatas);
                getPresenter().getSecondHousePage(keyWord, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,null);
                break;
            case "2":
                priceDatas = new ArrayList<>();
                priceDatas.add("不限");
                priceDatas.add("500元以下");
                priceDatas.add("500-800元");
                priceDatas.add("800-1000元");
                priceDatas.add("1000-1500元");
                priceDatas.add("1500-2000元");
                priceDatas.add("2000-3000元");
                dropMenuAdapter.setPrices(priceDatas);
                getPresenter().getLeaseHousePage(keyWord, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                break;
        }
        // Six house-type options whose position equals their index. A selected option sends that
        // position as its value, so picking indexes 2 and 3 gives bedroomNum "2,3".
        cheackTypeBean = new CheackTypeBean();
        typeDatas = new ArrayList<>();
        cheackTypeBean.setBady("不限");
        cheackTypeBean.setPosition(0);
        typeDatas.add(cheackTypeBean);

        cheackTypeBean = new CheackTypeBean();
        cheackTypeBean.setPosition(1);
        cheackTypeBean.setBady("一居");
        typeDatas.add(cheackTypeBean);

        cheackTypeBean = new CheackTypeBean();
        cheackTypeBean.setPosition(2);
        cheackTypeBean.setBady("二居");
        typeDatas.add(cheackTypeBean);

        cheackTypeBean = new CheackTypeBean();
        cheackTypeBean.setPosition(3);
        cheackTypeBean.setBady("三居");
        typeDatas.add(cheackTypeBean);

        cheackTypeBean = new CheackTypeBean();
        cheackTypeBean.setPosition(4);
        cheackTypeBean.setBady("四居");
        typeDatas.add(cheackTypeBean);

        cheackTypeBean = new CheackTypeBean();
        cheackTypeBean.setBady("五居");
        cheackTypeBean.setPosition(5);
        typeDatas.add(cheackTypeBean);
        dropMenuAdapter.setTypes(typeDatas);
        // In this class dropDownMenu receives its adapter only in cityDataSuccess, after this area
        // data arrives.
        getPresenter().getChildArea(App.getBaseCity().getId());
    }

    /**
     * Only closes the menu, because the selections have already been applied through the adapter
     * callbacks.
     */
    @Override
    public void onFilterDone(int position, String positivename, String negativename) {
        dropDownMenu.close();
    }


    /**
     * Creates the menu adapter over filterBean and routes each callback into the selection fields,
     * followed by showSelectHoList.
     */
    private void initFilterDropDownView() {

        dropMenuAdapter = new DropMenuAdapter(context, titleList, this);
        dropMenuAdapter.setSortListData(sortListData);
        dropMenuAdapter.setFilterBean(filterBean);
        // The menu passes the whole area list with its select flags, and that list replaces
        // cityDataBeans.
        dropMenuAdapter.setOnSelectCitysCallbackListener(datas -> {
            cityDataBeans = datas;
            showSelectHoList();
        });

        dropMenuAdapter.setOnPriceListCallbackListener(new DropMenuAdapter.OnPriceListCallbackListener() {
            // Maps the picked row to a range for the current type. For "1", position 3 gives "40"
            // to "50" (chip "40-50万元"), and position 1 gives "0" to "30" (chip "30万元以下"). A
            // position above 6 matches no case and keeps the previous range.
            @Override
            public void onPriceListCallbackListener(String keyword, int position) {
                pricePosition = position;
                switch (type) {
                    case "0":
                        switch (position) {
                            case 0:
                                minPrice = null;
                                maxPrice = null;
                                break;
                            case 1:
                                minPrice = "0";
                                maxPrice = "7000";
                                break;
                            case 2:
                                minPrice = "7000";
                                maxPrice = "8000";
                                break;
                            case 3:
                                minPrice = "8000";
                                maxPrice = "9000";
                                break;
                            case 4:
                                minPrice = "9000";
                                maxPrice = "10000";
                                break;
                            case 5:
                                minPrice = "10000";
                                maxPrice = "11000";
                                break;
                            case 6:
                                minPrice = "11000";
                                maxPrice = "12000";
                                break;
                        }
                        break;
                    case "1":
                        switch (position) {
                            case 0:
                                minPrice = null;
                                maxPrice = null;
                                break;
                            case 1:
                                minPrice = "0";
                                maxPrice = "30";
                                break;
                            case 2:
                                minPrice = "30";
                                maxPrice = "40";
                                break;
                            case 3:
                                minPrice = "40";
                                maxPrice = "50";
                                break;
                            case 4:
                                minPrice = "50";
                                maxPrice = "60";
                                break;
                            case 5:
                                minPrice = "60";
                                maxPrice = "80";
                                break;
                            case 6:
                                minPrice = "80";
                                maxPrice = "100";
                                break;
                        }
                        break;
                    case "2":
                        switch (position) {
                            case 0:
                                minPrice = null;
                                maxPrice = null;
                                break;
                            case 1:
                                minPrice = "0";
                                maxPrice = "500";
                                break;
                            case 2:
                                minPrice = "500";
                                maxPrice = "800";
                                break;
                            case 3:
                                minPrice = "800";
                                maxPrice = "1000";
                                break;
                            case 4:
                                minPrice = "1000";
                                maxPrice = "1500";
                                break;
                            case 5:
                                minPrice = "1500";
                                maxPrice = "2000";
                                break;
                            case 6:
                                minPrice = "2000";
                                maxPrice = "3000";
                                break;
                        }
                        break;
                }
                showSelectHoList();
            }

            // Takes a custom range exactly as given. showSelectHoList adds a chip only when both
            // ends are non-null.
            @Override
            public void onPriceListCallbackListener(String mimPrice, String maxPrices) {
                minPrice = mimPrice;
                maxPrice = maxPrices;
                showSelectHoList();
            }
        });
        dropMenuAdapter.setOnCheackCallbackListener(new DropMenuAdapter.OnCheackCallbackListener() {
            // Keeps the menu's own list, so later chip removals unselect entries in that same
            // list.
            @Override
            public void onCheackCallbackListener(List<CheackTypeBean> cheackBeans) {
                typeDatas = cheackBeans;
                showSelectHoList();
            }
        });
        dropMenuAdapter.setOnSortCallbackListener(new DropMenuAdapter.OnSortCallbackListener() {
            // Only shows a toast with the picked index. The sort used in requests comes from the
            // sortorder id of the multi-filter callback.
            @Override
            public void onSortCallbackListener(int positions) {//单选排序
                ToastUtils.showToast(context, "排序id=" + positions);
            }
        });
        dropMenuAdapter.setOnMultiFilterCallbackListener(new DropMenuAdapter.OnMultiFilterCallbackListener() {
            @Override
            public void onMultiFiltersCallbackListener(int objectId, List<Integer> property_ids, List<Integer> bed_ids, List<Integer> type_ids, List<Integer> service_ids, List<Integer> orientation_ids, int sortorder_ids) {// 多条件 回调获取id
                /*面积*/
                objId = objectId;
                // The fields are set to the passed list objects without copying, so setMoreData
                // later removes ids from those same lists.
                propertyIds = property_ids;
                bedIds = bed_ids;
                /*状态*/
                typeIds = type_ids;
                /*特色*/
                serviceIds = service_ids;
                /*朝向*/
                orientationsIds = orientation_ids;
                /*排序*/
                sortordersId = sortorder_ids;
                showSelectHoList();
            }

            @Override
            public void onMultiFilterCallbackListener(int objectId, int property_id, int bed_id, int type_id, String service_id, int orientation, int sortorder_id) {
                //单选 点击回调
            }


        });
    }

    /* 显示筛选项*/
    private void showSelectHoList() {
        // Rebuilds everything from the fields on each call. Chips are added in a fixed order
        // (areas, price, types, object, property, bed, feature, sort, place, orientation), then
        // the parameters are derived and exactly one request is sent.
        List<String> cityId = new ArrayList<>();
        typePosition = new ArrayList<>();
        selectData.clear();
        countCody = "";
        bedroomNum = "";
        // countCody joins selected area ids with commas and no spaces, so ids 12 then 15 give
        // "12,15".
        if (cityDataBeans != null)
            if (cityDataBeans.size() > 0) {
                for (AddressBean bean : cityDataBeans) {
                    if (bean.isSelect()) {
                        selectData.add(bean.getName());
                        cityId.add("" + bean.getId());
                        if ("".equals(countCody)) {
                            countCody = "" + bean.getId();
                        } else {
                            countCody = countCody + "," + bean.getId();
                        }
                    }
                }
            }//数据筛选回显

        // A range with either end null adds no chip.
        if (minPrice == null || maxPrice == null) {

        } else {
            switch (type) {
                case "0":
                    // A minimum of "0" marks the lowest band, shown as "below max". Type "0" with
                    // "0" and "7000" gives "7000元/平以下".
                    if ("0".equals(minPrice)) {
                        selectData.add(maxPrice + "元/平以下");
                    } else {
                        selectData.add(minPrice + "-" + maxPrice + "元/平");
                    }
                    break;
                case "1":
                    if ("0".equals(minPrice)) {
                        selectData.add(maxPrice + "万元以下");
                    } else {
                        selectData.add(minPrice + "-" + maxPrice + "万元");
                    }
                    break;
                case "2":
                    if ("0".equals(minPrice)) {
                        selectData.add(maxPrice + "元以下");
                    } else {
                        selectData.add(minPrice + "-" + maxPrice + "元");
                    }
                    break;
            }

        }
        // bedroomNum collects the selected positions the same way countCody collects area ids, and
        // typePosition keeps them as a list.
        if (typeDatas != null) {
            if (typeDatas.size() > 0) {
                for (CheackTypeBean bean : typeDatas) {
                    if (bean.isSelect()) {
                        selectData.add(bean.getBady());
                        typePosition.add(bean.getPosition());
                        if ("".equals(bedroomNum)) {
                            bedroomNum = "" + bean.getPosition();
                        } else {
                            bedroomNum = bedroomNum + "," + bean.getPosition();
                        }
                    }
                }
            }
        }

        // objId 1 to 8 selects an acreage range. Type "0" uses steps of 20 above 90, while the
        // others use wider steps. Case 1 sets only the maximum and case 8 only the minimum, so the
        // other bound stays unset.
        minAcreage = null;
        maxAcreage = null;
        // For example, objId 4 gives 90 to 110 for type "0" and 90 to 120 for the other types.
        if (type.equals("0")) {
            switch (objId) {
                case 1:
                    maxAcreage = "50";
                    break;
                case 2:
                    minAcreage = "50";
                    maxAcreage = "70";
                    break;
                case 3:
                    minAcreage = "70";
                    maxAcreage = "90";
                    break;
                case 4:
                    minAcreage = "90";
                    maxAcreage = "110";
                    break;
                case 5:
                    minAcreage = "110";
                    maxAcreage = "130";
                    break;
                case 6:
                    minAcreage = "130";
                    maxAcreage = "150";
                    break;
                case 7:
                    minAcreage = "150";
                    maxAcreage = "200";
                    break;
                case 8:
                    minAcreage = "200";
                    break;
            }
        } else {
            switch (objId) {
                case 1:
                    maxAcreage = "50";
                    break;
                case 2:
                    minAcreage = "50";
                    maxAcreage = "70";
                    break;
                case 3:
                    minAcreage = "70";
                    maxAcreage = "90";
                    break;
                case 4:
                    minAcreage = "90";
                    maxAcreage = "120";
                    break;
                case 5:
                    minAcreage = "120";
                    maxAcreage = "150";
                    break;
                case 6:
                    minAcreage = "150";
                    maxAcreage = "200";
                    break;
                case 7:
                    minAcreage = "200";
                    maxAcreage = "300";
                    break;
                case 8:
                    minAcreage = "300";
                    break;
            }
        }

        // The chip uses element objId - 1 of objectbeans, so objId must not exceed that list's
        // size.
        if (objId == 0 || objId == -1) {
        } else {
            selectData.add(objectbeans.get(objId - 1).getType());
        }

        // propertyIds hold 1-based ids, so id 2 shows the label of propertyBeans.get(1).
        for (Integer s : propertyIds) {
            selectData.add(propertyBeans.get(s - 1).getName());
        }

        // Bed ids act as floor bands and are folded in list order. [1, 2] gives 0 to 12, sent as
        // "" and "12", while [3] gives 12 with no top, sent as "12" and "". Id 3 resets both ends,
        // so its place in the list matters.
        minFloor = 0;
        maxFloor = 0;
        if (bedIds != null && bedIds.size() > 0) {
            for (Integer integer : bedIds) {
                selectData.add(beds.get(integer - 1).getName());
                switch (integer) {
                    case 1:
                        minFloor = 0;
                        maxFloor = 6;
                        break;
                    case 2:
                        if (minFloor > 6) minFloor = 6;
                        if (maxFloor < 12) {
                            maxFloor = 12;
                        }
                        break;
                    case 3:
                        minFloor = 12;
                        maxFloor = 0;
                        break;
                }
            }
        }
        String minFloors = "";
        String maxFloors = "";
        // An unset bound becomes an empty string rather than null. These floor strings go only
        // into the "1" request.
        if (minFloor != 0) {
            minFloors = "" + minFloor;
        }
        if (maxFloor != 0) {
            maxFloors = "" + maxFloor;
        }
        // Feature ids fold into house-age bounds the same way. [2, 3] gives 0 to 10, sent as ""
        // and "10", and id 4 sets 10 with no upper bound. The years strings go only into the "1"
        // request.
        minHouseAge = 0;
        maxHouseAge = 0;
        if (serviceIds != null && serviceIds.size() > 0) {
            for (Integer integer : serviceIds) {
                selectData.add(features.get(integer - 1).getName());
                switch (integer) {
                    case 1:
                        minHouseAge = 0;
                        maxHouseAge = 2;
                        break;
                    case 2:
                        if (minHouseAge > 2) minHouseAge = 2;
                        if (maxHouseAge < 5) {
                            maxHouseAge = 5;
                        }
                        break;
                    case 3:
                        if (minHouseAge > 5) minHouseAge = 5;
                        if (maxHouseAge < 10) {
                            maxHouseAge = 10;
                        }
                        break;
                    case 4:
                        minHouseAge = 10;
                        maxHouseAge = 0;
                        break;
                }
            }
        }

        // sortordersId 1 to 4 sets sortName and sortorder for the "1" and "2" requests; any other
        // id sends both empty. Type "0" sends sortordersId itself.
        sortName = "";
        sortorder = "";
        // For instance, id 3 gives sortName "1" with sortorder "1", and id 4 gives the same name
        // with an empty order.
        switch (sortordersId) {
            case 1:
                sortName = "2";
                sortorder = "1";
                break;
            case 2:
                sortName = "2";
                sortorder = "";
                break;
            case 3:
                sortName = "1";
                sortorder = "1";
                break;
            case 4:
                sortName = "1";
                sortorder = "";
                break;
        }
        // The chip uses element sortordersId - 1 of sortorders, and 0 or -1 adds no chip.
        if (sortordersId == 0 || sortordersId == -1) {
        } else {
            selectData.add(sortorders.get(sortordersId - 1).getType());
        }
        String yearsMin = "";
        String yearsMax = "";
        if (minHouseAge != 0) {
            yearsMin = "" + minHouseAge;
        }
        if (maxHouseAge != 0) {
            yearsMax = "" + maxHouseAge;
        }

        // Place and orientation ids follow the same 1-based rule for their chips.
        for (Integer integer : typeIds) {
            selectData.add(places.get(integer - 1).getType());
        }
        for (Integer integer : orientationsIds) {
            selectData.add(orientations.get(integer - 1).getType());
        }
        // Any chip means at least one filter is set. Id lists are sent as their toString with the
        // brackets stripped, so [2, 5] becomes "2, 5" with a space, unlike the comma-only
        // countCody.
        if (selectData.size() > 0) {
            houseListFiltrateItemAdapter.setNewData(selectData);
            rvRecyclerView2.setVisibility(View.VISIBLE);//显示筛选列表
            switch (type) {
                case "0":
                    getPresenter().getNewHousePage(keyWord, countCody, minPrice, maxPrice, typePosition.toString().replace("[", "").replace("]", ""), minAcreage, maxAcreage, propertyIds.toString().replace("[", "").replace("]", ""), bedIds.toString().replace("[", "").replace("]", ""), typeIds.toString().replace("[", "").replace("]", ""), serviceIds.toString().replace("[", "").replace("]", ""), sortordersId + "");
                    break;
                case "1":
                    // Argument order differs per request. "1" sends floors and house age and a
                    // null in its twelfth slot. "2" puts acreage before price, sends nulls in
                    // slots five and six, and adds bedroomNum and bedIds.
                    getPresenter().getSecondHousePage(keyWord, countCody, minPrice, maxPrice, typePosition.toString().replace("[", "").replace("]", ""), minAcreage, maxAcreage, minFloors, maxFloors, yearsMin, yearsMax, null, propertyIds.toString().replace("[", "").replace("]", ""), typeIds.toString().replace("[", "").replace("]", ""), orientationsIds.toString().replace("[", "").replace("]", ""), sortName, sortorder);
                    break;
                case "2":
                    getPresenter().getLeaseHousePage(keyWord, countCody, minAcreage, maxAcreage, null, null, minPrice, maxPrice, bedroomNum, propertyIds.toString().replace("[", "").replace("]", ""), typeIds.toString().replace("[", "").replace("]", ""), serviceIds.toString().replace("[", "").replace("]", ""), orientationsIds.toString().replace("[", "").replace("]", ""), sortName, sortorder, bedIds.toString().replace("[", "").replace("]", ""));
                    break;
            }
        } else {
            // With no chips left, the row is hidden and the keyword-only request is sent, the same
            // call initData makes.
            rvRecyclerView2.setVisibility(View.GONE);
            switch (type) {
                case "0":
                    getPresenter().getNewHousePage(keyWord, null, null, null, null, null, null, null, null, null, null, null);
                    break;
                case "1":
                    getPresenter().getSecondHousePage(keyWord, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,null);
                    break;
                case "2":
                    getPresenter().getLeaseHousePage(keyWord, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                    break;
            }
        }
    }

    /**
     * Each answer puts its own adapter on the shared list, so the list shows whichever type
     * answered last. The image base from the response is set before the rows, so the rows bind
     * with it.
     */
    @Override
    public void newHousePageSuccess(ResponseData<NewHousePage> data) {
        if (data.isSuccess()) {
            List<NewHousePage.RowsBean> rows = data.getData().getRows();
            rvRecyclerView.setAdapter(newHouseListAdapter);
            newHouseListAdapter.setUrl(data.getData().getImgIp());
            newHouseListAdapter.setNewData(rows);
        } else {
            // A failed response keeps the current rows and only shows its message.
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void secondHousePageSuccess(ResponseData<SecondHousePage> data) {
        if (data.isSuccess()) {
            List<SecondHousePage.RowsBean> rows = data.getData().getRows();
            rvRecyclerView.setAdapter(secondHouseAdapter);
            secondHouseAdapter.setNewData(rows);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    @Override
    public void leaseHousePageSuccess(ResponseData<LeaseHousePage> data) {
        if (data.isSuccess()) {
            List<LeaseHousePage.RowsBean> rows = data.getData().getRows();
            rvRecyclerView.setAdapter(leaseHouseAdapter);
            leaseHouseAdapter.setNewData(rows);
        } else {
            ToastMaster.toast(data.getMsg());
        }
    }

    /**
     * Only a successful answer replaces the area selections with the server list and attaches the
     * menu adapter to dropDownMenu.
     */
    @Override
    public void cityDataSuccess(ResponseListData<AddressBean> data) {
        if (data.isSuccess()) {
            cityDataBeans = data.getData();
            strings = new ArrayList<>();
            strings.add(App.getBaseCity().getCityName());
            dropMenuAdapter.setCitys(strings, cityDataBeans);
            dropDownMenu.setMenuAdapter(dropMenuAdapter);
        }
    }

    /**
     * Errors, progress and completion cause no action in this fragment.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }
}
