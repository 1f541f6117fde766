/*
 * Loads and edits an account's basic information on the server. Both methods build a parameter map
 * from RequestMapUtil.getNotSignMap(), add the login token, sign the map last and hand the
 * response to the view. getUserDetails reports through getDetailSuccess and editSubInfo through
 * editResult.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.BasicinfoBean;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IAccountDetailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.Map;

import rx.Subscription;

public class AccountDetailsPresenter  extends BasePresenter<IAccountDetailsView> {
    public AccountDetailsPresenter(App app) {
        super(app);
    }

    /**
     * 获取用户详情
     * @param userId
     */
    public void getUserDetails(String userId, String roleId) {
        LoginBean loginBean = App.getLoginBean();
        Map<String, String> paramsMap = RequestMapUtil.getNotSignMap();
        paramsMap.put("userId", userId);
        paramsMap.put("userType", roleId);
        paramsMap.put("token", loginBean.getToken());
        paramsMap.put("sign", SignUtil.generateSignature(paramsMap));
        Subscription subscription = mApiWrapper.getBasicinfoDetailParam(paramsMap).
                subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<BasicinfoBean>>() {
                    @Override
                    public void onNext(ResponseData<BasicinfoBean> responseData) {
                        getView().getDetailSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 账号编辑
     * @param bean
     */
    public void editSubInfo(BasicinfoBean bean) {
        Map<String, String> paramsMap = RequestMapUtil.getNotSignMap();
        paramsMap.put("userId", bean.userId);//子账号id
        // Edits are always sent as user type "4", with entUserId set to the logged-in user as the
        // owning account.
        paramsMap.put("userType", "4");

        if(App.getLoginBean() != null){
            App.getLoginBean().getUserAssort();
            paramsMap.put("entUserId", App.getLoginBean().getUserId());
            // Null text fields are sent as empty strings and a null status as "0", so each of
            // these keys holds a value when the signature is computed. sex is passed through as it
            // is.
            paramsMap.put("subAccount", bean.userName == null? "": bean.userName);
            paramsMap.put("password", bean.password == null? "": bean.password);
            paramsMap.put("name", bean.realName == null? "": bean.realName);
            paramsMap.put("sex", bean.sex);
            paramsMap.put("position", bean.position == null? "": bean.position);
            paramsMap.put("empNo", bean.empNo == null? "": bean.empNo);
            paramsMap.put("mobile", bean.mobile == null? "": bean.mobile);
            paramsMap.put("status", bean.status == null? "0": bean.status);

            paramsMap.put("token", App.getLoginBean().getToken());
            paramsMap.put("sign", SignUtil.generateSignature(paramsMap));
            Subscription subscription = mApiWrapper.editBasicinfoBasic(paramsMap)
                    .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                        @Override
                        public void onNext(ResponseData responseData) {
                            getView().editResult(responseData);
                        }

                        @Override
                        public void onError(HttpExceptionBean httpEx) {
                            super.onError(httpEx);
                            // On a network or server error the view still gets editResult, with
                            // null, so it can leave its waiting state; editResult must handle
                            // null.
                            getView().editResult(null);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, getView()));
            mCompositeSubscription.add(subscription);
        }else{
            ToastMaster.toast("对不起，您还没登录！");
        }
    }
}
