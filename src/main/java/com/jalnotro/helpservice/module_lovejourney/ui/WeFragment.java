/*
 * Shows the signed-in user's couple page with avatar, nickname, days since the love date,
 * challenge days and sign cards, reloaded through WeViewModel whenever the page becomes visible.
 * Click handlers start requests on WeViewModel or CommonViewModel, and observers registered once
 * in doObserve react to each reply. Most flows are therefore split between a click, a request and
 * an observer callback. Binding a partner runs as a chain: relation info, then either the
 * pending-apply lookup or a friend picker, then a condition check, a bind apply and an IM message.
 * Fields such as partnerUserId, loveDate and targetId carry state between those steps and are
 * filled by replies or activity results.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ShareBean;
import com.jalnotro.helpservice.module_lovejourney.base.LazyFragment;
import com.jalnotro.helpservice.module_lovejourney.bean.AboutUsBean;
import com.jalnotro.helpservice.module_lovejourney.bean.BindConditionCheckBean;
import com.jalnotro.helpservice.module_lovejourney.bean.CoupleRelationInfoBean;
import com.jalnotro.helpservice.module_lovejourney.bean.IsBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.SendBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.UpdateLoveDateBean;
import com.jalnotro.helpservice.module_lovejourney.bean.WeShareInfoBean;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.rongim.BindApplyMessage;
import com.jalnotro.helpservice.module_lovejourney.ui.dialog.TipsDialog;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.CommonFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.CommonViewModel;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.WeFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.WeViewModel;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.ImageUtils;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;
import com.yzq.zxinglibrary.encode.CodeCreator;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeFragment extends LazyFragment {
    private final String TAG = WeFragment.class.getSimpleName();
    @BindView(R.id.iv_azl_we_head)
    ImageView ivHead;
    @BindView(R.id.tv_azl_we_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_azl_we_lovedays)
    TextView tvLoveDays;
    @BindView(R.id.tv_azl_we_total_challenge_days)
    TextView tvChallengeDays;
    @BindView(R.id.tv_azl_we_sign_cards)
    TextView tvSignCards;
    @BindView(R.id.tv_azl_we_invite_friends)
    TextView tvInviteFriends;
    @BindView(R.id.tv_azl_we_partner)
    TextView tvPartner;
    @BindView(R.id.tv_azl_we_show_love)
    TextView tvShowLove;
    @BindView(R.id.tv_azl_we_setting)
    TextView tvSetting;

    //实名认证
    @BindView(R.id.tv_azl_we_realname_auth)
    TextView tvRealnameAuth;

    private Context context;
    private String userId;
    private CommonViewModel commonViewModel;
    private WeViewModel weViewModel;
    /**
     * Selects the share target in doShare, where 1 to 5 map to WeChat friends, Moments, QQ, QZone
     * and Weibo; it starts at 0.
     */
    private int type;
    /**
     * Set by the share-info observer just before doShare reads its url, title and content.
     */
    private WeShareInfoBean shareInfoBean;

    /**
     * These five values are copied from each successful about-us reply. An empty partnerUserId
     * means no partner is bound, which disables the love-date editor and turns the partner entry
     * from a profile link into the binding flow.
     */
    private String partnerUserId = "";
    private String coupleRelationId = "";
    private int loveDays = 0;
    private int challengeDays = 0;
    private String loveDate = "";
    /**
     * Holds the date just sent for update and is copied into loveDate only when the update reply
     * succeeds, so a failed update leaves loveDate on the old value.
     */
    private String pendingLoveDate = "";
    /**
     * Taken from a relation reply whose apply status is "0" and forwarded to BindApplyActivity by
     * the pending-apply observer.
     */
    private String bindUserId;

    /**
     * Always holds the most recently created dialog, which its own button listeners dismiss.
     */
    private TipsDialog tipsDialog;
    private LJHomeActivity ljHomeActivity;

    //页面请求码
    private final int REQ_CODE_EDIT_LOVE_DATE = 1101;
    /**
     * The two codes route results in onActivityResult and must stay distinct from each other.
     */
    private final int REQ_CODE_SELECT_FRIEND = 1200;

    @Override
    public int layoutId() {
        return R.layout.fragment_aizhilv_we;
    }


    @Override
    public void initData() {
        context = getContext();
        userId = App.getLoginBean().getUserId();
        // The host must be LJHomeActivity or this cast throws; several handlers later read its
        // relation id and background URL.
        ljHomeActivity = (LJHomeActivity) getActivity();
        // Both view models are scoped to this fragment through custom factories, so they outlive
        // configuration changes along with it.
        commonViewModel = ViewModelProviders.of(this, new CommonFactory()).get(CommonViewModel.class);
        weViewModel = ViewModelProviders.of(this, new WeFactory()).get(WeViewModel.class);
        // Observers are registered once here with the fragment as lifecycle owner, so a reply that
        // arrives while the fragment is stopped is delivered when it starts again.
        doObserve();
    }

    @Override
    protected void onFirstUserVisible() {
        // Both visibility hooks send the same query, so the page reloads on its first showing and
        // on later ones; the reply arrives through the about-us observer.
        weViewModel.queryAboutUsData(context,userId);
    }

    @Override
    protected void onUserVisible() {
        weViewModel.queryAboutUsData(context,userId);
    }

    private void doObserve() {
        //获取我们页面信息
        weViewModel.getAboutUsLiveData().observe(this, listNetworkState -> {
            // Only START and COMPLETE are handled. START raises the delayed loading indicator and
            // COMPLETE closes it whether or not the request succeeded; other statuses are ignored.
            if (listNetworkState.getStatus() == RequestStatus.Status.COMPLETE) {
                closeDelayLoading();
                if (listNetworkState.getData() != null && listNetworkState.getData().isSuccess()){
                    AboutUsBean aboutUsBean = listNetworkState.getData().getData();
                    // Kept for the click handlers: the love-days row, partner entry, show-love
                    // entry and settings all read these values later.
                    partnerUserId = aboutUsBean.getPartnerUserId();
                    coupleRelationId = aboutUsBean.getCoupleRelationId();
                    loveDays = aboutUsBean.getDistanceLoveDayNum();
                    challengeDays = aboutUsBean.getChallengeDayNum();
                    loveDate = aboutUsBean.getLoveDate();

                    updateUI(aboutUsBean);
                }else {
                    ToastMaster.toast(listNetworkState.getMsg());
                }
            } else if (listNetworkState.getStatus() == RequestStatus.Status.START) {
                showDelayLoading("",true);
            }
        });
        //获取分享信息
        weViewModel.getShareInfoLiveData().observe(this, listNetworkState -> {
            // Only a successful reply triggers sharing, and the share goes out at once from
            // doShare using the stored type.
            if (listNetworkState.getStatus() == RequestStatus.Status.COMPLETE) {
                if (listNetworkState.getData() != null && listNetworkState.getData().isSuccess()){
                    shareInfoBean = listNetworkState.getData().getData();
                    doShare();
                }else {
                    ToastMaster.toast(listNetworkState.getMsg());
                }
            }
        });

        commonViewModel.getCoupleRelationInfoLiveData().observe(this, listNetworkState -> {
            if (listNetworkState.getStatus() == RequestStatus.Status.COMPLETE) {
                if (listNetworkState.getData() != null && listNetworkState.getData().isSuccess()){
                    CoupleRelationInfoBean coupleRelationInfoBean = listNetworkState.getData().getData();
                    // An apply status of "0" leads to the pending-apply lookup with the returned
                    // bind user id. Any other value, including null, opens the friend picker
                    // instead.
                    if ("0".equals(coupleRelationInfoBean.getApplyStatus())){
                        bindUserId = coupleRelationInfoBean.getBindUserId();
                        commonViewModel.queryIsBindApply(context, userId);
                    }else {
                        inviteBundzuUser();
                    }
                }else {
                    ToastMaster.toast(listNetworkState.getMsg());
                }
            }
        });

        //判断对方绑定信息
        commonViewModel.getIsBindApplyLiveData().observe(this, listNetworkState -> {
            if (listNetworkState.getStatus() == RequestStatus.Status.COMPLETE) {
                if (listNetworkState.getData() != null && listNetworkState.getData().isSuccess()){
                    // The apply page gets the other user's nickname and head image plus the
                    // bindUserId saved by the relation observer, which runs earlier in the same
                    // chain.
                    IsBindApplyBean applyBean = listNetworkState.getData().getData();
                    Intent intent = new Intent(getActivity(),BindApplyActivity.class);
                    intent.putExtra("nickname",applyBean.getNickName());
                    intent.putExtra("headurl",applyBean.getHeadImg());
                    intent.putExtra("bindUserId",bindUserId);
                    startActivity(intent);
                }else {
                    ToastMaster.toast(listNetworkState.getMsg());
                }
            }
        });

        //修改恋爱日期
        commonViewModel.getUpdateLoveDateLiveData().observe(this, listNetworkState -> {
            if (listNetworkState.getStatus() == RequestStatus.Status.COMPLETE) {
                if (listNetworkState.getData() != null && listNetworkState.getData().isSuccess()){
                    UpdateLoveDateBean updateLoveDateBean = listNetworkState.getData().getData();
                    // The day count label is refreshed from the reply, and the sent date becomes
                    // the current love date.
                    tvLoveDays.setText(updateLoveDateBean.getDistanceLoveDayNum() + "");
                    loveDate = pendingLoveDate;
                }else {
                    ToastMaster.toast(listNetworkState.getMsg());
                }
            }
        });

        commonViewModel.getBindConditionCheckLiveData().observe(this, listNetworkState -> {
            if (listNetworkState.getStatus() == RequestStatus.Status.COMPLETE) {
                if (listNetworkState.getData() != null && listNetworkState.getData().isSuccess()){
                    BindConditionCheckBean bindConditionCheckBean = listNetworkState.getData().getData();
                    // Only an eligible result sends the bind apply, since an ineligible one has
                    // already shown a dialog inside checkIsEligible. targetId is the friend chosen
                    // in onActivityResult.
                    if (checkIsEligible(bindConditionCheckBean)){
                        commonViewModel.sendApplyBind(ljHomeActivity,targetId,App.getLoginBean().getUserId());
                    }
                }else {
                    ToastMaster.toast(listNetworkState.getMsg());
                }
            }
        });

        commonViewModel.getApplyBindLiveData().observe(this, listNetworkState -> {
            if (listNetworkState.getStatus() == RequestStatus.Status.COMPLETE) {
                if (listNetworkState.getData() != null && listNetworkState.getData().isSuccess()){
                    SendBindApplyBean sendBindApplyBean = listNetworkState.getData().getData();
                    // The IM message is sent and the apply page is opened at once. A failed send
                    // is reported with a toast.
                    sendMsgToFriend(targetId, sendBindApplyBean.getMsgContent());
                    // This path passes only bindUserId, unlike the pending-apply path, which also
                    // passes nickname and head image.
                    Intent intent = new Intent(ljHomeActivity,BindApplyActivity.class);
                    intent.putExtra("bindUserId",targetId);
                    startActivity(intent);
                }else {
                    ToastMaster.toast(listNetworkState.getMsg());
                }
            }
        });

    }

    @OnClick({R.id.iv_azl_we_head, R.id.ll_azl_we_love_days, R.id.tv_azl_we_invite_friends
            , R.id.tv_azl_we_partner, R.id.tv_azl_we_show_love, R.id.tv_azl_we_setting,R.id.tv_azl_we_realname_auth})
    public void OnClick(View view) {
        // Each case matches one id from the annotation. The love-days row and the partner entry
        // behave differently when partnerUserId is empty.
        switch (view.getId()) {
            case R.id.iv_azl_we_head:
                //我的个人主页
                Intent intent = new Intent(getActivity(), ContentActivity.class);
                // The own profile and the partner profile use the same ContentActivity fragment
                // key and differ only in the UserId extra.
                intent.putExtra("key_fragment", 1795);
                intent.putExtra("UserId", App.getLoginBean().getUserId());
                startActivity(intent);
                break;
            case R.id.ll_azl_we_love_days:
                // The love date can only be edited once a partner is bound; without one the tap
                // does nothing.
                if (!TextUtils.isEmpty(partnerUserId)) {
                    toEditLoveDatePage(loveDate);
                }
                break;
            case R.id.tv_azl_we_invite_friends:
                showShareDialog();
                break;
            case R.id.tv_azl_we_partner:
                //另一半
                if (!TextUtils.isEmpty(partnerUserId)) {
                    Intent intent2 = new Intent(getActivity(), ContentActivity.class);
                    intent2.putExtra("key_fragment", 1795);
                    intent2.putExtra("UserId", partnerUserId);
                    startActivity(intent2);
                } else {
                    //绑定另一半
                    commonViewModel.queryCoupleRelationInfo(context, userId);
                }
                break;
            case R.id.tv_azl_we_realname_auth:
                Intent intent1 = new Intent(getActivity(), ContentActivity.class);
                // Real-name auth opens a different ContentActivity fragment key and passes no user
                // id.
                intent1.putExtra("key_fragment", 8193);
                startActivity(intent1);
                break;

            case R.id.tv_azl_we_setting:
                //设置
                Intent intent3 = new Intent(ljHomeActivity, WeSettingActivity.class);
                // The relation id comes from the host activity rather than the coupleRelationId
                // field, and the day counts come from the latest about-us reply.
                intent3.putExtra("coupleRelationId", ljHomeActivity.getCoupleRelationId());
                intent3.putExtra("loveDays", loveDays);
                intent3.putExtra("challengeDays", challengeDays);
                startActivity(intent3);
                break;
            case R.id.tv_azl_we_show_love:
                //显示爱
                toShowLoveActivity();
                break;
            default:
                break;
        }
    }

    private void updateUI(AboutUsBean aboutUsBean) {
        // Glide loads the head image with this fragment as owner, so the load follows the
        // fragment's lifecycle.
        Glide.with(this).load(aboutUsBean.getLoginUserHeadImg()).into(ivHead);
        // Counts are turned into text by appending an empty string, because setText with a bare
        // int would be read as a resource id.
        tvLoveDays.setText(aboutUsBean.getDistanceLoveDayNum() + "");
        tvChallengeDays.setText(aboutUsBean.getChallengeDayNum() + "");
        tvSignCards.setText(aboutUsBean.getRemedySignCard());
        tvNickname.setText(aboutUsBean.getLoginUserNickName());
        // Show-love, settings and real-name auth are hidden without a partner and shown with one,
        // and this is recomputed on every successful reload.
        if (TextUtils.isEmpty(aboutUsBean.getPartnerUserId())) {
            tvShowLove.setVisibility(View.GONE);
            tvSetting.setVisibility(View.GONE);
            tvRealnameAuth.setVisibility(View.GONE);
        } else {
            tvShowLove.setVisibility(View.VISIBLE);
            tvSetting.setVisibility(View.VISIBLE);
            tvRealnameAuth.setVisibility(View.VISIBLE);
        }
    }

    private void toShowLoveActivity() {
        // Nothing happens until a relation id has arrived from the about-us reply, and nothing
        // happens when the user is not logged in.
        if (TextUtils.isEmpty(coupleRelationId)) {
            return;
        }
        if (App.isLogin()) {
            //显示我们的爱
            String url = "https://h5.app.example//lovejourney/#/showLove" + "?token="
                    + App.getLoginBean().getToken() + "&loginUserId="
                    + App.getLoginBean().getUserId() + "&coupleRelationId" + "=" + coupleRelationId;
            // The page URL carries the login token, user id and relation id as query parameters,
            // and the host activity supplies the background image URL.
            Intent intent = new Intent(getActivity(), ShowLoveActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("bgUrl", ljHomeActivity.getBgUrl());
            startActivity(intent);
        }
    }


    private List<ShareBean> setTopShareData() {
        // These display names double as keys, because the listener in showShareDialog switches on
        // the exact strings; a label changed here must change there too.
        List<ShareBean> shareBeanList = new ArrayList<>();
        shareBeanList.add(new ShareBean(R.mipmap.icon_video_share_wxhy, "微信好友"));
        shareBeanList.add(new ShareBean(R.mipmap.icon_video_share_pyq, "朋友圈"));
        shareBeanList.add(new ShareBean(R.mipmap.icon_video_share_qqhy, "QQ好友"));
        shareBeanList.add(new ShareBean(R.mipmap.icon_video_share_qqkj, "QQ空间"));
        return shareBeanList;
    }

    private List<ShareBean> setBottomShareData() {
        // The bottom row holds only the Weibo entry, which onBottomItem matches by name.
        List<ShareBean> shareBeanList = new ArrayList<>();
        shareBeanList.add(new ShareBean(R.mipmap.icon_video_share_weibo, "微博"));
        return shareBeanList;
    }

    /***
     * 分享dialog
     */
    private void showShareDialog() {
        String title;
        String content;
        // Every target gets the same link and title. The title starts with the nickname in
        // brackets when a login bean exists, and it is reused unchanged as content.
        String url = ShareUtils.getShareUrl("33", "");
        title = (App.getLoginBean() != null ? "【" + App.getLoginBean().getNickName() + "】" : "") + "亲爱的，和我成为情侣吧，我们一起参加爱之旅奔现挑战";
        content = title;

        ShareBottomDialogFragment dialogFragment = ShareBottomDialogFragment.newInstance();
        dialogFragment.setTopData(setTopShareData());
        dialogFragment.setBottomData(setBottomShareData());
        dialogFragment.setBlack(false);
        dialogFragment.setShowBottom(true);
        dialogFragment.show(getActivity().getSupportFragmentManager(), "VideoShareBottomDialogFragment");
        // Final copies let the anonymous listener capture these values.
        final String finalTtitle = title;
        final String finalUrl = url;
        final String finalContent = content;
        dialogFragment.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
            @Override
            public void onTopItem(String name, int pos) {
                switch (name) {
                    case "微信好友":
                        ShareUtils.showShare(context, Wechat.NAME, finalTtitle, finalUrl, "", "", null);
                        break;
                    case "朋友圈":
                        // Only Moments passes the content text; the other targets pass an empty
                        // string in that position.
                        ShareUtils.showShare(context, WechatMoments.NAME, finalTtitle, finalUrl, finalContent, "", null);
                        break;
                    case "QQ好友":
                        ShareUtils.showShare(context, QQ.NAME, finalTtitle, finalUrl, "", "", null);
                        break;
                    case "QQ空间":
                        ShareUtils.showShare(context, QZone.NAME, finalTtitle, finalUrl, "", "", null);
                        break;
                }
            }

            @Override
            public void onBottomItem(String name, int pos) {
                switch (name) {
                    case "微博":
                        ShareUtils.showShare(context, SinaWeibo.NAME, finalTtitle, finalUrl, "", "", null);
                        break;
                }
            }
        });
    }


    private void getShareInfoData() {
        // Requests share info for the current type only for a logged-in user; the reply reaches
        // the share-info observer, which calls doShare.
        if (App.isLogin()) {
            weViewModel.getShareInfoData(context, userId, type + "");
        }
    }

    private Bitmap getBitmapShareToWechat(String url) {
        Bitmap bitmap = null;
        // The background resource is decoded and copied as a mutable ARGB_8888 bitmap before the
        // QR code is combined with it.
        Bitmap bitmapLogo = BitmapFactory.decodeResource(getResources(), R.drawable.share_fxbg).copy(Bitmap.Config.ARGB_8888, true);
        try {
            // The QR size and placement scale with the background using integer math. For a 720 by
            // 1222 background the two size arguments are 300 and 270 and the two position
            // arguments are 213 and 604.
            bitmap = ImageUtils.overlayImage(bitmapLogo, CodeCreator.createQRCode(url
                    , bitmapLogo.getWidth() * 10 / 24
                    , bitmapLogo.getWidth() * 9 / 24, null), bitmapLogo.getWidth() * 101 / 340, bitmapLogo.getHeight() * 302 / 611);

        } catch (Exception e) {
            // Any failure is logged and null is returned, and doShare passes that null on to the
            // image share.
            e.printStackTrace();
            LogUtil.e(TAG, "------------getBitmapShareToWechat  error-------------");
        }
        return bitmap;
    }

    private void doShare() {
        // The WeChat targets (1 and 2) share a generated QR image of the share URL, while QQ,
        // QZone and Weibo (3 to 5) share a link with title and content. Any other type shares
        // nothing.
        switch (type) {
            case 1:
                ShareUtils.showShareImage(getActivity(), Wechat.NAME, getBitmapShareToWechat(shareInfoBean.getUrl()), null);
                break;
            case 2:
                ShareUtils.showShareImage(getActivity(), WechatMoments.NAME, getBitmapShareToWechat(shareInfoBean.getUrl()), null);
                break;
            case 3:
                ShareUtils.showShare(getContext(), QQ.NAME, shareInfoBean.getTitle(), shareInfoBean.getUrl(), shareInfoBean.getContent(), null, null);
                break;
            case 4:
                ShareUtils.showShare(getContext(), QZone.NAME, shareInfoBean.getTitle(), shareInfoBean.getUrl(), shareInfoBean.getContent(), null, null);
                break;
            case 5:
                ShareUtils.showShare(getContext(), SinaWeibo.NAME, shareInfoBean.getTitle(), shareInfoBean.getUrl(), shareInfoBean.getContent(), "", null);
                break;
        }
    }

    private void toEditLoveDatePage(String date) {
        // The current date is passed so the editor can start from it; the result returns to
        // onActivityResult under REQ_CODE_EDIT_LOVE_DATE.
        Intent intent = new Intent(getActivity(), EditLoveDateActivity.class);
        intent.putExtra("date", date);
        startActivityForResult(intent, REQ_CODE_EDIT_LOVE_DATE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so backing out of the editor or
        // the picker changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQ_CODE_EDIT_LOVE_DATE:
                    //更新恋爱日期
                    String date = data.getStringExtra("date");
                    LogUtil.d(TAG, "---date--=" + loveDate);
                    // An unchanged date sends no request. A different date is held in
                    // pendingLoveDate until the update observer confirms it.
                    if (!date.equals(loveDate)) {
                        pendingLoveDate = date;
                        commonViewModel.updateLoveDate(context, userId, date);
                    }
                    break;
                case REQ_CODE_SELECT_FRIEND:
                    // The picker returns the chosen id under the userIds extra. It becomes
                    // targetId, which the condition check, bind apply, IM message and follow
                    // shortcut all read afterwards.
                    targetId = data.getStringExtra("userIds");
                    commonViewModel.checkBindCondition(ljHomeActivity, targetId, App.getLoginBean().getUserId());
                    break;
            }
        }
    }

    //邀请另一半页面
    private void jumpToInviteCouplePage() {
        // Builds the invite page URL with the login token and sex as query parameters.
        LoginBean loginBean = App.getLoginBean();
        String url = "https://h5.app.example//lovejourney/#/accountBind" + "?token="
                + loginBean.getToken() + "&sex="
                + loginBean.getSex();
        // Only the part before the token parameter is logged, so the token stays out of the log.
        // The marker is part of the literal, so indexOf always finds it.
        LogUtil.d(TAG, "---url--=" + url.substring(0, url.indexOf("?token=")));
        Intent intent = new Intent(getActivity(), InviteCoupleActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    //站内用户邀请
    private void inviteBundzuUser() {
        // Opens the in-app friend picker in single-selection mode for private conversations; the
        // chosen id returns via REQ_CODE_SELECT_FRIEND.
        Intent intent = new Intent(ljHomeActivity, ContentActivity.class);
        intent.putExtra("key_fragment", 1654);
        intent.putExtra("userId", App.getLoginBean().getUserId());
        intent.putExtra("userHeat", App.getLoginBean().getUserName());
        intent.putExtra("conversationType", Conversation.ConversationType.PRIVATE);
        intent.putExtra("isShowDiglog", "邀请好友");
        intent.putExtra("group_selection", true);
        intent.putExtra("single_selection", true);
        startActivityForResult(intent, REQ_CODE_SELECT_FRIEND);
    }

    /**
     * Starts empty and is replaced by each friend-selection result.
     */
    private String targetId = "";

    private boolean checkIsEligible(BindConditionCheckBean bindConditionCheckBean) {
        // Checks run in a fixed order (couple, friend, then sex), and the first failing one shows
        // its dialog and stops. Only the exact string "false" fails a check, so null or any other
        // value passes. For example, checkCouple "true" with checkFriend "false" shows the follow
        // dialog.
        if ("false".equals(bindConditionCheckBean.getCheckCouple())) {
            showTipsDialog(mResources.getString(R.string.lj_tips_not_single));
            return false;
        } else if ("false".equals(bindConditionCheckBean.getCheckFriend())) {
            // The not-friend case gets a dialog with a follow action instead of a plain tip.
            showAttentionDialog(mResources.getString(R.string.lj_tips_not_friend));
            return false;
        } else if ("false".equals(bindConditionCheckBean.getCheckSex())) {
            showTipsDialog(mResources.getString(R.string.lj_tips_same_sex));
            return false;
        }

        return true;
    }

    private void showTipsDialog(String title) {
        // A new dialog replaces the field each time, and its single button dismisses it.
        tipsDialog = new TipsDialog(context);
        tipsDialog.setContent(title);
        tipsDialog.setListener(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }

    private void showAttentionDialog(String title) {
        tipsDialog = new TipsDialog(context);
        tipsDialog.setContent(title);
        // Cancel only dismisses. The follow button dismisses and then opens the profile of
        // targetId through goAttention.
        tipsDialog.setListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
            }
        }, "去关注", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsDialog.dismiss();
                goAttention();
            }
        });
        tipsDialog.show();
    }

    private void sendMsgToFriend(String targetId, String msgContent) {
        String bindUserName = App.getLoginBean().getNickName();
        JSONObject jsonObject = new JSONObject();
        try {
            // The extra JSON carries fixed values for the keys tp and rs; an exception while
            // building it is only printed.
            jsonObject.put("tp", "A");
            jsonObject.put("rs", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The message carries the sender's nickname and the content text returned by the
        // bind-apply reply, and goes to targetId as a private conversation.
        BindApplyMessage bindApplyMessage = BindApplyMessage.obtain(msgContent, bindUserName, jsonObject.toString());
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, bindApplyMessage);
        // Sending is asynchronous with no push content and empty push data; the attach and success
        // callbacks are left empty.
        RongIM.getInstance().sendMessage(message, null, "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ToastMaster.toast("邀请消息发送失败");
            }
        });
    }

    private void goAttention() {
        // Opens the chosen friend's profile with the same fragment key used for other profiles,
        // reached from the follow button of the not-friend dialog.
        Intent intent = new Intent(ljHomeActivity, ContentActivity.class);
        intent.putExtra("key_fragment", 1795);
        intent.putExtra("UserId", targetId);
        startActivity(intent);
    }
}
