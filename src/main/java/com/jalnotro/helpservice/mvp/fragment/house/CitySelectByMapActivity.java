/*
 * Lets the user pick a location on an AMap map, from their own position, by dragging the map, or
 * from a keyword search list, and hands the chosen area back to the calling screen. A one-shot
 * location fix or a finished map move feeds a reverse-geocode query. Its callback fills
 * areaListBean and nowLatLng and shows the address card. A search goes through the presenter to
 * getShopList, which fills poiItems, and the adapter then drops a marker on the highlighted row.
 * Search history is kept in local storage as rows of type "1" and shown with server hot words in a
 * drop-down panel.
 */
package com.jalnotro.helpservice.mvp.fragment.house;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.db.bean.CollectionListBean;
import com.jalnotro.helpservice.db.bean.CurrentAreaBean;
import com.jalnotro.helpservice.db.bean.SearchListBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_findafind.bean.QueryKeyWordBean;
import com.jalnotro.helpservice.module_findafind.util.DataUtil;
import com.jalnotro.helpservice.module_findafind.view.view.FindAfindBaseDialog;
import com.jalnotro.helpservice.mvp.base.BaseActivity;
import com.jalnotro.helpservice.mvp.presenter.house.MapSelectPresenter;
import com.jalnotro.helpservice.mvp.view.MapSelectView;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.CharacterParser;
import com.jalnotro.helpservice.util.walletUtils.KeyboardUtil;
import com.jalnotro.helpservice.view.FlowLabelLayout;
import com.jalnotro.helpservice.view.editText.DrawableEditText;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the MVP view for MapSelectPresenter and as the listener for location fixes, camera moves
 * and reverse-geocode results, which initLocation registers.
 */
public class CitySelectByMapActivity extends BaseActivity<MapSelectView, MapSelectPresenter> implements MapSelectView, AMapLocationListener, AMap.OnCameraChangeListener

        , GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.etSearch)
    DrawableEditText etSearch;
    @BindView(R.id.tvCancel)
    LinearLayout tvCancel;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llyShopDetails)
    LinearLayout llyShopDetails;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ivBack)
    LinearLayout ivBack;
    @BindView(R.id.llySearch)
    LinearLayout llySearch;
    @BindView(R.id.ivMapAdd)
    ImageView ivMapAdd;
    @BindView(R.id.ivMapSub)
    ImageView ivMapSub;
    @BindView(R.id.ivGetLocation)
    ImageView ivGetLocation;
    @BindView(R.id.llyShopLists)
    LinearLayout llyShopLists;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llSearchInner)
    LinearLayout llSearchInner;
    @BindView(R.id.llPow)
    LinearLayout llPow;
    @BindView(R.id.llNoResulet)
    LinearLayout llNoResulet;
    @BindView(R.id.ivNoResulet)
    ImageView ivNoResulet;
    @BindView(R.id.tvNoResulet)
    TextView tvNoResulet;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.fl_hot)
    FlowLabelLayout fl_hot;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.fl_history)
    FlowLabelLayout fl_history;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.tvOK)
    TextView tvOK;
    @BindView(R.id.rlBg)
    RelativeLayout rlBg;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位变化监听
    private LocationSource.OnLocationChangedListener mListener = null;
    /**
     * Stays 1 in this class, so each getShopList result replaces the list rather than appending to
     * it.
     */
    private int page = 1;
    /**
     * Number of places asked for in each shop-list request.
     */
    private int pageSize = 10;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the reply to the location
     * permission request.
     */
    private static final int BAIDU_GET_LOCATION = 100;
    /**
     * Map controller taken from mapView in initLocation; it is null until then, so the methods
     * that use it assume initData has already run.
     */
    private AMap mBaiduMap;
    // 定位图标描述
    private BitmapDescriptor mCurrentMarker;
    /**
     * Reverse geocoder whose results arrive asynchronously in onRegeocodeSearched.
     */
    private GeocodeSearch geoCoder;
    /**
     * Point currently chosen. It is set by each handled reverse-geocode result and by the adapter
     * when it binds the highlighted row, and read by the OK button and setDetailsData.
     */
    private LatLng nowLatLng;
    private MarkerOptions optionCurrent;
    /**
     * Index of the highlighted row in the result list; reset to 0 when a first page arrives and
     * changed by row clicks.
     */
    private int cIndex = 0;
    public static AMapLocation location = null;
    /**
     * Backing list of the adapter's rows, cleared and refilled in place by getShopList.
     */
    List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Area built from the last handled reverse-geocode result and submitted by queryCurrentArea;
     * null until the first result with code 1000 arrives.
     */
    private AreaBean areaListBean;
    /**
     * Up to eight local history entries from getMaxSearchListBean; null if reading storage failed.
     */
    List<SearchListBean> historyKeyWordBeans;
    /**
     * Hot search words from the server; keeps its last non-empty value when a reply is empty or
     * unsuccessful.
     */
    List<SearchListBean> hotKeyWordBeans;
    ListAdaper listAdaper;
    /**
     * Last submitted search text, used both as the request keyword and to colour matching text in
     * each row's snippet.
     */
    private String keyWord = "";

    @Override
    public void onDestroy() {
        // Turns off the my-location layer and releases the map view and location client. mapView
        // is then set to null, so nothing running after this may use it.
        super.onDestroy();
        // 退出时销毁定位
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        mapView.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        mapView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the activity's create, resume, pause, save-state and destroy events
        // forwarded to it, which these overrides do.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on super.onCreate having bound mapView, since it is used straight after; the
        // bundle lets the map restore its own state.
        mapView.onCreate(savedInstanceState);
    }
    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initUI() {
        // Throttled to one click per second. History is cleared only when the dialog's right
        // button is pressed, which calls delteAllSearchListBean on DataUtil and empties and hides
        // the history section.
        RxView.clicks(tvClear).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            FindAfindBaseDialog findAfindBaseDialog = new FindAfindBaseDialog(CitySelectByMapActivity.this, new FindAfindBaseDialog.SeleteListener() {
                @Override
                public void doLeftClick() {
                }

                @Override
                public void doRightClick() {
                    DataUtil.getInstance(CitySelectByMapActivity.this).delteAllSearchListBean();
                    fl_history.removeAllViews();
                    ll_history.setVisibility(View.GONE);
                    fl_history.setVisibility(View.GONE);
                }
            });

            findAfindBaseDialog.setContent("确认清空搜索历史？");
            findAfindBaseDialog.setLeftTextAndColor("取消", getResources().getColor(R.color.color_222222));
            findAfindBaseDialog.setRightTextAndColor("确定", getResources().getColor(R.color.color_4f5fff));
            findAfindBaseDialog.show();
        });

        // Tapping the dimmed panel area closes the history drop-down.
        RxView.clicks(llPow).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            dismissHistoryView();
        });
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
        // A search or cancel leaves etSearch unfocusable, so tapping the bar or the field makes it
        // focusable again. requestFocus then fires the focus listener, which opens the history
        // panel and keyboard.
        RxView.clicks(llSearchInner).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (!etSearch.isFocusable()) {
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                etSearch.findFocus();
                etSearch.setSelection(etSearch.length());
            }
        });
        RxView.clicks(etSearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (!etSearch.isFocusable()) {
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                etSearch.findFocus();
                etSearch.setSelection(etSearch.length());
            }
        });
        // Cancel leaves search mode. It clears markers, empties and unfocuses the field, and
        // shrinks it to WRAP_CONTENT (-2). It also restores the back button, hides the list and
        // detail card, and starts a new one-shot fix so the map returns to the user's position.
        RxView.clicks(tvCancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            mBaiduMap.clear(true);
            etSearch.setText("");
            etSearch.setFocusable(false);
            setEtSearchState(-2);
            ivBack.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            llyShopLists.setVisibility(View.GONE);
            llyShopDetails.setVisibility(View.GONE);
            if (mLocationClient != null) {
                mLocationClient.startLocation();
            }
        });
        // While the list is showing, OK reverse-geocodes the highlighted row's point. That
        // callback hides the list and shows the detail card, so a second OK is needed to submit
        // through queryCurrentArea.
        RxView.clicks(tvOK).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (llyShopLists.getVisibility() == View.VISIBLE) {
                starRegeocodeQuery(new LatLonPoint(nowLatLng.latitude, nowLatLng.longitude));
            } else {
                queryCurrentArea();
            }
        });
        RxView.clicks(ivMapAdd).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            zoomToMap("add");
        });
        RxView.clicks(ivMapSub).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            zoomToMap("sub");
        });
        // Re-runs the permission check and, if it is granted, a new location fix; skipped while
        // the client has not been created.
        RxView.clicks(ivGetLocation).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (mLocationClient != null) {
                showContacts();
            }
        });

        // The field's right drawable acts as a clear button.
        etSearch.setOnDrawableRightListener(() -> etSearch.setText(""));
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus widens the field to MATCH_PARENT (-1), swaps the back button for
                // cancel, and shows the clear icon only when there is text. It then opens the
                // history panel and keyboard. Losing focus undoes the width, icon and panel.
                if (b) {
                    ivBack.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    setEtSearchState(-1);
                    String name = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        Drawable drawable = getResources().getDrawable(R.drawable.input_del);
                        etSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    }
                    showHistoryView();
                    KeyboardUtil.openKeyBoard(CitySelectByMapActivity.this, etSearch);
                } else {
                    setEtSearchState(-2);
                    etSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    dismissHistoryView();
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field has focus and non-blank text.
                // Typing "a" shows it, and editing back down to only spaces removes it.
                if (etSearch.isFocused() && !TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    Drawable drawable = getResources().getDrawable(R.drawable.input_del);
                    etSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    etSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Returning true marks the search action handled even when blank text starts
                // nothing; only non-blank text reaches starSearch.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKeyWord = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(searchKeyWord)) {
                    } else {
                        starSearch(searchKeyWord);
                    }
                    return true;
                }
                return false;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdaper = new ListAdaper();
        // A row click only moves the highlight. The rebind from notifyDataSetChanged makes convert
        // move nowLatLng and the marker to the new row.
        listAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cIndex = position;
                listAdaper.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(listAdaper);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initData() {
        // initLocation must come first because showContacts starts mLocationClient, which
        // initLocation creates. queryKeyWord then loads hot words and history for the panel.
        initLocation();
        showContacts();
        queryKeyWord();
    }

    /**
     * 设置地图数据
     */
    private void setDetailsData(String address) {
        // Switches from the list to the detail card with its centre pin and shows the address. It
        // then removes markers and recentres on nowLatLng, keeping the current zoom.
        llyShopLists.setVisibility(View.GONE);
        llyShopDetails.setVisibility(View.VISIBLE);
        ivLocation.setVisibility(View.VISIBLE);
        tvName.setText(address);
        mBaiduMap.clear();
        float zoom = mBaiduMap.getCameraPosition().zoom;
        mBaiduMap.moveCamera(CameraUpdateFactory.newLatLngZoom(nowLatLng, zoom));//设置当前地图的缩放等级
    }

    /**
     * 设置列表数据
     */
    private void setListData() {
        // Shows the list instead of the detail card and gives poiItems to the adapter. The centre
        // pin is hidden because the highlighted row gets its own marker.
        if (poiItems != null) {
            llyShopDetails.setVisibility(View.GONE);
            ivLocation.setVisibility(View.GONE);
            llyShopLists.setVisibility(View.VISIBLE);
            listAdaper.setNewData(poiItems);
        }
    }

    /**
     * 设置覆盖物
     */
    private void addDetailsOverlay(LatLng nowLatLng) {
        // Replaces all markers with one at the given point and moves the camera there at zoom 16.
        mBaiduMap.clear(true);
        optionCurrent = new MarkerOptions()
                .position(nowLatLng)
                .icon(mCurrentMarker);
        mBaiduMap.addMarker(optionCurrent);
        mBaiduMap.moveCamera(CameraUpdateFactory.newLatLngZoom(nowLatLng, 16));//设置当前地图的缩放等级
    }


    /**
     * Steps the zoom by one level and clamps it to the map's limits; any type other than "add"
     * zooms out. For example, at zoom 19.5 with a maximum of 20, "add" gives 20.5, which is
     * clamped to 20 and makes ivMapAdd unfocusable. Both buttons become focusable again only when
     * the new level lies strictly inside the range.
     */
    private void zoomToMap(String type) {
        float maxZoomLevel = mBaiduMap.getMaxZoomLevel();
        float minZoomLevel = mBaiduMap.getMinZoomLevel();
        float zoom = mBaiduMap.getCameraPosition().zoom;
        float temp;
        if (type.equals("add")) {//放大
            temp = zoom + 1;
        } else {//缩小
            temp = zoom - 1;
        }
        if (temp >= maxZoomLevel) {
            ivMapAdd.setFocusable(false);
            temp = maxZoomLevel;
        } else if (temp <= minZoomLevel) {
            ivMapSub.setFocusable(false);
            temp = minZoomLevel;
        } else {
            ivMapAdd.setFocusable(true);
            ivMapSub.setFocusable(true);
        }
        mBaiduMap.moveCamera(CameraUpdateFactory.zoomTo(temp));
    }

    public void getData() {
        // Shows the loading indicator and asks the presenter for the current page of places
        // matching keyWord in the main location area's city. The answer comes back through
        // getShopList, or through onError, and both close the indicator.
        showDelayLoading("", true);
        getPresenter().getShopList(CitySelectByMapActivity.this, page, pageSize, keyWord, LocationInfoManager.getInstance().getMainLocationArea().getCityName(), keyWord, false);
    }

    @Override
    public MapSelectPresenter createPresenter() {
        return new MapSelectPresenter(getApp());

    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_city_select_by_map;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Closes the loading indicator started by getData; the list and empty state are left as
        // they were.
        closeDelayLoading();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void queryKeyWord(ResponseData<QueryKeyWordBean> data) {
        // Hot words are replaced only when the reply succeeds with a non-empty list, so a failed
        // or empty reply keeps the previous ones.
        if (data.isSuccess()) {
            if (data.getData() != null && data.getData().searchList.size() > 0) {
                hotKeyWordBeans = data.getData().searchList;
            }
        }
    }

    @Override
    public void addKeyWord(ResponseData data) {

    }


    @Override
    public void getShopList(List<PoiItem> list) {
        if (list != null) {
            if (page == 1) {
                cIndex = 0;
                poiItems.clear();
                poiItems.addAll(list);
            }
            listAdaper.notifyDataSetChanged();
            setListData();
        }
        if (listAdaper.getItemCount() > 0) {
            llNoResulet.setVisibility(View.GONE);
        } else {
            if (!NetworkUtil.isNetworkAvailableNoReminder(this)) {
                llNoResulet.setVisibility(View.VISIBLE);
                ivNoResulet.setImageResource(R.drawable.empty_no_network);
                tvNoResulet.setText("当前无网络");
            } else {
                llNoResulet.setVisibility(View.VISIBLE);
                ivNoResulet.setImageResource(R.drawable.zwnr);
                tvNoResulet.setText("暂无结果");

            }
        }
        closeDelayLoading();
    }

    /**
     * 加载历史和热搜词
     */
    public void queryKeyWord() {
        // Hot words arrive later through the presenter's callback. History is read at once and
        // capped at eight entries, and any extra stored rows are deleted.
        getPresenter().queryKeyWord();
        historyKeyWordBeans = getMaxSearchListBean(8);
    }

    public void queryCurrentArea() {
        // Rejects submission with a toast when nothing has been geocoded yet or the result lacks a
        // province or adcode. A province equal to the country name is replaced by the main
        // location before the request.
        if (areaListBean == null) {
            ToastMaster.toast("请选择位置！");
            return;
        }
        if (TextUtils.isEmpty(areaListBean.getProvincesName()) || TextUtils.isEmpty(areaListBean.getParentId())) {
            ToastMaster.toast("抱歉，海外暂未提供位置服务，敬请继续关注。");
            return;
        }
        if (areaListBean.getProvincesName().equals("中华人民共和国")) {
            areaListBean = LocationInfoManager.getInstance().getMainLocation();//当前选区
        }

        getPresenter().queryCurrentArea(areaListBean.getCityCode(), areaListBean.getParentId(), areaListBean.getUid(), areaListBean.getName(), areaListBean.getLat(), areaListBean.getLon(), new SimpleMyCallBack<ResponseData<CurrentAreaBean>>() {
            @Override
            public void onNext(ResponseData<CurrentAreaBean> data) {
                // Only a successful reply with a non-empty area name finishes the screen. It sets
                // that name as the bean's show name and returns the bean under "data" with result
                // code 101.
                if (data.isSuccess()) {
                    CurrentAreaBean data1 = data.getData();
                    if (data1 != null && !TextUtils.isEmpty(data1.areaName)) {
                        areaListBean.setShowName(data1.areaName);
                        Intent mIntent = new Intent();
                        mIntent.putExtra("data", areaListBean);
                        setResult(101, mIntent);
                        finish();
                        return;
                    } else {
                        ToastMaster.toast("未知位置！");
                    }
                } else {
                    ToastMaster.toast("请选择位置！");
                }
            }
        });
    }

    /**
     * Binds each PoiItem to a row with its title and its snippet, with keyWord coloured. Binding
     * the highlighted row also sets nowLatLng and moves the single marker and camera there, so the
     * map follows the row bound at cIndex.
     */
    public class ListAdaper extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

        public ListAdaper() {
            super(R.layout.item_version3_map_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, PoiItem item) {
            helper.setText(R.id.tvTitle, item.getTitle());
            helper.setText(R.id.tvContent, CharacterParser.getInstance().getColoredGroupName(keyWord, item.getSnippet()));
            if (cIndex == helper.getPosition()) {
                helper.setGone(R.id.ivSelect, true);
                nowLatLng = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                addDetailsOverlay(nowLatLng);//添加覆盖物
            } else {
                helper.setGone(R.id.ivSelect, false);
            }
        }
    }

    private void starSearch(String searchKeyWord) {
        // Blank input does nothing.
        if (TextUtils.isEmpty(searchKeyWord)) {
            return;
        }
        // Drops focus and keeps the field at full width. It reports the word to the presenter and
        // stores it in history with a time-based id, then sets keyWord, requests results and
        // reloads hot words and history.
        etSearch.setFocusable(false);
        setEtSearchState(-1);
        getPresenter().addKeyWord(searchKeyWord);
        SearchListBean searchListBean = new SearchListBean();
        searchListBean.setKeyWord(searchKeyWord);
        searchListBean.setGoodsZyzSearchId(TimeUtils.getTime());
        setSearchListBean(searchListBean);
        keyWord = searchKeyWord;
        getData();
        queryKeyWord();
    }

    /**
     * 获取搜索历史，超出限定数量的记录会被删除
     */
    public List<SearchListBean> getMaxSearchListBean(int maxCount) {
        // Reads rows of type "1". When there are more than maxCount, the list is reversed and
        // every row from index maxCount on is deleted, so only the first maxCount of the reversed
        // order survive. For example, with 10 rows and maxCount 8, reversed positions 8 and 9 (the
        // first two in read order) are deleted. Any storage error is logged and yields null, which
        // showHistoryView treats as no history.
        try {
            List<SearchListBean> billList = SearchListBean.find(SearchListBean.class,
                    "type = ?", "1");
            if (billList != null && billList.size() > maxCount) {
                Collections.reverse(billList);
                for (int i = maxCount; i < billList.size(); i++) {
                    billList.get(i).delete();
                }
                // After trimming, the rows of type "1" are re-read. The list is reversed again for
                // display.
                List<SearchListBean> taskBeanList = SearchListBean.find(SearchListBean.class,
                        "type = ?", "1");
                Collections.reverse(taskBeanList);
                return taskBeanList;
            }
            // Below the limit nothing is deleted, and the list is reversed the same way so both
            // paths return the same order.
            Collections.reverse(billList);
            return billList;
        } catch (Exception e) {
            Log.d("zhufu", e.toString());
            return null;
        }
    }

    /**
     * 设置搜索列表
     *
     * @param searchListBean
     */
    public void setSearchListBean(SearchListBean searchListBean) {
        // Keeps one history row per word: rows with the same key_Word and type "1" are deleted
        // before the new one is saved. The id comes from parsing goodsZyzSearchId as a long, so a
        // non-numeric value throws, is logged, and nothing is saved.
        try {
            List<SearchListBean> billlist = CollectionListBean.find(SearchListBean.class,
                    "key_Word = ?", searchListBean.keyWord);
            if (billlist != null && billlist.size() > 0) {
                for (int i = 0; i < billlist.size(); i++) {
                    if (!TextUtils.isEmpty(billlist.get(i).getType()) && billlist.get(i).getType().equals("1")) {
                        billlist.get(i).delete();
                    }
                }
            }
            Long id = Long.parseLong(searchListBean.goodsZyzSearchId);
            searchListBean.setType("1");
            searchListBean.setId(id);
            searchListBean.save();
        } catch (Exception e) {
            Log.d("zhufu", e.toString());
        }
    }

    public void setEtSearchState(int state) {
        // Sets etSearch's width directly; callers pass -1 (ViewGroup.LayoutParams.MATCH_PARENT) or
        // -2 (WRAP_CONTENT).
        ViewGroup.LayoutParams etParams = etSearch.getLayoutParams();
        etParams.width = state;
        etSearch.setLayoutParams(etParams);
    }

    private void dismissHistoryView() {
        // Acts only while the panel is open. It hides the panel, restores OK and the locate
        // button, clears the dim background, unfocuses the field and reloads history for the next
        // opening.
        if (llPow.getVisibility() == View.VISIBLE) {
            tvOK.setVisibility(View.VISIBLE);
            Animation bottomAnim = AnimationUtils.loadAnimation(CitySelectByMapActivity.this, R.anim.top_out);
            bottomAnim.setDuration(500);
            llPow.setVisibility(View.GONE);
            etSearch.setFocusable(false);
            setEtSearchState(-1);
            rlBg.setBackgroundColor(getResources().getColor(R.color.findafind_powbg_null));
            ivGetLocation.setVisibility(View.VISIBLE);
            historyKeyWordBeans = getMaxSearchListBean(8);
        }
    }

    private void showHistoryView() {
        // 没有热搜词和历史记录时不显示
        if ((hotKeyWordBeans == null || hotKeyWordBeans.size() <= 0) && (historyKeyWordBeans == null || historyKeyWordBeans.size() <= 0)) {
            return;
        }
        // Opening hides OK and shows the panel over a dimmed background, then rebuilds each
        // section, showing it only if it has entries.
        tvOK.setVisibility(View.GONE);
        Animation bottomAnim = AnimationUtils.loadAnimation(CitySelectByMapActivity.this, R.anim.top_in);
        bottomAnim.setDuration(500);
        llPow.setVisibility(View.VISIBLE);
        rlBg.setBackgroundColor(getResources().getColor(R.color.findafind_powbg));

        if (hotKeyWordBeans != null && hotKeyWordBeans.size() > 0) {
            tv_hot.setVisibility(View.VISIBLE);
            fl_hot.setVisibility(View.VISIBLE);
            // Old labels are removed first so that reopening the panel doesn't stack duplicates;
            // each flow layout is limited to two lines.
            fl_hot.removeAllViews();
            fl_hot.setMaxLins(2);
            fl_hot.setHorizontalSpacing(DpUtils.dip2px(this, 10)); //列间邻间距10
            fl_hot.setVerticalSpacing(DpUtils.dip2px(this, 10));    //行间邻间距10
            for (int i = 0; i < hotKeyWordBeans.size(); i++) {
                addTextView(fl_hot, hotKeyWordBeans.get(i).keyWord);
            }
        } else {
            tv_hot.setVisibility(View.GONE);
            fl_hot.setVisibility(View.GONE);
        }
        if (historyKeyWordBeans != null && historyKeyWordBeans.size() > 0) {
            ll_history.setVisibility(View.VISIBLE);
            fl_history.setVisibility(View.VISIBLE);
            fl_history.removeAllViews();
            fl_history.setMaxLins(2);
            fl_history.setHorizontalSpacing(DpUtils.dip2px(this, 10)); //列间邻间距10
            fl_history.setVerticalSpacing(DpUtils.dip2px(this, 10));    //行间邻间距10
            for (int i = 0; i < historyKeyWordBeans.size(); i++) {
                addTextView(fl_history, historyKeyWordBeans.get(i).keyWord);
            }
        } else {
            ll_history.setVisibility(View.GONE);
            fl_history.setVisibility(View.GONE);
        }
    }

    public void addTextView(ViewGroup repertoryLabel, String keyWord) {
        // Inflates one label; tapping it fills the field with the word and searches for it. The
        // padding values are pixels, not dp.
        TextView textViewLabel = (TextView) LayoutInflater.from(this).inflate(R.layout.item_findafind_rearech_history, null);
        textViewLabel.setText(keyWord);
        textViewLabel.setPadding(15, 10, 15, 10);
        textViewLabel.setOnClickListener(view -> {
            etSearch.setText(keyWord);
            starSearch(keyWord);
        });
        repertoryLabel.addView(textViewLabel);
    }

    /**
     * 检查定位权限，已授权则开始定位，否则申请权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void showContacts() {
        // A fix starts at once only when both coarse and fine location are granted. Otherwise both
        // are requested, and the answer arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            //有动态权限，
            mLocationClient.startLocation();
        } else {
            //请求权限方法
            String[] contactsPermission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};//权限组
            requestPermissions(contactsPermission, BAIDU_GET_LOCATION);//自定义常量,requestCode>=0
        }
    }

    /**
     * 初始化地图和定位
     */
    private void initLocation() {
        // 获取地图控制器
        mBaiduMap = mapView.getMap();
        // Built-in zoom buttons are turned off because ivMapAdd and ivMapSub step the zoom through
        // zoomToMap instead.
        mBaiduMap.getUiSettings().setZoomControlsEnabled(false);
        // 设置是否显示缩放控件
        mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.findafind_shop_location);

        //初始化定位
        mLocationClient = new AMapLocationClient(App.getInstance());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.High_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // Makes every finished map move trigger a reverse-geocode through onCameraChangeFinish.
        mBaiduMap.setOnCameraChangeListener(this);

        // The my-location layer is styled with the marker icon and a transparent accuracy circle
        // but left disabled; the map is recentred on the fix instead.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.myLocationIcon(mCurrentMarker);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        mBaiduMap.setMyLocationStyle(myLocationStyle);
        mBaiduMap.setMyLocationEnabled(false);
        mListener = new LocationSource.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
            }
        };
        geoCoder = new GeocodeSearch(this);
        geoCoder.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is coarse location given the request order in
        // showContacts. A grant starts a fix here and in LocationInfoManager. A denial or cancel
        // shows a toast and reverse-geocodes the main location so the screen still gets an
        // address.
        if (requestCode == BAIDU_GET_LOCATION) {
            //请求被取消时grantResults数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //申请成功，开始定位
                mLocationClient.startLocation();
                LocationInfoManager.getInstance().starLogation();
            } else {
                Toast.makeText(this, "获取位置权限失败，请到设置页面手动开启", Toast.LENGTH_SHORT).show();
                starRegeocodeQuery(LocationInfoManager.getInstance().getMainLocation().getLatLonPoint());
            }
        }
    }

    /**
     * 定位的监听，
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Falls back to the main location's point when the fix is null or has a non-zero error
        // code. The camera is centred there at zoom 16, the client is stopped, and the point is
        // reverse-geocoded to fill the detail card.
        LatLonPoint latLonPoint;
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                latLonPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
            } else {
                latLonPoint = LocationInfoManager.getInstance().getMainLocation().getLatLonPoint();
            }
        } else {
            latLonPoint = LocationInfoManager.getInstance().getMainLocation().getLatLonPoint();
        }
        LatLng ll = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        mBaiduMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, 16));
        mLocationClient.stopLocation();
        starRegeocodeQuery(latLonPoint);
    }

    private void starRegeocodeQuery(LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 2000, GeocodeSearch.AMAP);// 第一个参数表示经纬度点，第二参数表示范围多少米，第三个参数表示坐标系
        query.setExtensions("all");
        // The result comes back later in onRegeocodeSearched, not from this call.
        geoCoder.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // While the result list is showing, finished map moves are ignored, so the highlighted row
        // stays the selection.
        if (llyShopLists.getVisibility() == View.VISIBLE) {
            return;
        }
        starRegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
    }

    @Override
    // 地址编码查询结果回调函数
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    // 地址反编码查询结果回调函数
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only code 1000 is handled; any other code leaves nowLatLng, areaListBean and the card
        // unchanged. The area is built at level "4" from the township, with the adcode as parent
        // id, the towncode as uid and an empty city code. queryCurrentArea later rejects it if the
        // province or adcode is empty.
        if (rCode == 1000) {
            nowLatLng = new LatLng(result.getRegeocodeQuery().getPoint().getLatitude(), result.getRegeocodeQuery().getPoint().getLongitude());
            areaListBean = new AreaBean();
            areaListBean.setFirst("");
            areaListBean.setLat(nowLatLng.latitude + "");
            areaListBean.setLon(nowLatLng.longitude + "");
            areaListBean.setLevelType("4");
            areaListBean.setName(result.getRegeocodeAddress().getTownship());
            areaListBean.setNamed("");
            areaListBean.setParentId(result.getRegeocodeAddress().getAdCode());
            areaListBean.setUid(result.getRegeocodeAddress().getTowncode());
            areaListBean.setCityName(result.getRegeocodeAddress().getCity());
            areaListBean.setCityCode("");
            areaListBean.setShowName("");
            areaListBean.setProvincesName(result.getRegeocodeAddress().getProvince());
            areaListBean.setAddrStr(result.getRegeocodeAddress().getFormatAddress());
            setDetailsData(result.getRegeocodeAddress().getFormatAddress());
        }
    }
}
