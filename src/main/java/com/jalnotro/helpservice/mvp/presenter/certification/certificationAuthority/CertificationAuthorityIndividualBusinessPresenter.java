/*
 * Loads and submits an individual-business certification for two kinds of record, estate and auto,
 * and fetches provinces and their child areas for the location picker. Every request builds a
 * parameter map, signs it with SignUtil over the entries already present, sends it through
 * mApiWrapper and registers the resulting Subscription in mCompositeSubscription. Results go back
 * to the view. Both detail calls share one result callback and both submit calls share another, so
 * the callback alone does not tell estate from auto. Only the area-children request keeps its own
 * Subscription in a field, so a newer lookup can cancel the older one.
 */
package com.jalnotro.helpservice.mvp.presenter.certification.certificationAuthority;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.AreaCityBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.AreaProvincesBean;
import com.jalnotro.helpservice.bean.certification.certificationAuthority.CertificationAuthorityIndividualBusinessDetailBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.certification.certificationAuthority.ICertificationAuthorityIndividualBusinessView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class CertificationAuthorityIndividualBusinessPresenter extends BasePresenter<ICertificationAuthorityIndividualBusinessView> {
    /**
     * Most recent child-area request, kept so that getChildren can cancel it before starting
     * another; it is null until the first call.
     */
    Subscription subscriptionChildren;


    public CertificationAuthorityIndividualBusinessPresenter(App mApplication) {
        super(mApplication);
    }

    /**
     * Fetches estate certification details for baseUserId. Success goes to
     * getCertificationAuthorityIndividualBusinessDetailResult and an error goes to the view's
     * onError with a null argument.
     */
    public void getCertificationAuthorityIndividualBusinessEstateDetail(String baseUserId) {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        stringMap.put("baseUserId", baseUserId);
        // The signature is computed last, over baseUserId and whatever getNotSignMap supplied, so
        // a parameter put after this line would be sent unsigned.
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription subscription = mApiWrapper.getCertificationAuthorityIndividualBusinessEstateDetail(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CertificationAuthorityIndividualBusinessDetailBean>>() {
                    @Override
                    public void onNext(ResponseData<CertificationAuthorityIndividualBusinessDetailBean> responseData) {
                        getView().getCertificationAuthorityIndividualBusinessDetailResult(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean error) {
                        // The inherited error handling runs first. The view is then told only if
                        // it is still attached, since the request may finish after the screen has
                        // detached.
                        super.onError(error);
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        // Adding the subscription to the composite means that unsubscribing mCompositeSubscription
        // also cancels this request.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Same flow as the estate detail call, but against the auto endpoint; its result reaches the
     * same view method, so the view receives both kinds through one callback.
     */
    public void getCertificationAuthorityIndividualBusinessAutoDetail(String baseUserId) {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        stringMap.put("baseUserId", baseUserId);
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription subscription = mApiWrapper.getCertificationAuthorityIndividualBusinessAutoDetail(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CertificationAuthorityIndividualBusinessDetailBean>>() {
                    @Override
                    public void onNext(ResponseData<CertificationAuthorityIndividualBusinessDetailBean> responseData) {
                        getView().getCertificationAuthorityIndividualBusinessDetailResult(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean error) {
                        super.onError(error);
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Submits the chosen city, city code and industry code for userId as an estate certification;
     * the JSON reply goes to certificationAuthorityIndividualBusinessSubmitResult.
     */
    public void certificationAuthorityIndividualBusinessEstateSubmit(String identCity, String identCityCode, String identIndustCode
            , String userId) {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        stringMap.put("identCity", identCity);
        stringMap.put("identCityCode", identCityCode);
        stringMap.put("identIndustCode", identIndustCode);
        stringMap.put("userId", userId);
        // The map is signed after all four fields are in it, so each of them is covered by the
        // signature.
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription subscription = mApiWrapper.certificationAuthorityEstateSubmit(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<JsonObject>>() {
                    @Override
                    public void onNext(ResponseData<JsonObject> responseData) {
                        getView().certificationAuthorityIndividualBusinessSubmitResult(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean error) {
                        super.onError(error);
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Auto counterpart of the estate submit: it uses the same parameters and signing and the same
     * view callback for the reply, but a different endpoint.
     */
    public void certificationAuthorityIndividualBusinessAutoSubmit(String identCity, String identCityCode, String identIndustCode
            , String userId) {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        stringMap.put("identCity", identCity);
        stringMap.put("identCityCode", identCityCode);
        stringMap.put("identIndustCode", identIndustCode);
        stringMap.put("userId", userId);
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription subscription = mApiWrapper.certificationAuthorityAutoSubmit(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<JsonObject>>() {
                    @Override
                    public void onNext(ResponseData<JsonObject> responseData) {
                        getView().certificationAuthorityIndividualBusinessSubmitResult(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean error) {
                        super.onError(error);
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Requests the province list with no parameters besides the signature. There is no onError
     * override, so failures are left to SimpleMyCallBack's own handling and no onError call
     * reaches the view from here.
     */
    public void getProvinces() {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription subscription = mApiWrapper.getAddressProvinces(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaProvincesBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaProvincesBean> responseData) {
                        getView().provincesSuccess(responseData);
                    }

                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Loads the child areas of areaCode, such as the cities of a chosen province, and delivers
     * them to childrenSuccess.
     */
    public void getChildren(String areaCode) {
        //如果订阅没被消耗，则取消
        if (subscriptionChildren != null) {
            // Cancelling the earlier lookup means a slow reply for a previous area cannot reach
            // childrenSuccess after a newer one. If area A and then area B are picked quickly,
            // only B's children arrive.
            subscriptionChildren.unsubscribe();
            // Removing the old subscription as well keeps the composite from piling up cancelled
            // requests across repeated picks.
            mCompositeSubscription.remove(subscriptionChildren);
        }
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        stringMap.put("areaCode", areaCode);
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        // The field is overwritten with the new request so that the next call cancels this one.
        subscriptionChildren = mApiWrapper.getAddressChildren(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaCityBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaCityBean> responseData) {
                        getView().childrenSuccess(responseData);
                    }

                }, getView()));
        mCompositeSubscription.add(subscriptionChildren);
    }
}
