/*
 * Sends emoji-collection, image-upload and VIP-info requests for the chat screen. Every method
 * starts from RequestMapUtil's unsigned map, adds its own parameters, and signs the map last so
 * the signature covers them. It then subscribes the API call with the caller's callback and the
 * view, and keeps the subscription in the shared composite subscription.
 */
package com.jalnotro.helpservice.module_chat.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.personalCenter.UserVipInfoBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.EmojiCollectBean;
import com.jalnotro.helpservice.module_chat.bean.EmojiCollectListBean;
import com.jalnotro.helpservice.module_chat.view.viewimp.EmojiView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

public class EmojiPresenter extends BasePresenter<EmojiView> {

    public EmojiPresenter(App mApplication) {
        super(mApplication);
    }
    public void collectEmoji(String userId,String emojiImg,SimpleMyCallBack<ResponseListData<EmojiCollectBean>> myCallBack) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("emojiImg", emojiImg);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.collectEmoji(map).subscribe(newMySubscriber(myCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * page and limit are sent as strings under the keys page and pageSize, so the caller chooses
     * both; for example, page "1" with limit "20" asks for the first page of twenty.
     */
    public void queryEmojiCollectList(String userId, String page, String limit, SimpleMyCallBack<ResponseListData<EmojiCollectListBean>> myCallBack) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("page", page);
        map.put("pageSize", limit);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryEmojiCollectList(map).subscribe(newMySubscriber(myCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void updateEmojiSortNo(String userId, String emojiId, SimpleMyCallBack<ResponseData> myCallBack) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("emojiId", emojiId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.updateEmojiSortNo(map).subscribe(newMySubscriber(myCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }


    public void deleteEmoji(String userId, String emojiIdS, SimpleMyCallBack<ResponseData> myCallBack) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        // The ids go out unchanged as one string under the key dataIds; the method does not split
        // or check it.
        map.put("dataIds", emojiIdS);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.deleteEmoji(map).subscribe(newMySubscriber(myCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getUploadImage(File file, SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>> callBack) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // The login token is added before signing so the signature covers it; a null login bean
        // from App.getLoginBean() throws here.
        map.put("token", App.getLoginBean().getToken());
        map.put("sign", SignUtil.generateSignature(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The file is sent as one multipart part named imageFile, typed image/jpeg whatever its
        // actual format.
        MultipartBody.Part body = MultipartBody.Part.createFormData("imageFile", file.getName(), requestBody);

        // The signed fields are passed as separate arguments, read back from the map by key;
        // map.get yields null for any key the map does not hold.
        Subscription subscription = mApiWrapper.getCommonUploadImageParam(body, map.get("appid"), map.get("timestamp"), map.get("nonce"), map.get("sign"), map.get("token")).subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    public void getBatchUploadImage(List<File> mList, SimpleMyCallBack<ResponseListData<UploadShowLoveImgBean>> myCallBack) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Unlike the single upload, no token is added here, so only the base fields are signed.
        map.put("sign", SignUtil.generateSignature(map));
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every signed map entry becomes a plain form field placed ahead of the files.
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = map.get(key);
            builder.addFormDataPart(key, value);
        }

        // Each file becomes its own part, all under the same name imageFile; an empty list sends
        // only the form fields.
        for (int i = 0; i < mList.size(); i++) {
            File file = mList.get(i);
            RequestBody multipartBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            String fileKey = "imageFile";
            builder.addFormDataPart(fileKey, file.getName(), multipartBody);
        }
        // The body is built only to collect its parts, which the API call takes as a list.
        MultipartBody multipartBody = builder.build();
        List<MultipartBody.Part> dataList = multipartBody.parts();
        Subscription subscription = mApiWrapper.uploadImgs(dataList).subscribe(newMySubscriber(myCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }


    //获取当前用户VIP等级信息
    public void queryIsVip(String ID,SimpleMyCallBack<ResponseData<UserVipInfoBean>> myCallBack) {
        // The ID argument is sent under the key userId.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", ID);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryUserVipInfo(map).subscribe(newMySubscriber(myCallBack, getView()));
        mCompositeSubscription.add(subscription);
    }
}
