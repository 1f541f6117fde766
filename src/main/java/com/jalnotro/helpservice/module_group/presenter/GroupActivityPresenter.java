/*
 * Builds signed requests for group activities: creating, listing, viewing, editing and sharing
 * them, signing up or cancelling, listing members, reporting, joining a group and uploading an
 * image. Every method follows one path. It takes the base map from RequestMapUtil, adds its own
 * arguments, adds a "sign" computed over that map, calls the matching mApiWrapper endpoint,
 * subscribes through newMySubscriber with the view, and stores the Subscription in the shared
 * mCompositeSubscription. Most replies go to a matching GroupActivityView method. Four go to the
 * generic baseResponseData, and two go to a callback the caller supplies. No method depends on
 * another having run first.
 */
package com.jalnotro.helpservice.module_group.presenter;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.ActivityDetailsBean;
import com.jalnotro.helpservice.bean.message.ActivityInitiatMemberBean;
import com.jalnotro.helpservice.bean.message.ActivityListBean;
import com.jalnotro.helpservice.bean.message.ActivityPubilshBean;
import com.jalnotro.helpservice.bean.message.ActivityShareBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.imp.GroupActivityView;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;

/**
 * Presenter bound to GroupActivityView. It keeps no fields of its own and works only through
 * mApiWrapper, mCompositeSubscription, getView and isViewAttached from BasePresenter.
 */
public class GroupActivityPresenter extends BasePresenter<GroupActivityView> {

    public GroupActivityPresenter(App mContext) {
        super(mContext);
    }

    /**
     * Publishes a new activity in a group. All ten arguments are sent as the strings passed in,
     * and the reply, typed as ActivityPubilshBean, goes to the view's activityInitiate.
     */
    public void activityInitiate(String userId, String activityDt, String activityImg,String activityTips,String address,String title, String content,String cost, String groupId,String isNeedMobile) {
        // Starts from the base map given by RequestMapUtil. getUploadImage below reads "appid",
        // "timestamp" and "nonce" back out of such a map, so those keys come from here rather than
        // from the callers.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("activityDt", activityDt);
        notSignMap.put("activityImg", activityImg);
        notSignMap.put("activityTips", activityTips);
        notSignMap.put("address", address);
        notSignMap.put("title", title);
        notSignMap.put("content", content);
        notSignMap.put("cost", cost);
        notSignMap.put("groupId", groupId);
        notSignMap.put("isNeedMobile", isNeedMobile);
        // The signature has to be computed last. generateSignature only sees the keys present at
        // this moment, so a parameter put after this line would still be sent but would not be
        // covered by "sign".
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        // Only onNext is overridden, so any failure is handled by SimpleMyCallBack and
        // newMySubscriber, not by this method.
        Subscription subscription = mApiWrapper
                .activityInitiate(notSignMap)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData<ActivityPubilshBean>>() {
                            @Override
                            public void onNext(ResponseData<ActivityPubilshBean> response) {
                                getView().activityInitiate(response);
                            }
                        }, getView()));
        // Adding the request to the shared CompositeSubscription means a single unsubscribe on it
        // cancels this request together with every other request still pending.
        mCompositeSubscription.add(subscription);
    }
    /**
     * Fetches one page of a group's activities. page and pagesize are strings passed through with
     * no range check here, so page "2" and pagesize "10" go out exactly as those two text values.
     */
    public void activityList(String userId, String groupId,String page,String pagesize) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("groupId", groupId);
        notSignMap.put("page", page);
        notSignMap.put("pagesize", pagesize);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper
                .activityList(notSignMap)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData<ActivityListBean>>() {
                            @Override
                            public void onNext(ResponseData<ActivityListBean> response) {
                                getView().activityList(response);
                            }
                        }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Loads a single activity by id for the given user and passes the ActivityDetailsBean reply to
     * the view.
     */
    public void activityDetails(String userId, String activityId) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("activityId", activityId);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper
                .activityDetails(notSignMap)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData<ActivityDetailsBean>>() {
                            @Override
                            public void onNext(ResponseData<ActivityDetailsBean> response) {
                                getView().activityDetails(response);
                            }
                        }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Pages through the members of one activity, handling page and pagesize the same way
     * activityList does.
     */
    public void activityInitiatMember(String userId, String activityId,String page,String pagesize) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("activityId", activityId);
        notSignMap.put("page", page);
        notSignMap.put("pagesize", pagesize);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper
                .activityInitiatMember(notSignMap)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData<ActivityInitiatMemberBean>>() {
                            @Override
                            public void onNext(ResponseData<ActivityInitiatMemberBean> response) {
                                getView().activityInitiatMember(response);
                            }
                        }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Withdraws the user's sign-up. The untyped ResponseData goes to baseResponseData, which
     * activitySignUp, activityeDitActivity and reportGroup also use. That single call therefore
     * does not tell the view which request answered.
     */
    public void activityCancelSignUp(String userId, String activityId) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("activityId", activityId);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper
                .activityCancelSignUp(notSignMap)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                            @Override
                            public void onNext(ResponseData response) {
                                getView().baseResponseData(response);
                            }
                        }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * The reply does not go to the view. The caller supplies the whole callback, so handling of
     * both success and error for cancelling an activity happens at the call site.
     */
    public void activityCancel(String userId, String activityId,SimpleMyCallBack<ResponseData> subscriber) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("activityId", activityId);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper
                .activityCancel(notSignMap)
                .subscribe(
                        newMySubscriber(subscriber, getView()));
        mCompositeSubscription.add(subscription);

    }
    /**
     * Signs a user up for an activity, sending a phone number along with the ids. The reply goes
     * to baseResponseData.
     */
    public void activitySignUp(String userId, String phone, String activityId) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("phone", phone);
        notSignMap.put("activityId", activityId);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper
                .activitySignUp(notSignMap)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                            @Override
                            public void onNext(ResponseData response) {
                                getView().baseResponseData(response);
                            }
                        }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Sends the edited fields keyed by activityId. Unlike activityInitiate, it carries no groupId
     * or activityTips, so an edit request does not include those two values.
     */
    public void activityeDitActivity(String userId, String activityDt, String activityImg,String activityId,String address,String title, String content,String cost,String isNeedMobile) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("activityDt", activityDt);
        notSignMap.put("activityImg", activityImg);
        notSignMap.put("activityId", activityId);
        notSignMap.put("address", address);
        notSignMap.put("title", title);
        notSignMap.put("content", content);
        notSignMap.put("cost", cost);
        notSignMap.put("isNeedMobile", isNeedMobile);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper
                .activityeDitActivity(notSignMap)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                            @Override
                            public void onNext(ResponseData response) {
                                getView().baseResponseData(response);
                            }
                        }, getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Takes the same three parameters as activitySignUp but calls a separate endpoint and expects
     * a typed ActivityShareBean reply.
     */
    public void activityShareActivity(String userId, String phone, String activityId) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("phone", phone);
        notSignMap.put("activityId", activityId);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper
                .activityShareActivity(notSignMap)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData<ActivityShareBean>>() {
                            @Override
                            public void onNext(ResponseData<ActivityShareBean> response) {
                                getView().activityShareActivity(response);
                            }
                        }, getView()));
        mCompositeSubscription.add(subscription);
        }
    /**
     * Files a report about an activity and group. reportType and content are sent as given, with
     * no checks here.
     */
    public void reportGroup(String userId,String activityId,String groupId,String reportType,String content) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("activityId", activityId);
        notSignMap.put("groupId", groupId);
        notSignMap.put("reportType", reportType);
        notSignMap.put("content", content);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.
                reportGroup(notSignMap)
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData<User>>() {

                            @Override
                            public void onNext(ResponseData<User> response) {
                                // The reply is typed ResponseData<User>, but it is passed on
                                // through the generic baseResponseData.
                                getView().baseResponseData(response);
                            }

                            // This is the only callback in the class that overrides onError. The
                            // failure detail is dropped and the view's onError receives null, and
                            // the isViewAttached check skips the call when no view is attached.
                            @Override
                            public void onError(HttpExceptionBean e) {
                                if (isViewAttached()) {
                                    getView().onError(null);
                                }
                            }

                        } , getView()));
        mCompositeSubscription.add(subscription);
    }
    /**
     * Sends the same parameters as GroupAddPresenter.joinGroupByCheck, but the result goes to a
     * callback the caller supplies instead of this presenter's view.
     */
    public void joinGroupByCheck(String userId,String groupId,String joinText,SimpleMyCallBack<ResponseData> subscriber) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        notSignMap.put("userId", userId);
        notSignMap.put("groupId", groupId);
        notSignMap.put("joinText", joinText);
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));

        Subscription subscription = mApiWrapper.
        joinGroupByCheck(notSignMap)
                .subscribe(
                        newMySubscriber(subscriber, getView()));
        mCompositeSubscription.add(subscription);

    }
    /**
     * Uploads one image file as a multipart request and sends the reply to uploadImageSuccess.
     */
    public void getUploadImage(File mfile) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        // The login token goes into the map before signing so that the signature covers it.
        // getToken is called directly on App.getLoginBean(), so a login bean must already exist
        // when this runs.
        LoginBean user = App.getLoginBean();
        notSignMap.put("token", user.getToken());
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        // The part is labelled image/jpeg whatever the file's extension and is sent under the form
        // field "imageFile" with the file's own name. For example, photo.png goes up as imageFile,
        // filename photo.png, type image/jpeg.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), mfile);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("imageFile", mfile.getName(), photoRequestBody);
        // The signed values are read back out of the map one at a time because this endpoint takes
        // appid, timestamp, nonce, sign and token as separate arguments next to the file part.
        Subscription subscription = mApiWrapper
                .getCommonUploadImageParam(photo, notSignMap.get("appid"), notSignMap.get("timestamp")
                        , notSignMap.get("nonce"), notSignMap.get("sign"), notSignMap.get("token"))
                .subscribe(
                        newMySubscriber(new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                            @Override
                            public void onNext(ResponseData<UploadShowLoveImgBean> response) {
                                getView().uploadImageSuccess(response);
                            }

                        }, getView()));
        mCompositeSubscription.add(subscription);
    }
}
