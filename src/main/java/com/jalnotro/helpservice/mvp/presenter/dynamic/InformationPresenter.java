/*
 * Fetches a user's personal homepage data, the relation between two users, and a user's info. Each
 * response is passed to the matching IInformationView method. All three methods sign a map built
 * from RequestMapUtil.getNotSignMap after adding their fields. They then call mApiWrapper,
 * subscribe through newMySubscriber and add the subscription to mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.dynamic.UserRelationBean;
import com.jalnotro.helpservice.bean.personalCenter.PersonalDataBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IInformationView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class InformationPresenter extends BasePresenter<IInformationView> {
    public InformationPresenter(App application) {
        super(application);
    }

    /**
     * 个人主页详情
     */
    public void dymcHomePagePersonalData(String userId) {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        // The argument is sent as loginUserId and no userId key is added, unlike the
        // EditPersonDataPresenter version, which sends both.
        stringMap.put("loginUserId", userId);
        // Latitude and longitude are taken from LocationInfoManager's main location area before
        // signing, so they are covered by the sign.
        stringMap.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        stringMap.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription rxSubscription = mApiWrapper.personalData(stringMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<InformationBean>>() {

                    @Override
                    public void onNext(ResponseData<InformationBean> data) {
                        // The homepage data reaches the view unchanged through
                        // personalDataSuccess.
                        getView().personalDataSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }


    /**
     * 关系查询
     */
    public void userRelation(String loginUserId, String userId) {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        // loginUserId is only null-checked, so an empty value is still sent, while userId is
        // dropped when empty.
        if (loginUserId != null) {
            stringMap.put("loginUserId", loginUserId);
        }
        if (userId != null && !"".equals(userId)) {
            stringMap.put("userId", userId);
        }
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription rxSubscription = mApiWrapper.userRelation(stringMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UserRelationBean>>() {

                    @Override
                    public void onNext(ResponseData<UserRelationBean> data) {
                        // The relation result is forwarded to userRelationSuccess as returned.
                        getView().userRelationSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String userId) {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        // userId is put unchecked and is the only request field besides the getNotSignMap
        // defaults.
        stringMap.put("userId", userId);
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription rxSubscription = mApiWrapper.getUserInfo(stringMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PersonalDataBean>>() {

                    @Override
                    public void onNext(ResponseData<PersonalDataBean> data) {
                        // The user info response is handed to userInfoSuccess unchanged.
                        getView().userInfoSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

}
