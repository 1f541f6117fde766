/*
 * Backs the publish-new-house screen: loads a listing that is being edited and requests the
 * new-house recommendations for a city. Both requests sign their parameters last and are kept in
 * mCompositeSubscription.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.EditNewHouseBean;
import com.jalnotro.helpservice.bean.NewHouseRecommendBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IIssueNewHouseView;
import com.jalnotro.helpservice.util.Logger;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 发布新房：载入待修改的新房
 */
public class IssueNewHousePresenter extends BasePresenter<IIssueNewHouseView> {

    public IssueNewHousePresenter(App application) {
        super(application);
    }

    /**
     * 获取待修改的新房
     */
    public void getToEditNewHouse(String houseId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("houseId", houseId);
        params.put("sign", SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getToEditNewHouseParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EditNewHouseBean>>() {
                    @Override
                    public void onNext(ResponseData<EditNewHouseBean> responseData) {
                        // The whole response goes to the view, which decides whether it succeeded.
                        // Neither success nor attachment is checked here.
                        getView().toEditNewHouseSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 新房推荐（同首页），按 cityCode 查询；这个页面没有展示它的回调，结果只记入日志。
     */
    public void getNewHouseRecommend(String cityCode) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        // cityCode is the only filter added to the entries of the unsigned base map.
        params.put("cityCode", cityCode);
        params.put("sign", SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getNewHouseRecommendParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<NewHouseRecommendBean>>() {
                    @Override
                    public void onNext(ResponseListData<NewHouseRecommendBean> data) {
                        // fastjson serialises only the data part, and the result is written at
                        // error level. Nothing reaches the view.
                        Logger.getLogger().e("新房推荐：" + JSON.toJSONString(data.getData()));
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
