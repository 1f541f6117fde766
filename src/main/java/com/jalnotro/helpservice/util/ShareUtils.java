/*
 * Shares app content out to third-party platforms through ShareSDK's OnekeyShare, into in-app
 * chats through RongIM, and into the user's own feed, and opens the detail screen for a received
 * share by its type code. Most entry points build a bottom sheet (a PopupWindow or
 * ShareBottomDialogFragment) whose items call showShare or showShareCallBack, the single place
 * where title, link, text and image are put on the OnekeyShare. Static fields hold shared state:
 * popWnd is the popup currently shown, and share callbacks dismiss it when a share completes.
 * conversationType and shareMessage are written by shareMessage just before each send.
 * SHARE_PREFIXURL must be set before getShareUrl can build links.
 */
package com.jalnotro.helpservice.util;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ShareBean;
import com.jalnotro.helpservice.bean.dynamic.PersonalDynamicBean;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.fanlibang.view.activity.FLBHomeActivity;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_activity.ActivityPresenter;
import com.jalnotro.helpservice.module_activity.laxinrank.LaxinrankWebViewActivity;
import com.jalnotro.helpservice.module_caricature.CaricatureWebViewActivity;
import com.jalnotro.helpservice.module_chat.view.view.contacts.ContactsMessage;
import com.jalnotro.helpservice.module_chat.view.view.group.GroupMessage;
import com.jalnotro.helpservice.module_chat.view.view.share.ShareMessage;
import com.jalnotro.helpservice.module_information.InfoArticleDetailsActivity;
import com.jalnotro.helpservice.module_information.InfoGraphDetailsActivity;
import com.jalnotro.helpservice.module_information.InfoVideoDetailsActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.AlbumShareBrowseActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.BrowseImageActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.LJHomeActivity;
import com.jalnotro.helpservice.module_novel.NovelBookDetailActivity;
import com.jalnotro.helpservice.module_video.ReleaseShareDynamicsActivity;
import com.jalnotro.helpservice.module_video.VideoPlayerListActivity;
import com.jalnotro.helpservice.module_video.bean.DymcShareBean;
import com.jalnotro.helpservice.module_zutaohui.ZuTaoHuiWebViewActivity;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Stateless helpers apart from the static fields below; every method runs on the calling thread
 * and needs a Context that can start activities.
 */
public class ShareUtils {

    /**
     * Shows the share popup along the bottom of the screen and dims the calling window behind it.
     * Every platform button forwards the same title, link, text, image and video to showShare, so
     * the popup's default callback in showShareCallBack dismisses it after a completed share.
     * mContext must be an Activity because setBackgroundAlpha casts it.
     */
    public static void showSharePop(final Context mContext, int mViewId, final String title, final String titleUrl, final String text, final String imagePath, final String videoPath) {
        LayoutInflater lay = LayoutInflater.from(mContext);
        View v = lay.inflate(R.layout.pop_share, null);
        // The new window replaces popWnd at once, so a popup that is still open from an earlier
        // call is no longer reachable through the field.
        popWnd = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWnd.setOutsideTouchable(true);
        popWnd.setFocusable(true);
        // Touches outside the popup close it and are consumed. Any other touch returns false and
        // reaches the popup's own views.
        popWnd.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popWnd.dismiss();
                    return true;
                }
                return false;
            }
        });
        // Dims the host window to half opacity while the popup is visible. The dismiss listener
        // below sets it back to 1.
        setBackgroundAlpha(mContext, 0.5f);

        popWnd.setAnimationStyle(R.style.take_photo_anim);
        v.findViewById(R.id.tvClose).setOnClickListener(v2 -> popWnd.dismiss());

        // Each platform button passes the platform's NAME constant. The popup stays open until a
        // share completes or the user closes it.
        v.findViewById(R.id.tvWeiXin).setOnClickListener(v12 -> showShare(mContext, Wechat.NAME, title, titleUrl, text, imagePath, videoPath));
        v.findViewById(R.id.tvWeiBo).setOnClickListener(v13 -> showShare(mContext, SinaWeibo.NAME, title, titleUrl, text, imagePath, videoPath));
        v.findViewById(R.id.tvPengYouQuan).setOnClickListener(v14 -> showShare(mContext, WechatMoments.NAME, title, titleUrl, text, imagePath, videoPath));
        v.findViewById(R.id.tvQq).setOnClickListener(v15 -> showShare(mContext, QQ.NAME, title, titleUrl, text, imagePath, videoPath));
        v.findViewById(R.id.tvKongJian).setOnClickListener(v16 -> showShare(mContext, QZone.NAME, title, titleUrl, text, imagePath, videoPath));
        // Copies a fixed download link rather than titleUrl. Uses the application's clipboard
        // service, so it does not depend on mContext, then closes the popup.
        v.findViewById(R.id.tvFuZhiLianJie).setOnClickListener(v17 -> {
            ClipboardManager clip = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText("http://dl.app.example/app.html");
            ToastMaster.toast("复制链接");
            popWnd.dismiss();
        });

        // Keeps a reference to this particular window so the dismiss listener can tell whether
        // popWnd still points to it.
        final PopupWindow shown = popWnd;
        // Dismissing always restores full window opacity. The field is cleared only when it still
        // holds this popup, so a newer popup stored in popWnd after this one was created is left
        // alone.
        popWnd.setOnDismissListener(() -> {
            setBackgroundAlpha(mContext, 1f);
            if (popWnd == shown) {
                popWnd = null;
            }
        });

        // A second view is inflated from mViewId and passed as the parent argument of
        // showAtLocation. The popup sits at the bottom with zero x and y offset.
        lay = LayoutInflater.from(mContext);
        v = lay.inflate(mViewId, null);
        popWnd.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shorthand for showShareCallBack with no listener, so the default callback dismisses popWnd
     * after a completed share.
     */
    public static void showShare(Context context, String platformToShare, String title, String titleUrl, String text, String imagePath, String videoPath) {
        showShareCallBack(context, platformToShare, title, titleUrl, text, imagePath, videoPath, null);
    }

    /**
     * The popup most recently created by showSharePop, or null once it has been dismissed. Share
     * callbacks read it to close the popup after success.
     */
    public static PopupWindow popWnd;
    /**
     * Sets the alpha of the whole Activity window: 0.5f dims it while the popup shows, 1f restores
     * it. Passing a Context that is not an Activity throws ClassCastException.
     */
    public static void setBackgroundAlpha(Context mContext, float bgAlpha) {
        Activity act = (Activity) mContext;
        WindowManager.LayoutParams lp = act.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        act.getWindow().setAttributes(lp);
    }


    /**
     * 分享到app端显示
     */
    public static void shareToApp(Context context,
                                  String title,
                                  String content,
                                  String imageUrl,
                                  String detailId,
                                  String shareType,
                                  String attach) {
        // Runs only when App.isGoLogin reports the user can continue. Otherwise nothing happens
        // here.
        if (App.isGoLogin(context)) {
            // The share target needs a detail id. Empty or null stops with a toast and no screen
            // opens.
            if (TextUtils.isEmpty(detailId)) {
                ToastMaster.toast("缺少分享ID");
                return;
            }
            // Opens ContentActivity with fragment key 1654 and group selection enabled. The extras
            // carry everything the chosen chat will need, and attach goes under the key "extra".
            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra("key_fragment", 1654);
            intent.putExtra("isShowDiglog","分享");
            intent.putExtra("index",0);
            intent.putExtra("title", title);
            intent.putExtra("content", content);
            intent.putExtra("imageUrl", imageUrl);
            intent.putExtra("detailId", detailId);
            intent.putExtra("shareType", shareType);
            intent.putExtra("extra", attach);
            intent.putExtra("group_selection", true);
            context.startActivity(intent);
        }
    }

    /**
     * Builds the chat message for one content type and sends it to targetId through RongIM. Only
     * chatType "5" sends to a group; null, empty or any other value sends a private message.
     * Writes the static conversationType and shareMessage fields before the send.
     */
    public static void shareMessage(String title,
                                    String content,
                                    String imageUrl,
                                    String detailId,
                                    String shareType,
                                    String targetId,
                                    String activityId,
                                    String chatType) {
        if (!TextUtils.isEmpty(chatType) && chatType.equals("5")) {
            conversationType = Conversation.ConversationType.GROUP;
        } else {
            conversationType = Conversation.ConversationType.PRIVATE;
        }

        // Picks the message class and numeric type string from the Chinese shareType label; the
        // codes match those in toShareToDynamicDetails' doc comment. For example "短视频" becomes
        // ShareMessage with type "5" and "法律法规" with "17". The matching is exact, so a label must
        // be spelled the same as here.
        if (shareType.equals("动态")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "1",
                    new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("个人主页")) {
            // A profile share uses ContactsMessage and adds the sender's nickname from the login
            // bean. That bean must be present here.
            shareMessage = ContactsMessage.obtain(detailId, title, content, imageUrl, "", App.getLoginBean().getNickName()
                    , new MessageType().getJSONString("A", chatType) );
        } else if (shareType.equals("群组")) {//分享群
            // A group share uses GroupMessage and passes title twice: once as the title and once
            // in the last name field.
            shareMessage = GroupMessage.obtain(imageUrl, title, content, detailId, title
                    , new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("群活动")) {
            // Group activities are the one case whose MessageType JSON also carries activityId.
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "4", new MessageType().getJSONString("A", chatType, activityId));
        } else if (shareType.equals("合缘")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "18", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("短视频")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "5", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("资讯图文")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "6", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("资讯图说")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "7", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("资讯视频")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "8", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("小说")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "9", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("漫画")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "10", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("找一找")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "11", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("逛一逛")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "12", new MessageType().getJSONString("A", chatType));
        }  else if (shareType.equals("律师")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "14", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("律所")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "15", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("法律咨询")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "16", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("法律法规")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "17", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("合缘")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "18", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("族淘惠")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "19", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("新房")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "20", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("二手房")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "21", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("租房")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "22", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("活动")) {
            // The "活动" and "返利购" labels map to the type strings "1000" and "100", the same codes
            // toShareToDynamicDetails dispatches on.
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "1000", new MessageType().getJSONString("A", chatType));
        } else if (shareType.equals("返利购")) {
            shareMessage = ShareMessage.obtain(imageUrl, content, title, detailId, "100", new MessageType().getJSONString("A", chatType));
        }

        // content also serves as the push text for the message. Push data is null. Results arrive
        // asynchronously on the callback below.
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, shareMessage), content, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // On success, posts a DataSynEvent with code 3017 carrying the shareType label,
                // for listeners elsewhere to react to.
                EventBus.getDefault().post(new DataSynEvent<>(3017, shareType));
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // A blacklist rejection gets its own message. Every other error code shows a
                // generic failure toast with the code's message.
                if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                    ToastMaster.toast("对方已将您拉黑");
                }else{
                    ToastMaster.toast("分享失败:" + errorCode.getMessage());
                }
            }
        });
    }

    /**
     * Callback for the single bottom action of showShareDialog: report when the post belongs to
     * someone else, delete when it is the user's own.
     */
    public interface OnClickListener {
        void onReportClickListener();

        void onDeleteClickListener();
    }


    /**
     * Share sheet for one feed post (rowsBean). The top row shares the post in-app or to a
     * platform. The bottom row offers exactly one action, chosen by ownership and handed to
     * onClickListener. rowsBean.getUserId() must not be null because it is compared with equals.
     */
    public static void showShareDialog(final Context context,
                                       final LoginBean loginBean,
                                       final FragmentManager manager,
                                       final DymcShareBean dymcShareBean,
                                       final PersonalDynamicBean.RowsBean rowsBean,
                                       final OnClickListener onClickListener) {
        List<ShareBean> bottomViews = new ArrayList<>();
        final ShareBottomDialogFragment fragment = ShareBottomDialogFragment.newInstance();
        fragment.setBlack(false);
        bottomViews.clear();
        // The post's owner sees "删除" (delete). Anyone else sees "举报" (report). The labels here
        // must match the case labels in onBottomItem.
        if (rowsBean.getUserId().equals(loginBean.getUserId())) {
            bottomViews.add(new ShareBean(R.drawable.shanchu_gray, "删除"));
        } else {
            bottomViews.add(new ShareBean(R.drawable.jubao_gray, "举报"));
        }
        fragment.setBottomData(bottomViews);

        // The fragment is shown before its click listener is attached, under the fixed tag
        // "VideoShareBottomDialogFragment".
        fragment.show(manager, "VideoShareBottomDialogFragment");

        fragment.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
            @Override
            public void onTopItem(String item, int position) {
                // The share title is built from the poster's nickname. The external link comes
                // from dymcShareBean, and the text is the post's content.
                String title = "来自" + rowsBean.getNickName() + "的乐享动态";
                String url = dymcShareBean.getRequestUrl();
                String content = rowsBean.getContent();
                List<String> imagePath = rowsBean.getImagePath();
                String imageUrl = "";
                // Only the first image of the post is shared. A null or empty list leaves imageUrl
                // as "", which showShareCallBack replaces with the app logo.
                if (imagePath != null && imagePath.size() > 0) {
                    imageUrl = imagePath.get(0);
                }
                // Positions follow the top row order: 0 shares in-app as type "动态" with the post's
                // id, and 1 to 5 are WeChat, QQ, Moments, QZone and Weibo. The in-app share takes
                // no link, and none of the outside shares send video.
                switch (position) {
                    case 0://站内分享
                        shareToApp(context, title, content, imageUrl, rowsBean.getDymcId(), "动态", "");
                        break;
                    case 1://微信好友
                        showShare(context, Wechat.NAME, title, url, content, imageUrl, null);
                        break;
                    case 2://QQ好友
                        showShare(context, QQ.NAME, title, url, content, imageUrl, null);
                        break;
                    case 3://朋友圈
                        showShare(context, WechatMoments.NAME, title, url, content, imageUrl, null);
                        break;
                    case 4://qq空间
                        showShare(context, QZone.NAME, title, url, content, imageUrl, null);
                        break;
                    case 5://新浪微博
                        showShare(context, SinaWeibo.NAME, title, url, content, imageUrl, null);
                        break;
                }
            }

            @Override
            public void onBottomItem(String item, int position) {
                // Dispatches on the item label, not the position, so it relies on the exact
                // strings added above. A null onClickListener makes the tap do nothing.
                switch (item) {
                    case "举报":
                        if (onClickListener != null) {
                            onClickListener.onReportClickListener();
                        }
                        break;
                    case "删除":
                        if (onClickListener != null) {
                            onClickListener.onDeleteClickListener();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Created once when the class is loaded, from the application context. newShowShareDialog uses
     * it to record completed shares of type "19".
     */
    public static ActivityPresenter activityPresenter = new ActivityPresenter(App.getInstance());
    /**
     * Set by shareMessage just before each send; not read anywhere else in the class.
     */
    public static Conversation.ConversationType conversationType;
    /**
     * The last message built by shareMessage. It is overwritten only when a shareType label
     * matches.
     */
    public static MessageContent shareMessage;

    /**
     * Shares an image only, with no title, text or link. A null platformToShare leaves the
     * platform unset on the OnekeyShare.
     */
    public static void showShareImage(Context context, String platformToShare, Bitmap wxImageBitmap, String wximagePath) {
        final OnekeyShare oks = new OnekeyShare();
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // Without a supplied bitmap, the app's logo resource is decoded and sent instead, so an
        // image is always set.
        if (wxImageBitmap == null) {
            Bitmap bitmapLocal = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
            oks.setImageData(bitmapLocal);
        } else {
            oks.setImageData(wxImageBitmap);
        }

        //QQ、QQ空间和短信分享使用本地图片路径
        if ((QQ.NAME.equals(platformToShare) || QZone.NAME.equals(platformToShare)
                || ShortMessage.NAME.equals(platformToShare))
                && wximagePath != null && !wximagePath.equals("")) {
            // For QQ, QZone and SMS, a non-empty local file path is also set in addition to the
            // bitmap data.
            oks.setImagePath(wximagePath);
        }

        oks.setSite("乐享网App");
        // A completed share closes the showSharePop popup if one is still referenced. Errors and
        // cancels are ignored.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (popWnd != null) {
                    popWnd.dismiss();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        oks.show(context);
    }


    /**
     * Base of the outgoing share links. getShareUrl treats null as not yet available.
     */
    public static String SHARE_PREFIXURL;

    /**
     * Builds the share link for a content type and detail id, or returns "" when it cannot. For
     * example, with prefix P, user id 7, type "5" and id "42" it returns
     * P?userid=7&sharetype=5&detailsid=42. The values are appended as they are, without URL
     * encoding.
     */
    public static String getShareUrl(String mShareType, String mdetailsId) {
        String mRequestUrl = "";
        // Logged-out users always get "", and no event is posted for them.
        if(App.isLogin()){
            if (SHARE_PREFIXURL != null) {
                // The query parameter userid carries the user id despite the local variable's
                // name.
                String mToken = App.getLoginBean().getUserId();
                mRequestUrl = SHARE_PREFIXURL +
                        "?userid=" + mToken +
                        "&sharetype=" + mShareType +
                        "&detailsid=" + mdetailsId;
            }else {
                // 分享链接前缀尚未获取，通知去获取
                EventBus.getDefault().post(new DataSynEvent<>(3062, ""));
                // Before returning "", posts a DataSynEvent with code 3062 so a listener can fetch
                // the prefix. The caller has to try again later.
                return mRequestUrl;
            }
        }
        return mRequestUrl;
    }


    /**
     * Main share sheet for content identified by shareType codes. Works out the link and display
     * text first, then offers in-app chat, repost to the user's feed, WeChat, Moments, QQ, QZone
     * and Weibo. No sheet appears at all when no link can be produced.
     */
    public static void newShowShareDialog(final String detailsid,
                                          final String title,
                                          final String imageUrl,
                                          final String content,
                                          final String shareType,
                                          final String shareTypeName,
                                          final Context context,
                                          final FragmentManager manager,
                                          final String xcxUrl,
                                          final String attach
    ) {
        String temRequestUrl = "";
        // Types "19" and "100" share the caller-supplied xcxUrl as their link. Every other type
        // asks getShareUrl.
        if ((shareType != null && shareType.equals("19")) || (shareType != null && shareType.equals("100"))) {
            temRequestUrl = xcxUrl;
        } else {
            temRequestUrl = getShareUrl(shareType, detailsid);
        }
        // An empty link, whether from a logged-out user, a missing prefix or an empty xcxUrl,
        // stops here with a "try again later" toast before any dialog is shown.
        if (temRequestUrl == null || temRequestUrl.equals("")) {
            ToastMaster.toast("获取分享链接中，请稍后重试");
            return;
        }
        String temContent = content;
        // For the housing types "20", "21" and "22", content comes as "price||address" and is
        // rewritten into two labelled lines. For example "300万||朝阳区" with "20" becomes
        // "价格：300万\n地址：朝阳区". The -1 limit keeps empty parts, and containing "||" guarantees
        // split[1] exists. Other types keep content unchanged.
        if (content != null && content.contains("||")) {//按||切割
            String[] split = content.split("\\|\\|", -1);
            if ("20".equals(shareType)) {
                temContent = ("价格：" + split[0]) + "\n" + ("地址：" + split[1]);
            } else if ("21".equals(shareType)) {
                temContent = ("总价：" + split[0]) + "\n" + ("地址：" + split[1]);
            } else if ("22".equals(shareType)) {
                temContent = ("租金：" + split[0]) + "\n" + ("地址：" + split[1]);
            }
        }
        // Final copies that the anonymous listeners below capture.
        final String requestUrl = temRequestUrl;
        final String cContent = temContent;
        // Completion handler attached to every external share in this sheet. For "19" it records
        // the share against a numeric client code picked from the platform name. Platforms outside
        // the five listed give a null client code. For "100" it posts event 3017 with
        // shareTypeName. Other types, errors and cancels do nothing.
        final PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (shareType != null && shareType.equals("19")) {
                    String clientName = null;
                    if (Wechat.NAME.equals(platform.getName())) {
                        clientName = "201";
                    } else if (WechatMoments.NAME.equals(platform.getName())) {
                        clientName = "202";
                    } else if (QQ.NAME.equals(platform.getName())) {
                        clientName = "203";
                    } else if (QZone.NAME.equals(platform.getName())) {
                        clientName = "204";
                    } else if (SinaWeibo.NAME.equals(platform.getName())) {
                        clientName = "205";
                    }
                    // Records the share for the logged-in user. The attach value goes with the
                    // record, and the response is ignored.
                    activityPresenter.addShareRecord(App.getLoginBean().getUserId(), "1", clientName, "1", attach, new SimpleMyCallBack<ResponseData>() {
                        @Override
                        public void onNext(ResponseData response) {
                        }
                    });

                } else if (shareType != null && shareType.equals("100")) {
                    EventBus.getDefault().post(new DataSynEvent<>(3017, shareTypeName));
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        };


        // Top and bottom rows come from ShareBottomDialogFragment's second preset lists. The
        // position cases below must stay in step with those lists' order.
        final ShareBottomDialogFragment fragment = ShareBottomDialogFragment.newInstance();
        fragment.setTopData(ShareBottomDialogFragment.getShareTopData2());
        fragment.setBottomData(ShareBottomDialogFragment.getShareBottomData2());
        fragment.setBlack(false);
        fragment.show(manager, fragment.getTag());
        fragment.setOnItemOnClickListener(new ShareBottomDialogFragment.onItemOnClickListener() {
            @Override
            public void onTopItem(String item, int position) {
                switch (position) {
                    case 0:
                        // In-app chat share. For "18" the title is folded into the text and left
                        // empty. Every other type passes title, the raw content and attach. Note
                        // that shareTypeName, not the code, becomes the chat share type.
                        if ("18".equals(shareType)) {//合缘
                            shareToApp(context, "", title + "\n" + content, imageUrl,
                                    detailsid, shareTypeName, "");
                        } else {
                            shareToApp(context, title, content, imageUrl,
                                    detailsid, shareTypeName, attach);
                        }
                        break;
                    case 1:
                        // Repost to the user's feed. When content had "||", the raw unformatted
                        // content is passed on. Otherwise "18" puts the title in front of the
                        // formatted text and leaves the title empty, and everything else passes
                        // the title with the formatted text.
                        if (content != null && content.contains("||")) {//按||切割
                            shareToAppDynamice(context, shareType, title, detailsid, content, imageUrl, attach);
                        } else if ("18".equals(shareType)) {//合缘
                            shareToAppDynamice(context, shareType, "", detailsid, title + "\n" + cContent, imageUrl, attach);
                        } else {
                            shareToAppDynamice(context, shareType, title, detailsid, cContent, imageUrl, attach);

                        }
                        break;
                    case 2:
                        //微信好友
                        if (title == null || title.equals("")) {
                            // WeChat needs a title. When none is given, the formatted text is
                            // promoted to the title and the text is left empty.
                            showShareCallBack(context, Wechat.NAME, cContent, requestUrl, "", imageUrl, null, listener);
                        } else {
                            showShareCallBack(context, Wechat.NAME, title, requestUrl, cContent, imageUrl, null, listener);
                        }
                        break;
                    case 3:
                        //朋友圈
                        if (title == null || title.equals("") || "分享".equals(title)) {
                            showShareCallBack(context, WechatMoments.NAME, cContent, requestUrl, "", imageUrl, null, listener);
                        } else {
                            showShareCallBack(context, WechatMoments.NAME, title, requestUrl, "", imageUrl, null, listener);
                        }
                        break;
                }
            }

            @Override
            public void onBottomItem(String item, int position) {
                switch (position) {
                    case 0:
                        //QQ
                        showShareCallBack(context, QQ.NAME, title, requestUrl, cContent, imageUrl, null, listener);
                        break;
                    case 1:
                        //QQ空间
                        if (title == null || title.equals("")) {
                            showShareCallBack(context, QZone.NAME, cContent, requestUrl, "", imageUrl, null, listener);
                        } else {
                            showShareCallBack(context, QZone.NAME, title, requestUrl, cContent, imageUrl, null, listener);
                        }
                        break;
                    case 2:
                        //新浪微博
                        if ("19".equals(shareType)) {//族淘惠：正文附带链接
                            showShareCallBack(context, SinaWeibo.NAME, title, requestUrl, cContent + requestUrl, imageUrl, null, listener);
                        } else {
                            showShareCallBack(context, SinaWeibo.NAME, title, requestUrl, cContent, imageUrl, null, listener);
                        }
                        break;
                }
            }
        });
    }


    /**
     * 分享动态
     */
    public static void shareToAppDynamice(Context context,
                                          String shareType,
                                          String title,
                                          String detailId,
                                          String content,
                                          String imageUrl,
                                          String attach) {
        Intent intent = new Intent(context, ReleaseShareDynamicsActivity.class);
        intent.putExtra("shareType", shareType);
        intent.putExtra("title", title);
        intent.putExtra("detailId", detailId);
        intent.putExtra("content1", content);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("attach",attach);
        context.startActivity(intent);
    }

    /**
     * type    分享类型：5 短视频，6 资讯图文，7 资讯图说, 8 资讯视频，9 小说，10 漫画，
     * 11 找一找，12 逛一逛，14律师，15律所，16法律咨询 ，17法律法规 ，18合缘 ，19族淘惠  ，20新房 21二手房 22租房 32爱之旅个人 33爱之旅网页 1000活动 100返利购
     */
    public static void toShareToDynamicDetails(Context context, String type, String detailsId) {
        // Resolves a received share back to its screen. A null type does nothing, and an
        // unrecognised type opens nothing.
        if(type == null){
            return;
        }
        // A shared ContentActivity intent; the types that use it pick the fragment through the
        // "key_fragment" extra.
        Intent intent = new Intent(context, ContentActivity.class);
        // Activities ("1000") skip the login check. They open only when detailsId looks like an
        // http(s) link and the network is available, and always stop here afterwards.
        if (type.equals("1000")) {//活动
            if (detailsId != null && (detailsId.contains("http") || detailsId.contains("HTTP"))) {
                if (NetworkUtil.isNetworkAvailable(context)) {
                    Intent it = new Intent(context, LaxinrankWebViewActivity.class);
                    it.putExtra("name", "活动");
                    it.putExtra("url", detailsId);
                    it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(it);
                }
            }
            return;
        } else {
            // Every other type requires App.isGoLogin to pass before anything opens.
            if (!App.isGoLogin(context)) {
                return;
            }
        }

        if (type.equals("5")) {//短视频
            Intent it = new Intent(context, VideoPlayerListActivity.class);
            it.putExtra("dymcId",detailsId);
            context.startActivity(it);
        } else if (type.equals("6")) {//资讯图文
            Intent it = new Intent(context, InfoArticleDetailsActivity.class);
            it.putExtra("infoId", detailsId);
            context.startActivity(it);
        } else if (type.equals("7")) {//资讯图说
            Intent it = new Intent(context, InfoGraphDetailsActivity.class);
            it.putExtra("infoId", detailsId);
            context.startActivity(it);
        } else if (type.equals("8")) {//资讯视频
            Intent it = new Intent(context, InfoVideoDetailsActivity.class);
            it.putExtra("infoId", detailsId);
            context.startActivity(it);
        } else if (type.equals("10")) {//漫画
            Bundle bundle = new Bundle();
            bundle.putString("name", "");
            // Comics open a web page whose comicId query is detailsId, appended without encoding.
            bundle.putString("url", "http://h5.share.example/comics//#/comicsDetails?comicId=" + detailsId + "&enterType=othersPage");
            Intent it = new Intent(context, CaricatureWebViewActivity.class);
            it.putExtras(bundle);
            context.startActivity(it);
        } else if (type.equals("9")) {//小说
            Intent it = new Intent(context, NovelBookDetailActivity.class);
            it.putExtra("bookId",detailsId);
            context.startActivity(it);
        } else if (type.equals("11") ) {//找一找
            // Types "11" and "12" pass their fragment key and the shop id through a Bundle. The
            // later ContentActivity types put extras on the intent directly.
            Bundle b = new Bundle();
            b.putInt("key_fragment", 21508);
            b.putString("ShopId",detailsId);
            intent.putExtras(b);
            context.startActivity(intent);
        }  else if (type.equals("12") ) {//逛一逛
            Bundle b = new Bundle();
            b.putInt("key_fragment", 21764);
            b.putString("ShopId",detailsId);
            intent.putExtras(b);
            context.startActivity(intent);
        } else if (type.equals("13") ) {
        }  else if (type.equals("14")) {//律师
            intent.putExtra("key_fragment", 321);
            intent.putExtra("lawyerUserId",detailsId);
            context.startActivity(intent);
        } else if (type.equals("15")) {
            intent.putExtra("key_fragment", 293);//律所详情
            intent.putExtra("lawfirmUserId",detailsId);
            context.startActivity(intent);
        }else if (type.equals("16")) {//法律咨询
            intent.putExtra("key_fragment", 290);
            intent.putExtra("data",detailsId);
            context.startActivity(intent);
        }else if (type.equals("17")) {
            intent.putExtra("key_fragment", 297);//法律法规详情
            // detailsId must be "levelId||statuteId", for example "3||88" gives levelId "3" and
            // statuteId "88". A null id, or one without a non-empty second part, fails here
            // because split drops trailing empty strings.
            String[] split = detailsId.split("\\|\\|");
            intent.putExtra("levelId",split[0]);
            intent.putExtra("statuteId",split[1]);
            context.startActivity(intent);
        }else if (type.equals("18")) {
            // Needs network. The page URL carries the current login token, or an empty token when
            // no login bean is present.
            if (NetworkUtil.isNetworkAvailable(context)) {
                String url2 = "";
                if (App.getLoginBean() != null) {
                    url2 = "https://m.share.example//social/fate?token=" + App.getLoginBean().getToken();
                } else {
                    url2 = "https://m.share.example//social/fate?token=";

                }
                Intent it2 = new Intent(context, WebViewActivity.class);
                it2.putExtra("name", "合缘");
                it2.putExtra("url", url2);
                context.startActivity(it2);
            }
        } else if (type.equals("19")) {//族淘惠
            // For type "19", detailsId is itself the page URL, shown full screen.
            Bundle bundle = new Bundle();
            bundle.putBoolean("fullscreen", true);
            bundle.putString("url", detailsId);
            Intent it = new Intent(context, ZuTaoHuiWebViewActivity.class);
            it.putExtras(bundle);
            context.startActivity(it);

        } else if (type.equals("20")) {//新房
            intent.putExtra("key_fragment", 19);
            intent.putExtra("houseId",detailsId);
            context.startActivity(intent);
        } else if (type.equals("21")) {//二手房
            intent.putExtra("key_fragment", 18);
            intent.putExtra("oliHouseId",detailsId);
            context.startActivity(intent);
        } else if (type.equals("22")) {//租房
            intent.putExtra("key_fragment", 5376);
            intent.putExtra("houseId",detailsId);
            context.startActivity(intent);
        } else if (type.equals("32")) {//爱之旅 个人
            // An empty or null id opens the home screen. Otherwise detailsId is treated as one
            // image and shown in the image browser starting at index 0.
            if (detailsId == null || detailsId.equals("")) {
                Intent it = new Intent(context, LJHomeActivity.class);//爱之旅主页
                context.startActivity(it);
            } else {
                List<String> list = new ArrayList();
                list.add(detailsId);
                Intent it = new Intent(context, BrowseImageActivity.class);//查看大图
                it.putExtra("data", new ArrayList(list));
                it.putExtra("position", 0);
                context.startActivity(it);
            }
        } else if (type.equals("33")) {//爱之旅 网页
            // Only an id that contains "http" or "HTTP" opens as a web page. Anything else, null
            // included, falls back to the home screen.
            if (detailsId != null && (detailsId.contains("http") || detailsId.contains("HTTP"))) {
                Intent it = new Intent(context, AlbumShareBrowseActivity.class);//查看网页
                it.putExtra("url", detailsId);
                context.startActivity(it);
            } else {
                Intent it = new Intent(context, LJHomeActivity.class);//爱之旅主页
                context.startActivity(it);
            }
        } else if (type.equals("100")) {//返利购
            // For type "100", detailsId is passed as the URL for FLBHomeActivity.
            Intent it = new Intent(context, FLBHomeActivity.class);
            it.putExtra("url",detailsId);
            context.startActivity(it);
        }
    }


    /**
     * share_type对应各模块
     */
    public static String getShareComefromTab(String str) {
        // Maps a type code to the "shared from" label shown with it. Null and unlisted codes such
        // as "11", "14" or "20" return null, so the caller should show no label.
        if(str == null){
            return null;
        }
        switch (str) {
            // The three information types "6", "7" and "8" share one label, as do "32" and "33"
            // further down.
            case "6":
            case "7":
            case "8":
                return "来自乐享资讯";
            case "5":
                return "来自乐享短视频";
            case "9":
                return "来自乐享小说";
            case "10":
                return "来自乐享漫画";
            case "19":
                return "来自乐享族淘惠";
            case "32":
                return "来自乐享爱之旅";
            case "33":
                return "来自乐享爱之旅";
            case "100":
                return "来自乐享返利购";
            case "18":
                return "来自乐享合缘";
            case "1000":
                return "来自乐享活动";
            default:
                return null;
        }
    }

    public static void showShareAlipay(Context context) {
        cn.sharesdk.framework.Platform.ShareParams shareParams = new cn.sharesdk.framework.Platform.ShareParams();
        shareParams.setTitle("ShareSDK是一个神奇的SDK");
        shareParams.setText("SHIPING");
        shareParams.setShareType(1);

        Log.d("ShareSDK", "正在分享");

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new cn.sharesdk.framework.PlatformActionListener() {
            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK", "onError ----> " + " 取消分享" + throwable.toString());
            }

            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int i, HashMap hashMap) {
                Log.d("ShareSDK", "onComplete ----> " + " 分享成功");
            }

            @Override
            public void onCancel(cn.sharesdk.framework.Platform platform, int i) {
                Log.d("ShareSDK", "onCancel ----> " + " 取消分享");
            }
        });
    }

    /**
     * QQ分享
     */
    public static void shareTextToQQ(Context context, String text) {
        //1.定义分享意图
        Intent intent = new Intent(Intent.ACTION_SEND);
        //2.设置分享内容类型，纯文字
        intent.setType("text/plain");
        //3.设置分享的文字的主题：不适合QQ
        intent.putExtra(Intent.EXTRA_SUBJECT, "纯文字分享");
        //4.设置分享的文字的内容
        intent.putExtra(Intent.EXTRA_TEXT, text);
        //5.添加分享的目标包名等
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The target is a fixed component, so no chooser appears. If QQ is missing or cannot
        // accept the intent, the exception from startActivity is caught.
        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        try {
            //6.测试是否能被接收，若不能接受下面会抛出异常
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is logged and reported with a toast at the top of the screen; nothing is
            // sent.
            ToastMaster.toastTop("未安装QQ，或QQ版本过低！", false);
        }
    }

    /**
     * 短信分享
     */
    public static void shareTextToSMS(Context context, String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(String.format("smsto:%s", "")));
        intent.putExtra("sms_body", text);
        context.startActivity(intent);
    }

    /**
     * 统一分享方法
     */
    public static void showShareCallBack(Context context, String platformToShare, String title, String url, String content, String imageUrl, String videoUrl, PlatformActionListener listener) {
        OnekeyShare oks = new OnekeyShare();
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);

        // The same url is used for the title link, the content link and the site link.
        oks.setTitleUrl(url);
        oks.setText(content);
        // When there is no image, Moments and Weibo get the bundled share logo as bitmap data, and
        // the other platforms get a remote logo URL instead.
        if (imageUrl == null || "".equals(imageUrl)) {//都没有，使用Logo
            if (WechatMoments.NAME.equals(platformToShare) || SinaWeibo.NAME.equals(platformToShare)) {
                Bitmap bitmapLocal = BitmapFactory.decodeResource(context.getApplicationContext().getResources(),
                        R.drawable.logo_share);
                oks.setImageData(bitmapLocal);
            } else {
                String logoURL = "http://user.images.share.example/group1/M00/31/3B/rBAZ617ONTWAPdv5AAAf3bJwtDs870.png";
                oks.setImageUrl(logoURL);
            }
        } else {
            // "无图片" is a marker meaning the share should carry no image at all.
            if ("无图片".equals(imageUrl)) {//无图片类型不设置图片
            } else if ("专项用户".equals(imageUrl)) {//专项用户
                if (QQ.NAME.equals(platformToShare) || QZone.NAME.equals(platformToShare)) {
                    oks.setImageUrl("http://cache.file.share.example/FuUkLv97LHWMFRrSd4-O_eFIN82N");
                } else {
                    oks.setImageData(BitmapFactory.decodeResource(context.getApplicationContext().getResources(),
                            R.drawable.logo_share_special));
                }
            } else {
                // A real image value is treated as a local path for SMS and as a URL for every
                // other platform.
                if (ShortMessage.NAME.equals(platformToShare)) {
                    oks.setImagePath(imageUrl);//设置短信功能的小图标
                } else {
                    oks.setImageUrl(imageUrl);
                }
            }
        }
        oks.setUrl(url);
        oks.setSite("乐享网App");
        oks.setSiteUrl(url);

        // 支持视频
        if (videoUrl != null && !"".equals(videoUrl)) {
            oks.setVideoUrl(videoUrl);
        }
        // A supplied listener fully replaces the default, so popWnd is not dismissed for callers
        // that pass one.
        if (listener != null) {
            oks.setCallback(listener);
        } else {
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    if (popWnd != null) {
                        popWnd.dismiss();
                    }
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            });
        }
        // Shows the OnekeyShare with the given context; the result arrives later through the
        // callback set above.
        oks.show(context);
    }
}
