/*
 * Drives the personal center screen: it fetches index data, profile data, identities, the service
 * id, user info and two banner sets, each as one signed request. Each map comes from
 * RequestMapUtil.getNotSignMap, several methods add optional fields only when present, the
 * signature is computed after the last field and stored under "sign", and the Subscription is kept
 * in the inherited composite. Most methods report through a dedicated IPersonalCenterView method,
 * while queryUserInfo hands its result to the caller's callback.
 */
package com.jalnotro.helpservice.mvp.presenter.personalCenter;

import android.text.TextUtils;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.BannerDataBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.personalCenter.PersonalCenterBean;
import com.jalnotro.helpservice.bean.personalCenter.ServiceIdBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.IPersonalCenterView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class PersonalCenterPresenter extends BasePresenter<IPersonalCenterView> {

    public PersonalCenterPresenter(App api) {
        super(api);
    }

    /**
     * TextUtils.isEmpty covers both null and "", so with no user the request carries no userId
     * field at all instead of an empty one.
     */
    public void getIndexData(String userId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (!TextUtils.isEmpty(userId)){
            map.put("userId",userId);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.indexData(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PersonalCenterBean>>() {
            @Override
            public void onNext(ResponseData<PersonalCenterBean> personalCenterBeanResponseData) {
                getView().getIndexDataSuccess(personalCenterBeanResponseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //查询个人主页信息
    public void dymcHomePagePersonalData(String loginUserId,String userId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // loginUserId is skipped only when null, so an empty string is still sent, unlike userId
        // below, which must also be non-empty.
        if (loginUserId != null){
            map.put("loginUserId",loginUserId);
        }
        if (userId != null && !"".equals(userId)){
            map.put("userId",userId);
        }
        // Coordinates come from the main location area in LocationInfoManager, which must be set
        // before this call because getLat and getLon are invoked on it directly.
        map.put("lat",LocationInfoManager.getInstance().getMainLocationArea().getLat());
        map.put("lon",LocationInfoManager.getInstance().getMainLocationArea().getLon());
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.personalData(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<InformationBean>>() {
            @Override
            public void onNext(ResponseData<InformationBean> informationBeanResponseData) {
                getView().personalDataSuccess(informationBeanResponseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //获取身份列表
    public void getIdentityList(String baseUserId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // A null or empty baseUserId leaves the field out, and the signature then covers only the
        // base map.
        if (baseUserId != null && !"".equals(baseUserId)){
            map.put("baseUserId",baseUserId);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription =  mApiWrapper.getIdentityList(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<LoginBean>>() {
            @Override
            public void onNext(ResponseListData<LoginBean> loginBeanResponseListData) {
                getView().getIdentityListSuccess(loginBeanResponseListData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);

    }

    //身份切换
    public void getIdentitySwitch(String userId,String userAssort){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Each of userId and userAssort is included only when non-null and non-empty; for example,
        // ("42", "") sends userId alone.
        if (userId != null && !"".equals(userId)){
            map.put("userId",userId);
        }
        if (userAssort != null && !"".equals(userAssort)){
            map.put("userAssort",userAssort);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getIdentitySwitch(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>() {
            @Override
            public void onNext(ResponseData<LoginBean> loginBeanResponseData) {
                getView().getIdentitySwitchSuccess(loginBeanResponseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //结果同样交给身份切换回调
    public void creatorsCreatorsData(String userId,String checkinType){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Fields follow the same include-only-when-present rule as the identity switch, with
        // checkinType in place of userAssort.
        if (userId != null && !"".equals(userId)){
            map.put("userId",userId);
        }
        if (checkinType != null && !"".equals(checkinType)){
            map.put("checkinType",checkinType);
        }
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.creatorsCreatorsData(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<LoginBean>>() {
            @Override
            public void onNext(ResponseData<LoginBean> loginBeanResponseData) {
                getView().getIdentitySwitchSuccess(loginBeanResponseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //用户服务号获取
    public void getServiceId(String userId){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // userId is put without the null or empty check used by the identity calls above.
        map.put("userId",userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getServiceId(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ServiceIdBean>>() {
            @Override
            public void onNext(ResponseData<ServiceIdBean> serviceIdBeanResponseData) {
                getView().getServiceIdSuccess(serviceIdBeanResponseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //已登录查询bannaer信息
    public void getAlreadyLoginBannerData() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // The fixed type "banner_mine" picks the logged-in banner set from the same getBannerData
        // endpoint that getNoLoginBannerData queries with "banner_leisure".
        map.put("type", "banner_mine");
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getBannerData(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<BannerDataBean>>() {
            @Override
            public void onNext(ResponseListData<BannerDataBean> bannerDataBeanResponseListData) {
                // Success goes to a view method kept apart from the logged-out variant, so the
                // view can tell the two banner sets apart.
                getView().getAlreadyLoginBannerDataSuccess(bannerDataBeanResponseListData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //获取用户信息
    public void queryUserInfo(String userId,String ownUserId,SimpleMyCallBack<ResponseData<User>> simpleMyCallBack){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Both the target userId and the caller's ownUserId are put unchecked, and the User reply
        // goes to the caller's callback instead of the view.
        map.put("userId",userId);
        map.put("ownUserId",ownUserId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription =  mApiWrapper.queryUserInfo(map).subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    //未登录查询bannaer信息
    public void getNoLoginBannerData() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Only this type value differs from the logged-in banner request; results arrive at
        // getNoLoginBannerDataSuccess.
        map.put("type", "banner_leisure");
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getBannerData(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<BannerDataBean>>() {
            @Override
            public void onNext(ResponseListData<BannerDataBean> bannerDataBeanResponseListData) {
                getView().getNoLoginBannerDataSuccess(bannerDataBeanResponseListData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
