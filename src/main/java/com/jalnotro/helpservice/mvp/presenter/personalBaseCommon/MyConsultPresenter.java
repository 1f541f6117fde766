/*
 * Requests one page of the user's consultations with a signed request. Fields that are empty are
 * omitted, and the response goes to IMyConsultView.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.MyConsultBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IMyConsultView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.StringUtil;

import java.util.Map;

import rx.Subscription;

public class MyConsultPresenter extends BasePresenter<IMyConsultView> {
    public MyConsultPresenter(App application) {
        super(application);
    }

    /**
     * 获取我的咨询信息
     *
     */
    public void getMyConsult(String userId,String page,String pageSize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Each field is added only when StringUtil.isEmpty rejects it. For example, userId "12",
        // page "1" and pageSize "" send userId and page with no pageSize key, leaving the page
        // size to the server.
        if(!StringUtil.isEmpty(userId)){
            map.put("userId",userId);
        }
        if(!StringUtil.isEmpty(page)){
            map.put("page",page);
        }
        if(!StringUtil.isEmpty(pageSize)){
            map.put("pageSize",pageSize);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getMyConsult(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<MyConsultBean>>() {
                    @Override
                    public void onNext(ResponseData<MyConsultBean> data) {
                        // The response is forwarded with no isSuccess check.
                        getView().getMyConsultSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
