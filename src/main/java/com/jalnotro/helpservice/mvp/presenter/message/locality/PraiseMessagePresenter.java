package com.jalnotro.helpservice.mvp.presenter.message.locality;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AdvisoryMessageBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.locality.IPraiseMessageView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.StringUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Loads the like entries of the industry feed and marks notices as read, reporting both to
 * IPraiseMessageView.
 */
public class PraiseMessagePresenter extends BasePresenter<IPraiseMessageView> {

    public PraiseMessagePresenter(App context) {
        super(context);
    }

    /**
     * 行业动态-点赞
     *
     * @param userId
     * @param page
     * @param pageSize
     */
    public void industyLikes(String userId, String page, String pageSize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Only values for which StringUtil.setTost returns true enter the map. The signature is
        // then computed over whatever was put, so skipped values are neither sent nor signed.
        if (StringUtil.setTost(userId, "空用户"))
            map.put("userId", userId);
        if (StringUtil.setTost(page, "page"))
            map.put("page", page);
        if (StringUtil.setTost(pageSize, "pageSize"))
            map.put("pageSize", pageSize);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.industyLikes(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<AdvisoryMessageBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<AdvisoryMessageBean>> data) {
                        getView().industyLikesSuccess(data);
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
        // Empty noticeIds leaves the key out, yet the request is still signed and sent.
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
