/*
 * Fetches two kinds of social notices for one user, the general notice list and greeting messages,
 * and forwards each reply to IMessageSocialContactView. Both methods sign a map holding only
 * userId, call their own mApiWrapper endpoint and parse into SocialContacNoticeBean, but report
 * through separate view callbacks so the view can tell the two apart.
 */
package com.jalnotro.helpservice.mvp.presenter.message;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.SocialContacNoticeBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.IMessageSocialContactView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 消息 -- 消息模块
 */
public class MessageSocialContactPresenter extends BasePresenter<IMessageSocialContactView> {

    public MessageSocialContactPresenter(App api) {
        super(api);
    }

    //获取社交通知消息
    public void querySocialNoticeMsg(String userId) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        bodyMap.put("userId", userId);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.socialNoticeMsg(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SocialContacNoticeBean>>() {
            @Override
            public void onNext(ResponseData<SocialContacNoticeBean> obj) {
                // No isSuccess check and no onError override: the raw response goes to the view,
                // and transport errors take SimpleMyCallBack's default path.
                getView().querySocialNoticeMsgResult(obj);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //获取打招呼消息
    public void queryHelloMsg(String userId) {
        Map<String, String> bodyMap = RequestMapUtil.getNotSignMap();
        bodyMap.put("userId", userId);
        bodyMap.put("sign", SignUtil.generateSignature(bodyMap));
        Subscription subscription = mApiWrapper.helloMsg(bodyMap).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SocialContacNoticeBean>>() {
            @Override
            public void onNext(ResponseData<SocialContacNoticeBean> obj) {
                // Same bean type as querySocialNoticeMsg, so only this callback tells the view
                // which request answered.
                getView().queryHelloMsgResult(obj);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }


}
