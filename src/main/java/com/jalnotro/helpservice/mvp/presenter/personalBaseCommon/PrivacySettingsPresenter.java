/*
 * Reads and saves a user's privacy settings. Both methods skip null parameters, sign the map, and
 * pass the response unchanged to IPrivacySettingsView.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.setting.PrivacySettingBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IPrivacySettingsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class PrivacySettingsPresenter extends BasePresenter<IPrivacySettingsView> {
    public PrivacySettingsPresenter(App application) {
        super(application);
    }

    /**
     * 获取隐私设置
     * @param loginId 登录ID
     */
    public void getUserSecretInfo(String loginId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // A null loginId leaves "userId" out entirely, so the request is signed and sent with only
        // the base fields.
        if(loginId!=null){
            map.put("userId",loginId);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getUserSecretInfo(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PrivacySettingBean>>() {
                    @Override
                    public void onNext(ResponseData<PrivacySettingBean> data) {
                            getView().getUserSecretInfoSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 保存隐私设置
     * @param loginId 用户ID
     * @param secretType 类型
     * @param status 状态
     */
    public void execute(String loginId,String secretType,String status) {
        // Each of the three values is omitted only when null, while an empty string is still sent.
        // With loginId "7", secretType null and status "1", the map gets userId and status but no
        // secretType.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if(loginId!=null){
            map.put("userId",loginId);
        }
        if(secretType!=null){
            map.put("secretType",secretType);
        }
        if(status!=null){
            map.put("status",status);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.execute(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().executeSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
