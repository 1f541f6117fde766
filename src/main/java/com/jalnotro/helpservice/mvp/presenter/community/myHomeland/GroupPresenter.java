/*
 * Fetches one page of the logged-in user's group list for the current main city and hands the
 * response to the IGroupView. The user id comes from the login bean and the city code from
 * LocationInfoManager's main location area, so both must be set before the call.
 */
package com.jalnotro.helpservice.mvp.presenter.community.myHomeland;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.community.MyGroupBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.community.myHomeland.IGroupView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * @Description 用户各城市主页列表
 */
public class GroupPresenter extends BasePresenter<IGroupView> {


    public GroupPresenter(App instance) {
        super(instance);
    }

    /**
     * 社区-会员群-圈子-群组列表
     */
    public void getMyGroupList(int loadPage, int pageSize) {
        Map<String, String> body = RequestMapUtil.getNotSignMap();
        body.put("userId", App.getLoginBean().getUserId());
        body.put("cityCode", LocationInfoManager.getInstance().getMainLocationArea().getCityCode());
        // Page numbers travel as strings, so loadPage 2 and pageSize 20 become "2" and "20".
        body.put("page", loadPage + "");
        body.put("pagesize", pageSize + "");
        // The signature must come after page and pagesize so that both are covered by it.
        body.put("sign", SignUtil.generateSignature(body));
        Subscription subscription = mApiWrapper.getMyGroupList(body).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<MyGroupBean>>() {

            @Override
            public void onNext(ResponseData<MyGroupBean> myGroupListBeanResponseData) {
                getView().getMyGroupListSuccess(myGroupListBeanResponseData);
            }

            @Override
            public void onError(HttpExceptionBean e) {
                // A failure gives the view onError(null), and only while it is still attached.
                if (isViewAttached()) {
                    getView().onError(null);
                }
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
