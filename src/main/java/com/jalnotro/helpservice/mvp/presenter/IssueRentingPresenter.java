/*
 * Drives the rental listing form and hands each server response to IIssueRentingView. Its requests
 * upload listing images, fetch the child areas of a region id, post a new lease listing, load one
 * listing by houseId for editing and send edits back. Each request starts from
 * RequestMapUtil.getNotSignMap(), gains its own fields and ends with a "sign" that
 * SignUtil.generateSignature computes over the map as it stands. The Subscription joins
 * mCompositeSubscription from BasePresenter, and callbacks call getView() only when a response
 * arrives.
 */
package com.jalnotro.helpservice.mvp.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.bean.EditLeaseHouseBean;
import com.jalnotro.helpservice.bean.IssueRentingHouseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.IIssueRentingView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class IssueRentingPresenter extends BasePresenter<IIssueRentingView> {


    public IssueRentingPresenter(App application) {
        super(application);
        
    }

    /**
     * 上传图片
     * @param file
     */
    public Subscription getUploadImage(File file) {
        // appid, timestamp and nonce are read back from this map when the upload is sent, so they
        // come from the base map. The token belongs to the logged-in user.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("token", App.getLoginBean().getToken());
        // The map is signed before the image part exists, so the signature covers these text
        // fields but not the file bytes.
        params.put("sign", SignUtil.generateSignature(params));


        // The media type is fixed to image/jpeg for every file. OkHttp puts the field name
        // "imageFile" and the file's name in the part's Content-Disposition header.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
//自定义一个请求主体
        MultipartBody.Part photo = MultipartBody.Part.createFormData(
                "imageFile", file.getName(), photoRequestBody);

        // The strings are passed by position, so a reordering would still compile but would put
        // values into the wrong parameters.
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
        // The Subscription is returned as well as stored, so this one upload can be cancelled on
        // its own.
        return subscription;
    }

    /**
     * 发布租房信息
     * @param data
     */
    public void getPublishLeaseHouse(IssueRentingHouseBean data) {
        // The map differs from the one in getUpdateLeaseHouse only in lacking uid. Every other key
        // is the same, so the two lists must change together.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", App.getLoginBean().getUserId());
        notSignMap.put("collocation", data.getCollocation());//配置
        notSignMap.put("projectLable", data.getProjectLable());
        notSignMap.put("xiaoguotu", data.getXiaoguotu());//效果图
        notSignMap.put("title", data.getTitle());
        notSignMap.put("projectName", data.getProjectName());
        notSignMap.put("province", data.getProvince());
        notSignMap.put("provinceCode", data.getProvinceCode());
        notSignMap.put("cityCode", data.getCityCode());
        notSignMap.put("city", data.getCity());
        notSignMap.put("county", data.getCounty());
        notSignMap.put("countyCode", data.getCountyCode());
        notSignMap.put("address", data.getAddress());
        notSignMap.put("rent", data.getRent());//租金
        notSignMap.put("demand", data.getDemand());//款项
        notSignMap.put("bedroomNum", data.getBedroomNum());
        notSignMap.put("hallNum", data.getHallNum());
        notSignMap.put("toiletNum", data.getToiletNum());
        notSignMap.put("acreage", data.getAcreage());
        notSignMap.put("floor", data.getFloor());
        notSignMap.put("totalFloor", data.getTotalFloor());
        // Rental keys such as rent, demand, leaseMode and collocation take the place of the sale
        // listing's totalAmount, houseAge, propertyRightYears and houseType.
        notSignMap.put("leaseMode", data.getLeaseMode());
        notSignMap.put("decoraState", data.getDecoraState());
        notSignMap.put("orientation", data.getOrientation());
        notSignMap.put("linkName", data.getLinkName());
        notSignMap.put("linkTel", data.getLinkTel());
        notSignMap.put("introduce", data.getIntroduce());

        // Where userType and token are placed in the code doesn't matter to the map. They only
        // need to be present before the signature is generated.
        notSignMap.put("userType", App.getLoginBean().getUserType());
        notSignMap.put("token", App.getLoginBean().getToken());
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));

        // The response is forwarded whether or not its success flag is set, so
        // publishLeaseHouseSuccess must inspect it.
        Subscription subscription = mApiWrapper.getLeaseHousePublishLeaseHouseParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {

                        getView().publishLeaseHouseSuccess(responseData);
                    }
                }, getView()));

        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取子地区
     * @param id
     */
    public void getChildArea(String id) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        // Only the parent id is added and no token is sent, so this call works without reading the
        // login bean.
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
     * 获取租房号源
     * @param houseId
     */
    public void getToEditLeaseHouse(String houseId) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        // This lookup signs only the base fields plus houseId, with no token added.
        notSignMap.put("houseId", houseId);//房子ID
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getToEditLeaseHouseParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<EditLeaseHouseBean>>() {
                    @Override
                    public void onNext(ResponseData<EditLeaseHouseBean> responseData) {
                        getView().toEditLeaseHouseSuccess(responseData);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 修改租房信息
     * @param data
     */
    public void getUpdateLeaseHouse(IssueRentingHouseBean data) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        // uid selects the listing to change. All other keys repeat those of getPublishLeaseHouse.
        notSignMap.put("uid", data.getUid());//房子ID
        notSignMap.put("userId", App.getLoginBean().getUserId());
        notSignMap.put("collocation", data.getCollocation());//配置
        notSignMap.put("projectLable", data.getProjectLable());
        notSignMap.put("xiaoguotu", data.getXiaoguotu());//效果图
        notSignMap.put("title", data.getTitle());
        notSignMap.put("projectName", data.getProjectName());
        notSignMap.put("province", data.getProvince());
        notSignMap.put("provinceCode", data.getProvinceCode());
        notSignMap.put("cityCode", data.getCityCode());
        notSignMap.put("city", data.getCity());
        notSignMap.put("county", data.getCounty());
        notSignMap.put("countyCode", data.getCountyCode());
        notSignMap.put("address", data.getAddress());
        notSignMap.put("rent", data.getRent());//租金
        notSignMap.put("demand", data.getDemand());//款项
        notSignMap.put("bedroomNum", data.getBedroomNum());
        notSignMap.put("hallNum", data.getHallNum());
        notSignMap.put("toiletNum", data.getToiletNum());
        notSignMap.put("acreage", data.getAcreage());
        notSignMap.put("floor", data.getFloor());
        notSignMap.put("totalFloor", data.getTotalFloor());
        notSignMap.put("leaseMode", data.getLeaseMode());
        notSignMap.put("decoraState", data.getDecoraState());
        notSignMap.put("orientation", data.getOrientation());
        notSignMap.put("linkName", data.getLinkName());
        notSignMap.put("linkTel", data.getLinkTel());
        notSignMap.put("introduce", data.getIntroduce());

        notSignMap.put("userType", App.getLoginBean().getUserType());
        notSignMap.put("token", App.getLoginBean().getToken());
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));


        Subscription subscription = mApiWrapper.getUpdateLeaseHouseParam(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        // Unlike the sale-listing update, the result goes to the view rather than
                        // to a toast.
                        getView().updateLeaseHouseSuccess(responseData);
                    }
                }, getView()));

        mCompositeSubscription.add(subscription);
    }
}
