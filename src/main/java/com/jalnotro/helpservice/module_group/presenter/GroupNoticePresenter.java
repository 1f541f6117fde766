/*
 * Builds signed requests for a group's announcements (list, detail, delete, edit, publish) and for
 * a single image upload, sends each through the inherited API wrapper, and passes the reply to the
 * attached view. Every method follows the same order. It takes the base map from RequestMapUtil,
 * adds its own fields, computes the signature over that map, then adds the result under "sign".
 * The resulting Subscription goes into the inherited composite. Edit and publish send images only
 * as a string under "images", and getUploadImage reports its own result separately through
 * uploadImageSuccess.
 */
package com.jalnotro.helpservice.module_group.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupAfficheDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupAfficheListBean;
import com.jalnotro.helpservice.module_group.bean.GroupAffichePublishBean;
import com.jalnotro.helpservice.module_group.imp.GroupNoticeView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class GroupNoticePresenter extends BasePresenter<GroupNoticeView> {


    public GroupNoticePresenter(App app) {
        super(app);
    }

//   获取群公告列表
    public void afficheList(String userId, String groupId,String page, String pagesize){
        // The base map is expected to already hold appid, timestamp and nonce, since
        // getUploadImage reads those keys back out of it; the fields added here join them before
        // signing.
        Map map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        map.put("page", page);
        map.put("pagesize",pagesize);
        // The signature covers every entry present at this point, so "sign" itself is excluded and
        // any field put after this line would be sent unsigned.
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);

        // On success the view gets the whole ResponseData, not just the unwrapped bean; failures
        // are left to newMySubscriber, which also receives the view.
        Subscription subscription = mApiWrapper.afficheList(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupAfficheListBean>>() {
            @Override
            public void onNext(ResponseData<GroupAfficheListBean> data) {
                getView().afficheList(data);

            }
        },getView()));

        // Adding the request to the composite lets unsubscribing the composite cancel it together
        // with the others; without this the request stays outside that cancellation.
        mCompositeSubscription.add(subscription);
    }

    //   获取群公告详情
    public void afficheDetails(String userId, String messageId){
        Map map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        // The caller's messageId is sent under the key afficheId.
        map.put("afficheId", messageId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);

        Subscription subscription = mApiWrapper.afficheDetails(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupAfficheDetailsBean>>() {
            @Override
            public void onNext(ResponseData<GroupAfficheDetailsBean> data) {
                getView().afficheDetails(data);

            }
        },getView()));

        mCompositeSubscription.add(subscription);
    }

//删除公告
    public void deleteAffiche(String userId,String messageId){

        Map map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("afficheId", messageId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);

        Subscription subscription = mApiWrapper.deleteAffiche(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData data) {
                getView().baseResponseData(data);

            }

            // This overrides the error path so that the view's onError is called with null, which
            // means the HttpExceptionBean's details are not passed on.
            @Override
            public void onError(HttpExceptionBean e) {
                getView().onError(null);
            }
        },getView()));

        mCompositeSubscription.add(subscription);

    }

//    编辑公告
    public void editAffiche(String userId,String messageId,String title,String content,String imageUrl){

        Map map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("afficheId", messageId);
        map.put("title",title);
        map.put("content",content);
        // imageUrl is sent as one string under "images", and it is put into the map even when it
        // is null.
        map.put("images",imageUrl);

        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);

        Subscription subscription = mApiWrapper.editAffiche(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData data) {
                getView().baseResponseData(data);

            }
        },getView()));

        mCompositeSubscription.add(subscription);

    }


//    发布公告
    public void releaseAffiche(String userId,String groupId,String title,String content,String imageUrl){
        Map map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        // Publishing targets the group by groupId, while editing targets an existing notice by
        // afficheId.
        map.put("groupId", groupId);
        map.put("title",title);
        map.put("content",content);
        map.put("images",imageUrl);

        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);

        Subscription subscription = mApiWrapper.releaseAffiche(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupAffichePublishBean>>() {
            @Override
            public void onNext(ResponseData<GroupAffichePublishBean> data) {
                getView().releaseAffiche(data);

            }
        },getView()));

        mCompositeSubscription.add(subscription);

    }

    public void getUploadImage(File file) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        // A logged-in user is required, because App.getLoginBean() must be non-null here or this
        // line throws NullPointerException.
        String token = App.getLoginBean().getToken();
        map.put("token",token);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);

        // The part is always labelled image/jpeg whatever the file's real format, and it is sent
        // under the form name imageFile with the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), requestBody);

        // The signed fields go as separate arguments read back out of the map, so the map must
        // hold the appid, timestamp and nonce keys; a missing key is passed as null.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(body, map.get("appid"), map.get("timestamp"),
                map.get("nonce"), map.get("sign"), map.get("token")).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
            @Override
            public void onNext(ResponseData<UploadShowLoveImgBean> data) {

                getView().uploadImageSuccess(data);

            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }
 
}
