/*
 * Declares the callbacks for real-name certification: failure text, the image upload result, the
 * submit result and the stored detail lookup.
 */
package com.jalnotro.helpservice.mvp.view.certification.certificationAutonym;

import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ICertificationAutonymView  extends BaseView {
    void  presenterFail(String msg);
    void  uploadImageResult(ResponseData<UploadShowLoveImgBean> bean);
    /**
     * Unlike the other submit callbacks, this one takes a raw ResponseData with no type argument,
     * so any payload must be cast when read.
     */
    void  certificationAutonymSubmitResult(ResponseData obj);
    void  getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> detailBean);
}
