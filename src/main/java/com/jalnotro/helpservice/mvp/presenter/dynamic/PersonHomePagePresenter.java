/*
 * Drives a user's personal home page: reporting, following and unfollowing, removing a fan,
 * blacklisting, loading the profile, liking, sharing, and querying user info. Every request method
 * follows the same path. It fills a map from RequestMapUtil.getNotSignMap(), computes the
 * signature over that map, and then adds it under "sign". The signed map goes to an mApiWrapper
 * call, and the subscription is added to mCompositeSubscription. Replies go to IPersonHomePageView
 * callbacks or to a caller-supplied callback. showShareDialog is UI-only: it builds a
 * ShareBottomDialogFragment whose bottom actions depend on a UserRelationBean and the viewer's own
 * id. Its top items share through ShareUtils, and its bottom items are passed back to the view by
 * title.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ShareBean;
import com.jalnotro.helpservice.bean.dynamic.InformationBean;
import com.jalnotro.helpservice.bean.dynamic.UserRelationBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IPersonHomePageView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class PersonHomePagePresenter extends BasePresenter<IPersonHomePageView> {
    public PersonHomePagePresenter(App appContext) {
        super(appContext);
    }

    /**
     * 执行举报
     */
    public void executeReportVo(String loginUserId,String reportTarget, String reportType,String targetId) {
        // All four report fields are put in as given, with no null or empty filtering, unlike the
        // follow-style methods below.
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        params.put("loginUserId", loginUserId);
        params.put("reportTarget", reportTarget);
        params.put("reportType", reportType);
        params.put("targetId", targetId);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.executeReportVo(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<User>>() {
                                               @Override
                                               public void onNext(ResponseData<User> responseData) {
                                                   // The reply is typed as ResponseData<User> and
                                                   // handed to the view's executeReportVo. No onError
                                                   // override is given here, so failures are left to
                                                   // whatever newMySubscriber does with the view.
                                                   getView().executeReportVo(responseData);
                                               }
                                           }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 关注接口
     */
    public void follow(String followUserId, String userId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        // followUserId is only null-checked, so an empty string is still sent, while userId is
        // skipped when it is null or empty.
        if (followUserId != null)
            params.put("followUserId", followUserId);
        if (userId != null && !"".equals(userId))
            params.put("userId", userId);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.follow(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                                               @Override
                                               public void onNext(ResponseData responseData) {
                                                   getView().followSuccess(responseData);
                                               }
                                           }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 获取与该用户的关注关系
     */
    public void userRelation(String loginUserId, String userId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (loginUserId != null)
            params.put("loginUserId", loginUserId);
        if (userId != null && !"".equals(userId))
            params.put("userId", userId);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        // The UserRelationBean returned here is the same type whose fansStatus and followStatus
        // showShareDialog reads to decide which bottom actions to offer.
        Subscription subscription = mApiWrapper.userRelation(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<UserRelationBean>>() {
                                               @Override
                                               public void onNext(ResponseData<UserRelationBean> responseData) {
                                                   getView().userRelationSuccess(responseData);
                                               }
                                           }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 取消关注接口
     */
    public void unFollow(String followUserId, String userId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (followUserId != null)
            params.put("followUserId", followUserId);
        if (userId != null && !"".equals(userId))
            params.put("userId", userId);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.unFollow(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                                               @Override
                                               public void onNext(ResponseData responseData) {
                                                   // Unfollow has its own view callback,
                                                   // unFollowSuccess, unlike delFans and addBlacklist.
                                                   getView().unFollowSuccess(responseData);
                                               }
                                           }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 删除粉丝
     */
    public void delFans(String fansUserId, String userId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (fansUserId != null)
            params.put("fansUserId", fansUserId);
        if (userId != null && !"".equals(userId))
            params.put("userId", userId);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.delFans(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                                               @Override
                                               public void onNext(ResponseData responseData) {
                                                   // Removing a fan reports through followSuccess, the
                                                   // same callback used by follow and addBlacklist.
                                                   getView().followSuccess(responseData);
                                               }
                                           }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 加入黑名单
     */
    public void addBlacklist(String blackUserId, String userId) {
        Map<String, String> params = RequestMapUtil.getNotSignMap();
        if (blackUserId != null)
            params.put("blackUserId", blackUserId);
        if (userId != null && !"".equals(userId))
            params.put("userId", userId);
        String sign = SignUtil.generateSignature(params);
        params.put("sign", sign);
        Subscription subscription = mApiWrapper.addBlacklist(params).subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                                               @Override
                                               public void onNext(ResponseData responseData) {
                                                   // Blacklisting also reports through followSuccess.
                                                   getView().followSuccess(responseData);
                                               }
                                           }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 个人主页数据查询
     */
    public void dymcHomePagePersonalData(String userId) {
        Map<String, String> param = RequestMapUtil.getNotSignMap();
        // loginUserId is added only when a login bean exists, so a guest viewer's request carries
        // only location and the target userId.
        if (App.getLoginBean() != null)
            param.put("loginUserId", App.getLoginBean().getUserId());
        // The viewer's current coordinates are sent along with the profile request; the user being
        // viewed is identified only by userId.
        param.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        param.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        param.put("userId", userId);
        String sign = SignUtil.generateSignature(param);
        param.put("sign", sign);
        Subscription subscription = mApiWrapper.personalData(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<InformationBean>>() {
                                               @Override
                                               public void onNext(ResponseData<InformationBean> demandInformationListBeanResponseData) {
                                                   getView().personalDataSuccess(demandInformationListBeanResponseData);
                                               }
                                           }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 执行点赞
     */
    public void getExecuteLike(String dymcId) {
        Map<String, String> param = RequestMapUtil.getNotSignMap();
        if (App.getLoginBean() != null)
            param.put("loginUserId", App.getLoginBean().getUserId());
        param.put("dymcId", dymcId);
        // The like request always uses the fixed dymcType "3", so this presenter can only like
        // that one kind of item.
        param.put("dymcType", "3");
        String sign = SignUtil.generateSignature(param);
        param.put("sign", sign);
        Subscription subscription = mApiWrapper.getExecuteLike(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                                               @Override
                                               public void onNext(ResponseData demandInformationListBeanResponseData) {
                                                   getView().getExecuteLikeSuccess(demandInformationListBeanResponseData);
                                               }
                                           }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * 分享
     */
    public void dymcShare(String dymcId, String type, String userId) {
        Map<String, String> param = RequestMapUtil.getNotSignMap();
        // Each of the three fields is skipped only when it is null; empty strings are sent and
        // signed.
        if (dymcId != null)
            param.put("dymcId", dymcId);
        if (type != null)
            param.put("type", type);
        if (userId != null)
            param.put("userId", userId);
        String sign = SignUtil.generateSignature(param);
        param.put("sign", sign);
        Subscription subscription = mApiWrapper.dymcShare(param)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DymcShareBean>>() {
                                               @Override
                                               public void onNext(ResponseData<DymcShareBean> demandInformationListBeanResponseData) {
                                                   getView().dymcShareSuccess(demandInformationListBeanResponseData);
                                               }
                                           }, getView()));
        mCompositeSubscription.add(subscription);
    }


    /**
     * Holds the bottom-row items for the most recent share dialog. It is cleared at the start of
     * each showShareDialog call, so items do not pile up across repeated opens.
     */
    private List<com.jalnotro.helpservice.bean.ShareBean> videoShareBeans = new ArrayList<>();
    /**
     * 分享弹出框
     * @param context 上下文对象
     * @param dymcShareBean 分享数据
     * @param getSupportFragmentManager 弹框的管理者
     * @param userId 当前页面所属
     * @param ownUserId 自己的userID
     * @param relationBean 与当前页面用户的关系
     * @param informationBean 当前页面个人信息
     */
    public void showShareDialog(Context context, DymcShareBean dymcShareBean, FragmentManager getSupportFragmentManager,
                                String userId,final String ownUserId,final UserRelationBean relationBean,
                                final InformationBean informationBean) {
        ShareBottomDialogFragment dialogFragment = ShareBottomDialogFragment.newInstance();
        dialogFragment.setBlack(false);
        videoShareBeans.clear();
        //如果点击的是自己，底部列表隐藏
        if(userId.equals(ownUserId)){
            dialogFragment.setShowBottom(false);
        }else{
            // Report and block are always offered to other users. For example, with fansStatus "1"
            // and followStatus "0" the list becomes report, block, remove fan: three items.
            videoShareBeans.add(new ShareBean(R.drawable.jubao, "举报"));
            videoShareBeans.add(new ShareBean(R.drawable.lahei, "拉黑"));
            // relationBean must be non-null whenever userId differs from ownUserId, since both
            // status checks call it without a guard.
            if("1".equals(relationBean.getFansStatus())){
                videoShareBeans.add(new ShareBean(R.drawable.ycfs, "移除粉丝"));
            }
            if("1".equals(relationBean.getFollowStatus())){
                videoShareBeans.add(new ShareBean(R.drawable.quxiaogz, "取消关注"));
            }
            dialogFragment.setBottomData(videoShareBeans);
        }
        dialogFragment.show(getSupportFragmentManager, "VideoShareBottomDialogFragment");
        dialogFragment.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
            @Override
            public void onTopItem(String title, int position) {
                // The share values are read from informationBean and dymcShareBean when the item
                // is clicked, not when the dialog is built.
                String name = informationBean.getNickName();//昵称
                String url = dymcShareBean.getRequestUrl();//分享链接
                String content = informationBean.getSign();
                List<String> albumList=informationBean.getAlbumList();
                String imageUrl = "";//图片路径
                // The first album image is used as the share picture. With no album, or an empty
                // one, imageUrl stays empty.
                if(albumList != null && albumList.size() > 0) imageUrl = albumList.get(0);
                // Position 0 is the in-app share, and positions 1 to 5 map to the five external
                // platforms. Any other position does nothing.
                switch (position){
                    case 0: //社交页面图标
                        // The in-app share uses the head image and userId and passes no share URL,
                        // unlike the external platform cases, which use dymcShareBean's request
                        // URL and the album image.
                        ShareUtils.shareToApp(context, name, content, informationBean.getHeadImg(), userId, "个人主页", "");
                        break;
                    case 1: //微信
                        ShareUtils.showShare(context, Wechat.NAME, name, url, content, imageUrl, null);
                        break;
                    case 2: //QQ
                        ShareUtils.showShare(context, QQ.NAME, name, url, content, imageUrl, null);
                        break;
                    case 3: //微信朋友圈
                        ShareUtils.showShare(context, WechatMoments.NAME, name, url, content, imageUrl, null);
                        break;
                    case 4: //QQ空间
                        ShareUtils.showShare(context, QZone.NAME, name, url, content, imageUrl, null);
                        break;
                    case 5: //新浪微博
                        ShareUtils.showShare(context, SinaWeibo.NAME, name, url, content, imageUrl, null);
                        break;
                }
            }
            @Override
            public void onBottomItem(String title, int position) {
                // Bottom actions are forwarded by their display title, so the view must match on
                // the exact label strings added above.
                getView().shareClickBotton(title);
            }
        });
    }

    /**查询用户信息*/
    public void queryUserInfo(String userId,String ownUserId,SimpleMyCallBack<ResponseData<User>> callBack){
        // Both ids are sent unfiltered, and the caller's callback receives the result directly; no
        // view method is involved on success.
        Map<String,String> param = RequestMapUtil.getNotSignMap();
        param.put("userId", userId);
        param.put("ownUserId", ownUserId);
        String sign = SignUtil.generateSignature(param);
        param.put("sign", sign);
        Subscription subscription = mApiWrapper.queryUserInfo(param).subscribe(newMySubscriber(callBack, getView()));
        mCompositeSubscription.add(subscription);
    }
}
