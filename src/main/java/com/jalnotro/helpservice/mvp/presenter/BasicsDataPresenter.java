/*
 * Loads reference data for forms: the trade types for the logged-in user's category, the list of
 * provinces, and the child areas under a given area code. Each method builds a request map, signs
 * it, calls the matching API wrapper endpoint and forwards the parsed response to the matching
 * IBasicsDataView callback. Every subscription is collected in the presenter's shared composite
 * subscription. Only the trade-type lookup depends on the login session.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.TradeBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IBasicsDataView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.Map;

import rx.Subscription;

public class BasicsDataPresenter extends BasePresenter<IBasicsDataView> {
    public BasicsDataPresenter(App context) {
        super(context);
    }

    /**
     * @description获取用户行业类型
     */
    public void getTradeType() {
        // Both the session and its user category must be present, because the category is sent as
        // userType. Otherwise a not-logged-in toast is shown and no request is made.
        LoginBean loginBean = App.getLoginBean();
        if (loginBean != null && loginBean.getUserAssort() != null) {
            Map<String, String> map = RequestMapUtil.getNotSignMap();
            map.put("userType", loginBean.getUserAssort());
            String generateSignature = SignUtil.generateSignature(map);
            map.put("sign", generateSignature);

            Subscription subscription = mApiWrapper.getTradeTypesParam(map)
                    .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<TradeBean>>() {
                        @Override
                        public void onNext(ResponseData<TradeBean> tradeBeanResponseData) {
                            // tradeTypeSuccess is called for every delivered response, whether or
                            // not the server reported success; no isSuccess check is made here.
                            getView().tradeTypeSuccess(tradeBeanResponseData);
                        }
                    }, getView()));
            mCompositeSubscription.add(subscription);
        } else {
            ToastMaster.toast("对不起，您还没有登录！");
        }
    }

    /**
     * @description获取省份列表
     */
    public void getProvinces() {
        // The province list takes no parameters of its own, so the signature is computed over the
        // base map alone before sign is added.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);

        Subscription subscription = mApiWrapper.getProvincesParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaProvincesBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaProvincesBean> areaProvincesBeanResponseData) {
                        getView().provincesSuccess(areaProvincesBeanResponseData);
                    }
                }, getView()));
        // Storing the subscription in the shared composite keeps it together with the presenter's
        // other pending requests.
        mCompositeSubscription.add(subscription);
    }

    /**
     * @description获取子地址列表
     */
    public void getChildren(String areaCode) {
        // areaCode is the only request field and is signed together with the base map entries.
        // childrenSuccess receives the returned list unchecked.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("areaCode", areaCode);
        String generateSignature = SignUtil.generateSignature(map);
        map.put("sign", generateSignature);

        Subscription subscription = mApiWrapper.getChildrenParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AreaChildrenBean>>() {
                    @Override
                    public void onNext(ResponseListData<AreaChildrenBean> areaChildrenBeanResponseData) {
                        getView().childrenSuccess(areaChildrenBeanResponseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
