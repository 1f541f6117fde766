/*
 * Acts as the process-wide Application: it holds the login and session state, starts the push,
 * chat, analytics and crash SDKs, and reports results to screens through EventBus. Login data
 * lives in shared preferences and is re-read on every call, while the wallet, city and chat
 * extension are held in memory. onCreate runs first-time setup; SDKs bound to the app's own
 * process start only when the current process name equals the package name. At startup it may
 * download or reuse a cached SVGA animation and parse it, then post the outcome as a sticky event
 * under the key "svga". Nearby-feed results go out the same way. Lifecycle callbacks count started
 * activities to tell foreground from background, which decides whether a pushed message is shown
 * at once or stored for later.
 */
package com.jalnotro.helpservice;

import com.desmond.citypicker.bean.BaseCity;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.king.thread.nevercrash.NeverCrash;
import com.mob.MobSDK;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.orm.SugarContext;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.jalnotro.helpservice.bean.AuthenticationInfo;
import com.jalnotro.helpservice.bean.HttpExceptionBean;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.bean.wallet.WalletBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.db.bean.AreaBean;
import com.jalnotro.helpservice.db.bean.LjJpushUnhandledMsg;
import com.jalnotro.helpservice.db.bean.SvgaDataBean;
import com.jalnotro.helpservice.http.OkHttpUtil;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_caricature.viewmodel.CrashHandler;
import com.jalnotro.helpservice.module_chat.view.view.MyExtensionModule;
import com.jalnotro.helpservice.module_chat.view.view.PrivateMyConversationProvider;
import com.jalnotro.helpservice.module_chat.view.view.gift.GiftMessage;
import com.jalnotro.helpservice.module_chat.view.view.group.EnterGroupMessage;
import com.jalnotro.helpservice.module_lovejourney.utils.LjMsgHandler;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.mvp.activity.ActivityManager;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.presenter.dynamic.DynamicPresenter;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.MainPresenter;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.FileUtils;
import com.jalnotro.helpservice.util.LocationUtil;
import com.jalnotro.helpservice.util.MySystemUtils;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.StrKeyDataSynEvent;
import com.jalnotro.helpservice.util.StrKeyNearbyDynamicDataSynEvent;
import com.jalnotro.helpservice.util.message.UserInfoManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.github.prototypez.appjoint.AppJoint;
import io.github.prototypez.appjoint.core.AppSpec;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.push.RongPushClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@AppSpec
public class App extends MultiDexApplication {
    /**
     * The constructor fills this, so once Android creates the Application, getInstance returns
     * that same object.
     */
    private static App INStANCE;
    private static final String TAG = "App";
    private ActivityManager activityManager = null;
    /**
     * Read once in onCreate. The chat receive listener passes it back to
     * MySystemUtils.playRingerMode when a notifying message arrives.
     */
    public static int ringerMode;
    /**
     * Time of the last login-screen launch. Both isGoLogin overloads share it to allow at most one
     * launch per 1000 ms.
     */
    static Date oldDate;
    /**
     * Created lazily, either on a return to the foreground or by onDataSync. Its context is
     * switched to the resumed activity before a dialog is shown.
     */
    private LjMsgHandler ljMsgHandler;
    private static WalletBean walletBean;
    private static BaseCity baseCity;//当前选择的城市
    private IWXAPI iWxApi;//微信分享对象
    /**
     * Usable only after MMKV.initialize in onCreate. The startup animation logic reads "firstTime"
     * and the per-user-type play-time keys from it.
     */
    private MMKV mmkv;
    /**
     * Latest descriptor returned by the server in getSvgaData. downloadSvgaFile saves or copies
     * its version once a download completes, so it has to be set before any download starts.
     */
    private SvgaDataBean serverSvgaDataBean;

    static {
        // Static, so it runs once when the class loads, before any layout can inflate vector
        // drawables.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);//这句代码是让5.0以下版本支持SVG矢量图用的
        //静态代码块,全局刷新头初始化
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // SmartRefreshLayout calls this for a layout that has no header of its own. It sets
            // the primary colors and a MaterialHeader directly on that layout, then returns a
            // ClassicsHeader as the creator's result.
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                layout.setRefreshHeader(new MaterialHeader(context).setShowBezierWave(true));
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header，默认是 贝塞尔雷达Header
            }
        });
        //全局初始化加载更多控件
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // Works like the header creator: a BallPulseFooter is set on the layout itself and a
            // translating ClassicsFooter is returned.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定默认的加载更多Footer
                //动画跟随内容，默认平移动画
                layout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
                //指定为经典Footer，默认是 BallPulseFooter
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    /**
     * Storing this in the static field is what lets static helpers reach a Context before anything
     * calls getInstance.
     */
    public App() {
        INStANCE = this;

    }

    /**
     * Read from its own preference file ("auth_confic.sp"), separate from the login data. Returns
     * null if nothing has been saved.
     */
    public AuthenticationInfo getAuthenticationInfo() {
        return (AuthenticationInfo) SharedPreferencesUtils.getDataBean(App.getInstance(), "auth_confic.sp", "authInfo");
    }

    public void setAuthenticationInfo(AuthenticationInfo authenticationInfo) {
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "auth_confic.sp", "authInfo", authenticationInfo);
    }

    /**
     * Double-checked locking. In practice the field is already set by the constructor Android
     * invokes, so the synchronized block only runs if getInstance is called before the Application
     * exists.
     */
    public static App getInstance() {
        if (INStANCE == null) {
            synchronized (App.class) {
                if (INStANCE == null) {
                    INStANCE = new App();
                }

            }
        }
        return INStANCE;
    }

    /***
     * 保存登录信息
     * @param loginBean
     */
    public static void setLoginBean(LoginBean loginBean) {
        // Writes the current login to "user_confic.sp" first, then merges it into the cached
        // account list. A later getLoginBean therefore sees the new value even if the cache step
        // skips it.
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_confic.sp", "userInfo", loginBean);
        saveLoginBean(loginBean);
    }

    /***
     * 获取登录信息
     * @return
     */
    public static LoginBean getLoginBean() {
        // Deserialized from preferences on each call with no in-memory copy, so callers that call
        // it several times in a row read storage each time. Returns null when logged out.
        return (LoginBean) SharedPreferencesUtils.getDataBean(App.getInstance(), "user_confic.sp", "userInfo");
    }

    public static BaseCity getBaseCity() {
        return baseCity;
    }

    public static void setBaseCity(BaseCity baseCity) {
        App.baseCity = baseCity;
    }

    /***
     * 缓存职业登录信息
     * @param loginBean
     */
    public static void saveLoginBean(LoginBean loginBean) {
        // Only accounts with a mobile number and user type "1" enter the cache. getUserAssort must
        // be non-null for this check.
        if (loginBean == null || loginBean.getMobile() == null || !loginBean.getUserAssort().equals("1")) {
            return;
        }
        // The stored list may be null on first use, so it is replaced by an empty list before
        // merging.
        List<LoginBean> loginBeans = getListLoginBean();
        if (loginBeans == null) {
            loginBeans = new ArrayList();
        }
        if (loginBeans.size() > 0) {
            Iterator<LoginBean> ite = loginBeans.iterator();
            while (ite.hasNext()) {
                LoginBean ab = ite.next();
                // Entries are deduplicated by user number, not by mobile, so the same user logging
                // in again replaces their earlier entry.
                if (ab.getUserNo().equals(loginBean.getUserNo())) {
                    ite.remove();
                }
            }
        }
        // The newest login goes to the front and the list is cut to 5. Cache [A,B,C,D,E]: saving C
        // gives [C,A,B,D,E]; then saving F gives [F,C,A,B,D,E], trimmed to [F,C,A,B,D].
        loginBeans.add(0, loginBean);
        if (loginBeans.size() > 5) {
            // The subList is copied into a new ArrayList, so the saved object is a standalone list
            // and not a view of the longer one.
            loginBeans = new ArrayList<>(loginBeans.subList(0, 5));
        }
        SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_cache.sp", "userCache", loginBeans);
    }

    /***
     * 获取职业缓存登录信息
     * @return
     */
    public static List<LoginBean> getListLoginBean() {
        // Returns null if nothing is stored. Entries whose user type is not "1" are dropped from
        // the returned list but not rewritten to storage.
        List<LoginBean> loginBeans = (List<LoginBean>) SharedPreferencesUtils.getDataBean(App.getInstance(), "user_cache.sp", "userCache");
        if (loginBeans != null && loginBeans.size() > 0) {
            Iterator<LoginBean> ite = loginBeans.iterator();
            while (ite.hasNext()) {
                LoginBean ab = ite.next();
                if (!ab.getUserAssort().equals("1")) {
                    ite.remove();
                }
            }
        }
        return loginBeans;
    }

    public static boolean removeLoginBean(LoginBean loginBean) {
        // Matches by mobile number and removes only the first match found.
        List<LoginBean> loginBeans = (List<LoginBean>) SharedPreferencesUtils.getDataBean(App.getInstance(), "user_cache.sp", "userCache");
        for (LoginBean ab : loginBeans) {
            if (ab.getMobile().equals(loginBean.getMobile())) {
                loginBeans.remove(ab);
                SharedPreferencesUtils.saveDataBean(App.getInstance(), "user_cache.sp", "userCache", loginBeans);
                // Returning right after the remove means the for-each loop never advances over the
                // list it just changed.
                return true;
            }
        }
        return false;
    }

    //用户是否登录
    public static boolean isLogin() {
        // Logged in means a stored bean with a non-empty user id. A bean saved with an empty id
        // counts as logged out.
        if (getLoginBean() == null || TextUtils.isEmpty(getLoginBean().getUserId())) {
            return false;
        }
        return true;
    }

    /***
     * 跳转登录
     * @param context
     * @return
     */
    public static boolean isGoLogin(Context context) {
        if (!isLogin()) {
            Date nowDate = new Date(System.currentTimeMillis());
            // Debounces repeated taps. A call at t=0 opens the login screen, one at t=400 ms does
            // not, and one at t=1000 ms opens it again and resets oldDate.
            if (oldDate == null || nowDate.getTime() - oldDate.getTime() >= 1000) {
                oldDate = nowDate;
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                context.startActivity(intent);
            }

            // Returns false whenever the user is logged out, even when the launch was suppressed
            // by the debounce.
            return false;
        }
        return true;
    }

    public static boolean isGoLogin(Context context, boolean isFinish) {
        if (!isLogin()) {
            Date nowDate = new Date(System.currentTimeMillis());
            if (oldDate == null || nowDate.getTime() - oldDate.getTime() >= 1000) {
                oldDate = nowDate;
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("key_fragment", 768);
                // Only when isFinish is true does the intent carry type -1; otherwise it matches
                // the single-argument overload.
                if (isFinish) {
                    intent.putExtra("type", -1);
                }
                context.startActivity(intent);
            }

            return false;
        }
        return true;
    }

    /***
     * 获取职业1  会员2
     * @return
     */
    public static int getUserLevel() {
        // Returns 0 for no stored login, 1 when the user type is "1", and 2 for any other type,
        // including values other than "2".
        if (getLoginBean() == null) {
            return 0;//未登录
        } else {
            if (getLoginBean().getUserAssort().equals("1")) {
                return 1;//职业
            } else {
                return 2;//会员
            }
        }
    }

    //更新的未读消息数量
    public int allUnReadNum = 0;
    public int unRead_XTTZ = 0;
    public int unRead_HDXX = 0;
    public int unRead_QBXX = 0;
    public int unRead_HDTZ = 0;
    public int unRead_QTZ = 0;
    public int unRead_MSRXX = 0;
    public int unRead_BDXX = 0;
    public boolean isWifi = true;
    public boolean isNetWork = true;
    public boolean isShowNoGBSDig = false;
    public MyExtensionModule myExtensionModule;
    /**
     * Set in every onActivityResumed and never cleared here, so it can refer to an activity that
     * is already paused or stopped.
     */
    private Activity curResumeActivity = null;
    /**
     * Parallel arrays. Index 0 is first launch, 1 a visitor with no stored login, 2 a logged-in
     * user with an empty VIP type, and 3 a VIP. getSvgaData and its offline branch pick the same
     * index from both arrays.
     */
    private final String[] svgaSaveFilenames = {"first.svga", "visitor.svga", "user_general.svga", "user_vip.svga"};
    private final String[] bgSaveFilenames = {"bg_first.png", "bg_visitor.png", "bg_user_general.png", "bg_user_vip.png"};

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate, so that classes in secondary dex files
        // can load before anything else uses them.
        MultiDex.install(base);
        AppJoint.get().attachBaseContext(base);
    }


    @Override
    public void onCreate() {
        // Taken before super.onCreate, so the manager exists before any lifecycle work begins.
        activityManager = ActivityManager.getInstance();


        super.onCreate();



        // Registered before any startup work so that onDataSync and onDataSynEvent receive events
        // posted during initialisation. It stays registered until onTerminate.
        EventBus.getDefault().register(this);

        // Runs only in the app's own process, so extra processes started by SDKs do not start
        // location or load the nearby feed.
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            LocationInfoManager.init(this);
            // When checkLocationPermission returns false, the feed is fetched right away with the
            // stored area if the network is up. Otherwise it waits for location.
            if (!LocationUtil.checkLocationPermission(this)) {
                if (NetworkUtil.isNetworkAvailableNoReminder(App.this)) {//有网络
                    queryNearbyDynamic();//获取附近动态
                }
            } else {
                LocationInfoManager.getInstance().starLogation();//启动定位
            }
        }

        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
        //持久化储存
        MMKV.initialize(this);
        // defaultMMKV is valid only after initialize, and the startup animation block below
        // depends on this field.
        mmkv = MMKV.defaultMMKV();
        MobSDK.init(this);//启动mob分享
        // 初始化腾讯崩溃收集sdk
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);
        // Exceptions caught by NeverCrash are forwarded to Bugly as caught exceptions, so they are
        // reported without the usual uncaught-exception flow.
        NeverCrash.init(new NeverCrash.CrashHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                CrashReport.postCatchedException(e);
            }
        });
        //获取移动设备默认响铃模式
        ringerMode = MySystemUtils.getRingerMode();
        //初始化融云
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            // The chat, push, lifecycle tracking, user cache and Sugar database start only in the
            // main process. The lifecycle callback in initBackgroundCallBack reads Sugar, so Sugar
            // is initialised in the same pass.
            initRongIM();
            initJpush();
            initBackgroundCallBack();
            UserInfoManager.init(this);
            SugarContext.init(this);//对数据库初始化
        }
        // 友盟统计
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_KEY");
        // 统一所有Activity的统计方式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //阻止对9.0隐藏api的调用提示，这些调用可能是app自身跳用，也可能是运行的第三方开源库引起的
        closeDetectedProblemApiDialog();

        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            // maxMemory is in bytes, so dividing by 1024*1024 gives MB. A 512 MB heap limit goes
            // on to the animation logic, while 192 MB posts "failed" straight away.
            if (Runtime.getRuntime().maxMemory() / (1024 * 1024)>=256){
                // On first launch the animation is always fetched. Later launches fetch it only if
                // the matching user type has not played within the last day.
                if (mmkv.getBoolean("firstTime", true)) {

                    getSvgaData();

                } else {
                    long time = System.currentTimeMillis();
                    if (getLoginBean() == null) {
                        // 86400000 ms is 24 hours. If playVisitorSvgaTime was set 10 hours ago the
                        // difference is about 36,000,000, below the limit, so "noPlay" is posted.
                        // An unset key reads as 0 and always passes.
                        if (time - mmkv.getLong("playVisitorSvgaTime", 0) < 86400000) {
                            // Posted sticky so a screen that registers after startup still
                            // receives the last "svga" result.
                            EventBus.getDefault().postSticky(new StrKeyDataSynEvent("svga", "noPlay"));
                            LogUtil.e("abc","---1--noPlay---");
                        } else {
                            getSvgaData();
                        }
                    } else {
                        if (TextUtils.isEmpty(getLoginBean().getVipType())) {
                            if (time - mmkv.getLong("playGeneralSvgaTime", 0) < 86400000) {
                                EventBus.getDefault().postSticky(new StrKeyDataSynEvent("svga", "noPlay"));
                                LogUtil.e("abc","---2--noPlay---");
                            } else {
                                getSvgaData();
                            }
                        } else {
                            if (time - mmkv.getLong("playVipSvgaTime", 0) < 86400000) {
                                EventBus.getDefault().postSticky(new StrKeyDataSynEvent("svga", "noPlay"));
                                LogUtil.e("abc","---3--noPlay---");
                            } else {
                                getSvgaData();
                            }
                        }
                    }
                }
            }else{
                EventBus.getDefault().postSticky(new StrKeyDataSynEvent("svga", "failed"));
                LogUtil.e("abc","---4--failed---");
            }

        }


        // Forwarded last, so modules managed by AppJoint see onCreate after this class has set up
        // everything above.
        AppJoint.get().onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Closes the Sugar database and removes this subscriber, the reverse of the setup in
        // onCreate. Android calls onTerminate only on emulated processes, not on devices.
        SugarContext.terminate();//对数据库解除包含状态
        EventBus.getDefault().unregister(this);

        AppJoint.get().onTerminate();
    }

    public void initRongIM() {
        // The vendor push channels are registered before RongIM.init, and the server info is set
        // before init as well.
        RongPushClient.registerHWPush(this);
        RongPushClient.registerMZPush(this, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        RongPushClient.registerMiPush(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        RongIM.setServerInfo("nav.cn.ronghub.com", "up.qbox.me");//设置导航和文件服务器地址
        RongIM.init(this, "YOUR_RONG_APP_KEY");

        // Called after init, because the default extension module only exists once RongIM has been
        // initialised.
        setMyExtensionModule();
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                // TOKEN_INCORRECT calls connet and then falls through to the else branch below,
                // which calls connet again and posts 3012.
                if (connectionStatus == ConnectionStatus.TOKEN_INCORRECT) {
                    //重新连接
                    connet();
                } else if (connectionStatus.equals(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
                    EventBus.getDefault().post(new DataSynEvent(3020, ""));
                    return;
                }
                // Any status other than CONNECTED triggers connet, which itself does nothing when
                // no login is stored.
                if (connectionStatus == ConnectionStatus.CONNECTED) {//连接成功
                    EventBus.getDefault().post(new DataSynEvent(3011, connectionStatus.getMessage()));
                } else {
                    connet();//重新去链接 融云
                    EventBus.getDefault().post(new DataSynEvent(3012, connectionStatus.getMessage()));
                }


            }
        });
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                // Gift messages raise 3033 only when addressed to the current user and carrying an
                // icon path. getLoginBean must be non-null at this point.
                if (message.getContent() instanceof GiftMessage) {
                    GiftMessage  giftMessage = (GiftMessage) message.getContent();
                    if (giftMessage.getReceiveUserId().equals(App.getLoginBean().getUserId())&&!TextUtils.isEmpty(giftMessage.getIconPath())){
                        EventBus.getDefault().post(new DataSynEvent(3033, giftMessage.getIconPath()));
                    }
                }else if(message.getContent() instanceof EnterGroupMessage){
                    EnterGroupMessage enterGroupMessage = (EnterGroupMessage) message.getContent();
                    // Join notices are forwarded with the group id so the group screen can show
                    // them.
                    EventBus.getDefault().post(new DataSynEvent(4004, enterGroupMessage, message.getTargetId()));//通知群聊进群消息
                }else if(message.getContent() instanceof InformationNotificationMessage){//融云用户信息通知消息
                    InformationNotificationMessage informationNotificationMessage = (InformationNotificationMessage) message.getContent();
                    // The extra field is parsed as JSON. A "kickUserId" equal to the current user
                    // means this user was removed from the group.
                    String jsStr = informationNotificationMessage.getExtra();
                    if (!TextUtils.isEmpty(jsStr)){
                        try {
                            JSONObject jsonObject = new JSONObject(jsStr);
                            String kickUserId = jsonObject.optString("kickUserId");
                            if (isLogin()&&!TextUtils.isEmpty(kickUserId) &&kickUserId.equals(getLoginBean().getUserId())){// 被移除的是自己
                                // After notifying the group screen with 3055, the conversation is
                                // looked up, its messages are cleared, and only then is it
                                // removed. Each step starts from the previous callback.
                                EventBus.getDefault().post(new DataSynEvent(3055, message.getTargetId()));//通知群聊界面 被移除
                                // 清除聊天
                                RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, message.getTargetId(), new RongIMClient.ResultCallback<Conversation>() {
                                    @Override
                                    public void onSuccess(Conversation conversation) {
                                        // 清除该群消息后移除会话
                                        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, message.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean aBoolean) {
                                                // Removal happens only after clearing succeeds. The
                                                // error callbacks are empty, so a failed step leaves
                                                // the conversation in place with no event posted.
                                                RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, message.getTargetId(),null);
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode e) {}
                                        });
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {}
                                });

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The second argument counts messages still left in the incoming batch, so the
                // sound plays only for the last two of a batch (left = 1 or 0) rather than once
                // per message.
                if (i < 2) {
                    RongIM.getInstance().getConversationNotificationStatus(message.getConversationType(), message.getTargetId(), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            // The sound plays only when the conversation's notification status is
                            // NOTIFY, so muted conversations stay silent.
                            if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
                                MySystemUtils.playRingerMode(App.getInstance(), ringerMode);//播放移动设备提示声
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                }
                // Returning true marks the message as handled by this listener.
                return true;
            }
        });
        //点击事件回调
        RongIM.setConversationListBehaviorListener(new RongIM.ConversationListBehaviorListener() {
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {//会话界面头像点击事件
                // Private chats open a user page and groups open a group page. Any other type
                // falls through and still returns true, doing nothing.
                if (Conversation.ConversationType.PRIVATE == conversationType) {//个人
                    // Ids containing "kefu" return false, leaving the click to RongIM's own
                    // handling.
                    if (s.contains("kefu")) {//融云客服
                        return false;
                    }
                    Intent intent = new Intent(context, ContentActivity.class);
                    intent.putExtra("key_fragment", 1795);
                    intent.putExtra("UserId", s);
                    context.startActivity(intent);
                } else if (Conversation.ConversationType.GROUP == conversationType) {//群
                    Intent intent = new Intent(context, ContentActivity.class);
                    intent.putExtra("key_fragment", 393234);
                    intent.putExtra("groupId", s);
                    context.startActivity(intent);
                }
                return true;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                // Returning true consumes the long press, so RongIM shows no default action for
                // it.
                return true;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
                // Same reason: the long press on a list item is consumed, so no default menu
                // appears.
                return true;
            }

            @Override
            public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {

                // Targets "999" and "104" open their own screens and return true. NEW_TASK is
                // added because the context may not be an Activity.
                if (uiConversation.getConversationTargetId().equals("999")) {
                    Intent intent = new Intent(context, ContentActivity.class);
                    intent.putExtra("key_fragment", 1540);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                } else if (uiConversation.getConversationTargetId().equals("104")) {
                    Intent intent = new Intent(context, ContentActivity.class);
                    intent.putExtra("key_fragment", 393543);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                } else {
                    // The generic route needs a context, target id and type. If any is missing it
                    // throws instead of building a broken URI.
                    if (context == null || TextUtils.isEmpty(uiConversation.getConversationTargetId()) || uiConversation.getConversationType() == null) {
                        throw new IllegalArgumentException();
                    }
                    Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon();
                    builder.appendPath("conversation").appendPath(uiConversation.getConversationType().getName().toLowerCase(Locale.US)).appendQueryParameter("targetId", uiConversation.getConversationTargetId()).appendQueryParameter("title", uiConversation.getUIConversationTitle());
                    Intent intent = new Intent("android.intent.action.VIEW", builder.build());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // Returns false after starting the activity itself.
                return false;
            }
        });
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                // Starts an asynchronous lookup through UserInfoManager and returns null at once.
                // The true flag asks RongIM to cache what is later supplied.
                UserInfoManager.getInstance().getUserInfo(s);
                return null;//不进行任何处理
            }
        }, true);

        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                // Same pattern as the user provider: lookup in the background, null returned now.
                UserInfoManager.getInstance().getGroupInfo(s);
                return null;
            }
        }, true);

        RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
            @Override
            public GroupUserInfo getGroupUserInfo(String s, String s1) {
                UserInfoManager.getInstance().getGroupUserInfo(s,s1);
                return null;
            }
        },true);
        // Read receipts are enabled for private and group chats only.
        Conversation.ConversationType[] needReadReceiptConversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};
        RongIM.getInstance().setReadReceiptConversationTypeList(needReadReceiptConversationTypes);

        RongIM.getInstance().registerConversationTemplate(new PrivateMyConversationProvider());

        // Runs at the end, once listeners and providers are in place, so the first connection's
        // events are handled.
        connet();//链接
    }
    /**
     * Looks for RongIM's DefaultExtensionModule and swaps it for MyExtensionModule. If none is
     * registered, myExtensionModule stays null.
     */
    public void setMyExtensionModule(){
        // 获取所有扩展功能模块
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                myExtensionModule = new MyExtensionModule();
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(myExtensionModule);
            }
        }
    }
    public void getEmoji() {
        // Returns quietly when the extension module or its emoticon holder has not been created.
        if (myExtensionModule == null || myExtensionModule.myEmoticon == null) {
            return;
        }
        myExtensionModule.myEmoticon.getTata();
    }

    public void connet() {
        // Posted to the main looper, so calls from network or SDK callbacks on other threads
        // connect from the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (getLoginBean() == null) {
                    return;
                }
                // With a stored login but no token, a token is fetched first with flag "1".
                // getToken calls connet again once a token arrives.
                if (getLoginBean() != null && TextUtils.isEmpty(getLoginBean().getLoginToken())) {
                    getToken("1");
                    return;
                }
                RongIM.connect(getLoginBean().getLoginToken(), new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        //当token不对时，回调此方法，用户需要重新获取token，并重连
                        Log.e(TAG, "token is Incorrect");
                        // A rejected token fetches a new one with flag "2". The refetch ends in
                        // another connet, so each rejection starts one more fetch.
                        getToken("2");
                    }

                    @Override
                    public void onSuccess(String userId) {
                        Log.e(TAG, "token is Success");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.e(TAG, "token is Error-2-=" + errorCode.getMessage());
                        Log.e(TAG, "token is Error-3-=" + errorCode.getValue());
                        Log.e(TAG, "token is Error-4-=" + errorCode.name());
                    }
                });
            }
        });
    }

    /**
     * Requires a stored login, since it reads the user id directly. Only a successful, non-empty
     * response calls connet, so an empty token ends the cycle.
     */
    public void getToken(String flag) {
        MainPresenter mainPresenter = new MainPresenter(this);
        mainPresenter.getToken(flag, getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData>() {
            @Override
            public void onNext(ResponseData responseData) {
                if (responseData.isSuccess() && responseData.getData() != null && !TextUtils.isEmpty(responseData.getData().toString())) {
                    LoginBean loginBean = getLoginBean();
                    if (loginBean != null) {
                        loginBean.setLoginToken(responseData.getData().toString());
                        // setLoginBean also refreshes the cached account list, so a type "1"
                        // account keeps its latest token there too.
                        setLoginBean(loginBean);
                    }
                    connet();
                }
            }
        });
    }

    public void jpushRegister() {
        // Does nothing until JPush has a registration id. The call needs a stored login for the
        // user id.
        String registerID = JPushInterface.getRegistrationID(App.getInstance());
        if (!TextUtils.isEmpty(registerID)) {
            MainPresenter mainPresenter = new MainPresenter(this);
            mainPresenter.jpushRegister("android", registerID, "", getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData>() {
                @Override
                public void onNext(ResponseData responseData) {
                    LoginBean loginBean = getLoginBean();
                    // Success stores the response status as the register marker, and failure
                    // clears it to "". In both cases the bean is saved again.
                    if (responseData.isSuccess()) {
                        if (loginBean != null) {
                            loginBean.setJpushRegister(responseData.getStatus());
                        }
                    } else if (loginBean != null) {
                        loginBean.setJpushRegister("");
                    }
                    setLoginBean(loginBean);

                }
            });
        }
    }

    public void initJpush() {
        // Logging is turned off before init, so init runs with debug mode already off.
        JPushInterface.setDebugMode(false); // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);
    }

    /**
     * Number of activities currently between onStart and onStop. Zero means nothing is visible,
     * and isRunInBackground is set.
     */
    int appCount = 0;
    /**
     * isRunInBackground 用来判断app是否在前台运行
     */
    boolean isRunInBackground = false;

    private void initBackgroundCallBack() {
        // App.getInstance() is this object, so the callbacks are tied to this Application.
        App.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivityStarted(Activity activity) {//从后台切换到前台,回调这个方法
                // Example: A starts (1), B starts (2), A stops (1), B stops (0) and the app goes
                // to background with 3009. The next start makes it 1 and posts 3008.
                appCount++;
                if (isRunInBackground) {
                    isRunInBackground = false;
                    EventBus.getDefault().post(new DataSynEvent(3008, ""));//app从后台进入前台
                    // Only the first stored push message is shown, then all stored rows are
                    // deleted. onStart runs before onResume, so curResumeActivity here is the last
                    // activity resumed before going to background.
                    LjJpushUnhandledMsg ljJpushUnhandledMsg = LjJpushUnhandledMsg.first(LjJpushUnhandledMsg.class);
                    if (ljJpushUnhandledMsg != null) {
                        if (!TextUtils.isEmpty(ljJpushUnhandledMsg.getContent())) {
                            if (ljMsgHandler == null) {
                                ljMsgHandler = new LjMsgHandler(curResumeActivity);
                            } else {
                                ljMsgHandler.setContext(curResumeActivity);
                            }
                            ljMsgHandler.showLJDialog(ljJpushUnhandledMsg.getContent());
                            // All rows are deleted after showing one, so older stored messages
                            // beyond the first are discarded, not queued.
                            LjJpushUnhandledMsg.deleteAll(LjJpushUnhandledMsg.class);
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {//to foreground,on resume ...
                MobclickAgent.onResume(activity);
                // Updated on every resume, so push dialogs attach to the activity the user most
                // recently saw.
                curResumeActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                MobclickAgent.onPause(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {//from foreground to pause,
                // Only the drop to zero posts 3009. Switching between two activities never goes
                // below 1, because the new one starts before the old one stops.
                appCount--;
                if (appCount == 0) {
                    isRunInBackground = true;
                    EventBus.getDefault().post(new DataSynEvent(3009, ""));
                }
            }


            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });

    }

    /**
     * Finds this process by matching its pid in the running-process list. Returns null when no
     * entry matches, and onCreate's equals check then treats it as a non-main process.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        android.app.ActivityManager activityManager = (android.app.ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (android.app.ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public ActivityManager getActivityManager() {
        return activityManager;
    }

    /**
     * Never returns null: an empty WalletBean is created and kept on first access until
     * setWalletBean replaces it.
     */
    public static WalletBean getWalletBean() {
        if (walletBean == null) {
            walletBean = new WalletBean();
            return walletBean;
        }
        return walletBean;
    }

    public static void setWalletBean(WalletBean walletBean) {
        App.walletBean = walletBean;
    }

    public IWXAPI getiWxApi() {
        // Created lazily with the built-in app id. setiWxApi replaces it with one for another id.
        if (iWxApi == null) {
            iWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        }
        return iWxApi;
    }

    public void setiWxApi(String appID) {
        iWxApi = WXAPIFactory.createWXAPI(this, appID, false);
    }

    /**
     * EventBus routes by event class, so every DataSynEvent reaches both this method and
     * onDataSynEvent. The String cast of data happens only inside the 4002/4003 branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSync(DataSynEvent<String> t) {
        // Keys 4002 and 4003 carry push payloads. A message is shown now or saved for later,
        // depending on app state.
        if (t.key == 4002 || t.key == 4003) {
            //直接来自极光推送
            String data = t.data;

            if (ljMsgHandler == null) {
                ljMsgHandler = new LjMsgHandler();
            }
            // No activity has resumed yet, so there is nowhere to show a dialog and the payload is
            // saved.
            if (curResumeActivity == null) {
                LogUtil.d("app", "-----------data---------=" + t.data);
                //曾经没有任何一个ui出现过
                ljMsgHandler.saveMsg(data);
                return;
            }
            // In the background the payload is saved and shown by onActivityStarted on return to
            // foreground.
            if (isRunInBackground) {//在后台。则保存，不跳出来，在点击后，再跳出来
                ljMsgHandler.saveMsg(data);
                return;
            }
            // On launcher, welcome and community-selection screens the payload is saved, not
            // shown, so the dialog does not appear over startup screens.
            if (!(curResumeActivity instanceof WelcomeActivity)//第一个启动页，
                    && !(curResumeActivity instanceof LauncherActivity2)//第二个登录页，改为提示语
                    && !(curResumeActivity instanceof SecondLauncherActivity)
                    && !(curResumeActivity instanceof SelectCommunityActivity)) {//选择小区
                ljMsgHandler.setContext(curResumeActivity);
                ljMsgHandler.showLJDialog(data);
            } else {
                ljMsgHandler.saveMsg(data);
            }

        }
    }
    /**
     * Keys 3034 and 3035 trigger a nearby-feed refresh, but only if the network check passes at
     * that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent flag){//网络状态
        if(flag.key == 3035 || flag.key == 3034) {//网络可用
            if (NetworkUtil.isNetworkAvailableNoReminder(this)){//有网络
                queryNearbyDynamic();//获取附近动态
            }
        }
    }

    /**
     * Android 9.0系统调用隐藏api弹dialog警告问题
     */
    private void closeDetectedProblemApiDialog() {
        // The hidden-API warning only exists from API 28 (Android 9) on, so older versions return
        // at once.
        if (Build.VERSION.SDK_INT < 28) {//只针对9.0(Android P)及以上
            return;
        }
        try {
            // Loads PackageParser$Package and makes its String constructor accessible before
            // touching ActivityThread.
            Class mPackageParserClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = mPackageParserClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
            Class mActivityThreadClass = Class.forName("android.app.ActivityThread");
            Method mActivityThreadMethod = mActivityThreadClass.getDeclaredMethod("currentActivityThread");
            mActivityThreadMethod.setAccessible(true);
            Object activityThreadObject = mActivityThreadMethod.invoke(null);
            // Setting mHiddenApiWarningShown to true on the current ActivityThread makes it treat
            // the warning as already shown. Any reflection failure is printed and ignored, so
            // startup goes on.
            Field field = mActivityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            field.setAccessible(true);
            field.setBoolean(activityThreadObject, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public Activity getCurResumeActivity() {
        return curResumeActivity;
    }

    /**
     * Online, it fetches the descriptor, picks a file by user type, then parses the cached copy or
     * downloads a fresh one. Offline, it parses a cached file if present. Every outcome ends in an
     * "svga" sticky event, except the offline case with no cached file, which posts nothing.
     */
    private void getSvgaData(){
        if(NetworkUtil.isNetworkAvailableNoReminder(App.this)){
            MainPresenter mainPresenter = new MainPresenter(this);
            mainPresenter.getSvgaData(new SimpleMyCallBack<ResponseData<SvgaDataBean>>() {
                @Override
                public void onNext(ResponseData<SvgaDataBean> svgaDataBeanResponseData) {
                    if (svgaDataBeanResponseData.isSuccess()){
                        // Kept in the field because the download callback needs this object later
                        // to save the version.
                        serverSvgaDataBean = svgaDataBeanResponseData.getData();
                        SvgaDataBean localSvgaBean = SvgaDataBean.first(SvgaDataBean.class);
                        boolean isSvgaUpdate;
                        if (localSvgaBean != null){//已经请求回请求到的版本文件文件
                            String localVersion = localSvgaBean.getVersion();
                            // Versions are compared as integers with the dots removed: local
                            // "1.2.3" becomes 123 and server "1.2.4" becomes 124. Since 124 > 123,
                            // an update is needed.
                            localVersion = localVersion.replace(".","");//去掉版本号中的点
                            int localVersionInt = Integer.parseInt(localVersion);//将String转换为int
                            if (Integer.parseInt(serverSvgaDataBean.getVersion().replace(".","")) > localVersionInt){//服务器版本大于本地版本的时候，表示服务器的动图比本地的动图更新
                                isSvgaUpdate = true;
                            }else {//服务器的动图并不是最新的，不需要请求
                                isSvgaUpdate = false;
                            }
                        }else{//并没有缓存过任何的请求到local，第一次没有任何缓存的文件，需要去请求服务器动图文件
                            // No saved descriptor means nothing has ever been cached, so a
                            // download is forced.
                            isSvgaUpdate = true;//第一次加载，直接需要获取动图文件
                        }
                        String path = App.this.getApplicationContext().getFilesDir().getAbsolutePath()+"/svga";
                        File savePathFolder = new File(path);

                        if (!savePathFolder.exists()){
                            // mkdir creates just the svga folder; the app files directory it sits
                            // in already exists.
                            savePathFolder.mkdir();
                        }
                        String svgaSaveFilename;//svga文件名称
                        String svgaBgFileUrl;
                        String svgaBgSaveFilename;//svga背景文件名称
                        String svgaFileUrl;
                        boolean isExistsSvgaFile;

                        // The first-launch and visitor cases have no background URL. Only
                        // logged-in users get a background image, which is downloaded before the
                        // animation.
                        if(mmkv.getBoolean("firstTime",true)){//第一次登录APP
                            svgaSaveFilename = svgaSaveFilenames[0];
                            svgaBgFileUrl = "";
                            svgaBgSaveFilename  = bgSaveFilenames[0];
                            isExistsSvgaFile = FileUtils.isExists(path+"/"+svgaSaveFilenames[0]);
                            svgaFileUrl = serverSvgaDataBean.getBoot_page_bzlc_first();
                        }else{
                            if(getLoginBean()==null){//游客登录
                                svgaSaveFilename = svgaSaveFilenames[1];
                                svgaBgFileUrl = "";
                                svgaBgSaveFilename = bgSaveFilenames[1];
                                isExistsSvgaFile = FileUtils.isExists(path+"/"+svgaSaveFilenames[1]);
                                svgaFileUrl = serverSvgaDataBean.getBoot_page_bzlc_visitor();
                            }else{//不是游客登录
                                if (TextUtils.isEmpty(getLoginBean().getVipType())){//不是vip
                                    svgaSaveFilename = svgaSaveFilenames[2];
                                    svgaBgFileUrl = serverSvgaDataBean.getBoot_page_general_bg();
                                    svgaBgSaveFilename = bgSaveFilenames[2];
                                    isExistsSvgaFile = FileUtils.isExists(path+"/"+svgaSaveFilenames[2]);
                                    svgaFileUrl = serverSvgaDataBean.getBoot_page_bzlc_general();
                                }else{//会员
                                    svgaSaveFilename = svgaSaveFilenames[3];
                                    svgaBgFileUrl = serverSvgaDataBean.getBoot_page_vip_bg();
                                    svgaBgSaveFilename = bgSaveFilenames[3];
                                    isExistsSvgaFile = FileUtils.isExists(path+"/"+svgaSaveFilenames[3]);
                                    svgaFileUrl = serverSvgaDataBean.getBoot_page_bzlc_vip();
                                }
                            }
                        }

                        // The cached file is reused only when it exists and the server version is
                        // not newer. Otherwise a download runs.
                        if (isExistsSvgaFile && !isSvgaUpdate){//本地有，版本不需要更新
                            SVGAParser parser  = new SVGAParser(App.getInstance());
                            File file = new File(path+"/"+svgaSaveFilename);
                            parseSvgaFile(file);
                        }else{
                            // Visitors and first launch download the animation alone. Logged-in
                            // users download the background first, which then chains into the
                            // animation download.
                            if (getLoginBean() == null || mmkv.getBoolean("firstTime",true)){
                                downloadSvgaFile(path,svgaFileUrl,svgaSaveFilename);
                            }else{
                                downloadSvgaBgFile(path,svgaBgFileUrl,svgaBgSaveFilename,svgaFileUrl,svgaSaveFilename);
                            }
                        }
                    }else{
                        EventBus.getDefault().postSticky(new StrKeyDataSynEvent("svga","failed"));
                        LogUtil.e("abc","---5--failed---");
                    }
                }

                @Override
                public void onError(HttpExceptionBean e) {
                    EventBus.getDefault().postSticky(new StrKeyDataSynEvent("svga","failed"));
                    LogUtil.e("abc","---6--failed---");
                }
            });
        }else{
            // Offline, with no first-launch choice, it parses the cached file for the current user
            // type. If the folder or file is missing, no event is posted.
            String path = App.this.getApplicationContext().getFilesDir().getAbsolutePath()+"/svga";
            File savePathFolder = new File(path);
            if (savePathFolder.exists()){
                String svgaSaveFilename;//svga文件名称
                String svgaBgSaveFilename;//svga背景文件名称
                boolean isExistsSvgaFile;
                if (getLoginBean() == null){
                    svgaSaveFilename = svgaSaveFilenames[1];
                    svgaBgSaveFilename = bgSaveFilenames[1];
                    isExistsSvgaFile = FileUtils.isExists(path+"/"+svgaSaveFilenames[1]);
                }else{//不是游客登录
                    if (TextUtils.isEmpty(getLoginBean().getVipType())){//不是vip
                        svgaSaveFilename = svgaSaveFilenames[2];
                        svgaBgSaveFilename = bgSaveFilenames[2];
                        isExistsSvgaFile = FileUtils.isExists(path+"/"+svgaSaveFilenames[2]);
                    }else{//会员
                        svgaSaveFilename = svgaSaveFilenames[3];
                        svgaBgSaveFilename = bgSaveFilenames[3];
                        isExistsSvgaFile = FileUtils.isExists(path+"/"+svgaSaveFilenames[3]);
                    }
                }
                if (isExistsSvgaFile){
                    parseSvgaFile(new File(path+"/"+svgaSaveFilename));
                }
            }
        }

    }

    /**
     * svga动图图片文件下载，然后开始svga文件下载
     * @param path
     * @param svgaBgFileUrl
     * @param svgaBgSaveFilename
     * @param svgaFileUrl
     * @param svgaSaveFilename
     */
    private void downloadSvgaBgFile(final String path, String svgaBgFileUrl, final String svgaBgSaveFilename, final String svgaFileUrl, final String svgaSaveFilename){
        // The downloader reports through this Handler: what 0 carries a percent in obj, and what
        // -1 means failure.
        OkHttpUtil.getInstance().downLoadFile(svgaBgFileUrl,path,svgaBgSaveFilename,new Handler(){
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                // Progress messages below 100 are ignored. Only 100 or more starts the animation
                // download, so the two files arrive one after the other.
                if (msg.what == 0) {//成功
                    int percent = (int) msg.obj;
                    if (percent >= 100) {
                        downloadSvgaFile(path,svgaFileUrl,svgaSaveFilename);
                    }
                } else if (msg.what == -1) {//失败
                    EventBus.getDefault().postSticky(new StrKeyDataSynEvent("svga","failed"));
                    LogUtil.e("abc","---7--failed---");
                }
            }
        });
    }
    /**
     * 下载svga文件
     * @param path
     * @param svgaFileUrl
     * @param svgaSaveFilename
     */
    private void downloadSvgaFile(final String path, String svgaFileUrl, final String svgaSaveFilename){
        // Same Handler protocol as the background download: what 0 with a percent, what -1 for
        // failure.
        OkHttpUtil.getInstance().downLoadFile(svgaFileUrl,path,svgaSaveFilename,new Handler(){
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {//成功
                    int percent = (int) msg.obj;
                    // Parsing starts once the file reports 100%, and then the version is saved.
                    // Saving only after a full download means an interrupted one will not mark the
                    // version as cached.
                    if (percent >= 100) {//下载完成!
                        SVGAParser parser  = new SVGAParser(App.getInstance());
                        File file = new File(path+"/"+svgaSaveFilename);
                        parseSvgaFile(file);

                        // The first download saves the whole server descriptor as the single local
                        // row. Later downloads copy only the new version onto the existing row.
                        if (SvgaDataBean.first(SvgaDataBean.class)==null){
                            serverSvgaDataBean.save();
                        }else{
                            SvgaDataBean data = SvgaDataBean.first(SvgaDataBean.class);
                            data.setVersion(serverSvgaDataBean.getVersion());
                            data.update();
                        }
                    }
                } else if (msg.what == -1) {//失败
                    EventBus.getDefault().postSticky(new StrKeyDataSynEvent("svga","failed"));
                    LogUtil.e("abc","---8--failed---");
                }
            }
        });
    }

    private void parseSvgaFile(File file){
        try {
            // A missing file reaches the catch below and posts "failed", so subscribers always get
            // an outcome.
            FileInputStream fi = new FileInputStream(file);
            SVGAParser parser = new SVGAParser(App.getInstance());
            parser.decodeFromInputStream(fi, "", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    // Success posts the decoded entity itself under "svga", replacing any earlier
                    // sticky value of that class.
                    EventBus.getDefault().postSticky(new StrKeyDataSynEvent("svga",videoItem));
                    LogUtil.e("abc","---9--parse success---");
                }

                @Override
                public void onError() {
                    LogUtil.e("abc","--------svga parser error----------");
                    EventBus.getDefault().postSticky(new StrKeyDataSynEvent("svga","failed"));
                }
            },true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtil.e("abc","--------svga parser FileNotFoundException----------");
            // A missing file posts the same "failed" result as a parse error, so subscribers need
            // not tell the two apart.
            EventBus.getDefault().postSticky(new StrKeyDataSynEvent("svga","failed"));
        }
    }

    private void queryNearbyDynamic(){//获取附近动态
        // Uses the stored main area's city code. The user id stays null for visitors.
        AreaBean mainAreaBean = LocationInfoManager.getInstance().getMainLocationArea();
        String userId = null;
        if(App.getLoginBean() != null){
            userId = App.getLoginBean().getUserId();
        }
        LogUtil.e("abcd", "------lat--=" + LocationInfoManager.getInstance().getMainLocationArea().getLat());
        LogUtil.e("abcd", "------lon--=" + LocationInfoManager.getInstance().getMainLocationArea().getLon());

        DynamicPresenter dynamicPresenter = new DynamicPresenter(App.this);
        // The city code and user id vary; every other argument is the fixed value shown here.
        dynamicPresenter.getDymcNearList(mainAreaBean.getCityCode(), null, null,
                userId,"1","10",null,false,
                null, false, new SimpleMyCallBack<ResponseData<DymcNearBean>>() {
                    @Override
                    public void onNext(ResponseData<DymcNearBean> nearBeanResponseData) {
                        if(nearBeanResponseData.isSuccess()){
                            EventBus.getDefault().postSticky(new StrKeyNearbyDynamicDataSynEvent("nearbyDynamicData",nearBeanResponseData.getData()));
                        }else{
                            // A server-side failure posts the message string under the same key
                            // and class as the data, so subscribers must check the payload type.
                            EventBus.getDefault().postSticky(new StrKeyNearbyDynamicDataSynEvent("nearbyDynamicData",nearBeanResponseData.getMsg()));
                        }
                    }
                    @Override
                    public void onError(HttpExceptionBean e) {
                        super.onError(e);
                        // Network errors use StrKeyDataSynEvent, a different class from the
                        // success path, so a subscriber has to watch both classes to see every
                        // outcome.
                        EventBus.getDefault().postSticky(new StrKeyDataSynEvent("nearbyDynamicData","获取附近动态失败"));
                    }
                });

    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This and the two memory callbacks below each call super first, then forward the event to
        // AppJoint so its modules see the same lifecycle.
        AppJoint.get().onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        AppJoint.get().onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        AppJoint.get().onTrimMemory(level);
    }
}
