/*
 * Builds a web-navigation screen: a search box, link grids and category lists fed by one index
 * response, plus a region list that is reloaded whenever a region, city or toggle changes. initUI
 * gives every RecyclerView an adapter that starts empty and installs the click handlers. initData
 * fires the index, city-data and area-list requests through the presenter and attaches throttled
 * click streams. The presenter answers through appIndexSuccess, cityDataSuccess, getAreaListAccess
 * and selectCity, which fill the adapters or store the area list. The cityCode and areaCode fields
 * are shared by the region-item click, the mTvDi/mTvShen toggle and the bottom list, and mTvDi's
 * selected state chooses which of the two codes is used.
 */
package com.jalnotro.helpservice.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.desmond.citypicker.bean.BaseCity;
import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaListBean;
import com.jalnotro.helpservice.bean.CityDataBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.WebBean;
import com.jalnotro.helpservice.mvp.adapter.CommonAdapter;
import com.jalnotro.helpservice.mvp.adapter.ProvinceAdapter;
import com.jalnotro.helpservice.mvp.adapter.TestAdapter;
import com.jalnotro.helpservice.mvp.adapter.WebAuthorityAdapter;
import com.jalnotro.helpservice.mvp.adapter.WebConsumpTionAdapter;
import com.jalnotro.helpservice.mvp.adapter.WebInformationAdapter;
import com.jalnotro.helpservice.mvp.adapter.WebOtherAdapter;
import com.jalnotro.helpservice.mvp.adapter.WebProvinceAdapter;
import com.jalnotro.helpservice.mvp.adapter.WebRecreationAdapter;
import com.jalnotro.helpservice.mvp.adapter.WebServiceAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.WebNavigatePresenter;
import com.jalnotro.helpservice.mvp.view.IWebNavigateView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.MyLayoutManager;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 导航
 */
public class WebNavigateFragment extends BaseFragment<IWebNavigateView, WebNavigatePresenter> implements IWebNavigateView {
    @BindView(R.id.textView4)
    TextView mTextView4;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.rvAuthority)
    RecyclerView mRvAuthority;
    @BindView(R.id.rvBottom)
    RecyclerView mRvBottom;
    @BindView(R.id.tvDi)
    TextView mTvDi;
    @BindView(R.id.tvShen)
    TextView mTvShen;
    @BindView(R.id.rvProvince)
    RecyclerView mRvProvince;
    @BindView(R.id.tvBack)
    ImageView mTvBack;
    @BindView(R.id.tvSearch)
    EditText mTvSearch;
    @BindView(R.id.recyclerView5)
    RecyclerView recyclerView5;
    @BindView(R.id.rcyClassify)
    RecyclerView rcyClassify;
    @BindView(R.id.rcyConsumptionSitesList)
    RecyclerView rcyConsumptionSitesList;
    @BindView(R.id.rcyRecreationSitesList)
    RecyclerView rcyRecreationSitesList;
    @BindView(R.id.rcyInformationSitesList)
    RecyclerView rcyInformationSitesList;
    @BindView(R.id.rcyServiceSitesList)
    RecyclerView rcyServiceSitesList;
    @BindView(R.id.rcyOtherSitesList)
    RecyclerView rcyOtherSitesList;
    @BindView(R.id.llyClassify)
    LinearLayout llyClassify;
    @BindView(R.id.tvShenTitle)
    TextView tvShenTitle;
    @BindView(R.id.tvBaidu)
    TextView tvBaidu;
    /**
     * Drawable ids for banner1 to banner5, collected in initUI by resource name.
     */
    private List<Integer>   localImages;
    /**
     * Sixteen copies of one label, built in initUI.
     */
    private List<String>    mStrings;
    private TestAdapter   testAdapter;
    private GridLayoutManager   gridLayoutManager;
    private ProvinceAdapter provinceAdapter;
    private WebConsumpTionAdapter   webConsumpTionAdapter;
    private WebRecreationAdapter    recreationAdapter;
    private WebInformationAdapter    webInformationAdapter;
    private WebServiceAdapter   webServiceAdapter;
    private WebOtherAdapter otherAdapter;
    /**
     * City id of the last tapped region item, as a string; it is sent to getCityData and
     * startMoreActivity while mTvDi is selected.
     */
    private String  cityCode;
    /**
     * Area id of the last tapped region item, as a string; it is used instead of cityCode while
     * mTvShen is selected.
     */
    private String  areaCode;
    private WebProvinceAdapter   webProvinceAdapter;
    private WebAuthorityAdapter  webAuthorityAdapter;
    private CommonAdapter   commonAdapter;
    /**
     * Area list from getAreaListAccess; it stays null until that callback runs, and while it is
     * null tvSelectCity shows a toast instead of the picker.
     */
    private AreaListBean areaListBean;
    @BindView(R.id.tvSelectCity)
    TextView    tvSelectCity;
    /**
     * Last city received through a key-3007 event.
     */
    private BaseCity    baseCity;

    /**
     * 实例化WebNavigateFragment
     */
    public static WebNavigateFragment newInstance() {
        // An empty argument Bundle is attached; no keys are put in it.
        Bundle args = new Bundle();
        WebNavigateFragment fragment = new WebNavigateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        // mTvDi starts selected, so region clicks and the bottom list use cityCode until mTvShen
        // is tapped.
        mTvDi.setSelected(true);
        Logger.e("initUI()");
        localImages = new ArrayList<>();
        mStrings = new ArrayList<>();
        // The loop runs 16 times. The first five passes also resolve the drawable ids banner1 to
        // banner5 by name (getIdentifier yields 0 for a missing name), and every pass adds the
        // label.
        for (int a = 1; a <= 16; a++) {
            if (a <= 5) {
                int imgid = getResources().getIdentifier("banner" + a, "drawable", context.getPackageName());
                localImages.add(imgid);
            }
            mStrings.add("人民网");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApp());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvAuthority.setLayoutManager(linearLayoutManager);
        // Adapters start with null data; appIndexSuccess later fills them with setNewData.
        webAuthorityAdapter = new WebAuthorityAdapter(R.layout.item_web_authority, null);
        mRvAuthority.setAdapter(webAuthorityAdapter);
        // Tapping a link opens the target from getFragmentIntent(272), passing the item's title as
        // name along with its url.
        webAuthorityAdapter.setOnItemClickListener((adapter, view, position) -> {
            WebBean.AuthoritylistBean webBean = webAuthorityAdapter.getItem(position);
            Intent x5WebViewActivity = getFragmentIntent(272);
            //传入参数
            x5WebViewActivity.putExtra("name", webBean.getTitle());
            x5WebViewActivity.putExtra("url", webBean.getUrl());
            startActivity(x5WebViewActivity);
        });

        // Four-column grid for the frequently used links.
        gridLayoutManager = new GridLayoutManager(getApp(), 4);
        recyclerView5.setLayoutManager(gridLayoutManager);
        commonAdapter = new CommonAdapter(R.layout.item_web_authority2, null);
        recyclerView5.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            WebBean.OftenlistBean webBean = commonAdapter.getItem(position);
            Intent x5WebViewActivity = getFragmentIntent(272);
            //传入参数
            x5WebViewActivity.putExtra("name", webBean.getTitle());
            x5WebViewActivity.putExtra("url", webBean.getUrl());
            startActivity(x5WebViewActivity);
        });
        //最新网站
        rcyClassify.setLayoutManager(new LinearLayoutManager(getApp()));
        testAdapter = new TestAdapter(R.layout.item_web_data, null);
        rcyClassify.setAdapter(testAdapter);
        // Category lists react to child-view clicks, not whole-row clicks. Each one calls
        // startMoreActivity with the item's typeId and name and an empty areaId, so the list is
        // not limited to a region.
        testAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            startMoreActivity(testAdapter.getItem(position).getTypeId(),testAdapter.getItem(position).getName(),"");
        });
        //消费
        rcyConsumptionSitesList.setLayoutManager(new LinearLayoutManager(getApp()));
        webConsumpTionAdapter = new WebConsumpTionAdapter(R.layout.item_web_data, null);
        rcyConsumptionSitesList.setAdapter(webConsumpTionAdapter);
        webConsumpTionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            startMoreActivity(webConsumpTionAdapter.getItem(position).getTypeId(),webConsumpTionAdapter.getItem(position).getName(),"");
        });
        //娱乐
        rcyRecreationSitesList.setLayoutManager(new LinearLayoutManager(getApp()));
        recreationAdapter = new WebRecreationAdapter(R.layout.item_web_data, null);
        rcyRecreationSitesList.setAdapter(recreationAdapter);
        recreationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            startMoreActivity(recreationAdapter.getItem(position).getTypeId(),recreationAdapter.getItem(position).getName(),"");
        });
        //信息
        rcyInformationSitesList.setLayoutManager(new LinearLayoutManager(getApp()));
        webInformationAdapter = new WebInformationAdapter(R.layout.item_web_data, null);
        rcyInformationSitesList.setAdapter(webInformationAdapter);
        webInformationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            startMoreActivity(webInformationAdapter.getItem(position).getTypeId(),webInformationAdapter.getItem(position).getName(),"");
        });
        //服务
        rcyServiceSitesList.setLayoutManager(new LinearLayoutManager(getApp()));
        webServiceAdapter = new WebServiceAdapter(R.layout.item_web_data, null);
        rcyServiceSitesList.setAdapter(webServiceAdapter);
        webServiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            startMoreActivity(webServiceAdapter.getItem(position).getTypeId(),webServiceAdapter.getItem(position).getName(),"");
        });
        //其它
        rcyOtherSitesList.setLayoutManager(new LinearLayoutManager(getApp()));
        otherAdapter = new WebOtherAdapter(R.layout.item_web_data, null);
        rcyOtherSitesList.setAdapter(otherAdapter);
        otherAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            startMoreActivity(otherAdapter.getItem(position).getTypeId(),otherAdapter.getItem(position).getName(),"");
        });


        mRvBottom.setLayoutManager(new LinearLayoutManager(getApp()));
        provinceAdapter = new ProvinceAdapter(R.layout.item_web_province_data, null);
        mRvBottom.setAdapter(provinceAdapter);
        // The bottom list follows the toggle: with mTvDi selected it passes cityCode as the area
        // id, otherwise areaCode.
        provinceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (mTvDi.isSelected()){
                startMoreActivity(provinceAdapter.getItem(position).getTypeId(),provinceAdapter.getItem(position).getName(),cityCode);
            }else {
                startMoreActivity(provinceAdapter.getItem(position).getTypeId(),provinceAdapter.getItem(position).getName(),areaCode);
            }
        });

        //省
        new GridLayoutManager(getApp(), 4);
        // With auto-measure on, the region list sizes itself from its items.
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        mRvProvince.setLayoutManager(layoutManager);
        webProvinceAdapter = new WebProvinceAdapter(R.layout.item_web_authority3, null);
        mRvProvince.setAdapter(webProvinceAdapter);
        // A region tap records both ids (ints turned into strings with +""), shows the loading
        // dialog and reloads city data with the code that matches the toggle; cityDataSuccess
        // closes the dialog.
        webProvinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            WebBean.AreasBean areasBean = webProvinceAdapter.getItem(position);
            cityCode =areasBean.getCityId()+"";
            areaCode =areasBean.getAreaId()+"";
            showDelayLoading("正在操作...",true);
            if (mTvDi.isSelected()) {
                getPresenter().getCityData(cityCode+"");
            }else {
                getPresenter().getCityData(areaCode+"");
            }

        });

        // Only the ACTION_DOWN of Enter launches the search, so one key press opens one page.
        // Returning false leaves the key to the EditText's own handling.
        mTvSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                String s = mTvSearch.getText().toString().trim();
                Intent x5WebViewActivity = getFragmentIntent(272);
                //传入参数
                x5WebViewActivity.putExtra("name", "百度一下");
                // Uri.encode percent-encodes the query, so "a b" becomes a%20b; empty text still
                // opens the page with an empty wd.
                x5WebViewActivity.putExtra("url", "http://www.baidu.com/s?wd="+Uri.encode(s));
                startActivity(x5WebViewActivity);
            }
            return false;
        });
        // throttleFirst passes the first click and drops any others within one second, so a double
        // tap does not open the picker twice.
        RxView.clicks(tvSelectCity)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v1 -> {
                    if (areaListBean!=null){
                        getPresenter().showCityList(context,areaListBean);
                    }else {
                        ToastMaster.toast("获取城市列表失败");
                    }

                });
    }
    /**
     * Opens the list screen from getFragmentIntent(55) with title, areaId and typeId extras.
     * areaId is an empty string for the category lists and a region code for the bottom list.
     */
    private void startMoreActivity(int categroyTypeId,String title,String areaId) {
        Intent intent = getFragmentIntent(55);
        intent.putExtra("title", title);
        intent.putExtra("areaId", areaId);
        intent.putExtra("typeId", categroyTypeId);
        startActivity(intent);
    }


    @Override
    public void initData() {
        // This runs only when areaCode is already set. It turns cityCode into a province-level
        // code by keeping its first two characters and adding four zeros, so "320506" gives
        // "320000".
        if (areaCode != null) {
            areaCode = cityCode.substring(0, 2) + "0000";
        }
        // Three separate requests; their results arrive in appIndexSuccess, cityDataSuccess and
        // getAreaListAccess.
        getPresenter().getAppIndex();
        getPresenter().getCityData(cityCode);
        getPresenter().getAreaList();
        Logger.e("initData()");
        // Each toggle handler updates the selected pair through isShowDi before reloading, so
        // later bottom-list and region clicks read the new state.
        RxView.clicks(mTvDi).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v1 -> {
                    isShowDi(true);
                    showDelayLoading("正在操作...",true);
                    getPresenter().getCityData(cityCode+"");
                });
        RxView.clicks(mTvShen).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v1 -> {
                    isShowDi(false);
                    showDelayLoading("正在操作...",true);
                    getPresenter().getCityData(areaCode+"");
                });
        // The back icon closes the host with finish(), throttled like the other buttons.
        RxView.clicks(mTvBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v1 -> {
                    finish();
                });
        // Does the same as pressing Enter in mTvSearch. The trimmed text is URL-encoded and
        // appended to the query URL.
        RxView.clicks(tvBaidu)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v1 -> {
                    String s = mTvSearch.getText().toString().trim();
                    Intent x5WebViewActivity = getFragmentIntent(272);
                    //传入参数
                    x5WebViewActivity.putExtra("name", "百度一下");
                    x5WebViewActivity.putExtra("url", "http://www.baidu.com/s?wd="+Uri.encode(s));
                    startActivity(x5WebViewActivity);
                });
    }


    @Override
    public WebNavigatePresenter createPresenter() {
        return new WebNavigatePresenter(getApp());
    }


    //EventBus handle
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        // Only key 3007 is handled, on the main thread. Its data must be a BaseCity, or the cast
        // throws ClassCastException; other keys fall through to the empty default.
        switch (event.key) {
            case 3007://切换城市
                baseCity = (BaseCity) event.data;
                tvSelectCity.setText(baseCity.getCityName());
                break;
                default:
        }
    }

    /**
     * Banner page holder. createView must run before UpdateUI, because UpdateUI writes into the
     * ImageView that createView stores; FIT_XY stretches each image to fill the view.
     */
    public class LocalImageHolderView implements Holder<Integer> {
        private ImageView   imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            imageView.setImageResource(data);
        }
    }

    /**
     * Completion, error and progress callbacks change nothing on screen; the loading dialog is
     * closed only in the success callbacks.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    /**
     * true selects mTvDi and deselects mTvShen, and false does the reverse, so exactly one of the
     * two is selected after any call.
     */
    public void isShowDi(boolean isShow){
        if (isShow){
            mTvDi.setSelected(true);
            mTvShen.setSelected(false);
        }else {
            mTvDi.setSelected(false);
            mTvShen.setSelected(true);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_web;
    }

    @Override
    public void appIndexSuccess(WebBean webBean) {
        // Relies on the adapters created in initUI. Each setNewData replaces a whole list with one
        // section of the response, and the region grid gets getAreas().
        closeDelayLoading();
        webAuthorityAdapter.setNewData(webBean.getAuthoritylist());

        commonAdapter.setNewData(webBean.getOftenlist());

        testAdapter.setNewData(webBean.getNewSitesList());

        webConsumpTionAdapter.setNewData(webBean.getConsumptionSitesList());

        recreationAdapter.setNewData(webBean.getRecreationSitesList());

        webInformationAdapter.setNewData(webBean.getInformationSitesList());

        webServiceAdapter.setNewData(webBean.getServiceSitesList());

        otherAdapter.setNewData(webBean.getOtherSitesList());

        webProvinceAdapter.setNewData(webBean.getAreas());
    }

    @Override
    public void cityDataSuccess(ResponseListData<CityDataBean> cityDataBeanResponseListData) {
        // On success the dialog closes and the bottom list is replaced. On failure the list keeps
        // its old rows, and the response message goes to the closing overload along with 200L.
        if (cityDataBeanResponseListData.isSuccess()){
            closeDelayLoading();
            provinceAdapter.setNewData(cityDataBeanResponseListData.getData());
        }else {
            closeDelayLoading(cityDataBeanResponseListData.getMsg(),200L);
        }
    }

    @Override
    public void getAreaListAccess(AreaListBean areaListBean) {
        // Only stored here; it is read when tvSelectCity is clicked.
        this.areaListBean = areaListBean;
    }

    @Override
    public void selectCity(String cityName) {
        // Reloads with the id from App.getBaseCity() rather than cityCode or areaCode, and leaves
        // both fields and the toggle unchanged.
        tvSelectCity.setText(cityName);
        getPresenter().getCityData(App.getBaseCity().getId());
    }
}
