/*
 * Lists a project's house types with a room-count filter, showing how many types fall under each
 * filter. startRefresh marks the on-sale and all tabs, asks the presenter for the counts, which
 * newHouseTypeNum writes into the tab labels, and for the unfiltered list. Each of the four filter
 * tabs marks itself through setSelect, shows the loading indicator and asks again with null, "2",
 * "3" or "4". Every list reply goes to newHouseTypeSuccess, which replaces the rows. Tapping a row
 * opens the screen from getFragmentIntent(57), carrying that row's houseTypeId and this fragment's
 * houseId as extras.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.HouseTypeNumBean;
import com.jalnotro.helpservice.bean.NewHouseTypeBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.adapter.HouseTypeAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.HouseTypePresenter;
import com.jalnotro.helpservice.mvp.view.IHouseTypeView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HouseTypeFragment extends BaseFragment<IHouseTypeView, HouseTypePresenter> implements IHouseTypeView {

    @BindView(R.id.tvAll)
    TextView mTvAll;
    @BindView(R.id.tvTwo)
    TextView mTvTwo;
    @BindView(R.id.tvThree)
    TextView mTvThree;
    @BindView(R.id.tvFour)
    TextView mTvFour;
    @BindView(R.id.tvOnSale)
    TextView mTvOnSale;
    @BindView(R.id.tvForSale)
    TextView mTvForSale;
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.ivBlack)
    ImageView ivBlack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    private HouseTypeAdapter houseTypeAdapter;
    private List<String> datas;


    /**
     * Set by newInstance and read again from the arguments in initUI; every request and row tap
     * uses it.
     */
    private String houseId;

    /**
     * houseId is held on the instance field and in the Bundle set as arguments.
     */
    public static HouseTypeFragment newInstance(String houseId) {
        Bundle bundle = new Bundle();
        bundle.putString("houseId", houseId);
        HouseTypeFragment fragment = new HouseTypeFragment();
        fragment.setArguments(bundle);
        fragment.houseId = houseId;
        return fragment;
    }

    @Override
    public void initUI() {
        if (getArguments() != null) {
            // The field serves as the default, so arguments without a "houseId" key keep the value
            // set by newInstance.
            houseId = getArguments().getString("houseId", houseId);
        }

        // Only the first back tap in each second reaches finish.
        RxView.clicks(ivBlack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    finish();
                });

        // The filter tabs are not throttled, so every tap sends a request; replies all replace the
        // list, so the last to arrive is what stays shown.
        RxView.clicks(mTvAll).subscribe(v -> {
            setSelect(true, false, false, false);
            showDelayLoading("加载中...", true);
            // Same null filter as startRefresh, so the full list comes back.
            getPresenter().getNewHouseType(houseId,null,true);

        });
        RxView.clicks(mTvTwo).subscribe(v -> {
            setSelect(false, true, false, false);
            showDelayLoading("加载中...", true);
            // The room count is sent as a string, like "3" and "4" below.
            getPresenter().getNewHouseType(houseId,"2",true);
        });
        RxView.clicks(mTvThree).subscribe(v -> {
            setSelect(false, false, true, false);
            showDelayLoading("加载中...", true);
            getPresenter().getNewHouseType(houseId,"3",true);
        });
        RxView.clicks(mTvFour).subscribe(v -> {
            setSelect(false, false, false, true);
            showDelayLoading("加载中...", true);
            getPresenter().getNewHouseType(houseId,"4",true);
        });
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Created before initData sends the first request, so the reply always finds the adapter.
        houseTypeAdapter = new HouseTypeAdapter(null);
        mRvRecyclerView.setAdapter(houseTypeAdapter);
        houseTypeAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // There is no header here, so position indexes the data rows directly.
            String houseTypeId = houseTypeAdapter.getItem(position).getHouseTypeId();
            Intent fragmentIntent = getFragmentIntent(57);
            fragmentIntent.putExtra("houseTypeId",houseTypeId);
            fragmentIntent.putExtra("houseId",houseId);
            startActivity(fragmentIntent);
        }));

    }

    @Override
    public void initData() {
        tvTitle.setText("户型");
        tvRight.setVisibility(View.GONE);
        showDelayLoading("加载中...", true);
        startRefresh();
    }

    public void startRefresh() {
        // Only the on-sale tab is marked; the for-sale tab keeps its layout state.
        mTvOnSale.setSelected(true);
        // Matches the null-filter request sent below.
        setSelect(true,false,false,false);
        getPresenter().getNewHouseTypeNum(houseId);
        getPresenter().getNewHouseType(houseId,null,true);

    }

    /**
     * Flags map by position, not by name: first to the all tab, second to mTvTwo, third to
     * mTvThree, fourth to mTvFour.
     */
    public void setSelect(boolean isSelectAll, boolean isSelectone, boolean isSelectTwo, boolean isSelectThree) {
        mTvAll.setSelected(isSelectAll);
        mTvTwo.setSelected(isSelectone);
        mTvThree.setSelected(isSelectTwo);
        mTvFour.setSelected(isSelectThree);
    }

    /**
     * First flag marks the on-sale tab, second the for-sale tab.
     */
    public void setSaleSelect(boolean isSelectAll, boolean isSelectone) {
        mTvOnSale.setSelected(isSelectAll);
        mTvForSale.setSelected(isSelectone);
    }

    @Override
    public HouseTypePresenter createPresenter() {
        return new HouseTypePresenter(getApp());
    }

    @Override
    public void newHouseTypeSuccess(ResponseListData<NewHouseTypeBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            houseTypeAdapter.setNewData(data.getData());
        }else{
            // On failure the server message is shown and the current rows stay.
            closeDelayLoading(data.getMsg(), 200);
        }
    }

    @Override
    public void newHouseTypeNum(ResponseData<HouseTypeNumBean> data) {
        // The labels change only on success; otherwise they keep their layout text.
        if (data.isSuccess()) {
            HouseTypeNumBean numBean = data.getData();
            // An all-types count of 12 shows as "全部（12)".
            mTvAll.setText("全部（"+numBean.getAllBedroomNum()+")");
            mTvTwo.setText("两居（"+numBean.getTwoBedroomNum()+")");
            mTvThree.setText("三居（"+numBean.getThrBedroomNum()+")");
            mTvFour.setText("四居（"+numBean.getFourBedroomNum()+")");
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_house_type;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }
}
