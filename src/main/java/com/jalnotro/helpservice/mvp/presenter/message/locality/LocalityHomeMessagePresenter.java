package com.jalnotro.helpservice.mvp.presenter.message.locality;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.UnreadBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.locality.ILocalityHomeMessageView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.StringUtil;

import java.util.Map;

import rx.Subscription;

/**
 * Fetches the unread total of the industry feed for ILocalityHomeMessageView.
 */
public class LocalityHomeMessagePresenter extends BasePresenter<ILocalityHomeMessageView> {

    public LocalityHomeMessagePresenter(App context) {
        super(context);
    }

    /**
     * 行业动态未读消息总数
     *
     * @param userId
     */
    public void industyUnread(String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // If StringUtil.setTost returns false, userId is omitted and the request is signed and
        // sent without it.
        if (StringUtil.setTost(userId, "空用户"))
            map.put("userId", userId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.industyUnread(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UnreadBean>>() {
                    @Override
                    public void onNext(ResponseData<UnreadBean> data) {
                        getView().industyUnreadSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
