/*
 * Logs the current user out. It sends userId and the token of App's stored login bean, signed, to
 * the logout endpoint. On a successful reply it clears the login bean, shows a confirmation toast
 * and asks the view to finish its activity. On a failed reply it toasts the server message and
 * leaves the login state alone.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.ISettingView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.Map;

import rx.Observable;
import rx.Subscription;

/**
 * 设置
 *
 */
public class SettingPresenter extends BasePresenter<ISettingView> {

    public SettingPresenter(App app) {
        super(app);
    }

   public void getLogout(String userId){
       Map<String, String> map = RequestMapUtil.getNotSignMap();
       map.put("userId", userId);
       // Reads the token from App.getLoginBean() without a null check, so this needs a logged-in
       // user.
       map.put("token",App.getLoginBean().getToken());
       map.put("sign", SignUtil.generateSignature(map));
       Observable<ResponseData> observable = mApiWrapper.getAccountLogoutParam(map);
       Subscription subscription = observable.subscribe(newMySubscriber(
               new SimpleMyCallBack<ResponseData>() {
                   @Override
                   public void onNext(ResponseData data) {
                       if (data.isSuccess()){
                           // The login bean is cleared only after the server confirms, so a failed
                           // logout leaves the user logged in.
                           App.setLoginBean(null);
                           ToastMaster.toast("退出登录成功");
                           getView().finishActivity();
                       }else {
                           ToastMaster.toast(data.getMsg());
                       }
                   }
               }, getView()));
       mCompositeSubscription.add(subscription);
   }

}
