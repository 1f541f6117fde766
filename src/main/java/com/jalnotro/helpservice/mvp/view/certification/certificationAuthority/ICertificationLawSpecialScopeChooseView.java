/*
 * Declares the two callbacks of the law special scope chooser: a failure message, or the full
 * scope list as ResponseListData.
 */
package com.jalnotro.helpservice.mvp.view.certification.certificationAuthority;

import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityLawSpecialScopeBean;
import com.jalnotro.helpservice.mvp.base.BaseView;

public interface ICertificationLawSpecialScopeChooseView extends BaseView {
    void  presenterFail(String msg);
    /**
     * Same signature as the scope callback in ICertificationAuthorityIndividualBusinessView.
     */
    void  getSpecialScopeDatasResult(ResponseListData<CertificationAuthorityLawSpecialScopeBean> list);
}
