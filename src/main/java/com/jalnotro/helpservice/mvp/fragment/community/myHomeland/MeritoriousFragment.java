/*
 * Shows the signed-in user's medals and point total, and lets the user redeem a medal by tapping a
 * control inside a row. newInstance stores the point total, and initData puts it on screen, loads
 * the round avatar and calls startRefresh, which asks MeritoriousPresenter for the medal list. The
 * presenter answers through getMedalMymedalSuccess, which fills the medal count and the adapter.
 * After a redemption it answers through medalddMedalSuccess, which on success calls startRefresh
 * again so the list and count are reloaded. Each request opens a loading indicator that the
 * matching callback or onError closes.
 */
package com.jalnotro.helpservice.mvp.fragment.community.myHomeland;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.MeritoriousBean;
import com.jalnotro.helpservice.mvp.adapter.CommunityMeritoriousAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.community.myHomeland.MeritoriousPresenter;
import com.jalnotro.helpservice.mvp.view.community.myHomeland.IMeritoriousView;
import com.jalnotro.helpservice.util.DividerDecoration;
import com.jalnotro.helpservice.util.StrUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * <h2>奖章 </h2>
 */
public class MeritoriousFragment extends BaseFragment<IMeritoriousView, MeritoriousPresenter> implements IMeritoriousView {

    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.rvRecyclerView)
    RecyclerView mRvRecyclerView;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvMedalCount)
    TextView tvMedalCount;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;

    private CommunityMeritoriousAdapter communityMeritoriousAdapter;
    /**
     * Point total shown in tvIntegral; newInstance sets it directly and initData reads it again
     * from the arguments.
     */
    private int integral;

    /**
     * integral is kept in the arguments bundle so it survives recreation, and only initData puts
     * it on screen.
     */
    public static MeritoriousFragment newInstance(int integral) {
        Bundle bundle = new Bundle();
        bundle.putInt("integral", integral);
        MeritoriousFragment fragment = new MeritoriousFragment();
        fragment.setArguments(bundle);
        // Also set on the instance so the value is there even if the arguments are never read
        // back.
        fragment.integral = integral;
        return fragment;
    }


    @Override
    public void initUI() {
        // A click on the close icon finishes the host.
        RxView.clicks(mIvClose).subscribe(v -> finish());
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no rows; rows arrive only through setNewData in getMedalMymedalSuccess.
        communityMeritoriousAdapter = new CommunityMeritoriousAdapter(null);
        mRvRecyclerView.addItemDecoration(new DividerDecoration(getContext(), StrUtils.dip2px(getContext(), 5),
                true,getResources().getColor(R.color.color_F7F7F7),false,true,false
        ));
        mRvRecyclerView.setAdapter(communityMeritoriousAdapter);

        // Position i indexes the adapter's current rows, and that row's code is sent to the
        // presenter; the indicator stays open until medalddMedalSuccess or onError closes it.
        communityMeritoriousAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            showDelayLoading("加载中...", true);
            getPresenter().getMedalAddMedal(communityMeritoriousAdapter.getItem(i).getCode());
        });


    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // The current field value is the default, so a bundle without the key keeps what
            // newInstance set.
            integral = getArguments().getInt("integral", integral);
        }
        // Concatenating with "" turns the int into text; for example 120 shows as "120".
        tvIntegral.setText(integral + "");
        Glide.with(context).load(App.getLoginBean().getHeadImg()).centerCrop()
                .bitmapTransform(new CropCircleTransformation(context))
                .placeholder(R.drawable.jiayuan_img_touxiang).into(ivImg);
        startRefresh();
    }

    public void startRefresh() {
        // With no logged-in user, no request is sent and no indicator is opened.
        if (App.getLoginBean() != null) {
            showDelayLoading("加载中...", true);
            getPresenter().getMedalMymedal();
        }
    }


    @Override
    public MeritoriousPresenter createPresenter() {
        return new MeritoriousPresenter(getApp());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Failures of both the list request and the redemption request end here with the same
        // failure text.
        closeDelayLoading("加载失败", 200);
    }


    @Override
    public void showProgress() {

    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_community_meritorious;
    }

    // 我的已经获得的奖牌列表
    @Override
    public void getMedalMymedalSuccess(ResponseData<MeritoriousBean> data) {
      // On failure the server message is shown as the indicator closes, and the count and rows
      // keep their previous contents.
      if (  data.isSuccess()){
          closeDelayLoading();
          MeritoriousBean medalBean = data.getData();
          tvMedalCount.setText(medalBean.getMedalCount()+"");
          List<MeritoriousBean.RowsBean> rows = medalBean.getRows();
          communityMeritoriousAdapter.setNewData(rows);
      }else {
          closeDelayLoading(data.getMsg(),200);
      }
    }

    // 我要兑换
    @Override
    public void medalddMedalSuccess(ResponseData data) {
        if (  data.isSuccess()){
            // The success message stays in a loading indicator, which the reloaded list's callback
            // later closes.
            showDelayLoading(data.getMsg(), true);
            startRefresh();
        }else {
            closeDelayLoading(data.getMsg(),200);
        }
    }


}
