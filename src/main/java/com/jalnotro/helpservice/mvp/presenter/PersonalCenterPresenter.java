/*
 * Backs the personal center screen. It shows a dialog prompting verification, and it fetches the
 * user's verification status, basic profile and Integral data from the server. Each fetch takes a
 * LoginBean and sends its userId, user type and token in a signed map. The reply goes to the
 * matching IPersonalCenterView method, and the subscription is added to the shared
 * mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AuthenticationInfo;
import com.jalnotro.helpservice.bean.BasicinfoBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.Integral;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IPersonalCenterView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class PersonalCenterPresenter extends BasePresenter<IPersonalCenterView> {
    public PersonalCenterPresenter(App app) {
        super(app);
    }

    /**
     * The dialog cannot be dismissed by touching outside it. The close icon only dismisses, while
     * the auth text first notifies the view through onClickAuth and then dismisses.
     */
    public void showAddLabelDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_auth, null);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        TextView tvAuth = view.findViewById(R.id.tvAuth);
        // Declared final so both click listeners below can capture the same dialog instance.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).setView(view).create();
        dialog.setCanceledOnTouchOutside(false);
        ivClose.setOnClickListener(view1 -> {
            dialog.dismiss();
        });

        tvAuth.setOnClickListener(view1 -> {
            getView().onClickAuth();
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * A null loginBean makes this a no-op. The user type here comes from getUserAssort, while the
     * other two fetches use getUserType.
     */
    public void getAuthInfo(LoginBean loginBean) {
        if (loginBean != null) {
            Map<String, String> map = RequestMapUtil.getNotSignMap();
            map.put("userId", loginBean.getUserId());
            map.put("userType", loginBean.getUserAssort());
            map.put("token", loginBean.getToken());
            String sign = SignUtil.generateSignature(map);
            map.put("sign", sign);
            // Prints each signed parameter, including sign, to standard output.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // never print the token itself
                String value = "token".equals(entry.getKey()) ? "***" : entry.getValue();
                System.out.println("Key = " + entry.getKey() + ", Value = " + value);
            }
            Subscription subscription = mApiWrapper.getAuthInfo(map)
                    .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AuthenticationInfo>>() {
                        @Override
                        public void onNext(ResponseData<AuthenticationInfo> responseData) {
                            // Only a successful response reaches isAuth, and only its data part is
                            // passed. A failure produces no view call here.
                            if (responseData.isSuccess()) {
                                getView().isAuth(responseData.getData());
                            }
                        }
                    }, getView()));
            mCompositeSubscription.add(subscription);

        }
    }


    /**
     * There is no null check here, so the caller must pass a LoginBean. The whole response goes to
     * enterpriseSuccess regardless of success.
     */
    public void getEnterprise(LoginBean loginBean) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", loginBean.getUserId());
        map.put("userType", loginBean.getUserType());
        map.put("token", loginBean.getToken());
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getBasicinfoDetailParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<BasicinfoBean>>() {
                    @Override
                    public void onNext(ResponseData<BasicinfoBean> responseData) {
                        getView().enterpriseSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Fetches the Integral data with the same three signed fields and hands the full response to
     * getUserIntegral, so a LoginBean must be passed here too.
     */
    public void getUserIntegral(LoginBean loginBean) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", loginBean.getUserId());
        map.put("userType", loginBean.getUserType());
        map.put("token", loginBean.getToken());
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        Subscription subscription = mApiWrapper.getUserIntegral(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<Integral>>() {
                    @Override
                    public void onNext(ResponseData<Integral> responseData) {
                        getView().getUserIntegral(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
