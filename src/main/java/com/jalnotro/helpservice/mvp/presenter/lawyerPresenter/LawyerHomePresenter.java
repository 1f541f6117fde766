/*
 * Loads the lawyer home screen's data: recommended lawyers, recommended law firms, hot searches
 * and banners. Every method starts from RequestMapUtil.getNotSignMap, appends a SignUtil sign,
 * subscribes to its mApiWrapper call and adds the subscription to mCompositeSubscription. The two
 * recommendation requests forward their lists to ILawyerHomeView. They report failures with
 * getView().onError(null) only while a view is attached. The methods share no state, so they may
 * be started in any order.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LawfirmRecommendBean;
import com.jalnotro.helpservice.bean.LawyerRecommendBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILawyerHomeView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class LawyerHomePresenter extends BasePresenter<ILawyerHomeView> {
    public LawyerHomePresenter(App app) {
        super(app);
    }
    /**
     * 请求推荐律师
     */
    public void getLawyerRecommend(){
        // There are no request parameters, so the sign covers only the base map. The result is a
        // ResponseData wrapping a List, not a ResponseListData.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();

        String sign = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign",sign);
        Subscription subscription = mApiWrapper.getLawyerRecommendParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<LawyerRecommendBean>>>() {

                    @Override
                    public void onNext(ResponseData<List<LawyerRecommendBean>> data) {
                        getView().lawyerRecommendSuccess(data);

                    }

                    // The HttpExceptionBean is discarded, so the view only gets a null error. The
                    // attach check keeps a failure that arrives after the view is gone from
                    // reaching it.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * 请求推荐律所
     */
    public void getLawfirmRecommend(){
        // Mirrors getLawyerRecommend, but with LawfirmRecommendBean items and the
        // lawfirmRecommendSuccess callback.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();

        String sign = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign",sign);
        Subscription subscription = mApiWrapper.getLawfirmRecommendParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<LawfirmRecommendBean>>>() {

                    @Override
                    public void onNext(ResponseData<List<LawfirmRecommendBean>> data) {
                        getView().lawfirmRecommendSuccess(data);

                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * 热门搜索
     */
    public void getLawSearchHot(){
        // Signed over the base map alone, with no search-specific parameters.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();

        String sign = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign",sign);
        Subscription subscription = mApiWrapper.getLawSearchHotParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData data) {

                    }


                },getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * 请求banner
     * */
    public void getLawBanner(){
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();


        // cityCode comes from App.getBaseCity() and is put before signing, so it is included in
        // the sign.
        notSignMap.put("cityCode", App.getBaseCity().getId());
        String sign = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign",sign);
        Subscription subscription = mApiWrapper.getLawBannerParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData data) {

                    }


                },getView()));
        mCompositeSubscription.add(subscription);
    }
}
