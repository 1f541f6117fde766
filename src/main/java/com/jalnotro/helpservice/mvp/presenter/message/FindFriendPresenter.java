/*
 * Drives the find-friend screen with signed requests. The requests search strangers by optional
 * filters, list nearby users from the stored location, follow a user, walk the area tree from
 * provinces to child areas, and fetch share info. Most methods build the base map from
 * RequestMapUtil, add parameters, sign it with SignUtil and store the result as "sign".
 * getShareInfo skips that signing step. Replies reach the FindFriendView through an inline
 * callback's onNext, except follow, which uses the caller's callback. Each subscription is added
 * to mCompositeSubscription so pending requests can be released together.
 */
package com.jalnotro.helpservice.mvp.presenter.message;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.dynamic.NearByFriendsBean;
import com.jalnotro.helpservice.bean.message.FolloMsgsBean;
import com.jalnotro.helpservice.bean.message.StrangerListBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.FindFriendView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class FindFriendPresenter extends BasePresenter<FindFriendView> {

    public FindFriendPresenter(App app) {
        super(app);
    }

    /**
     * Only the filters that carry text are sent, so a null or empty filter is neither sent nor
     * signed. For example, city "" and sex "1" yield a request with userId, sex, page and pagesize
     * only.
     */
    public void searchStranger(String userId, String city, String cityCode, String province,
                               String provinceCode, String constellation, String search,
                               String sex, String startAge, String endAge, String position,
                               String page, String pagesize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        if (city != null && !city.equals("")) {
            map.put("city", city);
        }
        if (cityCode != null && !cityCode.equals("")) {
            map.put("cityCode", cityCode);
        }
        if (province != null && !province.equals("")) {
            map.put("province", province);
        }
        if (provinceCode != null && !provinceCode.equals("")) {
            map.put("provinceCode", provinceCode);
        }
        if (constellation != null && !constellation.equals("")) {
            map.put("constellation", constellation);
        }
        if (search != null && !search.equals("")) {
            map.put("search", search);
        }
        if (sex != null && !sex.equals("")) {
            map.put("sex", sex);
        }
        if (startAge != null && !startAge.equals("")) {
            map.put("startAge", startAge);
        }
        if (endAge != null && !endAge.equals("")) {
            map.put("endAge", endAge);
        }
        if (position != null && !position.equals("")) {
            map.put("position", position);
        }
        // userId, page and pagesize are put with no checks, so they are sent even when null. The
        // key here is lowercase "pagesize".
        map.put("page", page);
        map.put("pagesize", pagesize);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.searchStranger(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<StrangerListBean>>() {
                    @Override
                    public void onNext(ResponseData<StrangerListBean> data) {
                        // getView() is read when the reply arrives, not when the request is made.
                        getView().searchStranger(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void searchNearMan(String loginUserId, String page, String pageSize) {
        // lat, lon and cityCode come from the main location area stored by LocationInfoManager, so
        // that area must be set before this runs. onlyVip is fixed to "false", so results are not
        // limited to VIP users.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        map.put("onlyVip", "false");
        map.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        map.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        map.put("page", page);
        // This request uses the camel-case key "pageSize", unlike searchStranger.
        map.put("pageSize", pageSize);
        map.put("cityCode",  LocationInfoManager.getInstance().getMainLocationArea().getCityCode());
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.dymcTweetnearUser(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<NearByFriendsBean>>() {
                    @Override
                    public void onNext(ResponseData<NearByFriendsBean> data) {
                        getView().searchNearMan(data);
                    }

                    // Overrides the error path so the view gets onError(null), and only while a
                    // view is still attached; no error detail is passed along.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /***
     * 关注
     */
    public void follow(String userId, String followUserId, SimpleMyCallBack<ResponseData<FolloMsgsBean>> back) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("followUserId", followUserId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.follow(map)
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The top level of the area tree: only the base entries are signed. The view receives the list
     * through provincesSuccess.
     */
    public void getProvinces() {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getProvincesParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaProvincesBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaProvincesBean> data) {
                        getView().provincesSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Fetches the children of one area code, e.g. a province code taken from the getProvinces
     * result, and passes the list to childrenSuccess.
     */
    public void getChildren(String areaCode) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("areaCode", areaCode);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getChildrenParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaChildrenBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaChildrenBean> data) {
                        getView().childrenSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 获取分享信息
     */
    public void getShareInfo(String type) {
        // No signature is computed here; the map holds the base entries plus type and the
        // logged-in userId, and goes to a full address given at the call site.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("type", type);
        map.put("userId", App.getLoginBean().getUserId());
        Subscription subscription = mApiWrapper.getShareInfo("http://m.service.example//weixin/activity/share/getShareInfo", map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<JsonObject>>() {
                    @Override
                    public void onNext(ResponseData<JsonObject> data) {
                        getView().getShareInfoResult(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
