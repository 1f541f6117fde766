/*
 * Shows the current user's individual-merchant certification status for the industry code given in
 * the host intent. initData chooses the estate or auto detail request from the code's first digit
 * and shows a loading dialog. The detail result closes that dialog and shows one of three states:
 * under review, certified with the user's details, or failed with a retry button. The retry button
 * opens the screen for 8194 and closes this one. Apart from onError, the remaining view callbacks
 * have empty bodies here.
 */
package com.jalnotro.helpservice.mvp.fragment.certification.certificationAuthority;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.AreaCityBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.AreaProvincesBean;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityIndividualBusinessDetailBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityIndividualBusinessLawyerDetailBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityLawSpecialScopeBean;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.certification.certificationAuthority.CertificationAuthorityIndividualBusinessPresenter;
import com.jalnotro.helpservice.mvp.view.certification.certificationAuthority.ICertificationAuthorityIndividualBusinessView;
import com.jalnotro.helpservice.util.ToastMaster;

public class CertificationAuthorityIndividualBusinessDetailFragment extends BaseFragment<ICertificationAuthorityIndividualBusinessView, CertificationAuthorityIndividualBusinessPresenter>
        implements ICertificationAuthorityIndividualBusinessView {

    public static CertificationAuthorityIndividualBusinessDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        CertificationAuthorityIndividualBusinessDetailFragment fragment = new CertificationAuthorityIndividualBusinessDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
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
    @BindView(R.id.tvRzhy)
    TextView tvRzhy;
    @BindView(R.id.tvRzcs)
    TextView tvRzcs;
    @BindView(R.id.clMain)
    ConstraintLayout clMain;
    private String strIdentIndustCode;
    /**
     * Intent extra key under which the host passes the industry code that selects the detail
     * request.
     */
    public static final String IDENTINDUSTCODE = "IDENTINDUSTCODE";

    @Override
    public int getRootViewId() {
        return R.layout.fragment_certification_authority_individual_business_detail;
    }

    @Override
    public CertificationAuthorityIndividualBusinessPresenter createPresenter() {
        return new CertificationAuthorityIndividualBusinessPresenter(getApp());
    }

    @Override
    public void initUI() {
        tvTitle.setText("个人商家认证");
        RxView.clicks(ivLeft).subscribe(v -> {
            finish();
        });
        // Reached only after a failed certification makes tvNext visible; it opens the screen for
        // 8194 and finishes this one, so back does not return here.
        RxView.clicks(tvNext).subscribe(v -> {
            Intent intent = getFragmentIntent(8194);
            startActivity(intent);
            finish();
        });

    }

    @Override
    public void initData() {
        // No null check: a missing extra makes substring below throw NullPointerException, and an
        // empty code throws StringIndexOutOfBoundsException.
        strIdentIndustCode = getIntent().getStringExtra(IDENTINDUSTCODE);
        showDelayLoading("查询数据中", true);
        // The first digit of the industry code selects estate ("1") or auto ("2")
        if ("1".equals(strIdentIndustCode.substring(0, 1))) {
            getPresenter().getCertificationAuthorityIndividualBusinessEstateDetail(App.getLoginBean().getUserId());
        } else if ("2".equals(strIdentIndustCode.substring(0, 1))) {
            getPresenter().getCertificationAuthorityIndividualBusinessAutoDetail(App.getLoginBean().getUserId());
        } else {
            // An unknown leading digit sends no request and closes the dialog with a message.
            closeDelayLoading("无相应类型行业", 2000);
        }
    }

    @Override
    public void provincesSuccess(ResponseListData<AreaProvincesBean> data) {

    }

    @Override
    public void childrenSuccess(ResponseListData<AreaCityBean> data) {

    }

    @Override
    public void getCertificationAuthorityIndividualBusinessDetailResult(ResponseData<CertificationAuthorityIndividualBusinessDetailBean> data) {
        // The dialog closes before any branch, so an unsuccessful response only adds a toast.
        closeDelayLoading();
        if (data.isSuccess()) {
            // "1" shows the under-review panel, "2" the certified panel, and any other value the
            // failure panel, with identStatusName as the reason.
            String identStatus = data.getData().getIdentStatus();
            if ("1".equals(identStatus)) {
                clCertificationIng.setVisibility(View.VISIBLE);
                ivLogo.setImageResource(R.drawable.rz_smrzchshz);
                tvRemind.setText("个人商家认证信息审核中...");
                tvContent.setText("预计1-3个工作日内审核完毕，请耐心等待");
            } else if ("2".equals(identStatus)) {
                clCertificationSuccess.setVisibility(View.VISIBLE);
                // Head image and nickname come from the login bean; name, ID number, industry and
                // city come from the response.
                Glide.with(context).load(App.getLoginBean().getHeadImg()).error(R.drawable.head_image).into(ivHeadImg);
                tvRzhy.setText(data.getData().getIndustType() + "-" + data.getData().getIndustSubType());
                tvRzcs.setText(data.getData().getIdentProvince() + "-" + data.getData().getIdentCity());
                tvNiceName.setText(App.getLoginBean().getNickName());
                tvName.setText(data.getData().getRealName());
                // Mask the middle part of the ID number
                StringBuilder phonenumberStringBuilder = new StringBuilder(data.getData().getIdNo());
                // Keeps the first two characters and, for an 18-character ID, the last two:
                // positions 2 to 15 become 14 asterisks. replace clamps the end to the length, so
                // shorter IDs show two characters plus 14 asterisks, and IDs under two characters
                // throw.
                phonenumberStringBuilder.replace(2, 16, "**************");
                tvIdNo.setText(phonenumberStringBuilder.toString());
                // Sub-type codes 102, 103 and 202 each pick a matching background; any other code
                // keeps the layout's default.
                if ("102".equals(data.getData().getIndustSubTypeCode())) {
                    clMain.setBackgroundResource(R.drawable.rz_grsjrz_esf);
                } else if ("103".equals(data.getData().getIndustSubTypeCode())) {
                    clMain.setBackgroundResource(R.drawable.rz_grsjrz_zf);
                } else if ("202".equals(data.getData().getIndustSubTypeCode())) {
                    clMain.setBackgroundResource(R.drawable.rz_grsjrz_esc);
                }
            } else {
                clCertificationIng.setVisibility(View.VISIBLE);
                ivLogo.setImageResource(R.drawable.rz_smrzsb);
                tvRemind.setText("真遗憾，个人商家资质认证失败了呢");
                tvContent.setText(data.getData().getIdentStatusName());
                tvContent.setTextColor(Color.parseColor("#FC5716"));
                // The retry button is made visible only in this failure branch.
                tvNext.setVisibility(View.VISIBLE);
            }
        } else {
            ToastMaster.toast(data.getMsg());
        }

    }

    @Override
    public void certificationAuthorityIndividualBusinessSubmitResult(ResponseData<JsonObject> data) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Any request error closes the loading dialog with a query-failed message.
        closeDelayLoading("查询数据失败", 2000);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void presenterFail(String msg) {

    }

    @Override
    public void uploadImageResult(ResponseData<UploadShowLoveImgBean> bean) {

    }

    @Override
    public void getSpecialScopeDatasResult(ResponseListData<CertificationAuthorityLawSpecialScopeBean> list) {

    }

    @Override
    public void getCertificationAuthorityIndividualBusinessLawyerDetailResult(ResponseData<CertificationAuthorityIndividualBusinessLawyerDetailBean> detailBean) {

    }

    @Override
    public void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> detailBean) {

    }
}
