/*
 * Lets the user pick a nearby place for a group. It takes one location fix from the AMap location
 * client, asking for location permissions first on API 23 and up. It then lists places near that
 * point, either through a reverse-geocode with "all" extensions or through a keyword POI search
 * within 10000 m, chosen by the selected tab. The shared fields latLng, bSearchAll and
 * searchCondition decide which search onLocationChanged runs. Results replace poiInfos and a new
 * PoiSearchAdapter; tapping a row hands that PoiItem and adCode back to the host activity and
 * closes. The checkbox writes the static isHideLocation and hides the list.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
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
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.module_group.bean.GroupTypeListBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.module_group.imp.GroupCreateView;
import com.jalnotro.helpservice.module_group.presenter.GroupCreatePresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.List;

/**
 * group create address select
 */
public class GroupCreateAddressSelectFragment extends BaseFragment<GroupCreateView, GroupCreatePresenter> implements GeocodeSearch.OnGeocodeSearchListener, AMapLocationListener, PoiSearch.OnPoiSearchListener, GroupCreateView {
    /**
     * Request code for the location permission request; onRequestPermissionsResult matches on it
     * before acting.
     */
    private static final int BAIDU_GET_LOCATION = 100;
    public static AMapLocation location;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_showAddress)
    LinearLayout ll_showAddress;
    @BindView(R.id.ck_showAddress)
    CheckBox ck_showAddress;
    @BindView(R.id.ll_near_address)
    LinearLayout ll_near_address;
    @BindView(R.id.lv_near_address)
    ListView lv_near_address;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbXq)
    RadioButton rbXq;
    @BindView(R.id.rbSyl)
    RadioButton rbSyl;
    @BindView(R.id.rbSchool)
    RadioButton rbSchool;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    private PoiSearchAdapter poiAdapter;
    private LatLng latLng;
    /**
     * Replaced by each successful search callback and read by the row click handler, so a click
     * always returns an item from the latest result.
     */
    private List<PoiItem> poiInfos; //buildings nearby
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private LocationSource.OnLocationChangedListener mListener = null;
    private GeocodeSearch geoCoder;
    private String groupId;
    private PoiSearch mPoiSearch;
    /**
     * Keyword used by getPoiSearch; set by the category tabs and reused when a fix arrives after a
     * tab was tapped.
     */
    private String searchCondition = "";
    /**
     * True until a category tab is clicked; onLocationChanged reads it to choose between the
     * nearby reverse-geocode and the keyword search.
     */
    private boolean bSearchAll = true;
    /**
     * Stays 0 until a successful fix is parsed; it is returned with the chosen item even if no fix
     * arrived.
     */
    public int adCode;//区域id
    /**
     * Static, so the choice outlives this fragment and other classes can read it; it stays empty
     * until the checkbox is toggled.
     */
    public static String isHideLocation = "";


    /**
     * The arguments bundle is empty; groupId is read from the host activity's intent in initData
     * instead.
     */
    public static GroupCreateAddressSelectFragment newInstance() {
        Bundle args = new Bundle();

        GroupCreateAddressSelectFragment fragment = new GroupCreateAddressSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_create_address_select;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // Checking the box hides the nearby list, so no place can be picked while the location is
        // hidden.
        ck_showAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck) {
                    isHideLocation = "2";  //隐藏
                    ll_near_address.setVisibility(View.GONE);
                } else {
                    isHideLocation = "1";  //显示
                    ll_near_address.setVisibility(View.VISIBLE);
                }

            }
        });

        //设置小圆点
        rbAll.setCompoundDrawablesWithIntrinsicBounds(null, null, null, context.getResources().getDrawable(R.drawable.indicator_bg));

    }

    @Override
    public void initData() {
        tvTitle.setText("选择群地点");
        // When a groupId is passed, the show/hide address row is made visible; without one it
        // keeps the layout's own visibility.
        groupId = getIntent().getStringExtra("groupId");

        if (!TextUtils.isEmpty(groupId)) {
            ll_showAddress.setVisibility(View.VISIBLE);
        }

        // Runtime permissions exist only from API 23, so older devices start locating directly.
        if (Build.VERSION.SDK_INT >= 23) {
            showContacts();
        } else {
            initLocation();
        }

        lv_near_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows whose item has coordinates are returned; the result is delivered with
                // result code 0 under the keys "data" and "adCode".
                if (poiInfos != null && poiInfos.get(position) != null && poiInfos.get(position).getLatLonPoint() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("data", poiInfos.get(position));
                    intent.putExtra("adCode", adCode);
                    getActivity().setResult(0, intent);
                    finish();
                }
            }
        });

    }

    /**
     * If either the coarse or the fine permission is missing, both are requested together; the
     * answer arrives in onRequestPermissionsResult under BAIDU_GET_LOCATION, otherwise locating
     * starts at once.
     */
    public void showContacts() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, BAIDU_GET_LOCATION);
        } else {
            initLocation();
        }
    }

    /**
     * Sets up a single high-accuracy fix that includes address data and rejects mock locations,
     * and creates the geocoder that getPoiSearchAll needs.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(getApp());
        mLocationClient.setLocationListener(this);

        mLocationOption = new AMapLocationClientOption();

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setNeedAddress(true);

        // With once-location on, the client delivers one fix, so onLocationChanged normally runs a
        // single search per start.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(5000);

        mLocationClient.setLocationOption(mLocationOption);
        geoCoder = new GeocodeSearch(getActivity());
        geoCoder.setOnGeocodeSearchListener(this);

        mListener = new LocationSource.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
            }
        };

        // Started last so that geoCoder and its listener already exist when the fix arrives.
        mLocationClient.startLocation();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case BAIDU_GET_LOCATION:
                // Only the first result is checked, which is coarse location by the order of the
                // request; when it is granted, LocationInfoManager is also told to start its own
                // locating.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initLocation();
                    LocationInfoManager.getInstance().starLogation();
                } else {
                    Toast.makeText(getActivity(), "获取位置权限失败，请到设置页面手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and destroys the location client so no fix is delivered to a destroyed fragment;
        // the search references are then dropped.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        if (geoCoder != null) {
            geoCoder = null;
        }
        if (mPoiSearch != null) {
            mPoiSearch = null;
        }
    }

    @Override
    public GroupCreatePresenter createPresenter() {
        return new GroupCreatePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    /**
     * Reverse-geocodes latLng with a 10000 radius; the "all" extension makes the result carry
     * surrounding POIs, which onRegeocodeSearched shows. Callers must have latLng and geoCoder
     * set.
     */
    private void getPoiSearchAll() {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 10000,  //periphery by Distance
                GeocodeSearch.AMAP);
        query.setExtensions("all");
        geoCoder.getFromLocationAsyn(query);

    }

    /**
     * Returns silently until a fix exists; onLocationChanged runs it again later because
     * bSearchAll is then false.
     */
    private void getPoiSearch(String condition) {
        if (latLng == null) {
            return;
        }
        // The search is limited to the city code of LocationInfoManager's main area and, below, to
        // a 10000 m circle around the fix.
        PoiSearch.Query query = new PoiSearch.Query(condition, "", LocationInfoManager.getInstance().getMainLocationArea().getCityCode());// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // Only the first page of results is requested and shown.
        query.setPageNum(0);//设置查询页码
        mPoiSearch = new PoiSearch(getActivity(), query);
        mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 10000));
        mPoiSearch.setOnPoiSearchListener(this);
        mPoiSearch.searchPOIAsyn();

    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stopped before the error check, so a failed fix also ends locating, and nothing here
        // retries.
        mLocationClient.stopLocation();
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // The adcode arrives as a string and is stored as an int for the result intent.
        adCode = Integer.parseInt(aMapLocation.getAdCode());
        //搜索周边


        if (bSearchAll) {
            getPoiSearchAll();
        } else {
            getPoiSearch(searchCondition);
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Failed or empty answers are ignored, leaving whatever list is currently shown.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        // The POIs of the reverse-geocode replace poiInfos, and a new adapter is built on that
        // same list.
        poiInfos = result.getRegeocodeAddress().getPois();
        if (poiInfos != null && !"".equals(poiInfos)) {
            poiAdapter = new PoiSearchAdapter(getActivity(), poiInfos);
            lv_near_address.setAdapter(poiAdapter);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    @Override
    public void onPoiSearched(PoiResult searchResults, int rCode) {

        if (rCode != AMapException.CODE_AMAP_SUCCESS || searchResults == null) {
            return;
        }
        poiInfos = searchResults.getPois();

        // A null or empty result shows a "no results" toast; the tab click has already cleared the
        // adapter, so the list stays empty.
        if (poiInfos == null || poiInfos.size() <= 0) {
            ToastMaster.toast("搜索无结果");
        } else {
            if (poiInfos != null && !"".equals(poiInfos)) {
                poiAdapter = new PoiSearchAdapter(getActivity(), poiInfos);
                lv_near_address.setAdapter(poiAdapter);
            }
        }
    }

    /**
     * Each tab moves the underline drawable to itself, clears the list and sets the search mode.
     * For example, tapping the school tab before any fix sets searchCondition and bSearchAll =
     * false, and getPoiSearch returns at once; the later fix then runs the school search.
     */
    @OnClick({R.id.rbSchool, R.id.rbXq, R.id.rbSyl, R.id.rbAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rbSchool:
                rbAll.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rbXq.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rbSyl.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rbSchool.setCompoundDrawablesWithIntrinsicBounds(null, null, null, context.getResources().getDrawable(R.drawable.indicator_bg));
                searchCondition = "学校";
                lv_near_address.setAdapter(null);
                bSearchAll = false;
                getPoiSearch(searchCondition);
                break;

            case R.id.rbXq:
                rbAll.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rbXq.setCompoundDrawablesWithIntrinsicBounds(null, null, null, context.getResources().getDrawable(R.drawable.indicator_bg));
                rbSyl.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rbSchool.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                searchCondition = "小区";
                bSearchAll = false;
                lv_near_address.setAdapter(null);
                getPoiSearch(searchCondition);
                break;

            case R.id.rbSyl:
                rbAll.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rbXq.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rbSyl.setCompoundDrawablesWithIntrinsicBounds(null, null, null, context.getResources().getDrawable(R.drawable.indicator_bg));
                rbSchool.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                searchCondition = "商用楼";
                bSearchAll = false;
                lv_near_address.setAdapter(null);
                getPoiSearch(searchCondition);
                break;
            case R.id.rbAll:
                rbAll.setCompoundDrawablesWithIntrinsicBounds(null, null, null, context.getResources().getDrawable(R.drawable.indicator_bg));
                rbXq.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rbSyl.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                rbSchool.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // The All tab runs the nearby reverse-geocode search once a fix exists. bSearchAll
                // decides which search a later location fix runs.
                bSearchAll = true;
                lv_near_address.setAdapter(null);
                if (latLng != null && geoCoder != null) {
                    getPoiSearchAll();
                }
                break;

        }
    }

    /**
     * The GroupCreateView callbacks below are left empty; this screen does not act on presenter
     * results.
     */
    @Override
    public void getAccountSuccess(ResponseData<AccountBean> responseData) {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData) {

    }

    @Override
    public void alipayPaySuccess(String tradeNo) {

    }

    @Override
    public void alipayPayFail(String outTradeNo) {

    }

    @Override
    public void applyCreateGroup(ResponseData responseData) {

    }

    @Override
    public void groupTypeList(ResponseListData<GroupTypeListBean> responseData) {

    }


    @Override
    public void queryListForPermissions(ResponseData<ListForPermissionsBean> responseData) {

    }


    /**
     * Shows one row per PoiItem with its title on a single line; it keeps the list it was given,
     * so its rows are the same objects as poiInfos.
     */
    class PoiSearchAdapter extends BaseAdapter {

        private List<PoiItem> pois;
        private Context context;


        PoiSearchAdapter(Context c, List<PoiItem> pois) {
            this.context = c;
            this.pois = pois;
        }

        @Override
        public int getCount() {
            // The list must be non-null; both callers build the adapter only with a non-null list.
            return pois.size();
        }

        @Override
        public Object getItem(int position) {
            return pois.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the row id, since the items have no id of their own here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;

            // Rows are recycled: a new row is inflated only when there is no convertView, and its
            // ViewHolder is stored in the tag for later reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_group_create_location, null);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            PoiItem item = pois.get(position);
            mViewHolder.tv_address.setText(item.getTitle());
            mViewHolder.tv_address.setSingleLine(true);
            return convertView;
        }

        /**
         * Holds the row's child views so that findViewById runs once per inflated row, not on
         * every bind.
         */
        class ViewHolder {
            TextView tv_address;
            RelativeLayout rl_location;

            ViewHolder(View v) {
                tv_address = (TextView) v.findViewById(R.id.tv_address);
                rl_location = (RelativeLayout) v.findViewById(R.id.rl_location);
            }
        }
    }

    /**
     * No-op completion and error callbacks; nothing on this screen reacts to them.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
