package com.jalnotro.helpservice.mvp.presenter.message.locality;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AdvisoryMessageBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.locality.IAdvisoryMessageView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.StringUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Loads the consultation entries of the industry feed and marks notices as read, passing each
 * response to IAdvisoryMessageView.
 */
public class AdvisoryMessagePresenter extends BasePresenter<IAdvisoryMessageView> {

    public AdvisoryMessagePresenter(App context) {
        super(context);
    }

    /**
     * 行业动态-咨询
     *
     * @param userId
     * @param page
     * @param pageSize
     */
    public void industyConsult(String userId, String page, String pageSize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Each parameter is put only when StringUtil.setTost returns true for it. Otherwise it is
        // left out of the request and of the signature, and the request is still sent.
        if (StringUtil.setTost(userId, "空用户"))
            map.put("userId", userId);
        if (StringUtil.setTost(page, "page"))
            map.put("page", page);
        if (StringUtil.setTost(pageSize, "pageSize"))
            map.put("pageSize", pageSize);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.industyConsult(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<AdvisoryMessageBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<AdvisoryMessageBean>> data) {
                        getView().industyConsultSuccess(data);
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
     * 行业动态-通知已读
     *
     * @param noticeIds
     */
    public void industyMarkRead(String noticeIds) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // With empty noticeIds the map carries only what getNotSignMap supplies, and that is what
        // gets signed and sent.
        if (!StringUtil.isEmpty(noticeIds)) {
            map.put("noticeIds", noticeIds);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.industyMarkRead(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().industyMarkReadSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
