/*
 * Sends two requests for the personal-info editing screen: one updates nickname and birthday, and
 * the other fetches the list of positions. Both build a map from RequestMapUtil.getNotSignMap and
 * add a sign computed last over its contents. Each then calls mApiWrapper, passes the response to
 * an IEditPersonalInfoView success method, and adds the subscription to mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.PersonalInfoBean;
import com.jalnotro.helpservice.bean.dynamic.PositionBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IEditPersonalInfoView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class EditPersonalInfoPresenter extends BasePresenter<IEditPersonalInfoView> {
    public EditPersonalInfoPresenter(App application) {
        super(application);
    }

    /**
     * 修改昵称,生日操作(用户)
     */
    public void getUpdateNikeNameAndBirthday(String nickName, String birthday,String userId) {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();//除自己的参数（userId）后面签名
        // nickName is only null-checked, so an empty string is still sent, while birthday and
        // userId are dropped when empty. For example, ("", "", "u1") sends nickName="" and
        // userId="u1" but no birthday.
        if(nickName!=null){
            stringMap.put("nickName", nickName);
        }
        if(birthday!=null&&!"".equals(birthday)){
            stringMap.put("birthday", birthday);
        }
        if(userId!=null&&!"".equals(userId)){
            stringMap.put("userId", userId);
        }
        // The sign is computed after the optional fields, so it covers exactly the entries chosen
        // above.
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription rxSubscription = mApiWrapper.getUpdateNikeNameAndBirthday(stringMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PersonalInfoBean>>() {

                    @Override
                    public void onNext(ResponseData<PersonalInfoBean> data) {
                        getView().getUpdateNikeNameAndBirthdaySuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

    /**
     * 查询职业
     */
    public void getAllPosition() {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        // No request fields are added, so the sign covers only the entries that getNotSignMap
        // supplies.
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription rxSubscription = mApiWrapper.getAllPosition(stringMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<PositionBean>>() {

                    @Override
                    public void onNext(ResponseData<PositionBean> data) {
                        // The position list response is forwarded to the view as returned.
                        getView().getAllPositionSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }
}
