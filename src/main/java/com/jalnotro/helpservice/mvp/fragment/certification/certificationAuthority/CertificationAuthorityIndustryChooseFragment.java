/*
 * Shows the industries a merchant can apply to be certified in, and tailors the prompt and the
 * visible options to the business type passed in the launching intent. initUI reads that type into
 * cutBusinessType, and onClick reads it again later. A tap on one of the clickable options opens a
 * follow-up screen and passes the option's tag along.
 */
package com.jalnotro.helpservice.mvp.fragment.certification.certificationAuthority;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;

import me.iwf.photopicker.utils.ImageCaptureManager;

//选择行业认证
public class CertificationAuthorityIndustryChooseFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    /**
     * Intent extra key. Its value is compared only against INDIVIDUALBUSINESS and
     * ENTERPRISEBUSINESS.
     */
    public static final String BUSINESSTYPE = "BUSINESSTYPE";//认证身份个人商家还是企业商家
    public static final String INDIVIDUALBUSINESS = "IndividualBusiness";//个人商家
    public static final String ENTERPRISEBUSINESS = "EnterpriseBusiness";//企业商家


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.tvFc)
    TextView tvFc;
    @BindView(R.id.tvXf)
    TextView tvXf;
    @BindView(R.id.tvEsf)
    TextView tvEsf;
    @BindView(R.id.tvZf)
    TextView tvZf;
    @BindView(R.id.tvQc)
    TextView tvQc;
    @BindView(R.id.tvXc)
    TextView tvXc;
    @BindView(R.id.tvEsc)
    TextView tvEsc;
    @BindView(R.id.tvZc)
    TextView tvZc;
    @BindView(R.id.tvFl)
    TextView tvFl;
    @BindView(R.id.tvLs)
    TextView tvLs;
    @BindView(R.id.tvLsuo)
    TextView tvLsuo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    private ImageCaptureManager captureManager;
    private String cutBusinessType;

    public static CertificationAuthorityIndustryChooseFragment newInstance() {
        Bundle bundle = new Bundle();
        CertificationAuthorityIndustryChooseFragment fragment = new CertificationAuthorityIndustryChooseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initUI() {
        tvTitle.setVisibility(View.GONE);
        RxView.clicks(ivLeft).subscribe(aVoid -> finish());
        // The launching intent must carry BUSINESSTYPE. If it does not, cutBusinessType is null
        // and the equals calls below throw NullPointerException.
        cutBusinessType = getIntent().getStringExtra(BUSINESSTYPE);
        //个人商家
        if (cutBusinessType.equals(INDIVIDUALBUSINESS)) {
            tvXf.setVisibility(View.GONE);
            tvXc.setVisibility(View.GONE);
            tvZc.setVisibility(View.GONE);
            tvLsuo.setVisibility(View.GONE);
            // Html.fromHtml turns the br tag into a line break and wraps the business-type label
            // in a coloured span.
            String format = String.format("选择您想认证的行业，成为<br/>该行业的<font color='#f1ae3d'>%s</font>", "个人商家");
            tvRemind.setText(Html.fromHtml(format));
        } else if (cutBusinessType.equals(ENTERPRISEBUSINESS)) { //企业商家
            tvLs.setVisibility(View.GONE);
            String format = String.format("选择您想认证的行业，成为<br/>该行业的<font color='#f1ae3d'>%s</font>", "企业商家");
            tvRemind.setText(Html.fromHtml(format));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_certification_authority_industry_choose;
    }


    /**
     * Only these eight ids lead here. tvFc, tvQc and tvFl are bound but have no click handler.
     * Whichever option is tapped, the same fragment intent is built.
     */
    @OnClick({R.id.tvXf, R.id.tvEsf, R.id.tvZf, R.id.tvXc, R.id.tvEsc, R.id.tvZc, R.id.tvLs, R.id.tvLsuo})
    public void onClick(View v) {
        Intent intent;
        if (cutBusinessType.equals(INDIVIDUALBUSINESS)) {
            intent = getFragmentIntent(8196);
        } else {
            intent = getFragmentIntent(8196);
        }
        // The tapped view's tag becomes the IDENTINDUSTCODE extra, so each listed view needs a
        // non-null tag or toString throws.
        String tvTag = v.getTag().toString();
        intent.putExtra("IDENTINDUSTCODE",tvTag);
        startActivity(intent);
    }
}
