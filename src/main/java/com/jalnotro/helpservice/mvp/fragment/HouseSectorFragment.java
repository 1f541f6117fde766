/*
 * The home sector screen has an auto-turning banner, a city label and shortcut buttons to other
 * screens. initData asks the presenter for the "index" banner list and the area list. It starts
 * location only after the fine location permission is granted, and it wires throttled click
 * streams. The presenter reports back through bannerSuccess, which fills the banner with image
 * URLs, and getAreaListAccess, which stores the area list that the city button needs. The label
 * changes in selectCity and in onResume, which shows the city kept in App.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.desmond.citypicker.bean.BaseCity;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.king.base.util.LogUtils;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaListBean;
import com.jalnotro.helpservice.bean.BannerBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.HouseSectorPresenter;
import com.jalnotro.helpservice.mvp.view.IHouseSectorView;
import com.jalnotro.helpservice.util.MD5;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HouseSectorFragment extends BaseFragment<IHouseSectorView, HouseSectorPresenter> implements IHouseSectorView {

    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.tvSearch)
    TextView mTvSearch;
    @BindView(R.id.tvCity)
    TextView mTvCity;
    @BindView(R.id.textView159)
    TextView mTextView159;
    @BindView(R.id.tvWebGuide)
    TextView mTvWebGuide;
    @BindView(R.id.tvHouse)
    TextView mTvHouse;
    @BindView(R.id.tvCar)
    TextView mTvCar;
    @BindView(R.id.tvSearch2)
    TextView mTvSearch2;
    @BindView(R.id.tvLawyer)
    TextView tvLawyer;
    @BindView(R.id.tvSign)
    TextView mTvSign;
    //常量
    private static final int REQUEST_CODE_PICK_CITY = 0;
    /**
     * Filled in initUI with the resource ids of drawables banner1 to banner5; getIdentifier gives
     * 0 for a name that does not exist.
     */
    private List<Integer> localImages;
    /**
     * Stays null until getAreaListAccess runs, and the city button checks for that.
     */
    private AreaListBean areaListBean;

    /**
     * Fixed key=value request parameters, joined by & in ascending key order.
     */
    private String stringA = "appid=YOUR_APP_ID"
            + "&body=test&device_info=1000&nonce=ibuaiVcKdpRxkhJA&timestamp=1526896973311"
            + "&user_id=10000100";
    /**
     * Appends the app_secret pair after every other parameter; initData logs the upper-case MD5 of
     * this string.
     */
    private String stringSignTemp = stringA + "&app_secret=YOUR_APP_SECRET";


    public static HouseSectorFragment newInstance() {
        Bundle args = new Bundle();
        HouseSectorFragment fragment = new HouseSectorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        mConvenientBanner.isTurning();
        // The banner advances every 3000 ms.
        mConvenientBanner.startTurning(3000);

        localImages = new ArrayList<>();
        // i runs from 1 to 5, so the names looked up are banner1 through banner5.
        for (int i = 1; i <= 5; i++) {
            int drawableId = getResources().getIdentifier("banner" + i, "drawable", context.getPackageName());
            localImages.add(drawableId);
        }
    }

    @Override
    public void initData() {
        getPresenter().getBanner("index");
        getPresenter().getAreaList();
        // Location starts only once ACCESS_FINE_LOCATION is granted. On denial nothing happens,
        // and the label keeps whatever onResume last set.
        PermissionsUtil.requestPermission(context, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        getPresenter().initLocation(context);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {
                    }
                },
                Manifest.permission.ACCESS_FINE_LOCATION);

        //测试签名
        LogUtils.e("签名前:" + stringA);
        LogUtils.e("签名的MD5:" + MD5.encode(stringSignTemp).toUpperCase());


        /**
         * 首页签到
         */
        RxView.clicks(mTvSign)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Sign-in needs a logged-in user. The page gets the title "签到" and a URL built
                    // with the user's id. Without a login a toast asks the user to log in.
                    if (App.getLoginBean() != null) {
                        Intent intent = getFragmentIntent(272);
                        intent.putExtra("name", "签到");
                        intent.putExtra("url", "https://api.app.example//account/sign/index?userId=" + App.getLoginBean().getUserId());
                        startActivity(intent);
                    } else {
                        ToastMaster.toast("请先登录");
                    }
                });

        // 便民服务
        RxView.clicks(mTvWebGuide)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(avoid -> {
                    context.startActivity(getFragmentIntent(9));
                });
        // 选择城市
        RxView.clicks(mTvCity)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The city picker needs the area list from getAreaListAccess; until that
                    // arrives a toast reports that the city list is missing.
                    if (areaListBean != null) {
                        getPresenter().showCityList(context, areaListBean);
                    } else {
                        ToastMaster.toast("获取城市列表失败");
                    }
                });
        // 搜房
        RxView.clicks(mTvSearch2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    Intent intent = getFragmentIntent(16);
                    // The extra "type" is passed as the string "1", not a number.
                    intent.putExtra("type" , "1");
                    startActivity(intent);
                });

        // 房产
        RxView.clicks(mTvHouse)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    startActivity(getFragmentIntent(17));
                });
        // 停车场
        RxView.clicks(mTvCar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    startActivity(getFragmentIntent(512));
                });
        // 律师
        RxView.clicks(tvLawyer)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    startActivity(getFragmentIntent(280));
                });
    }

    @Override
    public HouseSectorPresenter createPresenter() {
        return new HouseSectorPresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_house_sector;
    }


    @Override
    public void selectCity(String city) {
        // View callback that writes the chosen city name into the label.
        mTvCity.setText(city);
    }


    @Override
    public void bannerSuccess(ResponseData<List<BannerBean>> responseData) {
        // The banner changes only when the response reports success. Image paths keep the order of
        // the response, and the pages get two indicator dots centred below.
        if (responseData.isSuccess()) {
            List<BannerBean> bannerBeanList = responseData.getData();
            List<String> images = new ArrayList<>();
            for (BannerBean bannerBean : bannerBeanList) {
                images.add(bannerBean.getImgPath());
            }
            // 简单用法
            mConvenientBanner.setPages(() -> new LocalImageStringHolderView(), images)
                    .setPageIndicator(new int[]{R.drawable.ic_dot_normal, R.drawable.ic_dot_pressed})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the city from App on every resume so that a city changed elsewhere shows up. If
        // none is set, the label keeps its current text.
        BaseCity baseCity = App.getBaseCity();
        if (baseCity != null) {
            mTvCity.setText(baseCity.getCityName());
        }
    }

    @Override
    public void getAreaListAccess(AreaListBean areaListBean) {
        // Keeps the list for the city button; a later call replaces it.
        this.areaListBean = areaListBean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Holder for pages given as drawable ids. createView makes an ImageView stretched with FIT_XY,
     * and UpdateUI sets the id on it. The view is kept in the instance, so each page needs its own
     * holder.
     */
    public class LocalImageHolderView implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            imageView.setImageResource(data);
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void showProgress() {

    }
}
