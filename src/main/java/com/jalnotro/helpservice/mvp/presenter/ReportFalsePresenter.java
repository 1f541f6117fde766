/*
 * Sends a report about a listing, with title, content and contact phone, as a signed map and
 * passes the server response to IReportFalseView. The user id comes from the app's login state
 * rather than from a parameter. The Subscription is kept in the inherited composite.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IReportFalseView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 举报虚假
 */
public class ReportFalsePresenter extends BasePresenter<IReportFalseView> {

    public ReportFalsePresenter(App app) {
        super(app);
    }

    /**
     * 举报
     */
    public void getHouseAgainst(String houseId, String sourceType, String title, String content, String phone) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("houseId", houseId);
        // The user id is read from App.getLoginBean() when the report is sent, so the caller never
        // supplies it.
        map.put("userId", App.getLoginBean().getUserId());
        // sourceType comes from the caller, so one presenter serves every listing type.
        map.put("sourceType", sourceType);
        map.put("title", title);
        map.put("content", content);
        map.put("phone", phone);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription rxSubscription = mApiWrapper.gethouseAgainstParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData response) {
                        // Whatever the server answers reaches the view through gainstSuccess;
                        // nothing is toasted here.
                        getView().gainstSuccess(response);
                    }


                }, getView()));
        this.mCompositeSubscription.add(rxSubscription);
    }
}
