/*
 * Fetches statute lists for the laws-and-regulations list screen through three search variants,
 * plus area and level lookups. Each method starts from RequestMapUtil.getNotSignMap, adds only the
 * parameters it was given, signs the finished map with SignUtil and subscribes to the matching
 * mApiWrapper call. getStatuteSearch, getStatuteArea and getNewStatute all report through
 * getView().getStatuteSearchSuccess. The view therefore receives the same
 * LawsAndRegulationsListBean shape whichever query ran, and the callback alone does not say which
 * one it was. The three searches turn failures into getView().onError(null) while a view is
 * attached; the two lookups override only onNext.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.lawyer.LawLevelBean;
import com.jalnotro.helpservice.bean.lawyer.LawsAndRegulationsListBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILawsAndRegulationsListView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class LawsAndRegulationsListPresenter extends BasePresenter<ILawsAndRegulationsListView> {
    public LawsAndRegulationsListPresenter( App app) {
        super(app);
    }
    /**
     * @param level 法规等级id (必填)
     * @param requirement 搜索关键字
     * @param publishDept 法规发布部门id
     * @param status 法规状态id
     * @param publishDt 发布时间
     * @param effectDt 生效时间
     * @param provinceCode 省 id
     */
    public void getStatuteSearch( String level,  String requirement,  String publishDept,  String status,  String publishDt,  String effectDt,  String provinceCode,  String page,  String pageSize){

        // level is put unconditionally. Every other argument is added only when non-null and
        // non-empty, so passing "" for a filter has the same effect as passing null.
        Map<String,String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("level",level);
        if(requirement!=null&&!"".equals(requirement)){
            notSignMap.put("requirement",requirement);
        }
        if(publishDept!=null&&!"".equals(publishDept)){
            notSignMap.put("publishDept",publishDept);
        }
        if(status!=null&&!"".equals(status)){
            notSignMap.put("status",status);
        }
        if(publishDt!=null&&!"".equals(publishDt)){
            notSignMap.put("publishDt",publishDt);
        }
        if(effectDt!=null&&!"".equals(effectDt)){
            notSignMap.put("effectDt",effectDt);
        }
        if(provinceCode!=null&&!"".equals(provinceCode)){
            notSignMap.put("provinceCode",provinceCode);
        }
        if(page!=null&&!"".equals(page)){
            notSignMap.put("page",page);
        }
        if(pageSize!=null&&!"".equals(pageSize)){
            notSignMap.put("pageSize",pageSize);
        }
        // Signing waits until all optional keys are settled, because the signature is derived from
        // whatever the map holds at this point. For example, a search given only level and page is
        // signed over those two keys plus the base entries.
        String sign = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign",sign);
        Subscription subscription = mApiWrapper.getStatuteSearch(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LawsAndRegulationsListBean>>() {

                    @Override
                    public void onNext(ResponseData<LawsAndRegulationsListBean> data) {
                        getView().getStatuteSearchSuccess(data);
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
     * Area-scoped variant with no level parameter. It uses the same empty-string filtering as
     * getStatuteSearch, and its result is also delivered through getStatuteSearchSuccess.
     */
    public void getStatuteArea(String requirement, String provinceCode, String page, String pageSize) {
        Map<String,String> notSignMap = RequestMapUtil.getNotSignMap();
        if(requirement!=null&&!"".equals(requirement)){
            notSignMap.put("requirement",requirement);
        }
        if(provinceCode!=null&&!"".equals(provinceCode)){
            notSignMap.put("provinceCode",provinceCode);
        }
        if(page!=null&&!"".equals(page)){
            notSignMap.put("page",page);
        }
        if(pageSize!=null&&!"".equals(pageSize)){
            notSignMap.put("pageSize",pageSize);
        }
        String sign = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign",sign);
        Subscription subscription = mApiWrapper.getStatuteArea(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LawsAndRegulationsListBean>>() {

                    @Override
                    public void onNext(ResponseData<LawsAndRegulationsListBean> data) {
                        getView().getStatuteSearchSuccess(data);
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
     * Filters by level and keyword, each dropped when null or empty; the results again go to
     * getStatuteSearchSuccess.
     */
    public void getNewStatute(String requirement, String level, String page, String pageSize) {
        Map<String,String> notSignMap = RequestMapUtil.getNotSignMap();
        if(requirement!=null&&!"".equals(requirement)){
            notSignMap.put("requirement",requirement);
        }
        if(level!=null&&!"".equals(level)){
            notSignMap.put("level",level);
        }
        // Unlike the other parameters, page and pageSize are checked only for null, so an empty
        // string is still sent and signed here.
        if(page!=null){
            notSignMap.put("page",page);
        }
        if(pageSize!=null){
            notSignMap.put("pageSize",pageSize);
        }
        String sign = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign",sign);
        Subscription subscription = mApiWrapper.getNewStatute(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LawsAndRegulationsListBean>>() {

                    @Override
                    public void onNext(ResponseData<LawsAndRegulationsListBean> data) {
                        getView().getStatuteSearchSuccess(data);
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
     * 获取地域
     */
    public void getChildArea(String id){
        // id is put without a null check, unlike LawFirmPresenter.getChildArea, which omits the
        // key for a null id.
        Map<String,String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("id",id);
        String sign = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign",sign);
        Subscription subscription = mApiWrapper.getChildAreaParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AddressBean>>() {

                    // Only onNext is overridden, so failures go through the inherited
                    // SimpleMyCallBack handling instead of calling getView().onError(null).
                    @Override
                    public void onNext(ResponseListData<AddressBean> data) {
                        getView().childAreaSuccess(data);
                    }



                },getView()));
        mCompositeSubscription.add(subscription);
    }



    /**
     * Takes no arguments, so the signature covers only the base parameters from getNotSignMap; the
     * resulting level list goes to statuteLevelSuccess.
     */
    public void getStatuteLevelList() {
        Map<String,String> notSignMap = RequestMapUtil.getNotSignMap();
        String sign = SignUtil.generateSignature(notSignMap);
        notSignMap.put("sign",sign);
        Subscription subscription = mApiWrapper.getStatuteLevelList(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<LawLevelBean>>() {

                    @Override
                    public void onNext(ResponseListData<LawLevelBean> data) {
                        getView().statuteLevelSuccess(data);
                    }


                },getView()));
        mCompositeSubscription.add(subscription);
    }
}
