package com.jalnotro.helpservice.mvp.presenter.message.locality;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AdvisoryMessageBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.locality.IAppointmentMessageView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.StringUtil;

import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Loads the appointment entries of the industry feed for IAppointmentMessageView.
 */
public class AppointmentMessagePresenter extends BasePresenter<IAppointmentMessageView> {

    public AppointmentMessagePresenter(App context) {
        super(context);
    }

    /**
     * 行业动态-预约
     *
     * @param userId
     * @param page
     * @param pageSize
     */
    public void industyAppoint(String userId, String page, String pageSize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // A parameter for which StringUtil.setTost returns false is dropped from the map and the
        // signature, but the request still goes out.
        if (StringUtil.setTost(userId, "空用户"))
            map.put("userId", userId);
        if (StringUtil.setTost(page, "page"))
            map.put("page", page);
        if (StringUtil.setTost(pageSize, "pageSize"))
            map.put("pageSize", pageSize);
        // Sign is put last so it covers userId, page and pageSize when present.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.industyAppoint(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<List<AdvisoryMessageBean>>>() {
                    @Override
                    public void onNext(ResponseData<List<AdvisoryMessageBean>> data) {
                        getView().industyAppointSuccess(data);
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
}
