/*
 * Sends two independent signed requests for one user, the certification-authority status and the
 * real-name certification detail, and forwards each response as-is to an
 * ICertificationAuthorityView. Each request builds its parameters on the unsigned map, adds the
 * signature last, and keeps its subscription in the presenter's composite subscription. The two
 * calls do not depend on each other and may be issued in any order. An error in either is reported
 * to the view as onError(null), if the view is still attached.
 */
package com.jalnotro.helpservice.mvp.presenter.certification.certificationAuthority;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityStatusBean;
import com.jalnotro.helpservice.bean.certification.certificationAutonym.CertificationAutonymDetailBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.certification.certificationAuthority.ICertificationAuthorityView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * @Description 认证机构
 */
public class CertificationAuthorityPresenter extends BasePresenter<ICertificationAuthorityView> {

    public CertificationAuthorityPresenter(App instance) {
        super(instance);
    }

    public void getCertificationAuthorityStatus(String baseUserId) {

        Map<String, String> body = RequestMapUtil.getNotSignMap();
        body.put("baseUserId", baseUserId);
        // The signature covers baseUserId plus whatever getNotSignMap supplied; a key put after
        // this line would go unsigned.
        body.put("sign", SignUtil.generateSignature(body));
        Subscription subscription = mApiWrapper.getCertificationAuthorityStatus(body).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CertificationAuthorityStatusBean>>() {


            @Override
            public void onNext(ResponseData<CertificationAuthorityStatusBean> certificationAuthorityStatusBeanResponseData) {
                getView().getCertificationAuthorityStatusResult(certificationAuthorityStatusBeanResponseData);
            }

            @Override
            public void onError(HttpExceptionBean e) {
                // Runs the default SimpleMyCallBack error handling before notifying the view,
                // unlike getCertificationAutonymDetail below, which skips it.
                super.onError(e);
                if (isViewAttached()) {
                    getView().onError(null);
                }
            }
        }, getView()));
        // Storing the subscription in mCompositeSubscription keeps it with the presenter's other
        // pending requests instead of dropping the handle.
        mCompositeSubscription.add(subscription);


    }

    /**
     * Requests the real-name certification detail of one user, as CertificationAutonymPresenter
     * does, and passes the response to the view unchanged.
     */
    public void getCertificationAutonymDetail(String loginUserId) {
        Map<String, String> body = RequestMapUtil.getNotSignMap();
        body.put("userId", loginUserId);
        body.put("sign", SignUtil.generateSignature(body));
        Subscription subscription = mApiWrapper.getCertificationAutonymDetail(body).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CertificationAutonymDetailBean>>() {
            @Override
            public void onNext(ResponseData<CertificationAutonymDetailBean> certificationAutonymDetailBeanResponseData) {
                getView().getCertificationAutonymDetailResult(certificationAutonymDetailBeanResponseData);
            }

            @Override
            public void onError(HttpExceptionBean e) {
                // Checked because the response may arrive after the view has detached.
                if (isViewAttached()) {
                    getView().onError(null);
                }
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
