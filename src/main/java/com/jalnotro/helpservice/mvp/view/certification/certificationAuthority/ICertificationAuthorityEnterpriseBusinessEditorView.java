/*
 * Declares the callbacks for the enterprise business certification editor: failure text, image
 * upload, the submit result, the real-name detail lookup, car brand data, and the province and
 * city area lists.
 */
package com.jalnotro.helpservice.mvp.view.certification.certificationAuthority;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.AreaCityBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.AreaProvincesBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityAutoBrandDataBean;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ICertificationAuthorityEnterpriseBusinessEditorView  extends BaseView {
     void  presenterFail(String msg);
     void  uploadImageResult(ResponseData<UploadShowLoveImgBean> bean);
     /**
      * The submit payload is a Gson JsonObject, an untyped JSON tree, so its fields are read by
      * key rather than through a bean.
      */
     void  certificationAuthorityEnterpriseBusinessSubmitResult(ResponseData<JsonObject> obj);
     void  getCertificationAutonymDetailResult(ResponseData<CertificationAutonymDetailBean> detailBean);
     void  getCarBrandListAllResult(ResponseData<CertificationAuthorityAutoBrandDataBean> bean);
     /**
      * Area lists arrive as ResponseListData rather than ResponseData, and these AreaProvincesBean
      * and AreaCityBean types come from the certificationAuthority bean package.
      */
     void provincesSuccess(ResponseListData<AreaProvincesBean> list);
     void childrenSuccess(ResponseListData<AreaCityBean> list);
}
