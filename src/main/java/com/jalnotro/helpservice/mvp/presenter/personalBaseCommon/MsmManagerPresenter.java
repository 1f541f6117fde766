/*
 * Reads and updates a user's notification settings. Each method signs its parameters, sends them
 * through mApiWrapper, and passes the response unchanged to the matching MsmManagerView method of
 * the same name. Neither method checks isSuccess or null inputs.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.NoticeConfigBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.MsmManagerView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class MsmManagerPresenter extends BasePresenter<MsmManagerView>{
    public MsmManagerPresenter(App application) {
        super(application);
    }

    /**
     * 查询通知设置配置项
     * @param loginId 登录ID
     */
    public void queryNoticeConfig(String loginId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // The value named loginId is sent under the key "userId", and it is put even when null.
        map.put("userId",loginId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryNoticeConfig(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<NoticeConfigBean>>() {
                    @Override
                    public void onNext(ResponseData<NoticeConfigBean> data) {
                        getView().queryNoticeConfig(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 修改通知配置
     * @param isReceive 是否接收通知
     * @param noticeType 通知类型
     * @param userId 用户ID
     */
    public void updateNoticeConfig(String isReceive,String noticeType,String userId) {
        // isReceive, noticeType and userId are all put as given. The server decides which notice
        // type changes and to which state. The untyped response goes to updateNoticeConfig on the
        // view.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("isReceive",isReceive);
        map.put("noticeType",noticeType);
        map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.updateNoticeConfig(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().updateNoticeConfig(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
