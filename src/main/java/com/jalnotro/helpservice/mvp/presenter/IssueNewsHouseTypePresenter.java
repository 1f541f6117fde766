package com.jalnotro.helpservice.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.IssueNewHouseBean;
import com.jalnotro.helpservice.bean.NewHouseTypeVoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.UpLoadImageBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IIssueNewsHouseTypeView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 * 发布新房户型：上传图片，发布或修改新房（含户型列表）
 */
public class IssueNewsHouseTypePresenter extends BasePresenter<IIssueNewsHouseTypeView> {

    public IssueNewsHouseTypePresenter(App application) {
        super(application);
    }

    /**
     * 上传图片；type 随结果原样交回给 uploadImageSuccess，用来区分图片类别
     */
    public void getUploadImage(File file, int type) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("token", App.getLoginBean().getToken());
        params.put("sign", SignUtil.generateSignature(params));

        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("imageFile", file.getName(), photoRequestBody);

        Subscription subscription = mApiWrapper.getCommonUploadImageParam(
                photo
                , params.get("appid")
                , params.get("timestamp")
                , params.get("nonce")
                , params.get("sign")
                , params.get("token"))
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UpLoadImageBean>>() {
                    @Override
                    public void onNext(ResponseData<UpLoadImageBean> responseData) {
                        getView().uploadImageSuccess(responseData, type);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 发布新房
     */
    public void getPublishNewHouse(IssueNewHouseBean data, List<NewHouseTypeVoBean> houseTypes) {
        Map<String, String> map = houseMap(data, houseTypes);
        map.put("token", App.getLoginBean().getToken());
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getPublishNewHouseParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().publishNewHouseSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 修改新房：与发布相同的字段，另带 uid 指明要修改的房源
     */
    public void getUpdateNewHouse(IssueNewHouseBean data, List<NewHouseTypeVoBean> houseTypes) {
        Map<String, String> map = houseMap(data, houseTypes);
        map.put("uid", data.getUid());
        map.put("token", App.getLoginBean().getToken());
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getUpdateNewHouseParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().publishNewHouseSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The listing's fields as filled in over the publish screens, the three image lists as the
     * joined file names and the house types as a JSON array.
     */
    private Map<String, String> houseMap(IssueNewHouseBean data, List<NewHouseTypeVoBean> houseTypes) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", App.getLoginBean().getUserId());
        map.put("userType", App.getLoginBean().getUserType());//用户类型
        map.put("projectName", data.getProjectName());
        map.put("sellAvgPrice", data.getSellAvgPrice());
        map.put("discount", data.getDiscount());
        map.put("saleTel", data.getSaleTel());
        map.put("openSellDate", data.getOpenSellDate());
        map.put("deliverDate", data.getDeliverDate());
        map.put("sellStatus", data.getSellStatus());
        map.put("projectLable", data.getProjectLable());
        map.put("province", data.getProvince());
        map.put("city", data.getCity());
        map.put("county", data.getCounty());
        map.put("provinceCode", data.getProvinceCode());
        map.put("cityCode", data.getCityCode());
        map.put("countyCode", data.getCountyCode());
        map.put("address", data.getAddress());
        map.put("landmark", data.getLandmark());
        map.put("xiaoguotu", data.getXiaoguotu());//效果图
        map.put("shijingtu", data.getShijingtu());//实景图
        map.put("yangbanjian", data.getYangbanjian());//样板间
        map.put("developer", data.getDeveloper());
        map.put("propertyRightYears", data.getPropertyRightYears());
        map.put("presellLicenseNo", data.getPresellLicenseNo());
        map.put("saleAgent", data.getSaleAgent());
        map.put("sellAddress", data.getSellAddress());
        map.put("manageCompany", data.getManageCompany());
        map.put("manageFee", data.getManageFee());
        map.put("houseType", data.getHouseType());
        map.put("decoraState", data.getDecoraState());
        map.put("planArea", data.getPlanArea());
        map.put("buildArea", data.getBuildArea());
        map.put("planHouseAmount", data.getPlanHouseAmount());
        map.put("parkLotAmount", data.getParkLotAmount());
        map.put("volumeRate", data.getVolumeRate());
        map.put("greenRate", data.getGreenRate());
        map.put("projectDes", data.getProjectDes());
        map.put("scenery", data.getScenery());
        map.put("supporting", data.getSupporting());
        map.put("newHouseTypeVos", JSON.toJSONString(houseTypes));
        return map;
    }
}
