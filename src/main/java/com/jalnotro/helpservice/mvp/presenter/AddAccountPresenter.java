/*
 * Submits a new sub-account for a logged-in user. The eight form fields and the session token go
 * into a request map, which is signed and sent through the API wrapper. The response, or a
 * failure, is handed back to the attached IAddSubAccountView. If no login session is stored, only
 * a not-logged-in toast is shown and no request is made.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.AddSubAccount;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IAddSubAccountView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.Map;

import rx.Subscription;

public class AddAccountPresenter extends BasePresenter<IAddSubAccountView> {
    public AddAccountPresenter(App context) {
        super(context);
    }

    /**
     * Requires a stored login session. The token comes from that session, while entUserId comes
     * from the caller and not from the session.
     */
    public void addSubAccountSuccess(String entUserId, String name, String sex, String position, String empNo, String mobile, String account, String pwd) {
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null) {
            Map<String, String> map = RequestMapUtil.getNotSignMap();
            map.put("entUserId", entUserId);
            map.put("name", name);
            map.put("sex", sex);
            map.put("position", position);
            map.put("empNo", empNo);
            map.put("mobile", mobile);
            map.put("account", account);
            map.put("pwd", pwd);
            map.put("token", loginBean.getToken());
            // The signature is computed from the entries in the map at the time of this call. So
            // every request field, token included, must be put before it, and sign is added
            // afterwards so it is not part of its own input.
            String generateSignature = SignUtil.generateSignature(map);
            map.put("sign", generateSignature);

            Subscription subscription = mApiWrapper.addSubAccount(map)
                    .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AddSubAccount>>() {
                        @Override
                        public void onNext(ResponseData<AddSubAccount> addSubAccountResponseData) {
                            getView().getDataSuccess(addSubAccountResponseData);
                        }

                        @Override
                        public void onError(HttpExceptionBean e) {
                            // Failures report null to the view's onError, and only while a view is
                            // still attached.
                            if (isViewAttached()) {
                                getView().onError(null);
                            }
                        }
                    }, getView()));
            mCompositeSubscription.add(subscription);
        } else {
            ToastMaster.toast("对不起，您还没登录！");
        }
    }



}
