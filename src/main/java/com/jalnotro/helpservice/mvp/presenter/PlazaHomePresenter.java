/*
 * Fetches the data for the plaza home screen and passes each reply to an IPlazaHomeView. Each
 * request method builds its parameters on a map from RequestMapUtil.getNotSignMap() and calls the
 * matching mApiWrapper endpoint. It subscribes through newMySubscriber together with the current
 * view and adds the Subscription to mCompositeSubscription, so it is held with the presenter's
 * other requests. Every method except sendService puts a "sign" from SignUtil last, after all
 * other parameters. sendService adds no sign and does nothing with a successful reply.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.BannerDataBean;
import com.jalnotro.helpservice.bean.PlazaBannerBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.personalCenter.PersonalCenterBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IPlazaHomeView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Observable;
import rx.Subscription;

public class PlazaHomePresenter extends BasePresenter<IPlazaHomeView> {
    public PlazaHomePresenter(App app) {
        super(app);
    }

    /**
     * 获取广场引导页
     */
    public void getPiazzaBanner() {

        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // userId is sent only when someone is logged in, and it is put before the sign, so the
        // signature covers it whenever it is present.
        if (App.getLoginBean()!=null){
            map.put("userId", App.getLoginBean().getUserId());
        }
        // generateSignature receives the map as it stands, so every parameter that is to be signed
        // has to be put before this line.
        map.put("sign", SignUtil.generateSignature(map));
        Observable<ResponseListData<PlazaBannerBean>> observable = mApiWrapper.getPiazzaBanner(map);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseListData<PlazaBannerBean>>() {
                    @Override
                    public void onNext(ResponseListData<PlazaBannerBean> data) {
                        getView().getPiazzaBannerSuccess(data);
                    }
                }, getView()));
        // Registering the subscription keeps this request together with the presenter's other
        // pending requests in BasePresenter's shared composite.
        mCompositeSubscription.add(subscription);
    }

    /**
     * 创建服务（请求不带签名，结果不处理）
     */
   public void sendService(String userId,String shakeRecordId){
       Map<String,String>map=RequestMapUtil.getNotSignMap();
       map.put("userId",userId);
       map.put("shakeRecordId",shakeRecordId);
       // The map holds only userId and shakeRecordId, with no "sign" entry, unlike the other
       // requests in this class.
       Observable<ResponseData>observable=mApiWrapper.fateCalluserCreate(map);
       Subscription subscription =observable.subscribe(newMySubscriber(
               new SimpleMyCallBack<ResponseData>() {
                   @Override
                   public void onNext(ResponseData responseData) {
                   }
               },getView()
       ));
    mCompositeSubscription.add(subscription);
   }
    /**
     * 首页
     *
     * @param userId
     */
    public void getIndexData(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        // The signature covers the base map plus userId.
        map.put("sign", SignUtil.generateSignature(map));

        Observable<ResponseData<PersonalCenterBean>> observable = mApiWrapper.indexData(map);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseData<PersonalCenterBean>>() {
                    @Override
                    public void onNext(ResponseData<PersonalCenterBean> data) {
                                          getView().getIndexDataSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
      //获取广场轮播图
    public void getBannerData() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // "banner_square" selects the plaza set of banner images; SelectCommunityPresenter calls
        // the same getBannerData endpoint with "banner_community".
        map.put("type","banner_square");
        map.put("sign", SignUtil.generateSignature(map));
        Observable<ResponseListData<BannerDataBean>> observable = mApiWrapper.getBannerData(map);
        Subscription subscription = observable.subscribe(newMySubscriber(
                new SimpleMyCallBack<ResponseListData<BannerDataBean>>() {
                    @Override
                    public void onNext(ResponseListData<BannerDataBean> data) {
                        getView().getBannerDataSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
