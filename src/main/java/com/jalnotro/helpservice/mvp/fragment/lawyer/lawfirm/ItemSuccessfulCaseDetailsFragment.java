/*
 * Shows one successful case's details and closes the screen from its back button. initUI reads the
 * case id and wires the throttled back tap. initData then requests the details for that id, so
 * initUI must run first. lawSuccessCaseSuccessDetails writes the title, view-count text, date and
 * content once the presenter replies.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.lawfirm;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LawSuccessCaseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.ItemSuccessfulCaseDetailsPresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IItemSuccessfulCaseDetailsView;

import java.util.concurrent.TimeUnit;

public class ItemSuccessfulCaseDetailsFragment extends BaseFragment<IItemSuccessfulCaseDetailsView, ItemSuccessfulCaseDetailsPresenter> implements IItemSuccessfulCaseDetailsView {

    private String successCaseId;
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tvExamine)
    TextView mTvExamine;


    @Override
    public ItemSuccessfulCaseDetailsPresenter createPresenter() {
        return new ItemSuccessfulCaseDetailsPresenter(getApp());
    }

    @Override
    public void initUI() {
        // The id comes from the hosting activity's intent extra "data", the key
        // ItemSuccessfulCaseFragment fills when it opens this screen.
        successCaseId = getIntent().getStringExtra("data");
        // Taps within one second of an accepted tap are dropped, so the screen is finished once.
        RxView.clicks(mIvBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    finish();
                });
    }

    @Override
    public void initData() {
        getPresenter().getLawSuccessCaseDeails(successCaseId);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_item_successful_case_details;
    }


    /**
     * Stores the id in the arguments under "data" as a Serializable String.
     */
    public static ItemSuccessfulCaseDetailsFragment newInstance(String successCaseId) {
        final Bundle args = new Bundle();
        args.putSerializable("data", successCaseId);
        ItemSuccessfulCaseDetailsFragment fragment = new ItemSuccessfulCaseDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void lawSuccessCaseSuccessDetails(ResponseData<LawSuccessCaseBean.SuccessCaseListBean> progressResponseData) {
        if (progressResponseData.getData()!=null){
            mTvTitle.setText(progressResponseData.getData().getTitle());
            // The count is placed inside the text, so a viewNum of 12 shows "查看12次".
            mTvExamine.setText("查看"+progressResponseData.getData().getViewNum()+"次");
            mTvTime.setText(progressResponseData.getData().getCteDt());
            mTvContent.setText(progressResponseData.getData().getContent());
        }
    }

    @Override
    public void showProgress() {
        showDelayLoading("loading...", true);
    }

    @Override
    public void onCompleted() {
        closeDelayLoading();
    }

    @Override
    public void onError(Throwable e) {
    }
}
