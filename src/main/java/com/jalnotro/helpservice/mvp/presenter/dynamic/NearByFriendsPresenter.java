/*
 * Sends two paged "nearby" queries to the server and hands each reply to the attached
 * INearByFriendsView. Each method builds a request map the same way: it starts from
 * RequestMapUtil.getNotSignMap(), adds the non-null arguments, adds the current latitude and
 * longitude from LocationInfoManager, signs the map, and then appends the signature under "sign".
 * The signed map goes to the matching mApiWrapper call. The resulting subscription is added to
 * mCompositeSubscription, which the presenter shares with its base class. On success the reply
 * goes to a view callback; on failure the view gets onError(null), but only if it is still
 * attached.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.NearByFriendsBean;
import com.jalnotro.helpservice.bean.dynamic.SearchByFriendsBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.INearByFriendsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class NearByFriendsPresenter extends BasePresenter<INearByFriendsView>{
    public NearByFriendsPresenter(App appContext) {
        super(appContext);
    }
    /**查询附近的用户*/
    public void findNearbyUserListPage(String cityCode, String loginUserId, String nickName, String page, String pageSize,String sort){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        // Optional arguments are added only when they are non-null. A null page or nickName is
        // left out of both the request and the signature, but an empty string is still sent.
        if (page != null)
            params.put("page", page);
        if (pageSize != null)
            params.put("pageSize", pageSize);
        if (cityCode != null)
            params.put("cityCode", cityCode);
        if (loginUserId != null)
            params.put("loginUserId", loginUserId);
        if (nickName != null)
            params.put("nickName", nickName);
        if (sort != null)
            params.put("sort", sort);
        // Latitude and longitude are not parameters of this method. Each call reads them from the
        // main location area as it stands at that moment, so results follow the stored location
        // rather than anything the caller passes.
        params.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        params.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        // The signature is computed over every entry put so far, and only afterwards is it stored
        // under "sign". Any parameter added after this line would not be covered by it.
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.findNearbyUserListPage(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SearchByFriendsBean>>() {
                                               @Override
                                               public void onNext(ResponseData<SearchByFriendsBean> responseData) {
                                                   // Results of this user query are delivered to
                                                   // searchNearbyUserListPageSuccess. The friends query
                                                   // below uses findNearbyUserListPageSuccess instead.
                                                   getView().searchNearbyUserListPageSuccess(responseData);
                                               }

                                               @Override
                                               public void onError(HttpExceptionBean e) {
                                                   // The HttpExceptionBean is not forwarded; the view
                                                   // always receives onError(null) and so cannot read
                                                   // the failure details from this path.
                                                   if (isViewAttached()) {
                                                       getView().onError(null);
                                                   }
                                               }
                                           }, getView()));
        // Registering the subscription in the shared CompositeSubscription lets it be unsubscribed
        // together with the presenter's other pending requests.
        mCompositeSubscription.add(subscription);
    }

    /**查询附近的好友*/
    public void dymcTweetnearUserPage(String sex, String loginUserId, String keyword, String page, String pageSize,String minAge,String maxAge,boolean onlyVip){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        if (page != null)
            params.put("page", page);
        if (pageSize != null)
            params.put("pageSize", pageSize);
        if (loginUserId != null)
            params.put("loginUserId", loginUserId);
        if (keyword != null)
            params.put("keyword", keyword);
        if(minAge != null)
            params.put("minAge", minAge);
        if(maxAge != null)
            params.put("maxAge", maxAge);
        // Unlike the other optional fields, sex is also skipped when it is an empty string, so ""
        // means no sex filter rather than an empty one.
        if(sex != null && !"".equals(sex))
            params.put("sex", sex);
        params.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        params.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        // The boolean is always sent as text, "true" or "false", and is included in the signature.
        params.put("onlyVip", onlyVip+"");
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.dymcTweetnearUser(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<NearByFriendsBean>>() {
                    @Override
                    public void onNext(ResponseData<NearByFriendsBean> inputInfomationBeanResponseData) {
                        // Results of this friends query are delivered to
                        // findNearbyUserListPageSuccess, the reverse of what the names of the two
                        // methods suggest.
                        getView().findNearbyUserListPageSuccess(inputInfomationBeanResponseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
