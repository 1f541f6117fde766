/*
 * Fetches a building's house-type list, optionally filtered by bedroom count and sale state, and
 * the number of house types per bedroom count. Each response is passed to the view as is. Both
 * requests are signed after all parameters are set and are kept in mCompositeSubscription. Neither
 * request overrides onError.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HouseTypeNumBean;
import com.jalnotro.helpservice.bean.NewHouseTypeBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IHouseTypeView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 新房户型列表
 */
public class HouseTypePresenter extends BasePresenter<IHouseTypeView> {

    public HouseTypePresenter(App application) {
        super(application);
    }

    /**
     * 户型列表。bedroomNum 为 null 时不按居室筛选；onSale 为 true 时只取在售（sellStatus 2）的户型。
     */
    public void getNewHouseType(String houseId, String bedroomNum, boolean onSale) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("houseId", houseId);
        if (bedroomNum != null) {
            params.put("bedroomNum", bedroomNum);
        }
        if (onSale) {
            params.put("sellStatus", "2");
        }
        // The map is signed last, so any filter put in above is covered, and nothing can be added
        // after.
        params.put("sign", SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getNewHouseTypeParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<NewHouseTypeBean>>() {
                    @Override
                    public void onNext(ResponseListData<NewHouseTypeBean> data) {
                        // The response is passed on unchecked, and any failure goes to
                        // SimpleMyCallBack's default onError, not to the view here.
                        getView().newHouseTypeSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 各居室户型数量
     */
    public void getNewHouseTypeNum(String houseId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        // Only houseId is sent, and the counts come back in a single HouseTypeNumBean that is
        // handed to newHouseTypeNum as is.
        params.put("houseId", houseId);
        params.put("sign", SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getNewHouseTypeNumParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<HouseTypeNumBean>>() {
                    @Override
                    public void onNext(ResponseData<HouseTypeNumBean> data) {
                        getView().newHouseTypeNum(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
