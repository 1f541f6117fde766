/*
 * Shows a user's real-name verification status in one of two layouts. initUI sets the title and
 * wires the back icon and the next button. initData either shows the just-submitted notice, when
 * the intent carries a true boolean under IfSHOWCERTIFICATIONSUBMITSUCCESSSTATE, or shows a
 * loading dialog and asks the presenter for the detail record. The reply arrives in
 * getCertificationAutonymDetailResult, which closes that dialog and fills the view according to
 * identStatus. An unsuccessful reply opens the screen from getFragmentIntent(1799) and finishes
 * this one.
 */
package com.jalnotro.helpservice.mvp.fragment.certification.certificationAutonym;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.certification.certificationAutonym.CertificationAutonymPresenter;
import com.jalnotro.helpservice.mvp.view.certification.certificationAutonym.ICertificationAutonymView;

/**
 * 实名认证详情
 */

public class CertificationAutonymDetailFragment extends BaseFragment<ICertificationAutonymView, CertificationAutonymPresenter> implements ICertificationAutonymView {

    @BindView(R.id.clCertificationSuccess)
    ConstraintLayout clCertificationSuccess;
    @BindView(R.id.clCertificationIng)
    ConstraintLayout clCertificationIng;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvNiceName)
    TextView tvNiceName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIdNo)
    TextView tvIdNo;
    @BindView(R.id.ivHeadImg)
    RoundedImageView ivHeadImg;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * Intent extra key read in initData; a true value skips the query and shows the submitted
     * notice instead.
     */
    public static String IfSHOWCERTIFICATIONSUBMITSUCCESSSTATE = "0X001";

    public static CertificationAutonymDetailFragment newInstance() {

        Bundle args = new Bundle();

        CertificationAutonymDetailFragment fragment = new CertificationAutonymDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_certification_autonym_detail;
    }

    @Override
    public void initUI() {
        tvTitle.setText("实名认证");
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());
        // Opens the screen from getFragmentIntent(1799), then finishes this one; the code makes
        // this button visible only in the failed branch.
        RxView.clicks(tvNext).subscribe(aVoid -> {
            startActivity(getFragmentIntent(1799));
            finish();
        });
    }

    @Override
    public void initData() {
        if (getIntent() != null && getIntent().getBooleanExtra(IfSHOWCERTIFICATIONSUBMITSUCCESSSTATE, false)) {
            certificationInfoSubmintSuccess();
        } else {
            // The dialog is closed at the top of getCertificationAutonymDetailResult.
            showDelayLoading("查询数据中", true);
            // Users whose userAssort is "1" are queried by userId, and all others by baseUserId.
            if (!App.getLoginBean().getUserAssort().equals("1")) {
                getPresenter().getCertificationAutonymDetail(App.getLoginBean().getBaseUserId());
            } else {
                getPresenter().getCertificationAutonymDetail(App.getLoginBean().getUserId());
            }
        }
    }

    @Override
    public CertificationAutonymPresenter createPresenter() {
        return new CertificationAutonymPresenter(getApp());
    }


    @Override
    public void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> responseData) {
        closeDelayLoading();
        if (responseData.isSuccess()) {
            String identStatus = responseData.getData().getIdentStatus();
            // Comparing from the literal keeps a null identStatus from throwing; null and any
            // value other than "1" or "2" fall through to the failed branch.
            if ("1".equals(identStatus)) {
                //待审核
                clCertificationIng.setVisibility(View.VISIBLE);
                ivLogo.setImageResource(R.drawable.rz_smrzchshz);
                tvRemind.setText("实名认证信息审核中...");
                tvContent.setText("预计1-3个工作日内审核完毕，请耐心等待");
            } else if ("2".equals(identStatus)) {
                //已通过
                clCertificationSuccess.setVisibility(View.VISIBLE);
                // Head image and nickname come from the login bean; only the real name and ID
                // number come from the reply.
                Glide.with(context).load(App.getLoginBean().getHeadImg()).error(R.drawable.head_image).into(ivHeadImg);
                tvNiceName.setText(App.getLoginBean().getNickName());
                tvName.setText(responseData.getData().getRealName());
                // Keeps the first two characters and everything from index 16 on, swapping indices
                // 2 to 15 for 14 asterisks; an 18-character ID shows its first two and last two
                // characters around 14 asterisks.
                StringBuilder stringBuilder = new StringBuilder(responseData.getData().getIdNo());
                stringBuilder.replace(2, 16, "**************");
                tvIdNo.setText(stringBuilder.toString());
            } else {
                //已失败
                clCertificationIng.setVisibility(View.VISIBLE);
                ivLogo.setImageResource(R.drawable.rz_smrzsb);
                tvRemind.setText("真遗憾，实名认证失败了呢");
                // The server's remark becomes the message and is drawn in a highlight colour.
                tvContent.setText(responseData.getData().getIdentRemark());
                tvContent.setTextColor(Color.parseColor("#FC5716"));
                tvNext.setVisibility(View.VISIBLE);
            }

        } else {
            // Any unsuccessful reply sends the user to the same screen as the next button.
            startActivity(getFragmentIntent(1799));
            finish();
        }
    }

    /**
     * Reuses the in-progress layout with its own icon and the same review-time text as status "1",
     * without any network call.
     */
    private void certificationInfoSubmintSuccess() {
        clCertificationIng.setVisibility(View.VISIBLE);
        ivLogo.setImageResource(R.drawable.rz_smrzytj);
        tvRemind.setText("实名认证信息提交成功！");
        tvContent.setText("预计1-3个工作日内审核完毕，请耐心等待");
    }


    /**
     * Submit and upload results belong to the shared view interface; this screen only calls
     * getCertificationAutonymDetail, so these stay empty.
     */
    @Override
    public void certificationAutonymSubmitResult(ResponseData responseData) {

    }

    @Override
    public void uploadImageResult(ResponseData<UploadShowLoveImgBean> responseData) {

    }

    /**
     * The remaining callbacks do nothing here; the only handling of a failed reply is the
     * isSuccess() check in the detail result.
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

    @Override
    public void presenterFail(String errorInfo) {

    }
}
