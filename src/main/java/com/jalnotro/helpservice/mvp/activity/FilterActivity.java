/*
 * Screen with a dropdown filter menu above a vertical list, plus a back button. onCreate binds the
 * views. initView then builds the tab titles, an empty FilterBean and empty lists, and
 * initFilterDropDownView hands these to a DropMenuAdapter and installs it in the DropDownMenu.
 * initView must run first, because the adapter is built from titleList and filterBean. Menu
 * choices come back through the adapter's place, price and sort listeners, which toast the chosen
 * ids, and through onFilterDone, which relabels the menu tab and closes the menu.
 */
package com.jalnotro.helpservice.mvp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.king.base.util.ToastUtils;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.bean.CityBean;
import com.jalnotro.helpservice.bean.FilterBean;
import com.jalnotro.helpservice.bean.InstitutionPriceBean;
import com.jalnotro.helpservice.bean.ProvinceBean;
import com.jalnotro.helpservice.mvp.adapter.DropMenuAdapter;
import com.jalnotro.helpservice.view.filter.DropDownMenu;
import com.jalnotro.helpservice.view.filter.interfaces.OnFilterDoneListener;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends AppCompatActivity implements OnFilterDoneListener {

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Filled in initView and passed to the adapter as its tab titles.
     */
    private String[] titleList;
    private DropMenuAdapter dropMenuAdapter;
    private FilterBean filterBean;
    //省实体类
    private List<ProvinceBean> provinceBeans;
    private List<CityBean> cityBeans;
    private List<AreaBean> areaBeans;

    private List<InstitutionPriceBean> priceBeans;
    private List<FilterBean.InstitutionObject> objectbeans;
    private List<FilterBean.PlaceProperty> propertyBeans;
    private List<FilterBean.Bed> beds;
    private List<FilterBean.InstitutionPlace> places;
    private List<FilterBean.InstitutionFeature> features;
    private List<Integer> localImages;

    private List<String> sortListData;
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        ButterKnife.bind(this);
        initView();
        initFilterDropDownView();
    }

    /***
     * 初始化筛选DropDownMenu
     */
    private void initFilterDropDownView() {

        // The activity is passed both as context and as the OnFilterDoneListener, so finished
        // filter choices call onFilterDone here.
        dropMenuAdapter = new DropMenuAdapter(this, titleList, this);
        dropMenuAdapter.setSortListData(sortListData);

        dropMenuAdapter.setFilterBean(filterBean);

        // The adapter gets its titles, sort data and FilterBean before it is attached to the menu.
        dropDownMenu.setMenuAdapter(dropMenuAdapter);

        // The place listener gets province, city and area ids, and the toast shows all three.
        dropMenuAdapter.setOnPlaceCallbackListener(new DropMenuAdapter.OnPlaceCallbackListener() {
            @Override
            public void onPlaceCallbackListener(int provinceId, int cityId, int areaId) {
                ToastUtils.showToast(FilterActivity.this,"省的id="+provinceId+"--"+cityId+"--"+areaId);
            }
        });

        // The price choice arrives as an InstitutionPriceBean; its name and id are shown.
        dropMenuAdapter.setOnPriceCallbackListener(new DropMenuAdapter.OnPriceCallbackListener() {
            @Override
            public void onPriceCallbackListener(InstitutionPriceBean bean) {
                ToastUtils.showToast(FilterActivity.this,"价格="+bean.getName()+"--id="+bean.getId());
            }
        });

        dropMenuAdapter.setOnSortCallbackListener(new DropMenuAdapter.OnSortCallbackListener() {
            @Override
            public void onSortCallbackListener(int sortId) {
                ToastUtils.showToast(FilterActivity.this,"排序id="+sortId);
            }
        });

    }

    private void initView() {

        // Must be set before initFilterDropDownView builds the adapter from it.
        titleList = new String[]{"区域", "价格", "户型", "更多"};
        filterBean=new FilterBean();
        provinceBeans = new ArrayList<>();
        cityBeans = new ArrayList<>();
        areaBeans = new ArrayList<>();
        priceBeans = new ArrayList<>();
        objectbeans = new ArrayList<>();
        propertyBeans = new ArrayList<>();
        beds=new ArrayList<>();
        places=new ArrayList<>();
        features=new ArrayList<>();
        localImages=new ArrayList<>();
        for (int i = 1; i <= 5 ; i++) {
            localImages.add(i);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The list is laid out vertically by a linear layout manager.
        mRvRecyclerView.setLayoutManager(layoutManager);

        // A click on the back image finishes the activity.
        RxView.clicks(imgBack).subscribe(aVoid -> finish());

    }


    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The menu tab at position takes positionTitle as its label, and the open menu is then
        // closed.
        dropDownMenu.setPositionIndicatorText(position,positionTitle);
        dropDownMenu.close();

    }
}
