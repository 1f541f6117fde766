/*
 * Shows the entry rows of the find-friend screen and opens the matching screen when a row is
 * tapped. Three rows open screens built by getFragmentIntent with a numeric code, and the
 * invitation row opens a WebViewActivity. Each row's clicks are throttled so that only one tap per
 * second gets through. The file also holds a share flow: showSharePop stores the share texts and
 * shows a platform popup, and picking a platform records its name and asks the presenter for share
 * info. getShareInfoResult then uses the returned url to start the share through ShareUtils. The
 * other FindFriendView callbacks have empty bodies, so this screen ignores those results.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AreaChildrenBean;
import com.jalnotro.helpservice.bean.AreaProvincesBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.dynamic.NearByFriendsBean;
import com.jalnotro.helpservice.bean.message.StrangerListBean;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.FindFriendPresenter;
import com.jalnotro.helpservice.mvp.view.message.FindFriendView;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.concurrent.TimeUnit;

/**
 * Implements FindFriendView so that FindFriendPresenter can deliver its results back here as
 * callbacks.
 */
public class FindFriendFragment extends BaseFragment<FindFriendView, FindFriendPresenter> implements FindFriendView {
    /**
     * The annotated view fields are filled in by FindFriendFragment_ViewBinding and are null again
     * after unbind.
     */
    @BindView(R.id.tv_reminder)
    TextView tv_reminder;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.ll_tiaojian)
    LinearLayout ll_tiaojian;

    @BindView(R.id.ll_fujin)
    LinearLayout ll_fujin;

    @BindView(R.id.ll_yaoqin)
    LinearLayout llYaoqin;




    /**
     * Creates the fragment with an empty arguments bundle, because no per-instance data is passed
     * in.
     */
    public static FindFriendFragment newInstance() {
        Bundle args = new Bundle();
        FindFriendFragment fragment = new FindFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_find_friend;
    }

    @Override
    public void initUI() {
        // throttleFirst lets the first click through and drops any further clicks for one second,
        // so a double tap opens only one screen.
        RxView.clicks(ll_tiaojian).throttleFirst(1, TimeUnit.SECONDS).subscribe(v->{
            startActivity(getFragmentIntent(1576));
        });
        RxView.clicks(ll_fujin).throttleFirst(1, TimeUnit.SECONDS).subscribe(v->{
            startActivity(getFragmentIntent(1635));
        });
        RxView.clicks(llYaoqin).throttleFirst(1, TimeUnit.SECONDS).subscribe(v->{
            // The web view is given a page title, a page url and the isInitActivityEntranceInfo
            // flag as extras, which WebViewActivity reads.
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("name","邀请拉新");
            intent.putExtra("url","http://h5.platform.example//invitation/#/invitation/invitepage");
            intent.putExtra("isInitActivityEntranceInfo",true);
            startActivity(intent);
        });
        RxView.clicks(ll_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(v->{
            startActivity(getFragmentIntent(1653));
        });



        tv_reminder.setText("云帆休闲号");

    }



    /**
     * Nothing is loaded when the screen starts, because all content comes from the static rows and
     * the click handlers.
     */
    @Override
    public void initData() {

    }

    @Override
    public FindFriendPresenter createPresenter() {
        // The presenter is built on the application instance.
        return new FindFriendPresenter(getApp());
    }


    /**
     * This callback and the ones below it have empty bodies, so results, errors and progress
     * events from the shared presenter are ignored on this screen.
     */
    @Override
    public void searchNearMan(ResponseData<NearByFriendsBean> data) {

    }

    @Override
    public void childrenSuccess(ResponseListData<AreaChildrenBean> data) {

    }

    @Override
    public void provincesSuccess(ResponseListData<AreaProvincesBean> data) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }



    @Override
    public void searchStranger(ResponseData<StrangerListBean> data) {

    }



    /**
     * These share fields are written by showSharePop and getShareInfo and read later in
     * getShareInfoResult, once the request has finished. They keep their values between shares
     * until they are written again.
     */
    String shareTypeName;
    String imageUrl;
    String url;
    String title;
    String titleUrl;
    String body;

    ///////////////////////////////////////////////////////////////////////////
    // 分享
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 加载pop
     *
     * @param context
     * @param layout
     */
    private void showSharePop(Context context, @LayoutRes int layout,String title,String titleUrl,String body,String imageUrl,String url) {
        // The share texts are stored in fields because the platform choice and the server reply
        // arrive later, in separate callbacks.
        this.title = title;
        this.titleUrl = titleUrl;
        this.body= body;
        this.imageUrl = imageUrl;
        this.url = url;
        LayoutInflater manager = LayoutInflater.from(context);
        View menuView = manager.inflate(R.layout.pop_share, null);
        PopupWindow popWnd = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is kept in a static field of ShareUtils so that the touch, button and result
        // handlers can all dismiss it.
        ShareUtils.popWnd = popWnd;
        popWnd.setOutsideTouchable(true);
        popWnd.setFocusable(true);
        popWnd.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup dismisses it, and returning true consumes that touch.
                // Any other touch returns false and is handled normally.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    //                点击popwindow外的时候，使它消失
                    ShareUtils.popWnd.dismiss();
                    return true;
                }
                return false;
            }
        });
        // The screen is dimmed to half opacity while the popup is shown, and the dismiss listener
        // restores it to full opacity.
        ShareUtils.setBackgroundAlpha(context, 0.5f);//设置添加屏幕的背景透明度
        popWnd.setAnimationStyle(R.style.take_photo_anim);// 设置弹出窗体的动画效果
        //        取消
        menuView.findViewById(R.id.tvClose).setOnClickListener(v -> {
            ShareUtils.popWnd.dismiss();
        });
        //        微信好友
        menuView.findViewById(R.id.tvWeiXin).setOnClickListener(v -> {
            // The presenter is sent share type "1" for WeChat, Moments, QQ and QZone, and "3" for
            // Weibo. The platform name is passed along as well.
            getShareInfo("1", Wechat.NAME);
        });
        //        新浪微博
        menuView.findViewById(R.id.tvWeiBo).setOnClickListener(v -> {
            getShareInfo("3", SinaWeibo.NAME);
        });
        //        微信朋友圈
        menuView.findViewById(R.id.tvPengYouQuan).setOnClickListener(v -> {
            getShareInfo("1", WechatMoments.NAME);

        });
        //        QQ
        menuView.findViewById(R.id.tvQq).setOnClickListener(v -> {
            getShareInfo("1", QQ.NAME);
        });
        //        QQ空间
        menuView.findViewById(R.id.tvKongJian).setOnClickListener(v -> {
            getShareInfo("1", QZone.NAME);
        });
        //        复制链接
        menuView.findViewById(R.id.tvFuZhiLianJie).setOnClickListener(v -> {
            // Copies a fixed download link to the clipboard, shows a toast and closes the popup,
            // without any server request.
            ClipboardManager cmb = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText("http://dl.service.example/app.html");
            ToastMaster.toast("复制链接");
            ShareUtils.popWnd.dismiss();
        });

        popWnd.setOnDismissListener(() -> {
            ShareUtils.setBackgroundAlpha(context, 1f);
            // The static reference is cleared only if it still points to this popup, so dismissing
            // an older popup does not drop a newer one.
            if (ShareUtils.popWnd == popWnd) {
                ShareUtils.popWnd = null;
            }
        });

        View parent = manager.inflate(layout, null);
        // The popup is shown at the bottom of the screen with no offset, anchored to the view
        // inflated from the given layout.
        popWnd.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 获取分享信息
     *
     * @param shareType
     * @param shareTypeName
     */
    private void getShareInfo(String shareType, String shareTypeName) {
        // The platform name is saved before the request is sent, because getShareInfoResult needs
        // it when the reply arrives.
        this.shareTypeName = shareTypeName;
        getPresenter().getShareInfo(shareType);
    }

    @Override
    public void getShareInfoResult(ResponseData<JsonObject> info) {
        // On success, the url from the response replaces titleUrl, and the share goes out with the
        // texts stored by showSharePop. On failure, the server message is shown as a toast and any
        // open popup is closed.
        if (info.isSuccess()) {
            titleUrl  = info.getData().get("url").getAsString();
            ShareUtils.showShare(context, shareTypeName, title, titleUrl, body, imageUrl, url);
        } else {
            ToastMaster.toast(info.getMsg());
            if (ShareUtils.popWnd != null) {
                ShareUtils.popWnd.dismiss();
            }
        }
    }

}
