/*
 * Sends signed requests for a chat settings screen: muting, blacklists, reports, special friends,
 * follow and fan changes, friend-circle shielding, group data and group ban status. Each method
 * builds its parameter map from RequestMapUtil.getNotSignMap(), adds a sign computed from the
 * finished map, calls the matching mApiWrapper endpoint and subscribes through newMySubscriber
 * with the current view, adding the subscription to mCompositeSubscription. There are two ways a
 * reply is delivered: methods without a callback pass it to a named ChatSettingsView method, while
 * methods taking a SimpleMyCallBack hand it to the caller, who then handles it without a view
 * method for it. The class keeps no state of its own beyond what BasePresenter supplies.
 */
package com.jalnotro.helpservice.mvp.presenter.message;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.SpecialFriendBean;
import com.jalnotro.helpservice.bean.message.MuteTargetUserMsgBean;
import com.jalnotro.helpservice.bean.message.ReportReasonListBean;
import com.jalnotro.helpservice.db.bean.GroupAliasBean;
import com.jalnotro.helpservice.db.bean.GroupBaseBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.BannedUserStatBean;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.message.ChatSettingsView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.SignUtil;

import java.util.Map;

import rx.Subscription;

public class ChatSettingsPresenter extends BasePresenter<ChatSettingsView> {

    public ChatSettingsPresenter(App app) {
        super(app);
    }


    /**
     * 功能描述：会话免打扰设置
     */
    public void muteTargetUserMsg(String userId, String targetUserId, String type) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("targetUserId", targetUserId);
        // type is passed through as given; this method does not check its value.
        map.put("type", type);
        // Signing must come after every put, because the sign is computed from the map's entries
        // as they stand at this moment.
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.muteTargetUserMsg(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData object) {
                        // The reply goes to the view method of the same name; the view, not this
                        // presenter, reads the result.
                        getView().muteTargetUserMsg(object);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 功能描述：查询会话免打扰状态
     */
    public void queryMuteTargetUserMsg(String userId, String targetUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("targetUserId", targetUserId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryMuteTargetUserMsg(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<MuteTargetUserMsgBean>>() {
                    @Override
                    public void onNext(ResponseData<MuteTargetUserMsgBean> object) {
                        // The reply carries a MuteTargetUserMsgBean, which the view uses to show
                        // the current mute state.
                        getView().queryMuteTargetUserMsg(object);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 加入黑名单
     */
    public void addBlacklist(String userId, String blackUserId) {
        // addBlacklist and removeBlacklist send the same two keys, userId and blackUserId; only
        // the endpoint and the view method differ.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("blackUserId", blackUserId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.addBlacklist(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData object) {
                        getView().addBlacklist(object);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 移除黑名单
     */
    public void removeBlacklist(String userId, String blackUserId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("blackUserId", blackUserId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.removeBlacklist(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData object) {
                        getView().removeBlacklist(object);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 查询用户信息
     * @param userId
     * @param ownUserId
     */
    public void queryUserInfo(String userId, String ownUserId) {
        // This version sends its reply to the view; the overload below sends the identical request
        // but gives the reply to a caller-supplied callback.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("ownUserId", ownUserId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryUserInfo(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<User>>() {
                    @Override
                    public void onNext(ResponseData<User> object) {
                        getView().queryUserInfo(object);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //举报用户并执行相应的操作
    public void executeReportVo(String loginUserId, String targetUserId, String reportTypeId, String isBlacklist) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("loginUserId", loginUserId);
        map.put("targetUserId", targetUserId);
        map.put("reportTypeId", reportTypeId);
        // isBlacklist is sent in the same signed request as the report fields, so the report and
        // this flag go out as one call.
        map.put("isBlacklist", isBlacklist);
        map.put("sign", SignUtil.generateSignature(map));
        // The reply is typed ResponseData<User>, the same type as queryUserInfo, and goes to
        // executeReportVo on the view.
        Subscription subscription = mApiWrapper.executeReportVo(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<User>>() {
                    @Override
                    public void onNext(ResponseData<User> object) {
                        getView().executeReportVo(object);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 功能描述：获取举报类型
     */
    public void reportReason(String reportTarget, SimpleMyCallBack<ResponseData<ReportReasonListBean>> callBack) {
        // Only reportTarget and the sign are sent; the caller's callback receives the list of
        // report reasons.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("reportTarget", reportTarget);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.reportReason(map)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取群资料
     */
    public void getGroupBase(String groupId, SimpleMyCallBack<ResponseData<GroupBaseBean>> callBack) {
        // getGroupBase and getGroupAlias both send only groupId; the first replies with one
        // GroupBaseBean, the second with a list of GroupAliasBean.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("groupId", groupId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getGroupBase(map)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取群别名
     */
    public void getGroupAlias(String groupId, SimpleMyCallBack<ResponseListData<GroupAliasBean>> callBack) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("groupId", groupId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getGroupAlias(map)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 查询用户信息
     * @param userId
     * @param ownUserId
     */
    public void queryUserInfo(String userId, String ownUserId, SimpleMyCallBack<ResponseData<User>> callBack) {
        // Same keys and endpoint as the view-bound queryUserInfo above, so both versions get the
        // same reply for the same arguments.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("ownUserId", ownUserId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryUserInfo(map)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 查询用户是否对其屏蔽了朋友圈
     *
     * @param targetUserId
     * @param type
     * @param id
     */
    public void getDymcShield(String targetUserId, String type, String id) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Each of the three arguments is put only when non-null and non-empty, so an empty
        // argument is left out rather than sent as an empty value.
        if (targetUserId != null && !"".equals(targetUserId)) {
            map.put("targetUserId", targetUserId);
        }
        if (type != null && !"".equals(type)) {
            map.put("type", type);

        }
        if (id != null && !"".equals(id)) {
            // The id argument is sent under the key userId.
            map.put("userId", id);

        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.getDymcShield(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData object) {
                        getView().dymcShieldResult(object);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 设置特别关注
     */
    public void setSpecialFriend(String id, String targetUserId, String isSpecial) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // The caller's id goes out as userId and targetUserId as friendUserId; isSpecial is passed
        // as given.
        map.put("userId", id);
        map.put("friendUserId", targetUserId);
        map.put("isSpecialFriend", isSpecial);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.setSpecialFriend(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData object) {
                        getView().setSpecialFriendResult(object);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 查询是否特别关注他人
     */
    public void queryIsSpecialFriend(String id, String targetUserId) {
        // Uses the same userId and friendUserId keys as setSpecialFriend, without the
        // isSpecialFriend flag, and the reply carries a SpecialFriendBean.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", id);
        map.put("friendUserId", targetUserId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryIsSpecialFriend(map)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<SpecialFriendBean>>() {
                    @Override
                    public void onNext(ResponseData<SpecialFriendBean> object) {
                        getView().queryIsSpecialFriendResult(object);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消关注用户
     *
     * @param followUserId
     * @param userId
     */
    public void unFollow(String followUserId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // followUserId is skipped only when null, so an empty string is still sent; userId is
        // skipped when null or empty.
        if (followUserId != null) {
            map.put("followUserId", followUserId);
        }
        if (userId != null && !"".equals(userId)) {
            map.put("userId", userId);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.unFollow(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData object) {
                getView().unFollowSuccess(object);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 删除粉丝信息
     *
     * @param fansUserId
     * @param userId
     */
    public void delFans(String fansUserId, String userId) {
        // Builds the same request as delFans in AddressbookPresenter and passes the reply to the
        // view's delFansResult.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (fansUserId != null) {
            map.put("fansUserId", fansUserId);
        }
        if (userId != null && !"".equals(userId)) {
            map.put("userId", userId);
        }
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.delFans(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData object) {
                getView().delFansResult(object);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 动态分享（设为展示动态）
     *
     * @param dymcId
     * @param type
     * @param userId
     */
    public void dymcShare(String dymcId, String type, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Here each key is skipped only when null; an empty string is still put and signed.
        if (dymcId != null) {
            map.put("dymcId", dymcId);
        }
        if (type != null) {
            map.put("type", type);
        }
        if (userId != null) {
            map.put("userId", userId);
        }

        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.dymcShare(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DymcShareBean>>() {
            @Override
            public void onNext(ResponseData<DymcShareBean> object) {
                // The DymcShareBean reply is handed to the view as is.
                getView().dymcShareSuccess(object);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //查询是否被屏蔽朋友圈
    public void queryShieldStatus(String targetUserId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        // Both keys are skipped only when null, matching dymcShare rather than getDymcShield.
        if (targetUserId != null) {
            map.put("targetUserId", targetUserId);
        }
        if (userId != null) {
            map.put("userId", userId);
        }

        map.put("sign", SignUtil.generateSignature(map));
        // The reply is a plain JsonObject, so no bean describes its fields here; the view receives
        // it unchanged.
        Subscription subscription = mApiWrapper.queryShieldStatus(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<JsonObject>>() {
            @Override
            public void onNext(ResponseData<JsonObject> object) {
                getView().queryShieldStatusResult(object);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //查询是否被加入黑名单
    public void queryBlacklistByUserId(String targetUserId, String userId) {
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        if (targetUserId != null) {
            map.put("targetUserId", targetUserId);
        }
        if (userId != null) {
            // userId is sent under the key loginUserId, while queryShieldStatus above sends it as
            // userId.
            map.put("loginUserId", userId);
        }

        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryBlacklistByUserId(map).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<JsonObject>>() {
            @Override
            public void onNext(ResponseData<JsonObject> object) {
                getView().queryBlacklistByUserIdResult(object);
            }
        }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * 功能描述：查询禁言状态
     */
    public void queryBannedUserStat(String userId, String groupId, SimpleMyCallBack<ResponseData<BannedUserStatBean>> callBack) {
        // Callback style: the BannedUserStatBean reply goes to the caller's callback, not to a
        // ChatSettingsView method.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.queryBannedUserStat(map)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 功能描述：解除禁言
     */
    public void removeUserBanned(String userId, String groupId, SimpleMyCallBack<ResponseData> callBack) {
        // Sends the same userId and groupId keys as queryBannedUserStat; the caller's callback
        // gets a raw ResponseData with no typed body.
        Map<String, String> map = RequestMapUtil.getNotSignMap();
        map.put("userId", userId);
        map.put("groupId", groupId);
        map.put("sign", SignUtil.generateSignature(map));
        Subscription subscription = mApiWrapper.removeUserBanned(map)
                .subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }

}
