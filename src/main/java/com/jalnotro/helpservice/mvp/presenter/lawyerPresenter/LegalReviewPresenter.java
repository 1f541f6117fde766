/*
 * Submits a user's evaluation of a consultation reply: three integer scores and a text comment are
 * sent with the logged-in user's id. Progress is shown during the request, and the view receives
 * success, error and completion callbacks.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILegalReviewView;
import com.jalnotro.helpservice.util.RequestMapUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 法律回复评价相关接口
 */
public class LegalReviewPresenter extends BasePresenter<ILegalReviewView> {

    public LegalReviewPresenter(App application) {
        super(application);
    }

    public void getConsultReplyEvaluate(String consultReplyId, int attitudeScore, int profeScore, int respondScore, String content) {
        Map<String, String> map = RequestMapUtil.getMap();
        map.put("consultReplyId", consultReplyId);
        // Requires a logged-in user, because App.getLoginBean() is dereferenced here without a
        // null check, unlike in StatuteDetailsPresenter.
        map.put("userId", App.getLoginBean().getUserId());
        // Each score is converted to text, so an attitudeScore of 4 is sent as "4"; no range check
        // is made here.
        map.put("attitudeScore", attitudeScore + "");
        map.put("profeScore", profeScore + "");
        map.put("respondScore", respondScore + "");
        map.put("content", content);

        getView().showProgress();

        Subscription s = mApiWrapper.getConsultReplyEvaluate(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> data) {
                        getView().consultReplyEvaluateSuccess(data);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // Errors reach the view only while it is attached, with null passed in
                        // place of the exception.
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
        mCompositeSubscription.add(s);
    }

}
