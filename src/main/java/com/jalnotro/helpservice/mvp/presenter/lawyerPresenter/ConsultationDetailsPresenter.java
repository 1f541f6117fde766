/*
 * Drives the consultation detail screen: it loads the consultation and its paged answer list, then
 * acts on a reply by adopting it, liking it or posting a new reply. Each method fills a map from
 * RequestMapUtil.getMap without adding a signature here, sends it through mApiWrapper and forwards
 * the reply to one matching view callback. Calls that show progress first also call the view's
 * onCompleted when their stream completes normally. getAnswerList shows no progress.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.MyConsultBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.IConsultationDetailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;

import java.util.Map;

import rx.Subscription;

public class ConsultationDetailsPresenter extends BasePresenter<IConsultationDetailsView> {

    public ConsultationDetailsPresenter(App mApplication) {
        super(mApplication);
    }

    /**
     * Loads one consultation for userId, with a fixed page size of 20.
     */
    public void getConsultDetails(String consultId, String userId) {
        Map<String, String> stringMap = RequestMapUtil.getMap();
        stringMap.put("consultId", consultId);
        stringMap.put("userId", userId);
        stringMap.put("pageSize", "20");
        // Progress is shown before subscribing, so it is visible for the whole request.
        getView().showProgress();
        Subscription subscription = mApiWrapper.getConsultDetails(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<MyConsultBean.RowsBean>>() {
                    @Override
                    public void onNext(ResponseData<MyConsultBean.RowsBean> responseData) {
                        getView().consultDetailsSuccess(responseData);
                    }

                    // Replaces the inherited error handling without calling it. On failure the
                    // view gets onError(null), and because an Rx stream ends with either an error
                    // or a completion, onCompleted below is not reached.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView().onCompleted();
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Fetches one page of answers. The page is sent as text, so page 3 becomes "3", alongside the
     * same fixed pageSize of 20.
     */
    public void getAnswerList(String consultId, int page) {
        Map<String, String> stringMap = RequestMapUtil.getMap();
        stringMap.put("consultId", consultId);
        stringMap.put("page", "" + page);
        stringMap.put("pageSize", "20");
        Subscription subscription = mApiWrapper.getAnswerList(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<MyConsultBean>>() {
                    @Override
                    public void onNext(ResponseData<MyConsultBean> responseData) {
                        getView().answerListSuccess(responseData);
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
     * Marks the reply replyId as adopted; only replyId is added to the base map.
     */
    public void getAdopt(String replyId) {
        Map<String, String> stringMap = RequestMapUtil.getMap();
        stringMap.put("replyId", replyId);
        getView().showProgress();
        Subscription subscription = mApiWrapper.getAdopt(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        getView().adoptSuccess(responseData);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView().onCompleted();
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Likes replyId on behalf of the logged-in user, so App.getLoginBean() must hold a login when
     * this runs.
     */
    public void getConsultLike(String replyId) {
        Map<String, String> stringMap = RequestMapUtil.getMap();
        stringMap.put("replyId", replyId);
        stringMap.put("userId", App.getLoginBean().getUserId());
        getView().showProgress();
        Subscription subscription = mApiWrapper.getConsultLike(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        getView().consultLikeSuccess(responseData);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView().onCompleted();
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Posts replyContent to consultId as replyUserId. The reply is passed to consultReplySuccess,
     * and errors go to the inherited handler because onError is not overridden.
     */
    public void getConsultReply(String consultId,  String replyUserId, String replyContent) {
        Map<String, String> stringMap = RequestMapUtil.getMap();
        stringMap.put("consultId", consultId);
        stringMap.put("replyUserId", replyUserId);
        stringMap.put("replyContent", replyContent);
        getView().showProgress();
        Subscription subscription = mApiWrapper.getConsultReply(stringMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> responseData) {
                        getView().consultReplySuccess(responseData);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView().onCompleted();
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
