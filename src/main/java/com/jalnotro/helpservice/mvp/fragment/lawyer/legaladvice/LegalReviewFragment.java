/*
 * Lets the user review an answered consultation. It shows the answerer's avatar, name, reply time
 * and content from the row passed in as the "data" argument, then submits a written review with
 * three star ratings through the presenter. newInstance puts the row into the arguments, initData
 * reads it back, and the commit button sends its uid. A success status of "0" closes the screen;
 * an error only shows a toast.
 */
package com.jalnotro.helpservice.mvp.fragment.lawyer.legaladvice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.MyConsultBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.lawyerPresenter.LegalReviewPresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILegalReviewView;
import com.jalnotro.helpservice.util.GlideCircleTransform;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

/**
 * 评价
 */
public class LegalReviewFragment extends BaseFragment<ILegalReviewView, LegalReviewPresenter> implements ILegalReviewView {
    @BindView(R.id.imgBack)
    ImageView mImgBack;
    @BindView(R.id.ivLogo)
    ImageView mIvLogo;
    @BindView(R.id.etDescription)
    EditText mEtDescription;
    @BindView(R.id.tvNum)
    TextView mTvNum;
    @BindView(R.id.tvCommit)
    TextView mTvCommit;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.tvPractice)
    TextView mTvPractice;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.rbAttitude)
    XLHRatingBar mRbAttitude;//态度
    @BindView(R.id.rbProfession)
    XLHRatingBar mRbProfession;//专业
    @BindView(R.id.rbResponse)
    XLHRatingBar mRbResponse;//响应

    @Override
    public int getRootViewId() {
        return R.layout.fragment_legal_review;
    }

    @Override
    public LegalReviewPresenter createPresenter() {
        return new LegalReviewPresenter(getApp());
    }

    @Override
    public void initUI() {
        RxView.clicks(mImgBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> finish());

        // Taps within a second of the previous one are dropped, so one press submits once.
        RxView.clicks(mTvCommit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    String content = mEtDescription.getText().toString();
                    // Only the text is checked here. The ratings are sent with whatever counts the
                    // bars currently show.
                    if (TextUtils.isEmpty(content)) {
                        ToastMaster.toast("内容不能为空");
                        return;
                    }
                    // Sends the row's uid with the attitude, profession and response ratings (stars
                    // selected), in that order.
                    getPresenter().getConsultReplyEvaluate(data.getUid(), mRbAttitude.getCountSelected(), mRbProfession.getCountSelected()
                            , mRbResponse.getCountSelected(), content);
                });
    }

    /**
     * Row read from the arguments in initData; the commit button sends its uid.
     */
    private MyConsultBean.RowsBean data;

    @Override
    public void initData() {
        data = (MyConsultBean.RowsBean) getArguments().getSerializable("data");
        // Without the argument, the header views keep their layout defaults, but the character
        // counter is still set up.
        if (data != null) {
            // Loads the avatar cropped to a circle, with a placeholder until it arrives and a 1000
            // ms fade-in.
            Glide.with(context)
                    .load(data.getHeadImg())
                    .placeholder(R.drawable.zhufu_quesheng_img)
                    .crossFade(1000)
                    .centerCrop()
                    .bitmapTransform(new GlideCircleTransform(context))
                    .into(mIvLogo);
            mTvName.setText(data.getName());
            mTvTime.setText(data.getReplyDt());
            mTvContent.setText(data.getContent());
        }
        mEtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the characters in the box after every edit. For example, 12 characters
                // shows "12/500字". The count is for display only.
                int num = s.length();
                mTvNum.setText(num + "/500字");
            }
        });
    }

    public static LegalReviewFragment newInstance(MyConsultBean.RowsBean data) {
        Bundle args = new Bundle();
        // The row is stored as Serializable, so it comes back in initData through getSerializable
        // under the same key.
        args.putSerializable("data", data);
        LegalReviewFragment fragment = new LegalReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showProgress() {
        showDelayLoading("loading...", true);
    }

    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
        ToastMaster.toast("提交失败");
    }

    @Override
    public void onCompleted() {
        closeDelayLoading();
    }

    @Override
    public void consultReplyEvaluateSuccess(ResponseData<String> stringResponseData) {
        // Status "0" closes the screen. The server message is shown whether or not the submission
        // succeeded.
        if (stringResponseData.getStatus().equals("0")) {
            finish();
        }
        ToastMaster.toast(stringResponseData.getMsg());
    }
}
