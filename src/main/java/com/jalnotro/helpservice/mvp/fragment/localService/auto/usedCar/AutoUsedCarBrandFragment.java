/*
 * Lets the user pick a used-car brand and then a series, and returns the choice to the calling
 * activity. initData asks the presenter for the full brand list. The result callback flattens the
 * letter-grouped JSON into brandBeanAllList, which the list adapter shows and which the letter
 * side bar searches for scroll positions. Tapping a brand stores it in activeCarBrandBean and
 * requests its series. The series callback opens a side dialog; choosing a row or the all-series
 * entry puts an extra into the result intent and closes the screen.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.auto.usedCar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarBrandsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSeriesBean;
import com.jalnotro.helpservice.mvp.adapter.localService.auto.newCar.AutoNewCarRecommdAdapter;
import com.jalnotro.helpservice.mvp.adapter.localService.auto.usedCar.AutoUsedCarBrandAdapter;
import com.jalnotro.helpservice.mvp.adapter.localService.auto.usedCar.AutoUsedCarSeriesAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.localService.auto.usedCar.AutoUsedCarBrandPresenter;
import com.jalnotro.helpservice.mvp.view.localService.auto.usedCar.IAutoUsedCarBrandView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AutoUsedCarBrandFragment extends BaseFragment<IAutoUsedCarBrandView, AutoUsedCarBrandPresenter> implements IAutoUsedCarBrandView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.reViewHotBrand)
    RecyclerView reViewHotBrand;
    private AutoUsedCarBrandAdapter autoBrandAdapter;
    /**
     * Flat list backing the brand adapter. Its indices match adapter positions, which the side-bar
     * search relies on.
     */
    List<AutoUsedCarBrandsBean.AutoUsedCarBrandBean> brandBeanAllList = new ArrayList<>();
    private AutoNewCarRecommdAdapter autoNewCarRecommdAdapter;
    /**
     * Brand tapped last. The series dialog reads its name and logo, and the all-series entry
     * returns it.
     */
    AutoUsedCarBrandsBean.AutoUsedCarBrandBean activeCarBrandBean;

    public AutoUsedCarBrandFragment() {
    }

    public static AutoUsedCarBrandFragment newInstance() {
        Bundle args = new Bundle();
        AutoUsedCarBrandFragment fragment = new AutoUsedCarBrandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        autoBrandAdapter = new AutoUsedCarBrandAdapter();
        recyclerView.setAdapter(autoBrandAdapter);
        // Placeholder index of A to Z plus '#'. getCarBrandListAllResult replaces it with the
        // letters the server sends.
        sideBar.setIndexItems("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
        // Scroll the brand list to the first brand starting with the selected letter
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Linear search for the first brand whose first letter equals the tapped index.
                // Because brands are grouped by letter, this is the start of that group. If
                // nothing matches, the list does not move.
                for (int i = 0; i < brandBeanAllList.size(); i++) {
                    if (brandBeanAllList.get(i).getFirst().equals(index)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Offset 0 puts the matched brand at the top edge instead of merely
                        // scrolling it into view.
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
        autoBrandAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The loading indicator opened here is closed in usedCarCarSeries on both success and
            // failure.
            showDelayLoading("查询中", true);
            activeCarBrandBean = autoBrandAdapter.getItem(position);
            // Only the brand id is passed; the other three filters are left null.
            getPresenter().usedCarCarSeries(activeCarBrandBean.getBrandId(), null, null, null);
        });

        // Hot brands show in a four-column grid. No data is loaded into this adapter in this
        // class.
        reViewHotBrand.setLayoutManager(new GridLayoutManager(context, 4));
        autoNewCarRecommdAdapter = new AutoNewCarRecommdAdapter();
        reViewHotBrand.setAdapter(autoNewCarRecommdAdapter);
    }

    @Override
    public void initData() {
        tvTitle.setText("选择品牌");

        getPresenter().getCarBrandListAll();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_localservice_auto_used_car_brand;
    }

    @Override
    public AutoUsedCarBrandPresenter createPresenter() {
        return new AutoUsedCarBrandPresenter(getApp());
    }


    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void getCarBrandListAllResult(ResponseData<AutoUsedCarBrandsBean> entity) {
        // On failure, the message is shown while the delayed loading closes after 2000 ms.
        if (entity.isSuccess()) {
            Gson gson = new Gson();
            // Brands arrive as a JSON map of first letter to brand list
            String data = entity.getData().getBrands();
            // Example: {"A":[a1,a2],"B":[b1]} becomes a map with keys A and B, and the loop below
            // appends a1, a2 and b1.
            Map<String, List<AutoUsedCarBrandsBean.AutoUsedCarBrandBean>> objects = gson.fromJson(data, new TypeToken<Map<String, List<AutoUsedCarBrandsBean.AutoUsedCarBrandBean>>>() {
            }.getType());

            Set<String> keys = objects.keySet();
            for (String key : keys) {
                List<AutoUsedCarBrandsBean.AutoUsedCarBrandBean> autoUsedCarBrandBeanList = objects.get(key);
                // Each group's brands are appended in the map's key order, so the list stays
                // grouped by letter.
                brandBeanAllList.addAll(autoUsedCarBrandBeanList);
            }
            autoBrandAdapter.setNewData(brandBeanAllList);
            // The side bar now lists only the letters the server sends, and these are matched
            // against getFirst values in the scroll search.
            sideBar.setIndexItems(entity.getData().getFirstLetters().toArray(new String[entity.getData().getFirstLetters().size()]));
        } else {
            closeDelayLoading(entity.getMsg(), 2000L);
        }
    }

    @Override
    public void usedCarCarSeries(ResponseListData<AutoUsedCarSeriesBean> entity) {
        // Loading closes before the result is checked, so a failure shows only a toast.
        closeDelayLoading();
        if (entity.isSuccess()) {
            showCarSeries(entity.getData());
        } else {
            ToastMaster.toast(entity.getMsg());
        }
    }

    private void showCarSeries(List<AutoUsedCarSeriesBean> data) {
        // Inflated without a parent, so the dialog supplies the layout parameters.
        View contentSeries = LayoutInflater.from(getContext()).inflate(R.layout.fragment_localservice_auto_used_car_series, null);
        TextView tvBrandName = contentSeries.findViewById(R.id.tvBrandName);
        tvBrandName.setText(activeCarBrandBean.getBrandName());
        TextView tvAllSeries = contentSeries.findViewById(R.id.tvAllSeries);
        ImageView ivBrandLogo = contentSeries.findViewById(R.id.ivBrandLogo);
        Glide.with(context).load("http://user.images.autoshop.example/" + activeCarBrandBean.getBrandLogoPath()).into(ivBrandLogo);
        // The all-series entry returns the brand under the "carBrand" extra with RESULT_OK and
        // closes the screen.
        RxView.clicks(contentSeries.findViewById(R.id.tvAllSeries)).subscribe(aVoid -> {
            Intent intent = new Intent();
            intent.putExtra("carBrand", activeCarBrandBean);
            getActivity().setResult(Activity.RESULT_OK, intent);
            finish();
        });

        RecyclerView recyclerView = contentSeries.findViewById(R.id.recyclerView);
        AutoUsedCarSeriesAdapter carSeriesAdapter = new AutoUsedCarSeriesAdapter();
        carSeriesAdapter.setNewData(data);
        // A series row returns data.get(position1) under "carSeries". Each exit path puts only one
        // of the two extras.
        carSeriesAdapter.setOnItemClickListener((adapter1, view1, position1) -> {
            Intent intent = new Intent();
            intent.putExtra("carSeries", data.get(position1));
            getActivity().setResult(Activity.RESULT_OK, intent);
            finish();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(carSeriesAdapter);
        // The panel from DialogUtils.showRightDialog is shown at once and not kept, so each brand
        // tap builds a new one.
        DialogUtils.showRightDialog(context, contentSeries).show();
    }
}
