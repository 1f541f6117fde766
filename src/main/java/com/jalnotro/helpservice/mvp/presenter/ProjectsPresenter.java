/*
 * Loads the detail of one new-house project by houseId and passes the ResponseData<ProjectsBean>
 * to IProjectsView. It follows the same steps as the other presenters: base map, fields, sign,
 * subscribe, then store the Subscription.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ProjectsBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IProjectsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class ProjectsPresenter extends BasePresenter<IProjectsView> {
    public ProjectsPresenter(App app) {
        super(app);
    }

    /**
     * 根据房源id获取新房详情信息
     */

    public void getStateDeail(String houseId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Only houseId is added; there is no userId or type, so the sign is computed over houseId
        // plus whatever the base map holds.
        map.put("houseId", houseId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription rxSubscription = mApiWrapper.getEstateDeailParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ProjectsBean>>() {

                    @Override
                    public void onNext(ResponseData<ProjectsBean> response) {
                        getView().stateDeailSuccess(response);
                    }

                }, getView()));
        // The Subscription is kept only in the inherited composite, since the method returns
        // nothing.
        this.mCompositeSubscription.add(rxSubscription);
    }
}
