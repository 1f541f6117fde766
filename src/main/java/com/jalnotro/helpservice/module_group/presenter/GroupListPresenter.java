/*
 * Fetches the group list for one user, optionally narrowed by a search string, with the user's
 * main location attached. queryNewOwnGroupList signs the map after adding userId, search, lat, lon
 * and cityCode, then forwards the response to the view's queryNewOwnGroupListResult.
 */
package com.jalnotro.helpservice.module_group.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupNewOwnListBean;
import com.jalnotro.helpservice.module_group.imp.GroupListView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class GroupListPresenter extends BasePresenter<GroupListView> {
    public GroupListPresenter(App application) {
        super(application);
    }

    public void queryNewOwnGroupList(String userId,String search){
        Map<String,String> map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);
        map.put("search",search);
        // lat, lon and cityCode are all read from the main location area at call time, so the list
        // follows the current stored location rather than anything the caller passes.
        map.put("lat",LocationInfoManager.getInstance().getMainLocationArea().getLat());
        map.put("lon",LocationInfoManager.getInstance().getMainLocationArea().getLon());
        map.put("cityCode",LocationInfoManager.getInstance().getMainLocationArea().getCityCode());
        map.put("sign",SignUtil.generateSignature(map));

        Subscription subscription = mApiWrapper.queryNewOwnGroupList(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupNewOwnListBean>>() {
                    @Override
                    public void onNext(ResponseData<GroupNewOwnListBean> groupNewOwnListBeanResponseData) {
                        getView().queryNewOwnGroupListResult(groupNewOwnListBeanResponseData);
                    }
                },getView()));
        mCompositeSubscription.add(subscription);
    }
}
