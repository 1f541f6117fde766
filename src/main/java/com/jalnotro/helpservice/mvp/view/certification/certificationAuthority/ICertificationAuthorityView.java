package com.jalnotro.helpservice.mvp.view.certification.certificationAuthority;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityStatusBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * View that only receives the certification status result or a failure message.
 */
public interface ICertificationAuthorityView  extends BaseView {
    void  presenterFail(String msg);
    void  getCertificationAuthorityStatusResult(ResponseData<CertificationAuthorityStatusBean> bean);
}
