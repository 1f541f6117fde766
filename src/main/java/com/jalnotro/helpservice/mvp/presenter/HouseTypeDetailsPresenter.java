/*
 * Loads one house type's details, and the house-type list of a building, for the detail screen.
 * Both requests are signed last and tracked in mCompositeSubscription. On failure, each reports
 * onError(null) to the view only while the view is attached.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HouseTypeDetailsBean;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.NewHouseTypeBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IHouseTypeDetailsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

/**
 * 户型详情，以及同一楼盘的其他户型
 */
public class HouseTypeDetailsPresenter extends BasePresenter<IHouseTypeDetailsView> {

    public HouseTypeDetailsPresenter(App application) {
        super(application);
    }

    public void getNewHouseTypeDeail(String houseTypeId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("houseTypeId", houseTypeId);
        params.put("sign", SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getNewHouseTypeDeailParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<HouseTypeDetailsBean>>() {
                    @Override
                    public void onNext(ResponseData<HouseTypeDetailsBean> data) {
                        // The response goes to the view without any check for success or
                        // attachment.
                        getView().newHouseTypeDeailSuccess(data);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        // The error bean is not passed on, so the view only learns that the
                        // request failed.
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 户型列表。bedroomNum 为 null 时不按居室筛选；onSale 为 true 时只取在售（sellStatus 2）的户型。
     */
    public void getNewHouseType(String houseId, String bedroomNum, boolean onSale) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("houseId", houseId);
        // With bedroomNum "3" and onSale true, the signed map holds houseId, bedroomNum 3 and
        // sellStatus 2 on top of the base entries. With null and false, only houseId is added.
        if (bedroomNum != null) {
            params.put("bedroomNum", bedroomNum);
        }
        if (onSale) {
            params.put("sellStatus", "2");
        }
        // Signing after the optional filters makes the signature cover whichever of them were
        // added.
        params.put("sign", SignUtil.generateSignature(params));
        Subscription subscription = mApiWrapper.getNewHouseTypeParam(params)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<NewHouseTypeBean>>() {
                    @Override
                    public void onNext(ResponseListData<NewHouseTypeBean> data) {
                        // HouseTypePresenter uses this same list callback for the identical
                        // request, but it leaves failures to SimpleMyCallBack's own onError.
                        getView().newHouseTypeSuccess(data);
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
