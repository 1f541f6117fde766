/*
 * Reads and writes one user's setting for receiving messages from strangers. Each method starts
 * from the unsigned map from RequestMapUtil, adds the user id (and, for the write, the new value)
 * and signs it. It then calls the matching mApiWrapper endpoint and forwards the raw ResponseData
 * to the view without checking its success flag. The two calls share no state, so they can be made
 * in either order.
 */
package com.jalnotro.helpservice.mvp.presenter.setting;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.RevStrangeMsgSetBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.setting.PersonalChatSettingView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 聊天设置
 */
public class PersonalChatSettingPresenter extends BasePresenter<PersonalChatSettingView> {

    public PersonalChatSettingPresenter( App appContext) {
        super(appContext);
    }

    /**
     * uid is sent as userId. Whatever comes back, success or failure, reaches the view through
     * queryUserRevStrangeMsgSet.
     */
    public  void  queryUserRevStrangeMsgSet( String uid){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", uid);
        // Signing happens after every field is in the map, so any new parameter must be put before
        // this line.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryUserRevStrangeMsgSet(map)
                .subscribe(newMySubscriber(
                        new SimpleMyCallBack<ResponseData<RevStrangeMsgSetBean>>() {
                            @Override
                            public void onNext(ResponseData<RevStrangeMsgSetBean> data) {
                                //获取到数据后不做处理回调给view
                                getView().queryUserRevStrangeMsgSet(data);
                            }
                        }, getView()
                ));

        mCompositeSubscription.add(subscription);

    }

    /**
     * value is sent unchanged as receiveStrangeMsg, so the caller must already supply it in the
     * form the server expects.
     */
    public  void  setUserRevStrangeMsg(String uid,String value){
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", uid);
        map.put("receiveStrangeMsg", value);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.setUserRevStrangeMsg(map)
                .subscribe(newMySubscriber(
                        new SimpleMyCallBack<ResponseData>() {
                            @Override
                            public void onNext(ResponseData data) {
                                //获取到数据后不做处理回调给view
                                getView().setUserRevStrangeMsg(data);
                            }
                        }, getView()
                ));

        mCompositeSubscription.add(subscription);

    }


}
