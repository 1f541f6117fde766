/*
 * Lists and deletes the sub-accounts of a user. Listing sends the caller-supplied user's id and
 * token, with page and pageSize as strings. Deletion reads the token from the stored session and
 * sends the account id. Both forward responses unchecked to IBypassAccountView.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.business.SubAccount;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IBypassAccountView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class BypassAccountPresenter extends BasePresenter<IBypassAccountView> {
    public BypassAccountPresenter(App context) {
        super(context);
    }

    /**
     * page and pageSize go out as the given strings, with no range or format check here. loginBean
     * must be non-null.
     */
    public void getSubAccountSuccess(LoginBean loginBean, String page, String pageSize) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", loginBean.getUserId());
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("token", loginBean.getToken());
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);

        Subscription subscription = mApiWrapper.getSubAccounts(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SubAccount>>() {
                    @Override
                    public void onNext(ResponseData<SubAccount> subAccountResponseData) {
                        getView().getSubAccountSuccess(subAccountResponseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 删除子账号
     */
    public void delSubAccount(String accountId, int position) {
        // A stored session is required for the token. Deletion sends no userId, so the account is
        // identified by accountId alone.
        LoginBean loginBean = App.getLoginBean();
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("accountId", accountId);
        map.put("token", loginBean.getToken());

        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);

        Subscription subscription = mApiWrapper.delSubAccount(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SubAccount>>() {
                    @Override
                    public void onNext(ResponseData<SubAccount> subAccountResponseData) {
                        // position is captured by the callback and handed back with the response.
                        // This lets the view know which list row the deleted account occupied
                        // without searching for it.
                        getView().delSubAccount(subAccountResponseData,position);

                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


}
