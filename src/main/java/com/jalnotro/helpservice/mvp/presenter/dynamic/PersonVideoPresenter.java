/*
 * Loads one user's video posts page by page and delivers them to the attached IPersonVideoView.
 * The request map starts from RequestMapUtil.getNotSignMap(), adds the login id when someone is
 * logged in, adds the non-null arguments, and is then signed. The signed map goes to
 * mApiWrapper.myDymcVideoList, and the subscription is added to mCompositeSubscription. Success
 * goes to myDymcVideoListSuccess, and errors go to onError(null) while the view is attached.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IPersonVideoView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class PersonVideoPresenter extends BasePresenter<IPersonVideoView> {
    public PersonVideoPresenter(App appContext) {
        super(appContext);
    }

    /**个人视频动态列表接口*/
    public void myDymcVideoList(String userId,String page,String pagesize){
        Map<String,String> param = RequestMapUtil.getNotSignMap();
        // Without a login bean, loginUserId is omitted and the request is made as a guest.
        if (App.getLoginBean() != null)
            param.put("loginUserId", App.getLoginBean().getUserId());
        // Pagination values are passed through as strings exactly as given, under the lowercase
        // key "pagesize". A null page or size is left out of both the request and the signature.
        if(userId != null) param.put("userId", userId);
        if(page != null)   param.put("page", page);
        if(pagesize != null)   param.put("pagesize", pagesize);
        String sign = SignUtil.generateSignature(param);
        param.put("sign", sign);
        Subscription subscription = mApiWrapper.myDymcVideoList(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<VideoListBean>>() {
                                               @Override
                                               public void onNext(ResponseData<VideoListBean> responseData) {
                                                   getView().myDymcVideoListSuccess(responseData);
                                               }

                                               @Override
                                               public void onError(HttpExceptionBean e) {
                                                   // The HttpExceptionBean is dropped; the attached
                                                   // view only learns that the request failed.
                                                   if (isViewAttached()) {
                                                       getView().onError(null);
                                                   }
                                               }
                                           }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
