/*
 * Fetches the other consultation phone numbers for one listing and passes the
 * ResponseData<OtherTelBean> to IOtherConsultingView. It builds a signed map, subscribes through
 * newMySubscriber, and keeps the Subscription in the inherited composite.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.OtherTelBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IOtherConsultingView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class OtherConsultingPresenter extends BasePresenter<IOtherConsultingView> {

    public OtherConsultingPresenter(App app) {
        super(app);
    }


    /**
     * 根据房源id获取其它咨询电话
     */
    public void getOtherConsultation(String houseId, String type) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("houseId", houseId);
        // type is passed through from the caller unchanged, whereas the detail presenters
        // hard-code their listing type. The signature covers both houseId and type.
        map.put("type", type);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription rxSubscription = mApiWrapper.getOtherConsultationParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<OtherTelBean>>() {

                    @Override
                    public void onNext(ResponseData<OtherTelBean> response) {
                        // The view is looked up when the response arrives, not when the request is
                        // made.
                        getView().otherConsultation(response);
                    }

                }, getView()));
        this.mCompositeSubscription.add(rxSubscription);

    }
}
