/*
 * Builds signed requests for the second-hand house listing form and passes each server response to
 * IIssueOldHouseView. The requests upload an image, publish a listing, fetch the child areas of a
 * region, load one listing for editing and send edits back. Each method takes the base map from
 * RequestMapUtil.getNotSignMap(), adds its own fields, and puts "sign" last from
 * SignUtil.generateSignature. It then calls the matching mApiWrapper endpoint and adds the
 * Subscription to mCompositeSubscription. Callbacks call getView() only when a response arrives.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.EditOldHouseBean;
import com.jalnotro.helpservice.bean.IssueOldHouseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IIssueOldHouseView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.ToastMaster;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class IssueOldHousePresenter extends BasePresenter<IIssueOldHouseView> {


    public IssueOldHousePresenter(App application) {
        super(application);
    }

    /**
     * 上传图片
     * @param file
     */
    public Subscription getUploadImage(File file) {
        // The upload call below reads appid, timestamp and nonce back out of this map, so they
        // come from the base map. The token belongs to the logged-in user in App.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("token", App.getLoginBean().getToken());
        // The signature covers only these text fields, not the image part built below. The
        // argument is evaluated before put runs, so the map being signed does not yet hold "sign".
        params.put("sign", SignUtil.generateSignature(params));


        // The part is labelled image/jpeg whatever the file's real format. The server receives it
        // under the form field "imageFile" with the file's own name.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
//自定义一个请求主体
        MultipartBody.Part photo = MultipartBody.Part.createFormData(
                "imageFile", file.getName(), photoRequestBody);

        // The five signed strings are passed by position, so their order must match the endpoint's
        // parameters. A swap would still compile but would send, say, the nonce where the
        // signature belongs.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(
                photo
                , params.get("appid")
                , params.get("timestamp")
                , params.get("nonce")
                , params.get("sign")
                , params.get("token"))
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                    @Override
                    public void onNext(ResponseData<UploadShowLoveImgBean> upLoadImageBeanResponseData) {
                        getView().uploadImageSuccess(upLoadImageBeanResponseData);

                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
        // The Subscription is stored and also returned, so a caller can unsubscribe this one
        // upload without touching the other requests.
        return subscription;
    }

    /**
     * 发布二手房信息
     * @param data
     */
    public void getPublishSecondHouse(IssueOldHouseBean data) {
        // Every key below is part of the signed content. Renaming or adding one changes both what
        // the endpoint receives and what the signature covers.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", App.getLoginBean().getUserId());
        notSignMap.put("userType", App.getLoginBean().getUserType());//用户类型
        notSignMap.put("xiaoguotu", data.getXiaoguotu());
        notSignMap.put("projectLable", data.getProjectLable());
        notSignMap.put("title", data.getTitle());
        notSignMap.put("projectName", data.getProjectName());
        notSignMap.put("provinceCode", data.getProvinceCode());
        notSignMap.put("cityCode", data.getCityCode());
        notSignMap.put("countyCode", data.getCountyCode());
        notSignMap.put("province", data.getProvince());
        notSignMap.put("city", data.getCity());
        notSignMap.put("county", data.getCounty());
        notSignMap.put("address", data.getAddress());
        notSignMap.put("totalAmount", data.getTotalAmount());
        notSignMap.put("bedroomNum", data.getBedroomNum());
        notSignMap.put("hallNum", data.getHallNum());
        notSignMap.put("toiletNum", data.getToiletNum());
        notSignMap.put("acreage", data.getAcreage());
        notSignMap.put("floor", data.getFloor());
        notSignMap.put("totalFloor", data.getTotalFloor());
        notSignMap.put("houseAge", data.getHouseAge());
        notSignMap.put("decoraState", data.getDecoraState());
        notSignMap.put("orientation", data.getOrientation());
        notSignMap.put("propertyRightYears", data.getPropertyRightYears());
        notSignMap.put("houseType", data.getHouseType());
        notSignMap.put("linkName", data.getLinkName());
        notSignMap.put("linkTel", data.getLinkTel());
        notSignMap.put("introduce", data.getIntroduce());

        notSignMap.put("token", App.getLoginBean().getToken());
        // "sign" must be the final put, because anything added to the map after generateSignature
        // runs would be sent unsigned.
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));

        // publishSecondSuccess receives the ResponseData whether or not its success flag is set,
        // so the view has to check the outcome itself.
        Subscription subscription = mApiWrapper.getPublishSecondHouseListParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().publishSecondSuccess(responseData);
                    }
                }, getView()));

        mCompositeSubscription.add(subscription);

    }

    /**
     * 获取子地区
     * @param id
     */
    public void getChildArea(String id) {
        // Only the parent id and the signature are added, with no token, so this lookup does not
        // read App.getLoginBean().
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("id", id);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getChildAreaParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<AddressBean>>() {


                    @Override
                    public void onNext(ResponseListData<AddressBean> addressResponseListData) {
                        getView().childAreaSuccess(addressResponseListData);
                    }
                }, getView()));

        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取二手房号源
     * @param uid
     */
    public void getToEditSecondHouse(String uid) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        // The method's uid argument is sent under the key houseId. As in getChildArea, no token is
        // sent.
        notSignMap.put("houseId", uid);//房子ID
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getToEditSecondHouseParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EditOldHouseBean>>() {
                    @Override
                    public void onNext(ResponseData<EditOldHouseBean> responseData) {
                        getView().toEditSecondHouseSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 修改二手房信息
     * @param data
     */
    public void getUpdateSecondHouse(IssueOldHouseBean data) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        // The keys match getPublishSecondHouse plus uid, which names the listing being changed. A
        // field added to one method's map has to be added to the other as well.
        notSignMap.put("uid", data.getUid());
        notSignMap.put("userId", App.getLoginBean().getUserId());
        notSignMap.put("userType", App.getLoginBean().getUserType());//用户类型
        notSignMap.put("xiaoguotu", data.getXiaoguotu());
        notSignMap.put("projectLable", data.getProjectLable());
        notSignMap.put("title", data.getTitle());
        notSignMap.put("projectName", data.getProjectName());
        notSignMap.put("provinceCode", data.getProvinceCode());
        notSignMap.put("cityCode", data.getCityCode());
        notSignMap.put("countyCode", data.getCountyCode());
        notSignMap.put("province", data.getProvince());
        notSignMap.put("city", data.getCity());
        notSignMap.put("county", data.getCounty());
        notSignMap.put("address", data.getAddress());
        notSignMap.put("totalAmount", data.getTotalAmount());
        notSignMap.put("bedroomNum", data.getBedroomNum());
        notSignMap.put("hallNum", data.getHallNum());
        notSignMap.put("toiletNum", data.getToiletNum());
        notSignMap.put("acreage", data.getAcreage());
        notSignMap.put("floor", data.getFloor());
        notSignMap.put("totalFloor", data.getTotalFloor());
        notSignMap.put("houseAge", data.getHouseAge());
        notSignMap.put("decoraState", data.getDecoraState());
        notSignMap.put("orientation", data.getOrientation());
        notSignMap.put("propertyRightYears", data.getPropertyRightYears());
        notSignMap.put("houseType", data.getHouseType());
        notSignMap.put("linkName", data.getLinkName());
        notSignMap.put("linkTel", data.getLinkTel());
        notSignMap.put("introduce", data.getIntroduce());
        notSignMap.put("token", App.getLoginBean().getToken());
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));

        Subscription subscription = mApiWrapper.getUpdateSecondHouseParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        // Unlike the other requests here, the result is not passed to the view.
                        // Success shows a fixed toast, and failure shows the server's msg text.
                        if (responseData.isSuccess()){
                            ToastMaster.toast("修改成功");
                        }else {
                            ToastMaster.toast(responseData.getMsg());
                        }
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
