/*
 * Builds signed request maps for a social "dynamic" feed and hands the parsed responses to an
 * IDynamicView. The feed covers posts, likes, favourites, follows, comments, replies, sharing,
 * blocking and nearby-people searches. Every request method follows the same path: it takes a
 * fresh map from RequestMapUtil.getNotSignMap(), adds only the arguments that pass its null or
 * empty checks, and appends a "sign" computed over the finished map. It then calls the matching
 * mApiWrapper endpoint and subscribes through newMySubscriber, passing the view. The result is
 * routed to one success method on the view, and the Subscription is stored in
 * mCompositeSubscription. showShareDialog is the only UI method; it shares the videoShareBeans
 * list between calls and can trigger personalDymcDelete or open a report screen.
 */
package com.jalnotro.helpservice.mvp.presenter.dynamic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.DiscListBean;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ShareBean;
import com.jalnotro.helpservice.bean.dynamic.DiscReplyBean;
import com.jalnotro.helpservice.bean.dynamic.DymcDyscListBean;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.bean.dynamic.DymcTweetBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicDetailsBean;
import com.jalnotro.helpservice.bean.dynamic.DynamicLikeBean;
import com.jalnotro.helpservice.bean.dynamic.ReplyListBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.view.dynamic.IDynamicView;
import com.jalnotro.helpservice.util.RequestMapUtil;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.SignUtil;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Presenter bound to IDynamicView through BasePresenter, which supplies mApiWrapper,
 * mCompositeSubscription, newMySubscriber, getView() and isViewAttached(); each public request
 * method is fire-and-forget and reports back only through the view or a supplied callback.
 */
public class DynamicPresenter extends BasePresenter<IDynamicView> {


    /**
     * The App instance goes straight to BasePresenter; this class keeps no reference of its own to
     * it.
     */
    public DynamicPresenter(App app) {
        super(app);
    }


    //查看发现朋友动态列表
    public void getFindListForDymcFollow(String cityCode, String content, String countyCode,String loginUserId, String page, String pageSize, String sort) {
        // Each call starts from its own map, so parameters from one request never leak into the
        // next; the optional fields below are added only when non-null, and content only when also
        // non-empty, so content "" is omitted while cityCode "" is still sent.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (page != null) {
            notSignMap.put("page", page);
        }
        if (pageSize != null) {
            notSignMap.put("pageSize", pageSize);
        }
        if (cityCode!= null) {
            notSignMap.put("cityCode", cityCode);
        }
        if (content != null && !"".equals(content)) {
            notSignMap.put("content", content);
        }

        if (countyCode!= null) {
            notSignMap.put("countyCode", countyCode);
        }
        if (loginUserId != null) {
            notSignMap.put("loginUserId", loginUserId);
        }

        if (sort != null) {
            notSignMap.put("sort", sort);
        }
        // Latitude and longitude are always taken from LocationInfoManager's main location area,
        // so results follow the stored location rather than any argument; getMainLocationArea() is
        // dereferenced with no null check, so it must return an area before this runs.
        notSignMap.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        notSignMap.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        // The signature is computed from the map as filled so far, which is why it is always the
        // last key added; any key put after this line would not have been part of what was passed
        // to the signer.
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        // The response is typed as DymcTweetBean and forwarded whole, wrapper included, to
        // getFindListForDymcFollowSuccess.
        Subscription subscription = mApiWrapper.findListForDymcTweet(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DymcTweetBean>>() {
                    @Override
                    public void onNext(ResponseData<DymcTweetBean> data) {
                        getView().getFindListForDymcFollowSuccess(data);
                    }

                    @Override
                    public void onCompleted() {
                        Log.e("TAG", "非常六 onCompleted()");
                        super.onCompleted();
                    }

                    // Besides the default error handling in SimpleMyCallBack, this list also tells
                    // the view about the failure with a null argument, but only while the view is
                    // still attached.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        Log.e("TAG", "非常六 onError()");
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().onError(null);
                        }
                    }
                }, getView()));
        // Stored with every other request of this presenter in the shared mCompositeSubscription
        // rather than kept as a field, so no single request can be cancelled on its own here.
        mCompositeSubscription.add(subscription);

    }

//查看圈子动态列表
    public void findListForDymcGroup(String groupId, String content,String loginUserId, String page, String pageSize, String sort) {
        // Same parameter rules as getFindListForDymcFollow, with groupId taking the place of
        // cityCode and countyCode; lat and lon are still sent from the main location.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (page != null) {
            notSignMap.put("page", page);
        }
        if (pageSize != null) {
            notSignMap.put("pageSize", pageSize);
        }
        if (groupId!= null) {
            notSignMap.put("groupId", groupId);
        }
        if (content != null && !"".equals(content)) {
            notSignMap.put("content", content);
        }

        if (loginUserId != null) {
            notSignMap.put("loginUserId", loginUserId);
        }

        if (sort != null) {
            notSignMap.put("sort", sort);
        }
        notSignMap.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        notSignMap.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.findListForDymcGroup(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DymcTweetBean>>() {
                    @Override
                    public void onNext(ResponseData<DymcTweetBean> data) {
                        // The group list reuses the friend-list success callback, so the view
                        // cannot tell which of the two lists a response belongs to; unlike the
                        // friend list, a failure only logs and runs the default handling, and the
                        // view's onError is not called.
                        getView().getFindListForDymcFollowSuccess(data);
                    }

                    @Override
                    public void onCompleted() {
                        Log.e("TAG", "非常六 onCompleted()");
                        super.onCompleted();

                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        Log.e("TAG", "非常六 onError()");
                        super.onError(e);

                    }
                }, getView()));
        mCompositeSubscription.add(subscription);

    }

    //用户关注
    public void follow(String followUserId, String userId) {
        // followUserId is sent whenever it is non-null, while userId must also be non-empty; with
        // followUserId "12" and userId "" only followUserId and sign go out.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (followUserId != null) {
            notSignMap.put("followUserId", followUserId);
        }
        if (userId != null && !"".equals(userId)) {
            notSignMap.put("userId", userId);
        }

        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.follow(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        // Only the bare ResponseData is passed on, since the follow endpoint's
                        // response carries no typed payload here.
                        getView().followSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //取消关注
    public void unFollow(String followUserId, String userId) {
        // Same parameter rules as follow, so a view can toggle between the two with the same pair
        // of ids.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();

        if (followUserId != null) {
            notSignMap.put("followUserId", followUserId);
        }
        if (userId != null && !"".equals(userId)) {
            notSignMap.put("userId", userId);
        }

        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.unFollow(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {


                    @Override
                    public void onNext(ResponseData followBean) {
                        getView().unFollowSuccess(followBean);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }



    //执行点赞
    public void executeDymcLikeVo(String dymcId, String dymcType, String loginUserId) {
        // dymcId is checked only for null, while dymcType and loginUserId are dropped when empty.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            notSignMap.put("dymcId", dymcId);
        }
        if (dymcType != null && !"".equals(dymcType)) {
            notSignMap.put("dymcType", dymcType);
        }

        if (loginUserId != null && !"".equals(loginUserId)) {
            notSignMap.put("loginUserId", loginUserId);
        }

        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getDymcLikeAdd(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DynamicLikeBean>>() {
                    @Override
                    public void onNext(ResponseData<DynamicLikeBean> data) {
                        getView().executeDymcLikeVoSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    //取消点赞
    public void cancelDymcLikeVo(String dymcId,  String loginUserId) {
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            notSignMap.put("dymcId", dymcId);
        }
        // dymcType is fixed to "1" here, unlike executeDymcLikeVo which takes it from the caller,
        // so this cancel path always sends that one type.
        notSignMap.put("dymcType", "1");

        if (loginUserId != null && !"".equals(loginUserId)) {
            notSignMap.put("loginUserId", loginUserId);
        }

        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getDymcLikeCancel(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DynamicLikeBean>>() {
                    @Override
                    public void onNext(ResponseData<DynamicLikeBean> data) {
                        getView().cancelDymcLikeVoSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }



    //执行添加收藏
    public void executeCollectVo(String dymcId, String dymcType, String loginUserId) {
        // Same parameter checks as executeDymcLikeVo; the result goes to executeCollectVoSuccess
        // as a plain ResponseData.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            notSignMap.put("dymcId", dymcId);
        }
        if (dymcType != null && !"".equals(dymcType)) {
            notSignMap.put("dymcType", dymcType);
        }

        if (loginUserId != null && !"".equals(loginUserId)) {
            notSignMap.put("loginUserId", loginUserId);
        }

        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.executeCollectVo(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().executeCollectVoSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    //取消收藏
    public void deleteCollectVo(String dymcId, String dymcType, String loginUserId) {
        // Unlike executeCollectVo, dymcType and loginUserId here are dropped only when null, so
        // empty strings are sent as they are.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            notSignMap.put("dymcId", dymcId);
        }


        if (dymcType!= null ) {
            notSignMap.put("dymcType", dymcType);
        }

        if (loginUserId != null) {
            notSignMap.put("loginUserId", loginUserId);
        }

        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.deleteCollectVo(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().deleteCollectVoVoSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //邦士动态分享次数
    public void dymcShare(String dymcId, String type, String userId) {
        // Records a share of one post; each of dymcId, type and userId is sent only when non-null,
        // and the DymcShareBean result is given to dymcShareSuccess.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();

        if (dymcId != null) {
            notSignMap.put("dymcId", dymcId);
        }
        if (type != null) {
            notSignMap.put("type", type);
        }

        if (userId != null) {
            notSignMap.put("userId", userId);
        }
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.dymcShare(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DymcShareBean>>() {


                    @Override
                    public void onNext(ResponseData<DymcShareBean> data) {

                        getView().dymcShareSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Shared by every showShareDialog call on this presenter and cleared at the start of each one;
     * it holds the single bottom-row action for the dialog that was opened last.
     */
    private List<ShareBean> videoShareBeans = new ArrayList<>();


    /**
     * 动态分享到项目的 Dialog
     */
    public void showShareDialog(Context mContext, LoginBean loginBean, FragmentManager fragmentManager, DymcShareBean shareBean, DymcTweetBean.RowsBean rowsBean) {

        // A new dialog fragment is created on every call, so no listener or bottom data carries
        // over from an earlier dialog.
        ShareBottomDialogFragment videoShareBottomDialogFragment = ShareBottomDialogFragment.newInstance();

        videoShareBottomDialogFragment.setBlack(false);
        // Clearing first keeps entries from piling up; without it, a second dialog would show both
        // the earlier action and the new one.
        videoShareBeans.clear();

        // The owner of a post gets a delete action and everyone else gets a report action; with no
        // login the check short-circuits, so a report action is shown and rowsBean.getUserId() is
        // not called. When a login exists, rowsBean.getUserId() must be non-null or the comparison
        // throws.
        if (loginBean != null && rowsBean.getUserId().equals(loginBean.getUserId())) {
            videoShareBeans.add(new ShareBean(R.drawable.shanchu_gray, "删除"));
        } else {
            videoShareBeans.add(new ShareBean(R.drawable.jubao_gray, "举报"));
        }

        // The bottom data and the listener are both applied to this instance, so the listener set
        // just after show() is the one that receives taps on this dialog.
        videoShareBottomDialogFragment.setBottomData(videoShareBeans);
        videoShareBottomDialogFragment.show(fragmentManager, "VideoShareBottomDialogFragment");
        videoShareBottomDialogFragment.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
            @Override
            public void onTopItem(String name, int index) {
                // The title wraps the poster's nickname in fixed text; with nickname "Lee" it
                // becomes "来自Lee的邦族动态".
                String title = "来自" + rowsBean.getNickName() + "的邦族动态";
                // The link shared to outside platforms comes from shareBean, while text and image
                // come from rowsBean; in-app sharing passes the dymcId instead of this URL.
                String url = shareBean.getRequestUrl();

                String shareContent = rowsBean.getContent();
                // The image stays an empty string when the post has no images, and only the first
                // path is used when it has several.
                String imagePath = "";

                List<String> path = rowsBean.getImagePath();
                if (path != null && path.size() > 0) {
                    imagePath = path.get(0);
                }
                // The top row's index chooses the target: 0 shares inside the app, 1 to 5 go to
                // ShareUtils.showShare with the WeChat friends, QQ, WeChat Moments, QZone or Sina
                // Weibo platform name. Any other index does nothing.
                switch (index) {
                    case 0://应用内分享
                        ShareUtils.shareToApp(mContext, title, shareContent, imagePath, rowsBean.getDymcId(), "动态", "");
                        break;
                    case 1://微信好友
                        ShareUtils.showShare(mContext, Wechat.NAME, title, url, shareContent, imagePath, null);
                        break;
                    case 2://QQ
                        ShareUtils.showShare(mContext, QQ.NAME, title, url, shareContent, imagePath, null);
                        break;
                    case 3://朋友圈
                        ShareUtils.showShare(mContext, WechatMoments.NAME, title, url, shareContent, imagePath, null);
                        break;
                    case 4://qq空间
                        ShareUtils.showShare(mContext, QZone.NAME, title, url, shareContent, imagePath, null);
                        break;
                    case 5://微博
                        ShareUtils.showShare(mContext, SinaWeibo.NAME, title, url, shareContent, imagePath, null);
                        break;
                }
            }

            @Override
            public void onBottomItem(String name, int index) {
                // Bottom items are matched by their label text, so these cases must use the same
                // strings as the ShareBean labels added above; a label change on one side alone
                // would leave that tap doing nothing.
                switch (name) {
                    // Reaching this case means the delete entry was added, which needs a non-null
                    // loginBean, so the loginBean.getUserId() call below has a login to read.
                    case "删除":
                        //删除动态
                        personalDymcDelete(rowsBean.getDymcId(), loginBean.getUserId());
                        break;

                    case "举报":
                        // Reporting is started only for a logged-in user, so with no login the tap
                        // closes nothing and opens nothing. The intent opens ContentActivity with
                        // the fragment key, report target and post id that the receiving screen
                        // reads.
                        if (loginBean != null) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, ContentActivity.class);
                            intent.putExtra("key_fragment", 1797);
                            intent.putExtra("reportTarget", "2");
                            intent.putExtra("targetId", rowsBean.getDymcId());
                            mContext.startActivity(intent);
                        }
                        break;

                }
            }
        });
    }

    //根据ID查询动态详情
    public void findDymcTweetByDymcId(String dymcId,  String loginUserId) {
        // Loads one post's details; an empty loginUserId is left out, and the DynamicDetailsBean
        // result goes to findDymcTweetByDymcIdSuccess.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            notSignMap.put("dymcId", dymcId);
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            notSignMap.put("loginUserId", loginUserId);
        }
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.findDymcTweetByDymcId(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DynamicDetailsBean>>() {
                    @Override
                    public void onNext(ResponseData<DynamicDetailsBean> data) {
                        getView().findDymcTweetByDymcIdSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    //删除动态
    public void personalDymcDelete(String dymcId, String loginUserId) {
        // Both ids must be non-null and non-empty to be sent; this is also the method the dialog's
        // delete action calls, so its success reaches personalDymcDeleteSuccess either way.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();

        if (dymcId != null && !"".equals(dymcId)) {
            notSignMap.put("dymcId", dymcId);
        }

        if (loginUserId != null && !"".equals(loginUserId)) {
            notSignMap.put("loginUserId", loginUserId);
        }

        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getDymcDelete(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().personalDymcDeleteSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

//查询动态附近的人
    public void getDymcNearList(String cityCode, String keyword, String countyCode, String loginUserId, String page, String pageSize, String sort, boolean lastActiveDesc, String sex, boolean onlyVip) {
        // Nearby-people search that reports to getDymcNearListSuccess; the overload below builds
        // the same map but hands the response to a caller-supplied callback.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (page != null) {
            notSignMap.put("page", page);
        }
        if (pageSize != null) {
            notSignMap.put("pageSize", pageSize);
        }

        if (cityCode!= null) {
            notSignMap.put("cityCode", cityCode);
        }

        // keyword is dropped when empty, while cityCode, countyCode, loginUserId, sort and sex are
        // sent whenever non-null, even when empty.
        if (keyword != null && !"".equals(keyword)) {
            notSignMap.put("keyword", keyword);
        }

        if (countyCode != null) {
            notSignMap.put("countyCode", countyCode);
        }

        if (loginUserId != null) {
            notSignMap.put("loginUserId", loginUserId);
        }

        if (sort != null) {
            notSignMap.put("sort", sort);
        }

        // discSort is always "desc", whatever the arguments.
        notSignMap.put("discSort", "desc");

        notSignMap.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        notSignMap.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        // Booleans are sent as text, so lastActiveDesc true becomes "true" under the key
        // lastActiveDtDesc; both this value and onlyVip are always present, unlike the optional
        // string fields.
        notSignMap.put("lastActiveDtDesc", lastActiveDesc + "");

        if (sex != null) {
            notSignMap.put("sex", sex);
        }

        notSignMap.put("onlyVip", onlyVip + "");

        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getDymcNearList(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DymcNearBean>>() {
                    @Override
                    public void onNext(ResponseData<DymcNearBean> data) {
                        getView().getDymcNearListSuccess(data);
                    }

                    @Override
                    public void onCompleted() {
                        Log.e("TAG", "非常六 onCompleted()");
                        super.onCompleted();
                    }

                    // A failure here only logs and runs the default handling; the view's onError
                    // is not called.
                    @Override
                    public void onError(HttpExceptionBean e) {
                        Log.e("TAG", "非常六 onError()");
                        super.onError(e);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);

    }

    //查询动态附近的人
    public void getDymcNearList(String cityCode, String keyword, String countyCode, String loginUserId, String page, String pageSize, String sort, boolean lastActiveDesc, String sex, boolean onlyVip, SimpleMyCallBack<ResponseData<DymcNearBean>> simpleMyCallBack) {
        // Builds exactly the same signed map as the overload above, but leaves the handling of
        // results and errors to simpleMyCallBack instead of routing them to the view.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (page != null) {
            notSignMap.put("page", page);
        }
        if (pageSize != null) {
            notSignMap.put("pageSize", pageSize);
        }

        if (cityCode!= null) {
            notSignMap.put("cityCode", cityCode);
        }

        if (keyword != null && !"".equals(keyword)) {
            notSignMap.put("keyword", keyword);
        }

        if (countyCode != null) {
            notSignMap.put("countyCode", countyCode);
        }

        if (loginUserId != null) {
            notSignMap.put("loginUserId", loginUserId);
        }

        if (sort != null) {
            notSignMap.put("sort", sort);
        }

        notSignMap.put("discSort", "desc");


        notSignMap.put("lat", LocationInfoManager.getInstance().getMainLocationArea().getLat());
        notSignMap.put("lon", LocationInfoManager.getInstance().getMainLocationArea().getLon());
        notSignMap.put("lastActiveDtDesc", lastActiveDesc + "");

        if (sex != null) {
            notSignMap.put("sex", sex);
        }

        notSignMap.put("onlyVip", onlyVip + "");

        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        // The caller's callback is passed straight to newMySubscriber together with the view, so
        // any overrides it makes decide what happens on success and failure.
        Subscription subscription = mApiWrapper.getDymcNearList(notSignMap)
                .subscribe(newMySubscriber(simpleMyCallBack, getView()));
        mCompositeSubscription.add(subscription);

    }

    //屏蔽当前朋友的个人动态
    public void getDymcShield(String targetUserId, String type, String userId) {
        // Each of targetUserId, type and userId is dropped when null or empty, so an all-empty
        // call sends only the base map and the sign.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();

        if (targetUserId != null && !"".equals(targetUserId)) {
            notSignMap.put("targetUserId", targetUserId);
        }

        if (type != null && !"".equals(type)) {
            notSignMap.put("type", type);
        }

        if (userId != null && !"".equals(userId)) {
            notSignMap.put("userId", userId);
        }

        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        // The result goes to personalDymcDeleteSuccess, the same view callback that deletion uses.
        Subscription subscription = mApiWrapper.getDymcShield(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().personalDymcDeleteSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

//查询圈子动态列表
    public void getDymcGroupList(String groupId, String keyword, String loginUserId, String page, String pageSize) {
        // Group member list using the DymcNearBean response type; it sends no location, so results
        // here do not depend on LocationInfoManager.
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (page != null) {
            notSignMap.put("page", page);
        }
        if (pageSize != null) {
            notSignMap.put("pageSize", pageSize);
        }

        if (keyword != null && !"".equals(keyword)) {
            notSignMap.put("keyword", keyword);
        }

        // groupId is always put, whatever its value, whereas the other fields of this request are
        // optional.
        notSignMap.put("groupId", groupId);

        if (loginUserId != null) {
            notSignMap.put("loginUserId", loginUserId);
        }
        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getDymcGroupList(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DymcNearBean>>() {
                    @Override
                    public void onNext(ResponseData<DymcNearBean> data) {
                        // This reaches getDymcGroupListResult, a separate view method from the
                        // nearby list, even though both carry DymcNearBean.
                        getView().getDymcGroupListResult(data);
                    }

                    @Override
                    public void onCompleted() {
                        Log.e("TAG", "非常六 onCompleted()");
                        super.onCompleted();
                    }

                    @Override
                    public void onError(HttpExceptionBean e) {
                        Log.e("TAG", "非常六 onError()");
                        super.onError(e);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);

    }


    //动态评论列表
    public void getDymcDiscList(String dymcId,String page, String pageSize ) {
        // The comment and reply methods from here on read the user from App.getLoginBean() instead
        // of taking an id; with no login, or an empty id, loginUserId stays out of the map.
        LoginBean loginBean = App.getLoginBean();
        String loginUserId = "";

        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            notSignMap.put("dymcId", dymcId);
        }

        if (loginBean != null) {
            loginUserId = loginBean.getUserId();
        }

        if (loginUserId != null && !"".equals(loginUserId)) {
            notSignMap.put("loginUserId", loginUserId);
        }

        if (pageSize != null && !"".equals(pageSize)) {
            // A non-empty pageSize only switches this field on; the value sent is always "1000",
            // so the caller's number is not forwarded. No page key is sent.
            notSignMap.put("pageSize", "1000");
        }


        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getDymcDiscList(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DymcDyscListBean>>() {
                    @Override
                    public void onNext(ResponseData<DymcDyscListBean> data) {
                        getView().getDymcDiscListSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    //动态评论回复
    public void getDymcDiscReplyList(String discId) {
        // Only discId and the current login are sent; the DiscReplyBean result goes to
        // getDymcDiscReplyListSuccess.
        LoginBean loginBean = App.getLoginBean();
        String loginUserId = "";
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();

        if (discId != null) {
            notSignMap.put("discId", discId);
        }
        if (loginBean != null) {
            loginUserId = loginBean.getUserId();
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            notSignMap.put("loginUserId", loginUserId);
        }

        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getDymcDiscReplyList(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DiscReplyBean>>() {
                    @Override
                    public void onNext(ResponseData<DiscReplyBean> data) {
                        getView().getDymcDiscReplyListSuccess(data);
                    }

                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //动态评论点赞
    public void getDymcDiscLikeAdd(String discId, String discType) {
        // discId and discType are sent whenever non-null; the login id is added as in
        // getDymcDiscList.
        LoginBean loginBean = App.getLoginBean();
        String loginUserId = "";
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (discId != null) {
            notSignMap.put("discId", discId);
        }
        if (discType != null) {
            notSignMap.put("discType", discType);
        }

        if (loginBean != null) {
            loginUserId = loginBean.getUserId();
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            notSignMap.put("loginUserId", loginUserId);
        }

        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getDymcDiscLikeAdd(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().getDymcDiscLikeAddSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    //评论取消点赞
    public void getDymcDiscLikeCancel(String discId, String discType) {
        // Same map as getDymcDiscLikeAdd, sent to the cancel endpoint, so add and cancel can be
        // paired with the same arguments.
        LoginBean loginBean = App.getLoginBean();
        String loginUserId = "";
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (discId != null) {
            notSignMap.put("discId", discId);
        }

        if (discType != null) {
            notSignMap.put("discType", discType);
        }

        if (loginBean != null) {
            loginUserId = loginBean.getUserId();
        }
        if (loginUserId != null && !"".equals(loginUserId)) {
            notSignMap.put("loginUserId", loginUserId);
        }

        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getDymcDiscLikeCancel(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        getView().getDymcDiscLikeCancelSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }

    //评论动态
    public void getDymcDiscPublish(String dymcId, String content) {
        // Publishes a comment on a post; the DiscListBean in the result is what the view receives
        // to show the new comment.
        LoginBean loginBean = App.getLoginBean();
        String loginUserId = "";
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (dymcId != null) {
            notSignMap.put("dymcId", dymcId);
        }

        // content is checked only for null, so an empty comment is still sent;
        // getDymcDiscReplyPublish below drops empty content instead.
        if (content != null) {
            notSignMap.put("content", content);
        }

        if (loginBean != null) {
            loginUserId = loginBean.getUserId();
        }

        if (loginUserId != null && !"".equals(loginUserId)) {
            notSignMap.put("loginUserId", loginUserId);
        }

        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getDymcDiscPublish(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<DiscListBean>>() {
                    @Override
                    public void onNext(ResponseData<DiscListBean> data) {
                        getView().getDymcDiscPublishSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);
    }


    //动态回复回复
    public void getDymcDiscReplyPublish(String discId, String content, String discReplyId,String toUserId) {
        // Every id and the content must be non-null and non-empty to be sent; with discReplyId ""
        // and toUserId "7", only toUserId goes out among those two.
        LoginBean loginBean = App.getLoginBean();
        String loginUserId = "";
        Map<String, String> notSignMap = RequestMapUtil.getNotSignMap();
        if (discId != null && !"".equals(discId)) {
            notSignMap.put("discId", discId);
        }

        if (content != null && !"".equals(content)) {
            notSignMap.put("content", content);
        }

        if (discReplyId != null && !"".equals(discReplyId)) {
            notSignMap.put("discReplyId", discReplyId);
        }

        if (toUserId != null && !"".equals(toUserId)) {
            notSignMap.put("toUserId", toUserId);
        }

        if (loginBean != null) {
            loginUserId = loginBean.getUserId();
        }

        if (loginUserId != null && !"".equals(loginUserId)) {
            notSignMap.put("loginUserId", loginUserId);
        }

        notSignMap.put("sign", SignUtil.generateSignature(notSignMap));
        Subscription subscription = mApiWrapper.getDymcDiscReplyPublish(notSignMap)
                .subscribe(newMySubscriber(new SimpleMyCallBack<ResponseData<ReplyListBean>>() {
                    @Override
                    public void onNext(ResponseData<ReplyListBean> data) {
                        // The created reply arrives as a ReplyListBean for
                        // getDymcDiscReplyPublishSuccess.
                        getView().getDymcDiscReplyPublishSuccess(data);
                    }
                }, getView()));
        mCompositeSubscription.add(subscription);

    }


}
