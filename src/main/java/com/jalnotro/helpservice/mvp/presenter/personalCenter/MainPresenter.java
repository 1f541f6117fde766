/*
 * Builds signed request maps for the main screen's server calls and subscribes to each call
 * through the inherited API wrapper. Every network method follows one sequence: take a fresh map
 * from RequestMapUtil.getNotSignMap, put the call's fields, compute a signature over the map with
 * SignUtil, add it under "sign", subscribe, and keep the Subscription in mCompositeSubscription
 * from BasePresenter. Most methods hand results to a caller-supplied SimpleMyCallBack, while the
 * one-argument getVersion routes its result to the attached MainView. showCityList sends no
 * request; it opens a city picker and publishes the chosen area through LocationInfoManager and
 * EventBus.
 */
package com.jalnotro.helpservice.mvp.presenter.personalCenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.NewUnreadNoticeNumberBean;
import com.jalnotro.helpservice.bean.setting.VersionBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.db.bean.BootPageBean;
import com.jalnotro.helpservice.db.bean.CurrentAreaBean;
import com.jalnotro.helpservice.db.bean.SvgaDataBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.PastPromptBean;
import com.jalnotro.helpservice.module_user.util.DESUtil;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.MainView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.view.CityPicker;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class MainPresenter extends BasePresenter<MainView> {

    public MainPresenter(App api) {
        super(api);
    }

    /**
     * Registers push identifiers for a user; all four values go into the signed map, and the
     * caller's callback receives the untyped ResponseData.
     */
    public void jpushRegister(String alias,String regId,String tag,String userId,SimpleMyCallBack<ResponseData> simpleMyCallBack){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("alias",alias);
        map.put("regId",regId);
        map.put("tag",tag);
        map.put("userId",userId);
        // The signature is computed over the map as it stands here, so "sign" is not part of its
        // own input, and any field put after this line would be sent without being covered by it.
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        // newMySubscriber wraps the callback together with the current view, and the Subscription
        // joins the presenter's composite alongside every other request this presenter starts.
        Subscription subscription = mApiWrapper.jpushRegister(map).subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Requests a token for the given mode and user; both fields are signed and the reply goes
     * straight to the caller.
     */
    public void getToken(String mode,String userId,SimpleMyCallBack<ResponseData> simpleMyCallBack){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("mode",mode);
        map.put("userId",userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getToken(map)
                .subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends the user's location as strings: address, city and county codes with their names,
     * longitude and latitude, plus user type and id, all signed together.
     */
    public void updateUserLonAndLat(String localAddress,String localCityCode,String localCityName,String localCountyCode,String localCountyName
            ,String lon,String lat,String userType,String userId,SimpleMyCallBack<ResponseData> simpleMyCallBack){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("localAddress",localAddress);
        map.put("localCityCode",localCityCode);
        map.put("localCityName",localCityName);
        map.put("localCountyCode",localCountyCode);
        map.put("localCountyName",localCountyName);
        map.put("lon",lon);
        map.put("lat",lat);
        map.put("userType",userType);
        map.put("userId",userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.updateUserLonAndLat(map)
                .subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    //选择地址弹窗展示
    public void showCityList(Context context, String type) {
        // The GPS area is handed to CityPicker only when LocationInfoManager holds one; with null,
        // nothing is set here.
        if (LocationInfoManager.getInstance().getLocationBaseArea() != null) {
            CityPicker.setGpsCity(LocationInfoManager.getInstance().getLocationBaseArea());
        }
        // Opens the picker with the GPS city option on, at most 5 history entries and the
        // immersive bar option on; the pick arrives later through the callback, after this method
        // has returned.
        CityPicker.with(context)
                .setUseGpsCity(true)
                .setMaxHistory(5)
                .setUseImmerseBar(true)
                .setOnCityPickerCallBack(new CityPicker.IOnCityPickerCheckedCallBack() {
                    @Override
                    public void onCityPickerChecked(AreaBean area) {
                        // type must not be null, because equals is called on it when the user
                        // picks. "area_list" stores the pick as the plate area with its select
                        // flag and posts code 3024; "area_list_wai" stores it as the main area and
                        // posts 3029; any other value also stores the main area but posts 3007.
                        // For example, showCityList(ctx, "home") ends in setMainBaseArea and code
                        // 3007.
                        if (type.equals("area_list")) {
                            LocationInfoManager.getInstance().setPlateBaseArea(area);
                            LocationInfoManager.getInstance().setPlateIsSelect(area.isSelect());
                            // The area is saved in LocationInfoManager before the event is posted,
                            // so a subscriber that reads the manager on receipt sees the new
                            // value.
                            EventBus.getDefault().post(new DataSynEvent<>(3024,area));
                        } else if (type.equals("area_list_wai")) {
                            LocationInfoManager.getInstance().setMainBaseArea(area);
                            LocationInfoManager.getInstance().setMainIsSelect(area.isSelect());
                            EventBus.getDefault().post(new DataSynEvent<>(3029,area));
                        } else {
                            LocationInfoManager.getInstance().setMainBaseArea(area);
                            LocationInfoManager.getInstance().setMainIsSelect(area.isSelect());
                            EventBus.getDefault().post(new DataSynEvent<>(3007,area));
                        }
                    }
                })
                .open();
    }

    /**
     * Asks for unread notice counts for one user; the list response is handed to the caller
     * unchanged.
     */
    public void newQueryUnreadNoticeNumber(String userId,SimpleMyCallBack<ResponseListData<NewUnreadNoticeNumberBean>> simpleMyCallBack){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.newQueryUnreadNoticeNumber(map)
                .subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Callback form of the version check, leaving the caller to act on the VersionBean.
     */
    public void getVersion(String currVersion,SimpleMyCallBack<ResponseData<VersionBean>> simpleMyCallBack){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("currVersion", currVersion);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getVersion(map).subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Overload without a callback: the same signed request, but the result is passed to
     * MainView.getVersion for the view to handle.
     */
    public void getVersion(String currVersion){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("currVersion", currVersion);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getVersion(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<VersionBean>>() {
                    @Override
                    public void onNext(ResponseData<VersionBean> versionBeanResponseData) {
                        getView().getVersion(versionBeanResponseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The token is the only field this method adds before signing.
     */
    public void userLogout(String token,SimpleMyCallBack<ResponseData> simpleMyCallBack){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("token",token);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.userLogout(map)
                .subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    //查询启动页广告
    public void queryBootPageList(SimpleMyCallBack<ResponseData<BootPageBean>> simpleMyCallBack){
        // No fields are added, so the signature covers only what getNotSignMap supplies.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.queryBootPageList(map)
                .subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    //查询当前区域
    public void queryCurrentArea(String cityCode,String countyCode,String townsCode,String townsName,SimpleMyCallBack<ResponseData<CurrentAreaBean>> simpleMyCallBack){
        // None of the four area fields is checked for null or empty; each is put as given and
        // signed.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("cityCode",cityCode);
        map.put("countyCode",countyCode);
        map.put("townsCode",townsCode);
        map.put("townsName",townsName);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.queryCurrentArea(map)
                .subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    //查询分享链接前缀
    public void querySharePrefixUrl(SimpleMyCallBack<ResponseData<JsonObject>> simpleMyCallBack){
        // Like the boot page query, only the base map is signed; the reply comes back as a loose
        // JsonObject rather than a typed bean.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.querySharePrefixUrl(map)
                .subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    //上次说到哪里了
    public void pastPrompt(String userId,SimpleMyCallBack<ResponseData<PastPromptBean>> simpleMyCallBack){
        // Only the user id is sent; the typed PastPromptBean reply goes to the caller.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.pastPrompt(map)
                .subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    //我的getSvgaData
    public void getSvgaData(SimpleMyCallBack<ResponseData<SvgaDataBean>> simpleMyCallBack){
        // Same empty-parameter pattern as the boot page query, returning SvgaDataBean.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getSvgaData(map)
                .subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }

    //设置密码
    public void setPassword(String userId,String secretData,SimpleMyCallBack<ResponseData> simpleMyCallBack){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        // The secret passes through DESUtil.base64EncodeToString before it enters the map, so the
        // signature is computed over the encoded form, not the raw input.
        map.put("loginPsw", DESUtil.base64EncodeToString(secretData));
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.setPassword(map)
                .subscribe(newMySubscriber(simpleMyCallBack,getView()));
        mCompositeSubscription.add(subscription);
    }
}
