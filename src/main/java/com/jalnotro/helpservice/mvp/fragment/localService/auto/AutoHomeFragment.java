/*
 * Shows the vehicle section's home screen: two auto-turning image banners, a three-column grid of
 * new-car recommendations, a vertical list of used-car recommendations, and buttons that either
 * open other screens or only show a toast. initUI builds the banners and creates both adapters.
 * initData then asks AutoHomePresenter for both lists, and the presenter hands each response back
 * through findCarRecommdListResult or usedCarRecommend, which fill the adapters. The adapters must
 * therefore exist before either result arrives. AutoHomeFragment_ViewBinding fills and clears the
 * view fields.
 */
package com.jalnotro.helpservice.mvp.fragment.localService.auto;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.localservice.auto.newCar.AutoNewCarRecommdsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarRecommdsBean;
import com.jalnotro.helpservice.mvp.adapter.localService.auto.newCar.AutoNewCarRecommdAdapter;
import com.jalnotro.helpservice.mvp.adapter.localService.auto.usedCar.AutoUsedCarRecommdAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.fragment.LocalImageHolderView;
import com.jalnotro.helpservice.mvp.presenter.localService.auto.AutoHomePresenter;
import com.jalnotro.helpservice.mvp.view.localService.auto.IAutoHomeView;
import com.jalnotro.helpservice.util.ListUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.VorBanner;

import java.util.List;

public class AutoHomeFragment extends BaseFragment<IAutoHomeView, AutoHomePresenter> implements IAutoHomeView {
    /**
     * These views are bound from the layout named by getRootViewId. They are null until the
     * binding runs and are set back to null by unbind, so code may only touch them between those
     * two points.
     */
    @BindView(R.id.vorBanner)
    VorBanner vorBanner;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvFabu)
    ImageView tvFabu;
    @BindView(R.id.tvMore)
    ImageView tvMore;
    @BindView(R.id.tvNerCar)
    TextView tvNerCar;
    @BindView(R.id.tvUsedCar)
    TextView tvUsedCar;
    @BindView(R.id.tvCarRental)
    TextView tvCarRental;
    @BindView(R.id.tvCitySelect)
    TextView tvCitySelect;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rvLocalDistributor)
    RecyclerView rvLocalDistributor;
    @BindView(R.id.rvUsedCarRecommended)
    RecyclerView rvUsedCarRecommended;
    @BindView(R.id.rvNewCarRecommendation)
    RecyclerView rvNewCarRecommendation;
    /**
     * Created in initUI and filled by the two presenter callbacks further down.
     */
    private AutoNewCarRecommdAdapter autoNewCarRecommdAdapter;
    private AutoUsedCarRecommdAdapter autoUsedCarRecommdAdapter;

    /**
     * An empty Bundle is attached, so getArguments() is non-null even though the fragment reads no
     * arguments.
     */
    public static AutoHomeFragment newInstance() {

        Bundle args = new Bundle();
        AutoHomeFragment fragment = new AutoHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        vorBanner.isTurning();
        // Each banner advances every 3000 ms. The vorBanner gets four pages and the
        // convenientBanner three, both built by ListUtils.getListIntegerData. In each indicator
        // array the first drawable is the normal dot and the second marks the current page.
        vorBanner.startTurning(3000);
        vorBanner
                .setVPages(() -> new LocalImageHolderView(), ListUtils.getListIntegerData(context, 4))
                .setPageIndicator(new int[]{R.drawable.ic_dot_normal, R.drawable.ic_dot_pressed})
                .setPageIndicatorAlign(VorBanner.PageIndicatorAlign.ALIGN_PARENT_LEFT);
        convenientBanner.isTurning();
        convenientBanner.startTurning(3000);
        convenientBanner
                .setPages(() -> new LocalImageHolderView(), ListUtils.getListIntegerData(context, 3))
                .setPageIndicator(new int[]{R.drawable.ic_dot_normal, R.drawable.ic_dot_pressed})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // New-car items are laid out three per row. For example, seven returned items fill two
        // full rows and put one item on a third.
        rvNewCarRecommendation.setLayoutManager(new GridLayoutManager(context, 3));
        autoNewCarRecommdAdapter = new AutoNewCarRecommdAdapter();
        rvNewCarRecommendation.setAdapter(autoNewCarRecommdAdapter);

        rvUsedCarRecommended.setLayoutManager(new LinearLayoutManager(context));
        autoUsedCarRecommdAdapter = new AutoUsedCarRecommdAdapter();
        rvUsedCarRecommended.setAdapter(autoUsedCarRecommdAdapter);


    }

    @Override
    public void initData() {
        // Both requests are sent one after the other without waiting. Each answer goes to its own
        // callback and adapter, so neither list depends on the other.
        getPresenter().findCarRecommdList();
        getPresenter().usedCarRecommend();
    }


    @Override
    public AutoHomePresenter createPresenter() {
        return new AutoHomePresenter(getApp());
    }

    @Override
    public void showProgress() {
        // Only writes a log line; no progress indicator is shown.
        Log.e("TAG", "非常六 showProgress()");
    }

    public void startRefresh() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    /**
     * One click handler serves all nine listed views. ivLeft closes the screen, and the new-car
     * and used-car entries open screens through getFragmentIntent, each with its own code. The
     * remaining entries only show a toast.
     */
    @OnClick({R.id.ivLeft, R.id.tvSearch, R.id.tvCitySelect, R.id.tvNerCar, R.id.tvUsedCar, R.id.tvMore, R.id.tvFabu, R.id.tvCarRental, R.id.vorBanner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvFabu:
                ToastMaster.toast("发布");
                break;
            case R.id.tvMore:
                ToastMaster.toast("更多");
                break;
            case R.id.tvNerCar:
                startActivity(getFragmentIntent(16386));
                break;
            case R.id.tvUsedCar:
                startActivity(getFragmentIntent(16641));
                break;
            case R.id.tvCarRental:
                ToastMaster.toast("租车");
                break;
            case R.id.tvCitySelect:
                ToastMaster.toast("城市选择");
                break;
            case R.id.tvSearch:
                ToastMaster.toast("搜索");
                break;
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_localservice_auto_home;
    }

    @Override
    public void findCarRecommdListResult(ResponseData<AutoNewCarRecommdsBean> responseData) {
        // On success the returned rows replace the grid's contents through setNewData. On failure
        // the grid keeps what it had and a toast reports that the query failed.
        if (responseData.isSuccess()) {
            List<AutoNewCarRecommdsBean.AutoNewCarRecommdBean> rows = responseData.getData().getRows();
            autoNewCarRecommdAdapter.setNewData(rows);
        } else {
            ToastMaster.toast("查询失败");
        }
    }

    @Override
    public void usedCarRecommend(ResponseData<AutoUsedCarRecommdsBean> responseData) {
        // Follows the same pattern as the new-car result, applied to the used-car list.
        if (responseData.isSuccess()) {
            List<AutoUsedCarRecommdsBean.AutoUsedCarRecommdBean> rows = responseData.getData().getRows();
            autoUsedCarRecommdAdapter.setNewData(rows);
        } else {
            ToastMaster.toast("查询失败");
        }
    }
}
