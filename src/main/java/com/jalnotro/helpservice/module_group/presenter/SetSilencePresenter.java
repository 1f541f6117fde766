/*
 * Sends a signed request that bans a user in a group for a given time and passes the response to
 * the attached SetSilenceView. The map is built, signed and subscribed in that order, and the
 * subscription is kept in mCompositeSubscription.
 */
package com.jalnotro.helpservice.module_group.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.imp.SetSilenceView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class SetSilencePresenter extends BasePresenter<SetSilenceView>
{
    public SetSilencePresenter(App app) { super(app); }
    public void setUserBanned(String userId,String groupId,String time){

        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("userId", userId);
        requestMap.put("groupId", groupId);
        // The time argument travels under the key minute, so callers must supply the ban length as
        // a count of minutes in string form.
        requestMap.put("minute",time );
        // The signature is generated from the map after all three fields are in it, so any added
        // field must go before this line.
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        Subscription subscription = mApiWrapper.setUserBanned(requestMap
        ).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

            @Override
            public void onNext(ResponseData responseData) {
                getView().setUserBanned(responseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);


    }
}
