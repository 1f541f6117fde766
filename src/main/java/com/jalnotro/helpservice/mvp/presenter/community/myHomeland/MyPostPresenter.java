/*
 * Loads paged lists of the logged-in user's own posts and of the posts they favourited, using the
 * same signed parameters and the same response type. Both methods deliver their results to
 * bbsDataSuccess, so the view cannot tell from the callback which list replied and has to track
 * which one it last asked for. Both need a login bean, which supplies the user id and the token
 * sent with each request.
 */
package com.jalnotro.helpservice.mvp.presenter.community.myHomeland;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.BbsDataBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.community.myHomeland.IMyPostView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class MyPostPresenter extends BasePresenter<IMyPostView> {

    public MyPostPresenter(App instance) {
        super(instance);
    }


    /**
     * 我发主动的帖子列表
     */
    public void myBbsDataPage(String page, String pagesize) {
        Map<String, String> body = RequestMapUtil.getNotSignMap();
        body.put("loginUserId", App.getLoginBean().getUserId());
        // page and pagesize are passed as the given strings without parsing, so the caller must
        // format them, for example "1" and "10".
        body.put("page", page);
        body.put("pagesize", pagesize);
        // The token is put into the body explicitly, alongside whatever getNotSignMap supplies,
        // before signing.
        body.put("token", App.getLoginBean().getToken());
        body.put("sign", SignUtil.generateSignature(body));
        Subscription subscription = mApiWrapper.getMyBbsDataPage(body).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<BbsDataBean>>() {

            @Override
            public void onNext(ResponseData<BbsDataBean> bbsDataBeanResponseData) {
                getView().bbsDataSuccess(bbsDataBeanResponseData);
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
     * 收藏帖子列表
     *
     * @param page
     * @param pagesize
     */
    public void myFavoriteDataPage(String page, String pagesize) {
        Map<String, String> body = RequestMapUtil.getNotSignMap();
        body.put("loginUserId", App.getLoginBean().getUserId());
        body.put("page", page);
        body.put("pagesize", pagesize);
        body.put("token", App.getLoginBean().getToken());
        body.put("sign", SignUtil.generateSignature(body));
        Subscription subscription = mApiWrapper.getMyFavoriteDataPagePage(body).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<BbsDataBean>>() {

            @Override
            public void onNext(ResponseData<BbsDataBean> bbsDataBeanResponseData) {
                // Uses the same callback as myBbsDataPage, so responses from the two lists arrive
                // looking the same.
                getView().bbsDataSuccess(bbsDataBeanResponseData);
            }

            @Override
            public void onError(HttpExceptionBean e) {
                // As with the posts list, errors reach the view as onError(null) only when it is
                // attached.
                if (isViewAttached()) {
                    getView().onError(null);
                }
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
