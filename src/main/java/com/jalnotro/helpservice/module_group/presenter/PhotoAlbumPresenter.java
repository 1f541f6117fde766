/*
 * Builds signed request maps for group photo album operations and sends them through mApiWrapper.
 * Each result goes back to the attached PhotoAlbumView or to a callback the caller passes in.
 * Every method follows the same order: take a base map from RequestMapUtil, put the request
 * fields, add a sign computed from that map, subscribe, then register the subscription in
 * mCompositeSubscription. Album create, edit, delete, list and detail calls report to matching
 * view methods, as do photo upload, batch delete and the upload record lookup. Image upload,
 * getQiNiuPath and echoGroupData hand their results to the callback passed in.
 */
package com.jalnotro.helpservice.module_group.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.QiNiuPath;
import com.jalnotro.helpservice.module_group.bean.GroupDetailsBean;
import com.jalnotro.helpservice.module_group.imp.PhotoAlbumView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.TimeUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 * Holds no state of its own and relies on the view, mApiWrapper and mCompositeSubscription from
 * BasePresenter, so each call is independent and may run in any order.
 */
public class PhotoAlbumPresenter extends BasePresenter<PhotoAlbumView> {


    public PhotoAlbumPresenter(App app) {
        super(app);
    }

    public void createGroupAlbum(String user_id, String group_id, String title, String description
    ) {

        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("userId", user_id);
        requestMap.put("groupId", group_id);
        requestMap.put("title", title);

        requestMap.put("description", description);

        // The signature is generated from the map as it stands here, so any new request field must
        // be put before this line to be part of what is signed.
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        Subscription subscription = mApiWrapper.createGroupAlbum(requestMap
        ).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

            @Override
            public void onNext(ResponseData responseData) {
                getView().createGroupAlbum(responseData);
            }
        }, getView()));
        // Registering the subscription in the composite lets it be cancelled together with the
        // presenter's other requests when the composite is unsubscribed.
        mCompositeSubscription.add(subscription);

    }

    /**
     * photos is sent as a single string value, so several photos must be packed into it by the
     * caller. qualityType is sent unchanged next to it.
     */
    public void uploadPhoto(String user_id, String group_id,
                                    String album_id, String description, String location,
                                    String photos,String qualityType
    ) {

        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("userId", user_id);
        requestMap.put("groupId", group_id);
        requestMap.put("albumId", album_id);

        requestMap.put("description", description);
        requestMap.put("location", location);
        requestMap.put("photos", photos);

        requestMap.put("qualityType", qualityType);

        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        Subscription subscription = mApiWrapper.uploadPhoto(requestMap
        ).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

            @Override
            public void onNext(ResponseData responseData) {
                getView().uploadPhoto(responseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);

    }


    /**
     * Paging values are sent as given, with no check or conversion here. A failed request ends in
     * the view's onError rather than queryGroupAlbumList.
     */
    public void  queryGroupAlbumList(String group_id,  String page,
                               String pageSize ){
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("groupId", group_id);

        requestMap.put("page", page);
        requestMap.put("pageSize", pageSize);

        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        Subscription subscription = mApiWrapper.queryGroupAlbumList(requestMap
        ).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

            @Override
            public void onNext(ResponseData responseData) {
                getView().queryGroupAlbumList(responseData);
            }

            // Replaces the callback's error path so the view gets onError(null) and no HTTP error
            // details. The isViewAttached check skips the call once the view has detached.
            @Override
            public void onError(HttpExceptionBean e) {
                if (isViewAttached()) {
                    getView().onError(null);
                }
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Unlike the list query, this request also sends userId and albumId and does not override
     * onError, so a failure never reaches the view's onError from here.
     */
    public void  queryGroupAlbum(String user_id, String group_id,
                                 String album_id,
                                 String page, String pageSize 
                               ){
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("userId", user_id);
        requestMap.put("groupId", group_id);
        requestMap.put("albumId", album_id);

        requestMap.put("page", page);
        requestMap.put("pageSize", pageSize);

        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        Subscription subscription = mApiWrapper.queryGroupAlbum(requestMap
        ).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

            @Override
            public void onNext(ResponseData responseData) {
                getView().queryGroupAlbum(responseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Title and description are sent as given, so both must carry their intended values.
     */
    public void editGroupAlbum(String user_id, String group_id,
                                 String album_id,String title,
                                 String description){
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("userId", user_id);
        requestMap.put("groupId", group_id);
        requestMap.put("albumId", album_id);

        requestMap.put("title", title);
        requestMap.put("description", description);

        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        Subscription subscription = mApiWrapper.editGroupAlbum(requestMap
        ).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

            @Override
            public void onNext(ResponseData responseData) {
                getView().editGroupAlbum(responseData);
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

    /**
     * A failure is reported to the view through onError(null), in the same way as editGroupAlbum.
     */
    public void deleteGroupAlbum(String user_id, String group_id,
                                 String album_id){
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("userId", user_id);
        requestMap.put("groupId", group_id);
        requestMap.put("albumId", album_id);

        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        Subscription subscription = mApiWrapper.deleteGroupAlbum(requestMap
        ).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

            @Override
            public void onNext(ResponseData responseData) {
                getView().deleteGroupAlbum(responseData);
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

    /**
     * photoIds is one string, so several ids must be joined by the caller in the form the server
     * expects.
     */
    public void  deleteBatchPhotos(String user_id, String group_id,
                                   String photoIds){
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("userId", user_id);
        requestMap.put("groupId", group_id);
        requestMap.put("photoIds", photoIds);

        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        Subscription subscription = mApiWrapper.deleteBatchPhotos(requestMap
        ).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

            @Override
            public void onNext(ResponseData responseData) {
                getView().deleteBatchPhotos(responseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Looks up an upload record by its id alone; no user or group id is added to this request.
     */
    public void queryUploadRecord(String recordId){
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("recordId", recordId);

        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        Subscription subscription = mApiWrapper.queryUploadRecord(requestMap
        ).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {

            @Override
            public void onNext(ResponseData responseData) {
                getView().queryUploadRecord(responseData);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Uploads a file as a multipart part and hands the response to back rather than to the view.
     */
    public void getUploadImage(int type, File file,SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>> back) {
        Map<String, String> signMap = RequestMapUtil.getNotSignMap();
        // App.getLoginBean() must return a logged-in bean here, or getToken() cannot be called.
        // The token is put before signing, so it is covered by the sign.
        signMap.put("token", App.getLoginBean().getToken());
        signMap.put("sign", SignUtil.generateSignature(signMap));

        // The media type is fixed to image/jpeg whatever the file holds. The form field name
        // imageFile and the file's own name travel with the part.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), requestFile);

        // Values are read back from the signed map rather than built again, so the appid,
        // timestamp and nonce sent as separate parameters match those the sign was generated from.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(body, signMap.get("appid"), signMap.get("timestamp"),
                signMap.get("nonce"), signMap.get("sign"), signMap.get("token"))
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Sends the given upload token as a signed field and passes the path response to back.
     */
    public void getQiNiuPath(String uploadToken, SimpleMyCallBack<ResponseData<QiNiuPath>> back){

        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();

        requestMap.put("uploadToken", uploadToken);

        requestMap.put("sign", SignUtil.generateSignature(requestMap));

        Subscription subscription = mApiWrapper.getQiNiuPath(requestMap)
                .subscribe(newMySubscriber(back, getView()));
        mCompositeSubscription.add(subscription);

    }

    /**
     * Same upload as the overload above, but it also adds a time entry to the signed map. It then
     * passes that entry as an extra first argument to a different getCommonUploadImageParam
     * overload.
     */
    public void getUploadImage(File file,SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>> back) {
        Map<String, String> requestMap = RequestMapUtil.getNotSignMap();
        requestMap.put("token", App.getLoginBean().getToken());
        // Appending "" turns the millisecond value into the String the map requires, and this
        // happens before signing so time is covered by the sign.
        requestMap.put("time", TimeUtils.getMillisecondTime() + "");
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), requestFile);
        // time is read back from the map, so the value sent is the same one the sign was computed
        // over.
        Subscription subscription = mApiWrapper
                .getCommonUploadImageParam(body, requestMap.get("time"), requestMap.get("appid"),
                        requestMap.get("timestamp"), requestMap.get("nonce"), requestMap.get("sign"), requestMap.get("token"))
                .subscribe(newMySubscriber(back,getView()));
        mCompositeSubscription.add(subscription);

    }

    /**
     * Fetches group details for the user and passes them to back, leaving any view update to the
     * caller.
     */
    public void echoGroupData(String userId,String groupId, SimpleMyCallBack<ResponseData<GroupDetailsBean>> back){
        Map<String, String> requestMap= RequestMapUtil.getNotSignMap();
        requestMap.put("userId",userId);
        requestMap.put("groupId",groupId);
        requestMap.put("sign", SignUtil.generateSignature(requestMap));
        Subscription subscription=  mApiWrapper.echoGroupData(requestMap)
                .subscribe(newMySubscriber(back,getView()));
        mCompositeSubscription.add(subscription);
    }


}
