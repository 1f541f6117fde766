/*
 * Drives the group settings screens. It reads group data for display and editing, submits group
 * creation and edits, reads and sets notification state, leaves or dissolves a group, sets the
 * album cover, reports a group, fetches the group alias list and uploads images. Each request is
 * built the same way: a base map from RequestMapUtil, the method's fields, then a signature over
 * that map added as "sign". The read calls push results into GroupSettingsView methods. The
 * state-changing calls take a SimpleMyCallBack from the caller and hand it straight to
 * newMySubscriber, so the caller decides what happens on success. Every Subscription is added to
 * the inherited composite.
 */
package com.jalnotro.helpservice.module_group.presenter;

import android.text.TextUtils;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.db.bean.GroupAliasBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.CreateGroupInfoBean;
import com.jalnotro.helpservice.module_group.bean.GroupDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupEditDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupNotityTypeBean;
import com.jalnotro.helpservice.module_group.imp.GroupSettingsView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.util.UUIDUitl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

//群设置
public class GroupSettingsPresenter extends BasePresenter<GroupSettingsView> {

    public GroupSettingsPresenter(App app) {
        super(app);
    }

//    获取群数据（会回显）
    public void echoGroupData(String userId, String groupId){
        Map map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);

        // echoGroupData and echoGroupDatum send identical fields, but they call different
        // endpoints and deliver different beans (GroupDetailsBean and GroupEditDetailsBean) to
        // separate view methods.
        Subscription subscription = mApiWrapper.echoGroupData(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupDetailsBean>>() {
            @Override
            public void onNext(ResponseData<GroupDetailsBean> data) {

                getView().echoGroupData(data);

            }
        },getView()));


        mCompositeSubscription.add(subscription);


    }
//    获取群数据后台（会回显主页编辑）
    public void echoGroupDatum(String userId,String groupId){

        Map map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);

        Subscription subscription = mApiWrapper.echoGroupDatum(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupEditDetailsBean>>() {
            @Override
            public void onNext(ResponseData<GroupEditDetailsBean> data) {

                getView().echoGroupDatum(data);

            }
        },getView()));

        mCompositeSubscription.add(subscription);
    }


//    获取创建群回显信息
     public void echoCreateGroupInfo(String groupId){
        Map map = RequestMapUtil.getNotSignMap();
        // Only groupId is sent here, with no userId, unlike the other group reads above.
        map.put("groupId", groupId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);

        Subscription subscription = mApiWrapper.echoCreateGroupInfo(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<CreateGroupInfoBean>>() {
            @Override
            public void onNext(ResponseData<CreateGroupInfoBean> data) {
                getView().echoCreateGroupInfo(data);

            }
        },getView()));

        mCompositeSubscription.add(subscription);
    }

//    申请创建群
    public void applyCreateGroup(String userId,String address,String coverImg,String cteWay,String discription,String districtMark,String groupId,String groupName,
                                 String groupTypeId,String headImg,String insideImg,String joinCost,String joinType,String numType,String locationCode,String lat,
                                 String lon,String recommend,SimpleMyCallBack<ResponseData> mycallback){
        // The fields guarded by TextUtils.isEmpty below (coverImg, groupId, insideImg, joinCost)
        // are left out entirely when they are null or empty, so they are neither sent nor signed.
        // Every other field is put even when it is null.
        Map map = RequestMapUtil.getNotSignMap();

        map.put("userId", userId);
        map.put("address", address);
        if (!TextUtils.isEmpty(coverImg)) {
            map.put("coverImg", coverImg);
        }
         map.put("cteWay", cteWay);
        // The key is spelled discription, and editGroupData uses the same key for its description
        // parameter.
        map.put("discription", discription);
        map.put("districtMark",districtMark);
        // With groupId "" the key is absent from the request; with a value such as "42" it is sent
        // and covered by the signature.
        if (!TextUtils.isEmpty(groupId)) {
            map.put("groupId", groupId);
        }
         map.put("groupName",groupName);
         map.put("groupTypeId",groupTypeId);
         map.put("headImg",headImg);
        if (!TextUtils.isEmpty(insideImg)) {
            map.put("insideImg", insideImg);
        }
       if (!TextUtils.isEmpty(joinCost)) {
            map.put("joinCost", joinCost);
        }
        map.put("joinType",joinType);
        map.put("numType",numType);
        map.put("locationCode",locationCode);
        map.put("lat",lat);
        map.put("lon",lon);
        map.put("recommend",recommend);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);

        // The caller's callback receives the response, and this presenter calls no view method on
        // success, so the caller must handle the result itself.
        Subscription subscription = mApiWrapper.applyCreateGroup(map).subscribe(newMySubscriber(mycallback,getView()));

        mCompositeSubscription.add(subscription);
    }

//    群主修改群资料
    public void editGroupData(String userId,String address,String description,String groupId,String groupName,
                              String groupTypeId,String groupTypeName,String headImg,String isHideLocation,String districtMark,
                              String joinCost,String joinType,SimpleMyCallBack<ResponseData> mycallback){
        // Unlike applyCreateGroup, every field here is put without a check, including joinCost, so
        // an empty cost is still sent and signed.
        Map map = RequestMapUtil.getNotSignMap();

        map.put("userId", userId);
        map.put("address", address);
        // The description parameter goes out under the discription key.
        map.put("discription", description);
        map.put("groupId", groupId);
        map.put("groupName", groupName);
        map.put("groupTypeId", groupTypeId);
        map.put("groupTypeName", groupTypeName);
        map.put("headImg", headImg);
        map.put("isHideLocation", isHideLocation);
        map.put("districtMark", districtMark);
        map.put("joinCost", joinCost);
        map.put("joinType", joinType);
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);

        Subscription subscription = mApiWrapper.editGroupData(map).subscribe(newMySubscriber(mycallback,getView()));

        mCompositeSubscription.add(subscription);

    }


//    获取群消息提醒状态
     public void getNotifyStatus(String userId,String groupId){

         Map map = RequestMapUtil.getNotSignMap();
         map.put("userId",userId);
         map.put("groupId",groupId);
         String sign = SignUtil.generateSignature(map);
         map.put("sign",sign);

         // The status is read into GroupNotityTypeBean and passed to the view; changing it goes
         // through setNotityType with a caller callback instead.
         Subscription subscription = mApiWrapper.getNotifyStatus(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<GroupNotityTypeBean>>() {
             @Override
             public void onNext(ResponseData<GroupNotityTypeBean> data) {
                 getView().getNotifyStatus(data);
             }
         },getView()));
         mCompositeSubscription.add(subscription);
     }



// 设置群消息提醒状态
     public void setNotityType(String userId,String groupId,String notifyType,SimpleMyCallBack<ResponseData> mycallback){

         Map map = RequestMapUtil.getNotSignMap();
         map.put("userId",userId);
         map.put("groupId",groupId);
         // notifyType is sent exactly as given, and this presenter does not check its value.
         map.put("notifyType",notifyType);
         String sign = SignUtil.generateSignature(map);
         map.put("sign",sign);

         Subscription subscription = mApiWrapper.setNotityType(map).subscribe(newMySubscriber(mycallback,getView()));
         mCompositeSubscription.add(subscription);
     }

//    退出群
     public void exitGroup(String userId,String groupId,SimpleMyCallBack<ResponseData> mycallback){

         Map map = RequestMapUtil.getNotSignMap();
         map.put("userId",userId);
         map.put("groupId",groupId);
         String sign = SignUtil.generateSignature(map);
         map.put("sign",sign);
         // exitGroup and dissolveGroup send the same two fields, so only the endpoint called tells
         // the two actions apart.
         Subscription subscription = mApiWrapper.exitGroup(map).subscribe(newMySubscriber(mycallback,getView()));
         mCompositeSubscription.add(subscription);

     }


//     解散群
     public void dissolveGroup(String userId, String groupId,SimpleMyCallBack<ResponseData> mycallback){
         Map map = RequestMapUtil.getNotSignMap();
         map.put("userId",userId);
         map.put("groupId",groupId);
         String sign = SignUtil.generateSignature(map);
         map.put("sign",sign);

         Subscription subscription = mApiWrapper.dissolveGroup(map).subscribe(newMySubscriber(mycallback,getView()));
         mCompositeSubscription.add(subscription);

     }


//    设置群相册封面
     public void setAlbumImg(String userId, String groupId, String albumImg,SimpleMyCallBack<ResponseData> mycallback){

         Map map = RequestMapUtil.getNotSignMap();
         map.put("userId",userId);
         map.put("groupId",groupId);
         // albumImg is sent as the given string, and no file upload happens in this method.
         map.put("albumImg",albumImg);
         String sign = SignUtil.generateSignature(map);
         map.put("sign",sign);

         Subscription subscription = mApiWrapper.setAlbumImg(map).subscribe(newMySubscriber(mycallback,getView()));
         mCompositeSubscription.add(subscription);

     }


//    获取群名片
    public void getGroupAlias(String groupId){
        Map map = RequestMapUtil.getNotSignMap();
        map.put("groupId",groupId);
        String sign = SignUtil.generateSignature(map);
        map.put("sign",sign);

        // This call returns a list response (ResponseListData) rather than a single ResponseData,
        // and that list is passed to the view unchanged.
        Subscription subscription = mApiWrapper.getGroupAlias(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<GroupAliasBean>>() {
            @Override
            public void onNext(ResponseListData<GroupAliasBean> data) {

           getView().getGroupAlias(data);
            }
        },getView()));
        mCompositeSubscription.add(subscription);
    }

//    举报群
    public void reportGroup(String userId,String activityId,String groupId,String reportType,String content,SimpleMyCallBack<ResponseData> mycallback){
        Map map = RequestMapUtil.getNotSignMap();
        map.put("userId",userId);

        // Both activityId and groupId are sent, and either one is put into the map even when it is
        // null.
        map.put("activityId",activityId);
        map.put("groupId",groupId);
        map.put("reportType",reportType);
        map.put("content",content);
        String sign = SignUtil.generateSignature(map);
        map.put("sign",sign);

        Subscription subscription = mApiWrapper.reportGroup(map).subscribe(newMySubscriber(mycallback,getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getUploadImage(File file) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        // A logged-in user is required, because App.getLoginBean() must be non-null here or this
        // line throws NullPointerException.
        String token = App.getLoginBean().getToken();
        map.put("token",token);
        // A fresh UUID goes under mynonce before the signature is computed, so it is covered
        // alongside the base nonce; putting it after signing would leave it unsigned.
        map.put("mynonce", UUIDUitl.getUUid());
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);

        // Each signed field is wrapped again as a text/plain UTF-8 part keyed by its name, so
        // these fields travel as multipart form fields next to the image. String.valueOf turns a
        // missing value into the text "null".
        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("token", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"),String.valueOf(map.get("token"))));
        maps.put("mynonce", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"),String.valueOf(map.get("mynonce"))));
        maps.put("appid",RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"),String.valueOf(map.get("appid"))));
        maps.put("timestamp", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"),String.valueOf(map.get("timestamp"))));
        maps.put("nonce", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"),String.valueOf(String.valueOf(map.get("nonce")))));
        maps.put("sign",RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"),String.valueOf(String.valueOf(map.get("sign")))));

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), requestBody);

        // This overload takes the map of form parts, unlike the separate string arguments used by
        // the single upload in GroupNoticePresenter.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(body, maps).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
            @Override
            public void onNext(ResponseData<UploadShowLoveImgBean> data) {

                getView().uploadImageSuccess(data);

            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }


    public void getCommonBatchUploadImage(List<String> imagePaths) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();

        // A logged-in user is required, because App.getLoginBean() must be non-null here or this
        // line throws NullPointerException.
        String token = App.getLoginBean().getToken();
        map.put("token", token);
        // Only the base fields and the token are signed; the image files themselves are not part
        // of the signature.
        String sign = SignUtil.generateSignature(map);
        map.put("sign", sign);
        List<MultipartBody.Part> imageParts = new ArrayList<>();
        // For example, paths ["a.jpg", "", "b.jpg"] yield two parts. A null element throws
        // NullPointerException at the equals call, and an empty list still sends the request with
        // no parts.
        for (String imagePath : imagePaths) {
            if (imagePath.equals("")) {
                continue;
            }
            File imageFile = new File(imagePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
            // Every part uses the same form name imageFile and the jpeg media type, so the parts
            // differ only by order and file name.
            MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", imageFile.getName(), requestBody);
            imageParts.add(body);
        }
        Subscription subscription = mApiWrapper.getCommonBatchUploadImageParam(imageParts, map.get("appid"), map.get("timestamp"),
                map.get("nonce"), map.get("sign"), map.get("token")).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseListData<UploadShowLoveImgBean>>() {
            @Override
            public void onNext(ResponseListData<UploadShowLoveImgBean> data) {
                // The batch result is a list response, delivered to a different view method from
                // the single upload's uploadImageSuccess.
                getView().commonBatchUploadImageSuccess(data);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }


}
