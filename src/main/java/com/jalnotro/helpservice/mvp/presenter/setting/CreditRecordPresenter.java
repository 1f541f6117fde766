/*
 * Requests one page of the logged-in user's credits record and passes the server response to the
 * attached view. The request map gets paging and user fields and is signed last. It is then sent
 * through mApiWrapper, and the subscription is kept in mCompositeSubscription with the presenter's
 * other requests.
 */
package com.jalnotro.helpservice.mvp.presenter.setting;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.CreditsRecord;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.setting.ICreditsRecordView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class CreditRecordPresenter extends BasePresenter<ICreditsRecordView> {
    public CreditRecordPresenter(App appContext) {
        super(appContext);
    }

    /**
     * page and pageSize are sent as the strings given. loginBean must be non-null, because its
     * user id is read while the map is built, before any request starts.
     */
    public void getMyAppoints(LoginBean  loginBean,String page,String pageSize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("userId", loginBean.getUserId());
        // The signature is computed from the map as it stands at this point, so it has to be the
        // last entry added.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getCreditsRecord(map)
                .subscribe(newMySubscriber(
                        new SimpleMyCallBack<ResponseData<CreditsRecord>>() {
                            @Override
                            public void onNext(ResponseData<CreditsRecord> data) {
                                getView().getCreditsRecords(data);
                            }

                            @Override
                            public void onError(HttpExceptionBean e) {
                                // The view may already be detached when a request fails, so
                                // attachment is checked before onError is sent. No message is
                                // passed, only null.
                                if (isViewAttached()) {
                                    getView().onError(null);
                                }
                            }
                        }, getView()

                ));

        mCompositeSubscription.add(subscription);
    }

}
