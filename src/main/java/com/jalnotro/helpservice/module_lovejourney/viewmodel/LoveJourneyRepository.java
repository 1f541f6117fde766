/*
 * Turns each love-journey action into one signed server request. A method copies its arguments
 * into the map from `RequestMapUtil.getNotSignMap`, adds a `sign` entry that `SignUtil` computes
 * from everything put so far, and passes the map to the matching `LoveJourneyApi` service call.
 * Every request is subscribed on the RxJava IO scheduler and observed on the Android main thread,
 * and its reply goes to an anonymous `LjBaseObserver` typed with that endpoint's bean. No method
 * returns a value, and the class keeps no fields, so calls need no particular order. `uploadPhoto`
 * also builds a list of image files and posts them with the signed parameters to a URL the caller
 * gives.
 */
package com.jalnotro.helpservice.module_lovejourney.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.module_lovejourney.bean.AlbumDetailBean;
import com.jalnotro.helpservice.module_lovejourney.bean.AlbumShareInfoBean;
import com.jalnotro.helpservice.module_lovejourney.bean.BindConditionCheckBean;
import com.jalnotro.helpservice.module_lovejourney.bean.ClockDetailBean;
import com.jalnotro.helpservice.module_lovejourney.bean.CreateAlbumBean;
import com.jalnotro.helpservice.module_lovejourney.bean.DealBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.EmptyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.IndexDataBean;
import com.jalnotro.helpservice.module_lovejourney.bean.LoveTrailBean;
import com.jalnotro.helpservice.module_lovejourney.bean.PhotoListBean;
import com.jalnotro.helpservice.module_lovejourney.bean.ReceiveBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.ReceiveUnbindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.SendBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.UpdateLoveDateBean;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadPhotoBean;
import com.jalnotro.helpservice.module_lovejourney.network.LjBaseObserver;
import com.jalnotro.helpservice.module_lovejourney.network.LoveJourneyApi;
import com.jalnotro.helpservice.module_lovejourney.utils.FileUtil;
import com.jalnotro.helpservice.module_video.utils.Config;
import com.jalnotro.helpservice.module_video.utils.FontUtil;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoveJourneyRepository {

    /**
     * Requests the index data for a couple relation as seen by `userId`; both ids are signed, and
     * an `IndexDataBean` reply comes back on the main thread.
     */
    public void getIndexData(Context context, String coupleRelationId, String userId) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId",userId);
        hashMap.put("coupleRelationId", coupleRelationId);
        // `sign` has to be put last, here and in every method below: `generateSignature` reads the
        // map as it stands at this call, so a key added after this line would be sent without
        // being covered by the signature.
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
       // `subscribeOn(Schedulers.io())` runs the network call off the caller's thread, so calling
       // from the UI thread does not block it; `observeOn` then delivers every callback on the
       // Android main thread, where views may be touched.
       LoveJourneyApi.getService().getAzlIndexData(hashMap)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new LjBaseObserver<IndexDataBean>(context) {
                   @Override
                   public void onStart(Disposable d) {

                   }

                   @Override
                   public void onSuccess(ResponseData<IndexDataBean> response) {

                   }

                   @Override
                   public void onNetworkDisable() {

                   }

                   @Override
                   public void onFailure(Throwable e, String msg) {

                   }
               });
    }

    /**
     * Checks whether `userId` can bind with another user and returns a `BindConditionCheckBean`.
     */
    public  void checkBindCondition(Context context, String coupleRelationId, String userId) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId",userId);
        // Whatever is passed as `coupleRelationId` is sent under the key `bindUserId`, not
        // `coupleRelationId`, so the value must be the id the bind check reads.
        hashMap.put("bindUserId", coupleRelationId);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().queryBindCondition(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<BindConditionCheckBean>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<BindConditionCheckBean> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Sends a bind application from `userId`; as in `checkBindCondition`, the `coupleRelationId`
     * argument travels as `bindUserId`, and the reply is a `SendBindApplyBean`.
     */
    public void sendApplyBind(Context context, String coupleRelationId, String userId) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId",userId);
        hashMap.put("bindUserId", coupleRelationId);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().sendBindApply(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<SendBindApplyBean>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<SendBindApplyBean> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Fetches the bind applications received by `userId`; `loginUserId` is the only value this
     * method adds before signing.
     */
    public void queryReceiveBindApply(Context context, String userId) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId",userId);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().queryReceiveBindApply(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<ReceiveBindApplyBean>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<ReceiveBindApplyBean> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Same request shape as `queryReceiveBindApply`, but it hits the unbind endpoint and expects a
     * `ReceiveUnbindApplyBean`.
     */
    public void queryReceiveUnbindApply(Context context, String userId) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId",userId);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().queryReceiveUnbindApply(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<ReceiveUnbindApplyBean>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<ReceiveUnbindApplyBean> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Answers a received bind application with the value in `agree`, which is sent exactly as
     * given; no check on its content is made here.
     */
    public void dealBindApply(Context context, String userId,String applyId, String agree) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId",userId);
        // The application id goes out under `bindApplyId`; `dealUnbindApply` uses the key
        // `applyId` instead, so the two methods cannot be swapped even though their parameter
        // lists match.
        hashMap.put("bindApplyId", applyId);
        hashMap.put("agree", agree);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().dealBindApply(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<DealBindApplyBean>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<DealBindApplyBean> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Answers an unbind application; the reply carries an `EmptyBean`, so success or failure is
     * the only outcome that comes back.
     */
    public void dealUnbindApply(Context context, String userId,String applyId, String agree) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId",userId);
        // Key is `applyId` here, unlike `bindApplyId` in `dealBindApply`.
        hashMap.put("applyId", applyId);
        hashMap.put("agree", agree);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().dealUnbindApply(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<EmptyBean> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Loads the trail data for a couple relation. It is the only request in this class that signs
     * no login user id, so `coupleRelationId` is its whole input.
     */
    public void queryLoveTrail(Context context, String coupleRelationId) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("coupleRelationId", coupleRelationId);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().queryLoveTrailInfo(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<LoveTrailBean>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<LoveTrailBean> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });

    }

    /**
     * Sends `loveDate` exactly as the caller formatted it; no parsing or validation happens here,
     * so the string has to be in the form the endpoint accepts.
     */
    public void updateLoveDate(Context context, String userId, String loveDate) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId", userId);
        hashMap.put("loveDate", loveDate);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().updateLoveDate(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<UpdateLoveDateBean>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<UpdateLoveDateBean> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Creates an album for `userId`. `controlType` and `targetUserIds` are single strings, so any
     * set of target users has to arrive already joined into one value.
     */
    public void createAlbum(Context context, String userId, String controlType, String targetUserIds, String title) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId", userId);
        hashMap.put("controlType", controlType);
        hashMap.put("targetUserIds", targetUserIds);
        hashMap.put("title", title);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().createAlbum(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<CreateAlbumBean>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<CreateAlbumBean> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Fetches one album's detail for the given login user; both ids are signed and the reply is an
     * `AlbumDetailBean`.
     */
    public void queryAlbumDetail(Context context, String loginUserId, String albumId) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId", loginUserId);
        hashMap.put("albumId", albumId);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().queryAlbumDetail(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<AlbumDetailBean>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<AlbumDetailBean> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Sends the whole set of editable album fields on every edit: `albumName` goes out as `title`
     * and `desc` as `description`, alongside the access settings.
     */
    public void editAlbum(Context context, String loginUserId, String albumId, String albumName,
                          String desc, String photoId, String controlType, String targetUserIds) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId", loginUserId);
        hashMap.put("albumId", albumId);
        hashMap.put("title", albumName);
        hashMap.put("description", desc);
        // `TextUtils.isEmpty` is true for both `null` and `""`, so in either case `coverPhotoId`
        // is left out of the request and out of the signature computed below.
        if (!TextUtils.isEmpty(photoId)) {
            hashMap.put("coverPhotoId", photoId);
        }
        hashMap.put("controlType", controlType);
        hashMap.put("targetUserIds", targetUserIds);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().editAlbum(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<EmptyBean> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Deletes an album; the reply is an `EmptyBean`, so only success or failure comes back.
     */
    public void deleteAlbum(Context context, String loginUserId, String albumId) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId", loginUserId);
        hashMap.put("albumId", albumId);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().deleteAlbum(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<EmptyBean> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Pages through an album's photos. `pageNum` is sent under the key `page` and `date` under
     * `month`, all as strings, so the caller decides page numbering and the month format.
     */
    public void queryPhotoList(Context context, String loginUserId, String albumId, String pageNum, String pageSize, String date) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId", loginUserId);
        hashMap.put("albumId", albumId);
        hashMap.put("page", pageNum);
        hashMap.put("pageSize", pageSize);
        hashMap.put("month", date);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().queryPhotoList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<PhotoListBean>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<PhotoListBean> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Sends a get-up action for `loginUserId`, the only parameter; `doWakeup` and
     * `doContinueSleep` build exactly the same map and differ only in the service call.
     */
    public void doGetup(Context context, String loginUserId) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId", loginUserId);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().doGetup(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<EmptyBean> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Sends a wake-up action for `loginUserId` with the same single-parameter signed map as
     * `doGetup`.
     */
    public void doWakeup(Context context, String loginUserId) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId", loginUserId);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().doWakeup(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<EmptyBean> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Sends a continue-sleep action for `loginUserId`; like the other two sleep actions, it gets
     * an `EmptyBean` back.
     */
    public void doContinueSleep(Context context, String loginUserId) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId", loginUserId);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().doContinueSleep(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<EmptyBean>(context) {
                    // Declaring `onSuccess` above `onStart` has no effect on when either is
                    // called; override order in the source does not matter.
                    @Override
                    public void onSuccess(ResponseData<EmptyBean> response) {

                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Fetches a `ClockDetailBean` for `coupleRelationId` as seen by `loginUserId`; both ids are
     * put before signing.
     */
    public void queryClockDetail(Context context, String loginUserId, String coupleRelationId) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("coupleRelationId", coupleRelationId);
        hashMap.put("loginUserId",loginUserId);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().queryClockDetail(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<ClockDetailBean>(context) {
                   @Override
                   public void onStart(Disposable d) {

                   }

                   @Override
                   public void onSuccess(ResponseData<ClockDetailBean> response) {

                   }

                   @Override
                   public void onNetworkDisable() {

                   }

                   @Override
                   public void onFailure(Throwable e, String msg) {

                   }
               });
    }

    /**
     * Fetches the sharing info for one album as an `AlbumShareInfoBean`; both the user id and the
     * album id are signed.
     */
    public void queryAlbumShareInfo(Context context, String loginUserId, String albumId) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("loginUserId", loginUserId);
        hashMap.put("albumId", albumId);
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        LoveJourneyApi.getService().queryAlbumShareInfo(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<AlbumShareInfoBean>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<AlbumShareInfoBean> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    /**
     * Uploads images to the caller-given `url`. It takes no user id from the caller and signs
     * `App.getLoginBean`'s user id instead.
     */
    public void uploadPhoto(Context context, String url, String albumId, List<String> imagePaths, String controlType ,
                            String targetUserIds, String description, String locationAddress, String qualityType) {
        Map<String, String> hashMap = RequestMapUtil.getNotSignMap();
        hashMap.put("albumId", albumId);
        hashMap.put("controlType", controlType);
        hashMap.put("description", description);
        // `lat` and `lon` come from `LocationInfoManager`'s main location area, which is read
        // twice; it has to be non-null here, since `getLat` and `getLon` are called on it
        // directly.
        hashMap.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        hashMap.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        hashMap.put("location", locationAddress);
        hashMap.put("loginUserId", App.getLoginBean().getUserId());
        hashMap.put("qualtityType", qualityType);
        hashMap.put("targetUserIds", targetUserIds);
        // The signature covers only the text parameters above; the image files gathered below are
        // sent alongside it but are not part of what is signed.
        hashMap.put("sign", SignUtil.generateSignature(hashMap));
        // `imgPaths` can end up shorter than `imagePaths`. For example, inputs of `""`, `"a.jpg"`
        // and a Chinese-named path whose file is missing give just `["a.jpg"]`.
        List<String> imgPaths = new ArrayList<>();
        // `imagePaths` must not be null, since `size()` is called on it. An empty list still
        // reaches `uploadImgsWithParams`, with no files.
        for (int i = 0; i < imagePaths.size(); i++) {
            // `null` and empty entries are skipped without any entry being added.
            if (!TextUtils.isEmpty(imagePaths.get(i))) {
                // Paths containing Chinese characters are copied to a plain-named file before upload
                if (FontUtil.isContainChinese(imagePaths.get(i))) {
                    File orgifile = new File(imagePaths.get(i));
                    // A Chinese-named path whose file does not exist is skipped, so that image is
                    // silently left out.
                    if (orgifile.exists()) {
                        orgifile.getParent();
                        // The copy is named after the current time in milliseconds and the image's
                        // index. For example, image 2 copied at millisecond 1234 becomes
                        // Config.VIDEO_STORAGE_DIR + "1234_2.jpg".
                        String imgPath = Config.VIDEO_STORAGE_DIR + System.currentTimeMillis() + "_" + i + ".jpg";
                        // `i` is the position in `imagePaths`, so two copies made in the same
                        // millisecond still get different names, even when earlier entries were
                        // skipped.
                        File imgFile = new File(imgPath);
                        try {
                            // On `IOException` the stack trace is printed and only this image is
                            // dropped; the loop goes on, and the remaining files are still
                            // uploaded.
                            FileUtil.copyFile(orgifile, imgFile);
                            imgPaths.add(imgPath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Paths without Chinese characters are used in place, with no copy and no
                    // existence check.
                    imgPaths.add(imagePaths.get(i));
                }
            }
        }
        // Posts the signed map and the files in `imgPaths` to `url`, with `imageFile` as the name
        // for the files; the reply is a list of `UploadPhotoBean`.
        LoveJourneyApi.uploadImgsWithParams(url, "imageFile", hashMap, imgPaths)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LjBaseObserver<List<UploadPhotoBean>>(context) {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData<List<UploadPhotoBean>> response) {

                    }

                    @Override
                    public void onNetworkDisable() {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }
}
