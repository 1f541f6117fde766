/*
 * Shows a lawyer's profile: several text fields, an expandable description and a list of cases.
 * initData shows a loading indicator, and startRefresh asks the presenter for the lawyer's base
 * info. baseInfoSuccess fills the text views and hands the case list to the adapter, while onError
 * closes the indicator with a failure message. Tapping a case opens its detail screen, and the
 * show-description label switches the description between expanded and collapsed.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawyer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.lawyer.BaseInfoBean;
import com.jalnotro.helpservice.mvp.adapter.Lawyer.BaseInfoAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.LawyerInformationPresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILawyerInformationView;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.view.PhilExpandableTextView;
import com.jalnotro.helpservice.module_ethnic.widget.SakaRecyclerViewDivider;

import java.util.concurrent.TimeUnit;

public class ItemLawyerInformationFragment extends BaseFragment<ILawyerInformationView, LawyerInformationPresenter>
        implements ILawyerInformationView {
    /**
     * Lawyer whose info is loaded. newInstance sets it, or startRefresh reads it from the
     * arguments.
     */
    private String lawyerUserId;

    @Override
    public LawyerInformationPresenter createPresenter() {
        return new LawyerInformationPresenter(getApp());
    }

    @Override
    public void initUI() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        baseInfoAdapter = new BaseInfoAdapter();
        mRecyclerView.addItemDecoration(new SakaRecyclerViewDivider(1, StrUtils.dip2px(getContext(), 6), 0,
                getResources().getColor(R.color.line_bg)));
        mRecyclerView.setAdapter(baseInfoAdapter);

        // A tapped case opens the screen chosen by getFragmentIntent(294), passing that case's
        // successCaseId as the "data" extra.
        baseInfoAdapter.setOnItemClickListener((adapter, view, i) -> {
            String successCaseId = baseInfoAdapter.getItem(i).getSuccessCaseId();
            Intent fragmentIntent = getFragmentIntent(294);
            fragmentIntent.putExtra("data", successCaseId);
            startActivity(fragmentIntent);
        });

        // Flips the description state and the label together. While collapsed (status false), a
        // click expands the text and shows "收起"; the next click collapses it and shows "展开".
        // Clicks within one second of the last accepted one are dropped.
        RxView.clicks(tvShowDescription)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    boolean expandableStatus = tvDes.getExpandableStatus();
                    tvShowDescription.setText(!expandableStatus?"收起":"展开");
                    tvDes.setExpandable(!expandableStatus);
                });
    }

    @Override
    public void initData() {
        showDelayLoading("加载中...", true);
        startRefresh();
    }

    private void startRefresh() {
        // Falls back to the arguments only when the field is null, as on an instance not built
        // through newInstance.
        if (lawyerUserId == null && getArguments() != null) {
            lawyerUserId = getArguments().getString("lawyerUserId");
        }
        getPresenter().getBaseInfo(lawyerUserId);
    }


    public static ItemLawyerInformationFragment newInstance(String lawyerUserId) {
        Bundle args = new Bundle();
        args.putString("lawyerUserId", lawyerUserId);
        ItemLawyerInformationFragment fragment = new ItemLawyerInformationFragment();
        fragment.setArguments(args);
        fragment.lawyerUserId = lawyerUserId;
        return fragment;
    }


    @BindView(R.id.tvDuties)
    TextView tvDuties;
    @BindView(R.id.tvAptitudeNo)
    TextView tvAptitudeNo;
    @BindView(R.id.tvPractDt)
    TextView tvPractDt;
    @BindView(R.id.tvLawfirmName)
    TextView tvLawfirmName;
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    @BindView(R.id.tvAdvantage)
    TextView tvAdvantage;
    @BindView(R.id.tvShowDescription)
    TextView tvShowDescription;
    @BindView(R.id.tvDes)
    PhilExpandableTextView tvDes;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private BaseInfoAdapter baseInfoAdapter;

    @Override
    public void showProgress() {

    }

    @Override
    public void baseInfoSuccess(ResponseData<BaseInfoBean> data) {
        if (data.isSuccess()) {
            closeDelayLoading();
            BaseInfoBean data1 = data.getData();
            tvDuties.setText(data1.getDuties());
            tvAptitudeNo.setText(data1.getAptitudeNo());
            // Shows the raw practice value with the suffix "年" appended.
            tvPractDt.setText(data1.getPractDt()+"年");
            tvLawfirmName.setText(data1.getLawfirmName());
            tvEducation.setText(data1.getEducation());
            tvAdvantage.setText(data1.getAdvantage());
            tvDes.setText(data1.getDescription());

            // Replaces the case list with the one in the response.
            baseInfoAdapter.setNewData(data1.getLawyerCaseList());

        } else {
            // On a failed response the earlier content stays, and the server message and 200 go to
            // closeDelayLoading.
            closeDelayLoading(data.getMsg(), 200);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A failed request closes the loading indicator with a fixed message and leaves the views
        // as they were.
        closeDelayLoading("加载失败", 200);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_item_lawyer_information;
    }
}
