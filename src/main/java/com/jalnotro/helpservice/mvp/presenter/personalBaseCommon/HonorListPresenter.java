/*
 * Loads a user's honor list with a signed request keyed by user id, and passes it to
 * IHonorListView only when the server reports success.
 */
package com.jalnotro.helpservice.mvp.presenter.personalBaseCommon;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.personalCenter.HonorItemBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.personalBaseCommon.IHonorListView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class HonorListPresenter extends BasePresenter<IHonorListView> {
    public HonorListPresenter(App application) {
        super(application);
    }

    /**
     * 荣誉列表
     * @param user 用户信息
     */
    public void getHonorList(LoginBean user) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // user must be non-null, since getUserId() is called on it directly.
        map.put("userId", user.getUserId());
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getHonorListParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<HonorItemBean>>() {
                    @Override
                    public void onNext(ResponseData<HonorItemBean> data) {
                        // An unsuccessful response stops here, so the view receives no call for it
                        // from this presenter.
                        if(data.isSuccess()){
                            getView().getHonorListSuccess(data);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
