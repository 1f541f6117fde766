/*
 * Loads used-car brand and series data for a brand-picking view. Each method starts from
 * RequestMapUtil.getNotSignMap, adds its own fields, and then appends a signature computed over
 * every entry already in the map. It then calls the matching mApiWrapper endpoint and hands the
 * response to the attached view through getView(). Each subscription is added to the
 * mCompositeSubscription inherited from BasePresenter, alongside the presenter's other requests.
 */
package com.jalnotro.helpservice.mvp.presenter.localService.auto.usedCar;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarBrandsBean;
import com.jalnotro.helpservice.bean.localservice.auto.usedCar.AutoUsedCarSeriesBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.localService.auto.usedCar.IAutoUsedCarBrandView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class AutoUsedCarBrandPresenter extends BasePresenter<IAutoUsedCarBrandView> {

    public AutoUsedCarBrandPresenter(App context){
        super(context);
    }
    //查询全部品牌列表
    public void getCarBrandListAll(){
        Map<String, String> mapNot = RequestMapUtil.getNotSignMap();
        // The signature is computed from the map as it stands here, so it has to be the last entry
        // put; any parameter added after this line would not be part of the computed value.
        mapNot.put("sign", SignUtil.generateSignature(mapNot));
        Subscription subscription = mApiWrapper.usedCarAllBrands(mapNot)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<AutoUsedCarBrandsBean>>(){
                    @Override
                    public void onNext(ResponseData<AutoUsedCarBrandsBean> responseData) {
                        getView().getCarBrandListAllResult(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean httpExceptionBean) {
                        // Adds nothing beyond SimpleMyCallBack's default error handling.
                        super.onError(httpExceptionBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //查询车系列表
    public void usedCarCarSeries(String brandId,String cityCode,String countyCode,String provinceCode){
        // brandId is always put, while each region code below is added only when it is non-null.
        Map<String, String> mapNot = RequestMapUtil.getNotSignMap();
        mapNot.put("brandId",brandId);
        // A null code leaves its key out of the map, and so out of the signature, instead of
        // sending an empty value.
        if (cityCode != null) {
            mapNot.put("cityCode", cityCode);
        }
        if (countyCode != null) {
            mapNot.put("countyCode", countyCode);
        }
        if (provinceCode != null) {
            mapNot.put("provinceCode", provinceCode);
        }
        mapNot.put("sign", SignUtil.generateSignature(mapNot));
        Subscription subscription = mApiWrapper.usedCarCarSeries(mapNot)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AutoUsedCarSeriesBean>>(){
                    @Override
                    public void onNext(ResponseListData<AutoUsedCarSeriesBean> responseData) {
                        // Series come back as a list response (ResponseListData), unlike the
                        // single-object brand response above.
                        getView().usedCarCarSeries(responseData);
                    }

                    @Override
                    public void onError(HttpExceptionBean httpExceptionBean) {
                        super.onError(httpExceptionBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

}
