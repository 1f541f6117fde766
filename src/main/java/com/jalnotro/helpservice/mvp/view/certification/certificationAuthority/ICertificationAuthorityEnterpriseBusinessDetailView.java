/*
 * Declares the callbacks an implementing view gets for the enterprise business certification
 * detail screen: one for a failure message, one for an image upload result, and one for each
 * detail kind, each detail kind with its own bean type inside ResponseData.
 */
package com.jalnotro.helpservice.mvp.view.certification.certificationAuthority;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityEnterpriseBusinessAutoDetailBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityEnterpriseBusinessEstateDetailBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityEnterpriseBusinessLawyerDetailBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ICertificationAuthorityEnterpriseBusinessDetailView extends BaseView {
    /**
     * Receives only a message string, not a ResponseData, so a failure carries no payload.
     */
    void  presenterFail(String msg);
    void  getCertificationAuthorityEnterpriseBusinessLawyerDetailResult(ResponseData<CertificationAuthorityEnterpriseBusinessLawyerDetailBean> detailBean);
    /**
     * The upload bean type is shared with the other certification and profile editing views in
     * this document.
     */
    void  uploadImageResult(ResponseData<UploadShowLoveImgBean> bean);
    void  getCertificationAuthorityEnterpriseBusinessAutoDetailResult(ResponseData<CertificationAuthorityEnterpriseBusinessAutoDetailBean> detailBean);
    void  getCertificationAuthorityEnterpriseBusinessEstateDetailResult(ResponseData<CertificationAuthorityEnterpriseBusinessEstateDetailBean> detailBean);
}
