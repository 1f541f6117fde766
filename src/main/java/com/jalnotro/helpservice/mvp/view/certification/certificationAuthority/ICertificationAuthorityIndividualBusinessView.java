/*
 * Declares the callbacks for the individual business certification form, which has the same kinds
 * of callbacks as the enterprise editor (failure text, upload, submit, real-name detail, area
 * lists). It adds a special scope list and two separate detail results, a general one and a lawyer
 * one, each with its own bean.
 */
package com.jalnotro.helpservice.mvp.view.certification.certificationAuthority;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.AreaCityBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.AreaProvincesBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityIndividualBusinessDetailBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityIndividualBusinessLawyerDetailBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityLawSpecialScopeBean;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ICertificationAuthorityIndividualBusinessView extends BaseView {
    void  presenterFail(String msg);
    void  uploadImageResult(ResponseData<UploadShowLoveImgBean> bean);
    /**
     * The scope options arrive as a ResponseListData of CertificationAuthorityLawSpecialScopeBean,
     * the same shape ICertificationLawSpecialScopeChooseView receives.
     */
    void  getSpecialScopeDatasResult(ResponseListData<CertificationAuthorityLawSpecialScopeBean> list);
    /**
     * As with the enterprise submit, the payload is an untyped Gson JsonObject.
     */
    void  certificationAuthorityIndividualBusinessSubmitResult(ResponseData<JsonObject> obj);
    void  getCertificationAuthorityIndividualBusinessDetailResult(ResponseData<CertificationAuthorityIndividualBusinessDetailBean> detailBean);
    void  getCertificationAuthorityIndividualBusinessLawyerDetailResult(ResponseData<CertificationAuthorityIndividualBusinessLawyerDetailBean> detailBean);
    void  getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> detailBean);
    /**
     * A class cannot implement this interface together with IEditFromAddressView: both declare
     * provincesSuccess and childrenSuccess with ResponseListData parameters that erase to the same
     * type, which Java rejects as a name clash.
     */
    void provincesSuccess(ResponseListData<AreaProvincesBean> list);
    void childrenSuccess(ResponseListData<AreaCityBean> list);
}
