/*
 * Queries the nearby-people video feed, page by page, and delivers the reply either to the
 * attached INearbyVideoView or to a callback the caller supplies. Both overloads build an
 * identical signed request. Text filters are included only when they are non-empty, the current
 * location comes from LocationInfoManager, and the page size is fixed. The signature is computed
 * before "sign" is added. Each subscription is registered in mCompositeSubscription. The two
 * overloads differ only in who receives the result.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.INearbyVideoView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class NearbyVideoPresenter extends BasePresenter<INearbyVideoView> {
    public NearbyVideoPresenter(App appContext) {
        super(appContext);
    }

    /**附近的人动态视频列表查询*/
    public void queryDymcVideoList(String cityCode, String content, String sort,String type,String userId,int page){
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        // Each text filter is dropped when it is null or empty, so passing "" for cityCode gives
        // the same request as passing null.
        if(cityCode != null && !"".equals(cityCode))   params.put("cityCode", cityCode);
        if(content != null && !"".equals(content))   params.put("content", content);
        if(sort != null && !"".equals(sort))   params.put("sort", sort);
        if(type != null && !"".equals(type))   params.put("type", type);
        if(userId != null && !"".equals(userId))   params.put("userId", userId);
        params.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        params.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        // The int page is turned into text, so page 3 becomes "3". The page size is always "20"
        // under the lowercase key "pagesize", whatever the caller wants.
        params.put("page", page+"");
        params.put("pagesize", "20");
        // Signing happens only after every field, including the fixed page size, is in the map, so
        // all of them are covered by the signature.
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.queryDymcVideoList(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<VideoListBean>>() {
                                               @Override
                                               public void onNext(ResponseData<VideoListBean> responseData) {
                                                   // A successful reply goes straight to
                                                   // queryDymcVideoListSuccess; errors reach the view
                                                   // as onError(null), only while it is attached.
                                                   getView().queryDymcVideoListSuccess(responseData);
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

    /**
     * This overload builds the same request but subscribes the caller's raw SimpleMyCallBack.
     * Success and error handling are therefore entirely up to that callback rather than the view
     * methods used above.
     */
    public void queryDymcVideoList(String cityCode, String content, String sort, String type, String userId,int page,SimpleMyCallBack callBack) {
        Map<String,String> params = RequestMapUtil.getNotSignMap();
        if(cityCode != null && !"".equals(cityCode))   params.put("cityCode", cityCode);
        if(content != null && !"".equals(content))   params.put("content", content);
        if(sort != null && !"".equals(sort))   params.put("sort", sort);
        if(type != null && !"".equals(type))   params.put("type", type);
        if(userId != null && !"".equals(userId))   params.put("userId", userId);
        params.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        params.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        params.put("page", page+"");
        params.put("pagesize", "20");
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        // The callback is wrapped by newMySubscriber together with the current view, just as in
        // the overload above.
        Subscription subscription = mApiWrapper.queryDymcVideoList(params).subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }
}
