package com.jalnotro.helpservice.mvp.presenter.message.locality;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AdvisoryMessageBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.locality.ICommentMessageView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.StringUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Loads the comment entries of the industry feed and marks notices as read, reporting both to
 * ICommentMessageView.
 */
public class CommentMessagePresenter extends BasePresenter<ICommentMessageView> {

    public CommentMessagePresenter(App context) {
        super(context);
    }

    /**
     * 行业动态-评论
     *
     * @param userId
     * @param page
     * @param pageSize
     */
    public void industyComment(String userId, String page, String pageSize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // userId, page and pageSize are each put only when StringUtil.setTost returns true. A
        // rejected value is simply missing from the signed request, which is sent anyway.
        if (StringUtil.setTost(userId, "空用户"))
            map.put("userId", userId);
        if (StringUtil.setTost(page, "page"))
            map.put("page", page);
        if (StringUtil.setTost(pageSize, "pageSize"))
            map.put("pageSize", pageSize);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.industyComment(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<AdvisoryMessageBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<AdvisoryMessageBean>> data) {
                        getView().industyCommentSuccess(data);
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
        // noticeIds is omitted when empty, and the mark-read request is still signed and sent.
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
