/*
 * Belongs to the certificationAuthority view group; its real-name detail callback takes the same
 * CertificationAutonymDetailBean as the editor and individual business views.
 */
package com.jalnotro.helpservice.mvp.view.certification.certificationAuthority;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityStatusBean;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

/**
 * View that receives the certification status and real-name detail results or a failure message.
 */
public interface ICertificationAuthorityView  extends BaseView {
    void  presenterFail(String msg);
    /**
     * The status arrives as one CertificationAuthorityStatusBean, not a list.
     */
    void  getCertificationAuthorityStatusResult(ResponseData<CertificationAuthorityStatusBean> bean);
    void  getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> bean);
}
