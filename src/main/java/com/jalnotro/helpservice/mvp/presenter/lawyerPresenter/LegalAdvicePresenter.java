/*
 * Drives the legal consultation screen: searching consultations page by page, posting a reply to
 * one, and loading the case types. Each request starts from RequestMapUtil.getMap() and adds no
 * sign entry, unlike the getNotSignMap calls in the sibling presenters. The search and the reply
 * show progress before subscribing and call the view's onCompleted when the stream completes.
 */
package com.jalnotro.helpservice.mvp.presenter.lawyerPresenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.CaseTypeBean;
import com.jalnotro.helpservice.bean.MyConsultBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.lawyerView.ILegalAdviceView;
import com.jalnotro.helpservice.util.RequestMapUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * 法律咨询相关接口
 */
public class LegalAdvicePresenter extends BasePresenter<ILegalAdviceView> {

    public LegalAdvicePresenter(App application) {
        super(application);
    }

    public void getConsultSearch(String caseTypeId, String requirement, int page) {
        Map<String, String> map = RequestMapUtil.getMap();
        map.put("caseTypeId", caseTypeId);
        map.put("requirement", requirement);
        // The int page is sent as text, so 3 becomes "3"; the page size is fixed at 20 per
        // request.
        map.put("page", page + "");
        map.put("pageSize", "20");

        // Progress is shown before subscribing; the onCompleted override below is what hands
        // completion back to the view.
        getView().showProgress();

        Subscription s = mApiWrapper.getConsultSearch(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<MyConsultBean>>() {
                    @Override
                    public void onNext(ResponseData<MyConsultBean> data) {
                        getView().consultSearchSuccess(data);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // super.onCompleted() runs first so that SimpleMyCallBack's own completion
                        // handling happens before the view is told.
                        super.onCompleted();
                        getView().onCompleted();
                    }
                }, getView()));
        mCompositeSubscription.add(s);
    }

    public void getConsultReply(String consultId, String replyUserId, String replyContent) {
        Map<String, String> map = RequestMapUtil.getMap();
        map.put("consultId", consultId);
        map.put("replyUserId", replyUserId);
        map.put("replyContent", replyContent);

        getView().showProgress();

        Subscription s = mApiWrapper.getConsultReply(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<String>>() {
                    @Override
                    public void onNext(ResponseData<String> data) {
                        getView().consultReplySuccess(data);
                    }

                    // There is no onError override here, so a failed reply is left to
                    // SimpleMyCallBack's default handling rather than to the view's onError.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView().onCompleted();
                    }
                }, getView()));
        mCompositeSubscription.add(s);
    }

    public void getCaseTypeList() {
        Map<String, String> map = RequestMapUtil.getMap();
        // The parent type id is fixed at "0" rather than taken from the caller.
        map.put("parentTypeId", "0");

        Subscription s = mApiWrapper.getCaseTypeList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<CaseTypeBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<CaseTypeBean>> data) {
                        getView().caseTypeListSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(s);
    }

}
