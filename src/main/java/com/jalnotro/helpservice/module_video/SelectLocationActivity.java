/*
 * Lets the user pick a place from the points of interest near the main stored location, found by
 * an asynchronous AMap reverse geocode. initData reads the previous choice from the launching
 * intent, marks it, and starts the query. onRegeocodeSearched then fills the adapter. Each way out
 * ends the screen with result code 1092: tapping a list row, tapping the no-location row, or
 * getting a successful result from the search screen. The first two return the choice under
 * "poiInfo" on the launching intent; the search path forwards that screen's intent instead.
 */
package com.jalnotro.helpservice.module_video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.module_video.adapter.SelectLocationAdapter;
import com.jalnotro.helpservice.module_video.bean.LocationBean;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.teltarel.yyxarch.utils.ScreenUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description 选择位置页面
 */
@SuppressLint("CheckResult")
public class SelectLocationActivity extends AppCompatActivity implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Request code for the search screen, checked in onActivityResult so that only that screen's
     * result is forwarded.
     */
    private static final int SEARCH_ADDRESS = 0x00dd;

    /**
     * Check mark for the no-location choice. It is visible when the passed address is empty or the
     * no-location row is tapped, and hidden once a list row is tapped.
     */
    private ImageView ivSelect;
    private LatLng locationLatLng;
    private List<PoiItem> poiInfosNear;
    private SelectLocationAdapter mAdapter;
    private GeocodeSearch geoCoder;
    /**
     * Current choice. It starts as the intent's "poiInfo" extra and may be null there; a tap
     * replaces it with the tapped item or the no-location placeholder.
     */
    private PoiItem poiInfo;
    private String selectAddress = "";
    private boolean isContainsAddress;
    private boolean isShowNoLocation = false;
    private LinearLayout llySearch;
    private TextView tv_no_location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);

        ivSelect = findViewById(R.id.ivSelect);
        llySearch = findViewById(R.id.llySearch);
        tv_no_location = findViewById(R.id.tv_no_location);
        ImageView ivBack = findViewById(R.id.ivBack);
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);

        ivBack.setOnClickListener(v -> finish());
        mAdapter = new SelectLocationAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1,
                ScreenUtils.INSTANCE.dip2px(16), ScreenUtils.INSTANCE.dip2px(16),
                getResources().getColor(R.color.color_EAEAEA)));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                poiInfo = mAdapter.getItem(position);
                mAdapter.setSelectText(poiInfo.getTitle());
                ivSelect.setVisibility(View.GONE);
                // Reusing the launching intent sends the caller's own extras back together with
                // the chosen item.
                Intent intent = getIntent();
                intent.putExtra("poiInfo", poiInfo);
                setResult(1092, intent);
                finish();

            }
        });

        LocationBean bean = new LocationBean();
        bean.setDistrict("不显示位置");
        bean.setStreet("");
        LocationBean locationBean = new LocationBean();
        locationBean.setDistrict(LocationInfoManager.getInstance().getMainLocationArea().getCityName());
        locationBean.setStreet("");

        // throttleFirst ignores further taps for one second after the first, so a quick double tap
        // opens the search screen only once.
        RxView.clicks(llySearch).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            Intent intent = new Intent(SelectLocationActivity.this, ContentActivity.class);
            intent.putExtra("key_fragment", 1816);
            intent.putExtra("type", "address");
            startActivityForResult(intent, SEARCH_ADDRESS);
        });

        RxView.clicks(tv_no_location).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            mAdapter.setSelectText("");
            ivSelect.setVisibility(View.VISIBLE);
            // No location is returned as a PoiItem at (0, 0) with empty strings, not as null, so
            // every result from this screen carries a PoiItem under "poiInfo".
            poiInfo = new PoiItem("", new LatLonPoint(0, 0), "", "");
            Intent intent = getIntent();
            intent.putExtra("poiInfo", poiInfo);
            setResult(1092, intent);
            finish();
        });

        initData();
    }

    private void initData() {
        // Either extra may be absent. A null address counts as empty for TextUtils.isEmpty below,
        // which leaves the no-location mark shown.
        poiInfo = getIntent().getParcelableExtra("poiInfo");
        selectAddress = getIntent().getStringExtra("address");
        isShowNoLocation = getIntent().getBooleanExtra("isShowNoLocation", false);
        if (isShowNoLocation) {
            tv_no_location.setVisibility(View.GONE);
        }
        mAdapter.setSelectText(selectAddress);
        if (TextUtils.isEmpty(selectAddress)) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
        // The lookup is centred on the main stored location with a 2000 radius. Extensions "all"
        // asks for nearby POIs in the result. getFromLocationAsyn returns at once, and the list is
        // filled later in onRegeocodeSearched.
        locationLatLng = LocationInfoManager.getInstance().getMainLocationArea().getLatLng();
        geoCoder = new GeocodeSearch(this);
        geoCoder.setOnGeocodeSearchListener(this);
        LatLonPoint latLonPoint = new LatLonPoint(locationLatLng.latitude, locationLatLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 2000, GeocodeSearch.AMAP);
        query.setExtensions("all");
        geoCoder.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    /**
     * Called with the result of the query started in initData. The list stays empty if the code is
     * not success or the result or its address is missing.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null
                || result.getRegeocodeAddress() == null) {
            return;
        }
        poiInfosNear = result.getRegeocodeAddress().getPois();
        if (poiInfosNear == null || "".equals(poiInfosNear)) {
            return;
        }
        mAdapter.setNewData(poiInfosNear);
        // The previous choice is put at index 0 only when its title is not a substring of any
        // nearby title. For example, a previous "City Library" matches a nearby "City Library East
        // Gate", so nothing is added.
        if (poiInfo != null) {
            isContainsAddress = false;
            for (PoiItem item : poiInfosNear) {
                if (item.getTitle().contains(poiInfo.getTitle())) {
                    isContainsAddress = true;
                    break;
                }
            }
            if (!isContainsAddress) {
                poiInfosNear.add(0, poiInfo);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, or a cancelled search, leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == SEARCH_ADDRESS) {
            setResult(1092, data);
            finish();
        }
    }
}
