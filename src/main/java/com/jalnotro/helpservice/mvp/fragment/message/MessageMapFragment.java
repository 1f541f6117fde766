/*
 * Places an AMap marker and camera at coordinates from the host intent, and forwards the fragment
 * lifecycle (onCreate, onSaveInstanceState, onResume, onPause, onDestroy) to the MapView. initData
 * reads the extras, builds the label text, places the marker and stores latLng and aMap. The
 * locate button reuses those two fields, and they are null until initData has run, so its handler
 * checks both.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

import java.util.concurrent.TimeUnit;

/**
 * 位置: shows a shared location on the map with a marker, from the "latitude"/"longitude" extras;
 * "location" (the place) and "address" are written below it. img_getLocation brings the map back
 * to the marker.
 */
public class MessageMapFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.img_getLocation)
    ImageView img_getLocation;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.mmap)
    MapView mmap;

    private AMap aMap;
    private LatLng latLng;

    public static MessageMapFragment newInstance() {
        Bundle args = new Bundle();
        MessageMapFragment fragment = new MessageMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_message_map;
    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // MapView must get onCreate with the saved state before it can show the map; the methods
        // below then keep it in step with this fragment.
        mmap.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        super.onSaveInstanceState(outState);
        // mmap may already be null here when the view was destroyed before state is saved.
        if (mmap != null) {
            mmap.onSaveInstanceState(outState);
        }
    }

    @Override
    public void initUI() {
        tvTitle.setText("位置");
        tvRight.setVisibility(View.GONE);
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // throttleFirst ignores further taps for one second after a tap, so rapid presses start
        // only one camera animation.
        RxView.clicks(img_getLocation).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (aMap != null && latLng != null) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
            }
        });
    }

    @Override
    public void initData() {
        // Missing coordinates default to 0, so the marker then sits at latitude 0, longitude 0.
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        String location = getIntent().getStringExtra("location");
        String address = getIntent().getStringExtra("address");
        // The place name and the address are the same text when the sender gave only one.
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(location)) {
            text.append(location);
        }
        // An address equal to the place name is skipped: location "A" with address "B" gives
        // "A\nB", while both "A" gives just "A".
        if (!TextUtils.isEmpty(address) && !address.equals(location)) {
            if (text.length() > 0) text.append('\n');
            text.append(address);
        }
        tv_address.setText(text);

        latLng = new LatLng(latitude, longitude);
        aMap = mmap.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // The marker title prefers the place name and falls back to the address when the name is
        // empty.
        aMap.addMarker(new MarkerOptions().position(latLng).title(TextUtils.isEmpty(location) ? address : location));
        // The first view jumps without animation; the locate button later animates back at the
        // same zoom of 16.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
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
    public void onDestroyView() {
        // Before super, which unbinds mmap.
        if (mmap != null) {
            mmap.onDestroy();
        }
        super.onDestroyView();
    }
}
