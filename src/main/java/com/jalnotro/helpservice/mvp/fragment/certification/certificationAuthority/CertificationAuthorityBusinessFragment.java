/*
 * A certification fragment that inflates the same layout as CertificationAuthorityFragment and
 * builds a CertificationAuthorityPresenter from the app instance. Its setup and view callbacks
 * have empty bodies, so status results and errors delivered to it are not shown.
 */
package com.jalnotro.helpservice.mvp.fragment.certification.certificationAuthority;

import android.os.Bundle;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityStatusBean;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.certification.certificationAuthority.CertificationAuthorityPresenter;
import com.jalnotro.helpservice.mvp.view.certification.certificationAuthority.ICertificationAuthorityView;

import me.iwf.photopicker.utils.ImageCaptureManager;

public class CertificationAuthorityBusinessFragment extends BaseFragment<ICertificationAuthorityView, CertificationAuthorityPresenter> implements ICertificationAuthorityView {

    private ImageCaptureManager captureManager; // 相机拍照处理类

    /**
     * Attaches an empty Bundle so getArguments returns a non-null Bundle.
     */
    public static CertificationAuthorityBusinessFragment newInstance() {
        Bundle args = new Bundle();
        CertificationAuthorityBusinessFragment fragment = new CertificationAuthorityBusinessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_certification_authority;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {

    }

    @Override
    public CertificationAuthorityPresenter createPresenter() {
        // getApp comes from BaseFragment and is passed straight into the presenter.
        return new CertificationAuthorityPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void presenterFail(String msg) {

    }

    @Override
    public void getCertificationAuthorityStatusResult(ResponseData<CertificationAuthorityStatusBean> data) {

    }

    @Override
    public void getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> data) {

    }
}
