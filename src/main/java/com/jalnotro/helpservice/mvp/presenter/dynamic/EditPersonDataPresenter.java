/*
 * Sends profile-edit requests for a user's personal data and passes the results on. Every method
 * follows the same order: it takes a fresh parameter map from RequestMapUtil.getNotSignMap, adds
 * its request fields, and then puts a sign computed over those fields. It then calls the matching
 * mApiWrapper endpoint and registers the resulting subscription in mCompositeSubscription.
 * getUpdateUserInfo and getUploadImage report to IEditPersonDataView methods.
 * dymcHomePagePersonalData and queryUserInfo hand their result to a callback supplied by the
 * caller, with getView() also passed to newMySubscriber.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IEditPersonDataView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.StringUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class EditPersonDataPresenter extends BasePresenter<IEditPersonDataView> {
    public EditPersonDataPresenter(App application) {
        super(application);
    }

    /**
     * 修改用户信息
     */
    public void getUpdateUserInfo(String userId, String albumImg, String city, String cityCode, String county, String countyCode, String nation, String nationCode,
                                  String oftenAddress, String position, String profession, String province, String provinceCode, String school, String userSign) {

        // Each of the fifteen fields below is added only when StringUtil.isEmpty rejects it, so
        // the update carries just the supplied fields. With every argument empty, the map holds
        // only the getNotSignMap entries plus sign.
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();//除自己的参数（userId）后面签名

        if (!StringUtil.isEmpty(userId)) {
            stringMap.put("userId", userId);
        }
        if (!StringUtil.isEmpty(albumImg)) {
            stringMap.put("albumImg", albumImg);
        }
        if (!StringUtil.isEmpty(city)) {
            stringMap.put("city", city);
        }
        if (!StringUtil.isEmpty(cityCode)) {
            stringMap.put("cityCode", cityCode);
        }
        if (!StringUtil.isEmpty(county)) {
            stringMap.put("county", county);
        }
        if (!StringUtil.isEmpty(countyCode)) {
            stringMap.put("countyCode", countyCode);
        }
        if (!StringUtil.isEmpty(nation)) {
            stringMap.put("nation", nation);
        }
        if (!StringUtil.isEmpty(nationCode)) {
            stringMap.put("nationCode", nationCode);
        }
        if (!StringUtil.isEmpty(oftenAddress)) {
            stringMap.put("oftenAddress", oftenAddress);
        }
        if (!StringUtil.isEmpty(position)) {
            stringMap.put("position", position);
        }
        if (!StringUtil.isEmpty(profession)) {
            stringMap.put("profession", profession);
        }
        if (!StringUtil.isEmpty(province)) {
            stringMap.put("province", province);
        }
        if (!StringUtil.isEmpty(provinceCode)) {
            stringMap.put("provinceCode", provinceCode);
        }
        if (!StringUtil.isEmpty(school)) {
            stringMap.put("school", school);
        }
        if (!StringUtil.isEmpty(userSign)) {
            stringMap.put("userSign", userSign);
        }
        // The signature is computed over the map as it stands here, so it must come after every
        // field. An entry put after this line would not be covered by it.
        stringMap.put("sign", SignUtil.generateSignature(stringMap));

        Subscription rxSubscription = mApiWrapper.getUpdateUserInfo(stringMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

                    @Override
                    public void onNext(ResponseData data) {
                        // Receives the ResponseData emitted by the update call and passes it to
                        // the view unchanged.
                        getView().updateUserInfoSuccess(data);
                    }
                }, getView()));
        // Kept in mCompositeSubscription together with the presenter's other requests.
        mCompositeSubscription.add(rxSubscription);
    }

    /**
     * Uploads one image as multipart form data. type is not sent to the server; it is handed back
     * with the result so the view learns which upload the result belongs to.
     */
    public void getUploadImage(File file,String type) {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        // The login bean is dereferenced directly, so a logged-in user is a precondition here. The
        // token also becomes part of the signed map.
        stringMap.put("token", App.getLoginBean().getToken());
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        // The part is always declared image/jpeg, whatever the file's format, and is sent under
        // the form field imageFile with the file's own name.
        RequestBody imageFileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), imageFileBody);
        // This endpoint takes appid, timestamp, nonce, sign and token as separate arguments, read
        // back from the signed map. A key missing from the map would be passed as null.
        Subscription rxSubscription = mApiWrapper.getCommonUploadImageParam(body, stringMap.get("appid"), stringMap.get("timestamp"), stringMap.get("nonce"), stringMap.get("sign"), stringMap.get("token"))
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                    @Override
                    public void onNext(ResponseData<UploadShowLoveImgBean> data) {
                        getView().uploadImageSuccess(data,type);
                    }
                }, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

    /**
     * 个人主页详情
     */
    public void dymcHomePagePersonalData(String userId, SimpleMyCallBack<ResponseData<InformationBean>> callBack) {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        /***
         * 登录后传登录用户ID*/
        if (App.getLoginBean() != null) {
            // loginUserId is sent only when a login bean exists, so the page can still be
            // requested without a login.
            stringMap.put("loginUserId", App.getLoginBean().getUserId());
        }
        // Latitude and longitude come from LocationInfoManager's main location area and are part
        // of the signed fields.
        stringMap.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        stringMap.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        // Unlike in getUpdateUserInfo, userId is put here without an empty check.
        stringMap.put("userId", userId);
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription rxSubscription = mApiWrapper.personalData(stringMap)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(rxSubscription);
    }

    /**
     * Sends userid and ownUserId without filtering and delivers the result to the caller's
     * callback.
     */
    public void queryUserInfo(String userid, String ownUserId, SimpleMyCallBack<ResponseData<User>> callback) {
        Map<String, String> stringMap = RequestMapUtil.getNotSignMap();
        stringMap.put("userId", userid);
        stringMap.put("ownUserId", ownUserId);
        stringMap.put("sign", SignUtil.generateSignature(stringMap));
        Subscription subscription = mApiWrapper.queryUserInfo(stringMap).subscribe(newMySubscriber(callback, getView()));
        mCompositeSubscription.add(subscription);
    }
}
