/*
 * Drives the law firm search screen: a paged firm search, plus the two lookup lists (child areas
 * and case types) used to build its filters. getSearchForLawfirmPage sends a map from
 * RequestMapUtil.getMap with no sign added here and shows a progress indicator. The two lookups
 * start from RequestMapUtil.getNotSignMap, add their optional parameter, then append a sign that
 * SignUtil computes over the map. Every response goes to its own ILawFirmView callback. Failures
 * call getView().onError(null) only while a view is attached, and each subscription joins
 * mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.CaseTypeBean;
import com.jalnotro.helpservice.bean.LawFirmBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILawFirmView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class LawFirmPresenter extends BasePresenter<ILawFirmView> {
    public LawFirmPresenter(App app) {
        super(app);
    }
    /**
     * 搜索律所
     */
    public void getSearchForLawfirmPage(String cityCode, String lawfirmName, String caseTypeId, String sortname,int page){

        // cityCode is always put, even when null or empty. The other three filters are added only
        // when non-null and non-empty, and the page size is fixed at 20, so page 3 is sent as
        // "page"="3" with "pageSize"="20".
        Map<String,String> map = RequestMapUtil.getMap();

        map.put("cityCode",cityCode);
        if(lawfirmName!=null&&!"".equals(lawfirmName)){
            map.put("lawfirmName",lawfirmName);
        }
        if(caseTypeId!=null&&!"".equals(caseTypeId)){
            map.put("caseTypeId",caseTypeId);
        }
        if(sortname!=null&&!"".equals(sortname)){
            map.put("sortname",sortname);
        }
        map.put("page",page+"");
        map.put("pageSize","20");
        getView().showProgress();
        Subscription subscription = mApiWrapper.getSearchForLawfirmPageParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LawFirmBean>>() {

                    @Override
                    public void onNext(ResponseData<LawFirmBean> data) {
                        getView().lawFirmSuccess(data);
                    }

                    // The HttpExceptionBean is dropped, so the view only learns that the search
                    // failed. The isViewAttached check keeps a failure that arrives late from
                    // reaching a detached view.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }


                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView().onCompleted();

                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * 获取地域
     */
    public void getChildArea(String id){
        Map<String,String> notSignMap = RequestMapUtil.getNotSignMap();
        // A null id leaves the key out entirely, so the request carries only the base parameters
        // and the sign.
        if(id!=null){
            notSignMap.put("id",id);
        }
        // The sign is computed only after every request parameter has been put, and is then stored
        // under "sign". Anything put after this line would not be covered by it.
        String sign = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign",sign);
        Subscription subscription = mApiWrapper.getChildAreaParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AddressBean>>() {

                    @Override
                    public void onNext(ResponseListData<AddressBean> data) {
                        getView().childAreaSuccess(data);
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
     * 获取案件分类
     */
    public void getCaseTypeList(String parentTypeId) {
        // Same shape as getChildArea: parentTypeId is omitted when null, and the result list
        // arrives wrapped in ResponseData rather than ResponseListData.
        Map<String,String> notSignMap = RequestMapUtil.getNotSignMap();
        if(parentTypeId!=null){
            notSignMap.put("parentTypeId",parentTypeId);
        }
        String sign = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign",sign);
        Subscription subscription = mApiWrapper.getCaseTypeList(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<CaseTypeBean>>>() {

                    @Override
                    public void onNext(ResponseData<List<CaseTypeBean>> data) {
                        getView().getCaseTypeListSuccess(data);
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
}
