/*
 * Shows one house type's details together with a list of the same project's house types. initData
 * reads both ids from the arguments, shows the loading indicator and calls startRefresh, which
 * sends two presenter requests: the detail by houseTypeId and the type list by houseId. Each reply
 * comes back through its own success callback, which fills the header views or the adapter and
 * closes the loading indicator, or shows the server message on failure. The adapter is built in
 * initUI, so initUI must run before the list reply arrives.
 */
package com.jalnotro.helpservice.mvp.fragment.house.newHouse;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.HouseTypeDetailsBean;
import com.jalnotro.helpservice.bean.NewHouseTypeBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.mvp.adapter.HouseTypeAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.HouseTypeDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.IHouseTypeDetailsView;
import com.jalnotro.helpservice.view.filter.util.DpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own MVP view, so the presenter's replies arrive in the overridden callbacks below.
 */
public class HouseTypeDetailsFragment extends BaseFragment<IHouseTypeDetailsView, HouseTypeDetailsPresenter> implements IHouseTypeDetailsView {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Built in initUI and filled only by newHouseTypeSuccess.
     */
    private HouseTypeAdapter houseTypeAdapter;
    @BindView(R.id.convenientBanner2)
    ImageView convenientBanner2;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvSellAvgPrice)
    TextView tvSellAvgPrice;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.tvAcreage)
    TextView tvAcreage;
    @BindView(R.id.tvDeveloper)
    TextView tvDeveloper;
    private List<String> datas;

    /**
     * Written by newInstance, then read again from the arguments in initData before any request
     * uses it.
     */
    private String houseTypeId;
    private String houseId;

    @BindView(R.id.ivBlack)
    ImageView ivBlack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * The two ids are kept in the arguments Bundle so they survive the fragment being recreated.
     */
    public static com.jalnotro.helpservice.mvp.fragment.house.newHouse.HouseTypeDetailsFragment newInstance(String houseId,String houseTypeId) {
        Bundle bundle = new Bundle();
        bundle.putString("houseId", houseId);
        bundle.putString("houseTypeId", houseTypeId);
        com.jalnotro.helpservice.mvp.fragment.house.newHouse.HouseTypeDetailsFragment fragment = new com.jalnotro.helpservice.mvp.fragment.house.newHouse.HouseTypeDetailsFragment();
        fragment.setArguments(bundle);
        // Setting the fields too means they hold the ids even if initData finds no arguments.
        fragment.houseTypeId = houseTypeId;
        fragment.houseId = houseId;
        return fragment;
    }

    @Override
    public void initUI() {
        // throttleFirst lets only the first back tap in each one-second window through, so a
        // double tap calls finish once.
        RxView.clicks(ivBlack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    finish();
                });
        datas = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            datas.add(i + "");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; rows arrive later through setNewData in newHouseTypeSuccess.
        houseTypeAdapter = new HouseTypeAdapter(null);
        // A tap opens the screen built by getFragmentIntent(57); no extras are added here.
        houseTypeAdapter.setOnItemClickListener(((adapter, view, position) -> {
            startActivity(getFragmentIntent(57));
        }));



        // The label goes in as a header view rather than a data row, so setNewData replacing the
        // rows leaves it in place.
        TextView textView = new TextView(context);
        textView.setText("本楼盘其他户型");
        textView.setTextColor(getResources().getColor(R.color.color_5C5D5F));
        textView.getPaint().setFakeBoldText(true);
        // Only the left edge is padded, with 20 dp converted to pixels for the device.
        textView.setPadding(DpUtils.dpToPx(context, 20), 0, 0, 0);
        houseTypeAdapter.addHeaderView(textView);


        mRecyclerView.setAdapter(houseTypeAdapter);
    }

    @Override
    public void initData() {
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("户型详情");
        // Shown before both requests; each success callback and onError closes it.
        showDelayLoading("加载中...", true);
        Bundle args = getArguments();
        // When there are no arguments, the ids set directly by newInstance stay.
        if (args != null) {
            houseId = args.getString("houseId");
            houseTypeId = args.getString("houseTypeId");
        }
        startRefresh();
    }

    public void startRefresh() {
        // The two requests are independent and may answer in either order; each callback calls
        // closeDelayLoading for itself.
        getPresenter().getNewHouseTypeDeail(houseTypeId);
        // null goes where HouseTypeFragment passes a room-count string, so no room filter is sent.
        getPresenter().getNewHouseType(houseId,null,false);
    }

    @Override
    public HouseTypeDetailsPresenter createPresenter() {
        return new HouseTypeDetailsPresenter(getApp());
    }


    @Override
    public void newHouseTypeDeailSuccess(ResponseData<HouseTypeDetailsBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            HouseTypeDetailsBean detail = data.getData();
            // Glide shows the placeholder drawable until the image from getImages() is loaded into
            // the banner.
            Glide.with(context).load(detail.getImages()).placeholder(R.drawable.zhufu_quesheng_img).into(convenientBanner2);
            tvProjectName.setText(detail.getTypeName());
            // The unit is appended, so an acreage of 89 shows as "89㎡".
            tvAcreage.setText(detail.getAcreage() + "㎡");
            int sellTotalPrice = detail.getSellTotalPrice();
            // A total price of 0 shows the price-pending text instead of a price; 150 would show
            // as "150万元/套".
            if (sellTotalPrice == 0) {
                tvSellAvgPrice.setText("价格待定");
            }else{
                tvSellAvgPrice.setText(sellTotalPrice + "万元/套");
            }
            tvIntroduce.setText(detail.getIntroduce());
        }else{
            // On failure the server's message is passed to closeDelayLoading in place of the
            // detail.
            closeDelayLoading(data.getMsg(), 300);
          }

    }


    @Override
    public void newHouseTypeSuccess(ResponseListData<NewHouseTypeBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            // setNewData replaces all earlier rows with the returned list.
            houseTypeAdapter.setNewData(data.getData());
        }else{
            closeDelayLoading(data.getMsg(), 200);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_new_house_type_details;
    }

    /**
     * The loading indicator is closed by the two response callbacks above, or by onError when a
     * request fails.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Any request error closes the loading indicator with a fixed failure text.
        closeDelayLoading("加载失败", 300);
    }

    @Override
    public void showProgress() {

    }
}
