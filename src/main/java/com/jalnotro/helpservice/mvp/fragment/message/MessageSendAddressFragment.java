/*
 * Lets the user pick a place on an AMap map and hands it back to the calling activity as latitude,
 * longitude, address and poi extras. On API 23 and above it first checks the location permissions.
 * A one-shot location fix then centers the camera and starts a reverse-geocode whose nearby places
 * fill the lower list. Dragging the map runs that reverse-geocode again at the new camera target,
 * and typing in the search box runs a keyword POI search whose picked result moves the map. The
 * changeMap flag tells camera callbacks whether the user moved the map or the code did, and the
 * adapter's getView writes the highlighted row into the fields the send button reads.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.view.TextViewButton;
import com.jalnotro.helpservice.view.editText.DrawableEditText;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The fragment is its own listener for camera moves, location fixes, POI search, geocoding and
 * search-box text, so every callback reads and writes the same fields below.
 */
public class MessageSendAddressFragment extends BaseFragment<BaseView, BasePresenter<BaseView>>
        implements com.amap.api.maps.AMap.OnCameraChangeListener, AMapLocationListener,
        PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener, TextWatcher {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.img_getLocation)
    ImageView img_getLocation;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextViewButton tvRight;
    @BindView(R.id.etSearch)
    DrawableEditText etSearch;
    @BindView(R.id.mmap)
    MapView mmap;
    @BindView(R.id.lv_near_address)
    ListView lv_near_address;
    @BindView(R.id.lv_search_address)
    ListView lv_search_address;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    /**
     * Stays null until initLocation runs, which happens only once permission is granted; the
     * locate button checks for that.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * A no-op listener created in initLocation; onLocationChanged forwards each successful fix to
     * it, so it has to exist before the first fix arrives.
     */
    private LocationSource.OnLocationChangedListener mListener = null;
    private AMap mBaiduMap;
    private LatLng locationLatLng; // 定位的坐标
    private GeocodeSearch geoCoder; // 地址编码
    /**
     * Together with longitude, these are the coordinates sent back. A fix sets them, getView sets
     * them for the highlighted row, and they drop to 0 when a reverse-geocode finds no places.
     */
    private double latitude;
    private double longitude;
    /**
     * This is the same list object the nearby adapter holds, so clearing it empties the visible
     * nearby list as well.
     */
    private List<PoiItem> poiInfosNear;
    private List<PoiItem> poiInfosSearch;
    private PoiSearchAdapter poiAdapter;

    private String address = "";
    /**
     * Keeps the address of the last fix apart from address, so getView can label a row whose title
     * equals it as "[位置]".
     */
    private String dingweiAddress = "";
    private String poi = "";
    /**
     * Filled from the location fix and used to limit keyword searches; it stays empty until a fix
     * succeeds.
     */
    private String city = "";

    /**
     * When true, the next reverse-geocode result gets poiInfo inserted as row 0. A fix or a picked
     * search result sets it, and a user-driven camera move clears it.
     */
    private boolean isFirstLoc = false;
    private PoiSearch poiSearch;
    public static AMapLocation location;

    private static final int BAIDU_GET_LOCATION = 100;
    /**
     * Code that moves the camera sets this to false first, so onCameraChangeFinish does not query
     * again. It stays false until the user touches the map.
     */
    public boolean changeMap = true;   // 移动地图是否重新 定位

    public static MessageSendAddressFragment newInstance() {
        Bundle args = new Bundle();
        MessageSendAddressFragment fragment = new MessageSendAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_send_address;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mmap.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，实现地图生命周期管理
        mmap.onSaveInstanceState(outState);
    }

    @Override
    public void initUI() {
        tvRight.setVisibility(View.VISIBLE);
        // The send button starts unselected; getView selects it once it draws the highlighted row.
        tvRight.setSelected(false);
        tvRight.setTextColor(getActivity().getResources().getColor(R.color.color_4F5FFF));
        etSearch.addTextChangedListener(this);
        // Clearing the text this way reaches afterTextChanged with an empty string, which hides
        // the search list.
        etSearch.setOnDrawableRightListener(() -> etSearch.setText(""));
        RxView.clicks(ivBack)
                .subscribe(avoid -> finish());
        // throttleFirst drops repeat taps within one second. The result intent carries whatever
        // the fields hold at that moment, normally the values of the last highlighted row getView
        // drew.
        RxView.clicks(tvRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(avoid -> {
                    Intent intent = new Intent();
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("address", address);
                    intent.putExtra("poi", poi);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    finish();
                });
        RxView.clicks(tv_cancel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(avoid -> {
                    setState(false);
                });
        RxView.clicks(llSearch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(avoid -> {
                    setState(true);
                });
        // Runs a new one-shot fix. The null check covers the case where permission was never
        // granted and the client was never built.
        RxView.clicks(img_getLocation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(avoid -> {
                    if (mLocationClient != null) {
                        mLocationClient.startLocation();
                    }
                });
    }

    @Override
    public void initData() {
        tvTitle.setText("位置");
        tvRight.setText("发送");
        // mBaiduMap has to be assigned here before initLocation runs, because initLocation
        // registers the camera listener and location style on it.
        mBaiduMap = mmap.getMap();//获取地图对象
        mBaiduMap.getUiSettings().setZoomControlsEnabled(false);
        // Setting the index and redrawing makes getView copy that row's coordinates, snippet and
        // title into the result fields. changeMap is set to false before moveCamera so the
        // camera's finish callback does not replace the list.
        lv_near_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (poiInfosNear != null) {
                    if (poiInfosNear.get(position) != null) {
                        LatLonPoint latLonPoint = poiInfosNear.get(position).getLatLonPoint();
                        LatLng point = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                        changeMap = false;
                        //设置选中
                        poiAdapter.setIndex(position);
                        poiAdapter.notifyDataSetChanged();
                        mBaiduMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16f));
                    }
                    setState(false);
                }
            }
        });
        // A picked search result is stored in poiInfo and isFirstLoc is set. The reverse-geocode
        // around it then rebuilds the nearby list with that item as row 0, and the fresh adapter's
        // default index 0 highlights it.
        lv_search_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (poiInfosSearch != null) {
                    if (poiInfosSearch.get(position) != null) {
                        if (poiInfosNear != null) {
                            // Emptying the old nearby list at once stops it from showing rows for
                            // the previous spot while the new geocode is pending.
                            poiInfosNear.clear();
                            poiAdapter.notifyDataSetChanged();
                        }
                        //点击搜索到的地址 变化地图 
                        LatLonPoint latLonPoint = poiInfosSearch.get(position).getLatLonPoint();
                        if (latLonPoint != null) {
                            poiInfo = poiInfosSearch.get(position);
                            isFirstLoc = true;
                            lv_search_address.setVisibility(View.GONE);
                            changeMap = false;
                            mBaiduMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), 16f));
                            // 搜索周围
                            RegeocodeQuery latLonType = new RegeocodeQuery(latLonPoint, 2000, GeocodeSearch.AMAP);
                            latLonType.setExtensions("all");
                            geoCoder.getFromLocationAsyn(latLonType);
                        }
                    }
                    setState(false);
                }
            }
        });
        // Only a real touch sets this, so only a user drag makes the camera's finish callback
        // search again.
        mBaiduMap.setOnMapTouchListener(new com.amap.api.maps.AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                changeMap = true;
            }
        });
        // Runtime permission checks apply only from API 23 (M); below that, location starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showContacts();
        } else {
            initLocation();
        }
    }

    /**
     * Switches between the title-bar view and the search view; leaving search mode also hides the
     * search result list.
     */
    public void setState(boolean isSearch) { // true 搜索框可编辑； false 可定位
        if (isSearch) {
            ll_title.setVisibility(View.GONE);
            tvSearch.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.VISIBLE);
            lv_search_address.setVisibility(View.VISIBLE);
            etSearch.setVisibility(View.VISIBLE);
        } else {
            ll_title.setVisibility(View.VISIBLE);
            tvSearch.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.GONE);
            lv_search_address.setVisibility(View.GONE);
            etSearch.setVisibility(View.GONE);
        }
    }

    public void showContacts() {
        // If either location permission is missing, both are requested together;
        // onRequestPermissionsResult picks up the answer by the BAIDU_GET_LOCATION code.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, BAIDU_GET_LOCATION);
        } else {
            initLocation();
        }
    }

    /**
     * Sets up a single high-accuracy fix that includes an address, and adds the map camera
     * listener and the geocoder. onCameraChangeFinish and the search-click handler both call
     * geoCoder, so they rely on this having run.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(getApp());
        mLocationClient.setLocationListener(this);//设置定位回调监听
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(5000);
        mLocationClient.setLocationOption(mLocationOption);
        mBaiduMap.setOnCameraChangeListener(this);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(true);
        // Alpha 0 for both the stroke and the fill makes the accuracy circle around the location
        // marker invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        mBaiduMap.setMyLocationStyle(myLocationStyle);
        mBaiduMap.setMyLocationEnabled(true);// 设置为true表示启用显示定位层并可以触发定位,false表示隐藏定位层并不可以触发定位，默认是false
        geoCoder = new GeocodeSearch(getActivity());
        geoCoder.setOnGeocodeSearchListener(this);
        // 定位初始化
        mListener = new LocationSource.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {

            }
        };
        // The fix arrives in onLocationChanged.
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        mmap.onDestroy();
        if (geoCoder != null) {
            geoCoder = null;
        }
        mmap = null;
        if (poiSearch != null) {
            poiSearch = null;
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mmap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mmap.onPause();
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (etSearch.isFocused() && !TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            etSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.input_del), null);
        } else {
            etSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() == 0 || "".equals(editable.toString())) {
            lv_search_address.setVisibility(View.GONE);
        } else {
            lv_search_address.setVisibility(View.VISIBLE);
            PoiSearch.Query query = new PoiSearch.Query(editable.toString(), "", city);
            query.setPageSize(10);
            query.setPageNum(0);
            poiSearch = new PoiSearch(getActivity(), query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BAIDU_GET_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocation();
                LocationInfoManager.getInstance().starLogation();
            } else {
                Toast.makeText(getActivity(), "获取位置权限失败，请到设置页面手动开启", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation == null || amapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            mLocationClient.stopLocation();
            return;
        }
        mLocationClient.stopLocation();
        mListener.onLocationChanged(amapLocation);
        LatLonPoint latLonType = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
        isFirstLoc = true;
        latitude = latLonType.getLatitude();
        longitude = latLonType.getLongitude();
        address = amapLocation.getAddress();
        dingweiAddress = amapLocation.getAddress();
        // Makes send usable again after an empty reverse-geocode turned it off.
        tvRight.setClickable(true);
        // The fix becomes a candidate row, with the POI name as title and the street as snippet,
        // to be put first in the nearby list.
        poiInfo = new PoiItem("", latLonType, amapLocation.getPoiName(), amapLocation.getStreet());
        this.locationLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());// 设置地图坐标点
        changeMap = false;
        mBaiduMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locationLatLng, 16f));
        city = amapLocation.getCity();
        // 搜索周围
        RegeocodeQuery latLonType_fw = new RegeocodeQuery(latLonType, 2000, GeocodeSearch.AMAP);
        latLonType_fw.setExtensions("all");
        geoCoder.getFromLocationAsyn(latLonType_fw);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (changeMap) {
            isFirstLoc = false;
            LatLonPoint latLonType = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
            // 搜索周围
            RegeocodeQuery latLonType_fw = new RegeocodeQuery(latLonType, 2000, GeocodeSearch.AMAP);
            latLonType_fw.setExtensions("all");
            geoCoder.getFromLocationAsyn(latLonType_fw);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getQuery() == null
                || !etSearch.getText().toString().equals(poiResult.getQuery().getQueryString())) {
            return;
        }
        poiInfosSearch = poiResult.getPois();
        if (poiInfosSearch != null && poiInfosSearch.size() > 0) {
            PoiSearchAdapter poiAdapter_search = new PoiSearchAdapter(getActivity(), poiInfosSearch);
            // Index -1 highlights no row, so drawing search results never overwrites the fields
            // that are sent back.
            poiAdapter_search.setIndex(-1);
            lv_search_address.setAdapter(poiAdapter_search);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        mLocationClient.stopLocation();
        if (i != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        poiInfosNear = regeocodeResult.getRegeocodeAddress().getPois();
        if (poiInfosNear == null || poiInfosNear.isEmpty()) {
            latitude = 0;
            longitude = 0;
            tvRight.setClickable(false);
        } else {
            if (isFirstLoc && poiInfo != null) {
                poiInfosNear.add(0, poiInfo);
            }
            poiAdapter = new PoiSearchAdapter(getActivity(), poiInfosNear);
            lv_near_address.setAdapter(poiAdapter);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * The candidate top row for the next nearby list, built from a location fix or taken from a
     * picked search result.
     */
    PoiItem poiInfo;

    /**
     * An inner class so getView can write the fragment's result fields and send-button state
     * straight away.
     */
    class PoiSearchAdapter extends BaseAdapter {

        private Context context;
        private List<PoiItem> pois;
        /**
         * Position of the highlighted row; 0 by default, so a new adapter highlights its first
         * row.
         */
        private int index = 0;

        PoiSearchAdapter(Context context, List<PoiItem> list) {
            this.context = context;
            this.pois = list;
        }

        private void setIndex(int index) {
            this.index = index;
        }

        @Override
        public int getCount() {
            return pois.size();
        }

        @Override
        public Object getItem(int i) {
            return pois.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_message_location, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            if (i == index) {
                tvRight.setSelected(true);
                latitude = pois.get(i).getLatLonPoint().getLatitude();
                longitude = pois.get(i).getLatLonPoint().getLongitude();
                address = pois.get(i).getSnippet();
                poi = pois.get(i).getTitle();
                viewHolder.img_select.setVisibility(View.VISIBLE);
                viewHolder.tv_name.setTextColor(getActivity().getResources().getColor(R.color.color_4F5FFF));
                viewHolder.tv_address.setTextColor(getActivity().getResources().getColor(R.color.color_4F5FFF));
            } else {
                viewHolder.img_select.setVisibility(View.GONE);
                viewHolder.tv_name.setTextColor(getActivity().getResources().getColor(R.color.color_ff222222));
                viewHolder.tv_address.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
            }
            //显示信息
            PoiItem poiInfo = pois.get(i);
            viewHolder.tv_name.setText(poiInfo.getTitle());
            viewHolder.tv_address.setText(poiInfo.getSnippet());
            // A row whose title equals the address of the fix shows "[位置]" in place of its name.
            if (!TextUtils.isEmpty(dingweiAddress)) {
                if (dingweiAddress.equals(poiInfo.getTitle())) {
                    viewHolder.tv_name.setText("[位置]");
                }
            }
            return view;
        }

        /**
         * Caches the row's child views so recycled rows skip the findViewById calls.
         */
        class ViewHolder {
            TextView tv_name;
            TextView tv_address;
            ImageView img_select;
            RelativeLayout rl_location;

            ViewHolder(View view) {
                tv_name = view.findViewById(R.id.tv_name);
                tv_address = view.findViewById(R.id.tv_address);
                img_select = view.findViewById(R.id.img_select);
                rl_location = view.findViewById(R.id.rl_location);
            }
        }
    }
}
