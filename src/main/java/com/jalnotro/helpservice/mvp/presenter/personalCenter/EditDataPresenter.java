/*
 * Serves the profile-edit screen: it saves a hometown, loads the province list and the child areas
 * of an area code, and fetches the user's profile. Each request signs a map from getNotSignMap
 * after adding its own fields, sends it through mApiWrapper, and hands the whole response to one
 * view method, with the Subscription kept in mCompositeSubscription. The hometown update sends
 * city and province names and codes as given; nothing here checks that they match.
 */
package com.jalnotro.helpservice.mvp.presenter.personalCenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.personalCenter.PersonalDataBean;
import com.jalnotro.helpservice.bean.personalCenter.UserHomeTownBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.EditDataView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class EditDataPresenter extends BasePresenter<EditDataView> {
    public EditDataPresenter(App mSeekHelpApp) {
        super(mSeekHelpApp);
    }


    /**
     * 设置用户家乡
     *
     * @param userId       用户id
     * @param city         用户家乡-市
     * @param cityCode     用户家乡-市-编码
     * @param province     用户家乡-省
     * @param provinceCode 用户家乡-省-编码
     */
    public void updateUserHomeTown(String userId, String city, String cityCode, String province, String provinceCode) {
        // All five values are put without null checks, and the sign is computed only after
        // provinceCode, the last of them.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("city", city);
        notSignMap.put("cityCode", cityCode);
        notSignMap.put("province", province);
        notSignMap.put("provinceCode", provinceCode);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.updateUserHomeTown(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UserHomeTownBean>>() {
                    @Override
                    public void onNext(ResponseData<UserHomeTownBean> data) {
                        getView().updateUserHomeTown(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //获取省列表
    public void getProvinces() {
        // The province list needs no fields of its own, so the map is signed as getNotSignMap
        // returned it.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription provincesSub = mApiWrapper.getProvincesParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaProvincesBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaProvincesBean> data) {
                        // List endpoints answer with ResponseListData rather than ResponseData;
                        // the view gets it unchanged.
                        getView().provincesSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(provincesSub);
    }

    //获取子列表
    public void getChildren(String areaCode) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        // areaCode is the only field added before signing; the response goes whole to
        // childrenSuccess.
        notSignMap.put("areaCode", areaCode);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription childrenSub = mApiWrapper.getChildrenParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaChildrenBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaChildrenBean> data) {
                        getView().childrenSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(childrenSub);
    }

    //获取用户信息
    public void getUserInfo(String userId) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        // The profile is requested by userId alone and returned as PersonalDataBean through
        // personalDataSuccess.
        notSignMap.put("userId", userId);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getUserInfo(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PersonalDataBean>>() {
                    @Override
                    public void onNext(ResponseData<PersonalDataBean> data) {
                        getView().personalDataSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
