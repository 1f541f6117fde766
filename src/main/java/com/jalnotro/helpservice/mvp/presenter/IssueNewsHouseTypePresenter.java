/*
 * Sends the publish-new-house form: uploads images one at a time, then publishes a new listing or
 * updates an existing one together with its house types. Publishing and updating build the same
 * field map in houseMap, add the login token and sign last, and updating also sends uid. Both
 * report to publishNewHouseSuccess, so the view cannot tell them apart by callback. Every request
 * needs a logged-in user, since the token and user fields are read from App.getLoginBean().
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.IssueNewHouseBean;
import com.jalnotro.helpservice.bean.NewHouseTypeVoBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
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
     * 上传图片；type 随结果原样交回给 uploadImageSuccess，用来区分图片类别；返回的订阅取消后，结果不再交回
     */
    public Subscription getUploadImage(File file, int type) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        // Only the base entries and the token are signed, and the image itself is not part of the
        // signature.
        params.put("token", App.getLoginBean().getToken());
        params.put("sign", SignUtil.generateSignature(params));

        // The part is labelled image/jpeg whatever the file holds.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The image is sent in the form field imageFile under the file's own name.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("imageFile", file.getName(), photoRequestBody);

        // The signed values go out as separate arguments rather than as one map. Each is therefore
        // read back from the map by its key, appid, timestamp and nonce included.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(
                photo
                , params.get("appid")
                , params.get("timestamp")
                , params.get("nonce")
                , params.get("sign")
                , params.get("token"))
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                    @Override
                    public void onNext(ResponseData<UploadShowLoveImgBean> responseData) {
                        // type is captured from the call, so concurrent uploads each report the
                        // category they were started with.
                        getView().uploadImageSuccess(responseData, type);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
        // Returned so the caller can cancel one upload without touching the other requests held in
        // mCompositeSubscription.
        return subscription;
    }

    /**
     * 发布新房
     */
    public void getPublishNewHouse(IssueNewHouseBean data, List<NewHouseTypeVoBean> houseTypes) {
        Map<String, String> map = houseMap(data, houseTypes);
        // The token is added after houseMap, so it falls inside the signature computed on the next
        // line.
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
        // uid goes in before signing. A null uid is simply left out, which sends the same map as a
        // publish.
        put(map, "uid", data.getUid());
        map.put("token", App.getLoginBean().getToken());
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getUpdateNewHouseParam(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        // Updating reports through the same view callback as publishing.
                        getView().publishNewHouseSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * The listing's fields as filled in over the publish screens (those left empty are not sent),
     * the three image lists as the joined file names and the house types as a JSON array.
     */
    private Map<String, String> houseMap(IssueNewHouseBean data, List<NewHouseTypeVoBean> houseTypes) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // userId and userType are put directly, without the null check that put applies.
        map.put("userId", App.getLoginBean().getUserId());
        map.put("userType", App.getLoginBean().getUserType());//用户类型
        put(map, "projectName", data.getProjectName());
        put(map, "sellAvgPrice", data.getSellAvgPrice());
        put(map, "discount", data.getDiscount());
        put(map, "saleTel", data.getSaleTel());
        put(map, "openSellDate", data.getOpenSellDate());
        put(map, "deliverDate", data.getDeliverDate());
        put(map, "sellStatus", data.getSellStatus());
        put(map, "projectLable", data.getProjectLable());
        put(map, "province", data.getProvince());
        put(map, "city", data.getCity());
        put(map, "county", data.getCounty());
        put(map, "provinceCode", data.getProvinceCode());
        put(map, "cityCode", data.getCityCode());
        put(map, "countyCode", data.getCountyCode());
        put(map, "address", data.getAddress());
        put(map, "landmark", data.getLandmark());
        put(map, "xiaoguotu", data.getXiaoguotu());//效果图
        put(map, "shijingtu", data.getShijingtu());//实景图
        put(map, "yangbanjian", data.getYangbanjian());//样板间
        put(map, "developer", data.getDeveloper());
        put(map, "propertyRightYears", data.getPropertyRightYears());
        put(map, "presellLicenseNo", data.getPresellLicenseNo());
        put(map, "saleAgent", data.getSaleAgent());
        put(map, "sellAddress", data.getSellAddress());
        put(map, "manageCompany", data.getManageCompany());
        put(map, "manageFee", data.getManageFee());
        put(map, "houseType", data.getHouseType());
        put(map, "decoraState", data.getDecoraState());
        put(map, "planArea", data.getPlanArea());
        put(map, "buildArea", data.getBuildArea());
        put(map, "planHouseAmount", data.getPlanHouseAmount());
        put(map, "parkLotAmount", data.getParkLotAmount());
        put(map, "volumeRate", data.getVolumeRate());
        put(map, "greenRate", data.getGreenRate());
        put(map, "projectDes", data.getProjectDes());
        put(map, "scenery", data.getScenery());
        put(map, "supporting", data.getSupporting());
        // fastjson turns the whole list into one JSON array string, e.g. an empty list gives "[]".
        map.put("newHouseTypeVos", JSON.toJSONString(houseTypes));
        return map;
    }

    private static void put(Map<String, String> map, String key, String value) {
        // Only null is skipped, so an empty string is still sent and signed.
        if (value != null) {
            map.put(key, value);
        }
    }
}
