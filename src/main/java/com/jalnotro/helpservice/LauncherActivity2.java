/*
 * Runs the first launch screen: it decides whether the app can go straight to TabMainActivity,
 * shows the agreement dialogs when they have not been accepted, requests runtime permissions, and
 * waits for a sticky "svga" event that reports whether the launch animation parsed. Two fields tie
 * these paths together: parseSvgaStatus records the event's outcome, and applyPermissionComplete
 * records that the rules and permission stage is done. Whichever of onDataSync, initPermissions or
 * the permission observer's onComplete sees both values known starts the next screen and finishes
 * this one, so the order of the two arrivals does not matter.
 */
package com.jalnotro.helpservice;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.NetworkUtil;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.StrKeyDataSynEvent;
import com.jalnotro.helpservice.util.per.PermissionDispatcher;
import com.jalnotro.helpservice.util.per.PermissionObserver;
import com.tencent.mmkv.MMKV;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LauncherActivity2 extends AppCompatActivity {
    private String fileSavePath = "";
    /**
     * Indexed directly by userType: 0 gives first.svga, 1 gives visitor.svga and 2 gives
     * user_general.svga, each looked up under fileSavePath.
     */
    private final String[] svgaSaveFilenames = {"first.svga", "visitor.svga", "user_general.svga", "user_vip.svga"};
    private final String[] bgSaveFilenames = {"bg_first.png", "bg_visitor.png", "bg_user_general.png", "bg_user_vip.png"};
    /**
     * Set only on the offline path: 0 when there is no login bean, 1 when logged in with an empty
     * VIP type, 2 otherwise.
     */
    private int userType = 0;
    /**
     * Read only for the "firstTime" flag, which defaults to true when it is absent.
     */
    private MMKV kv = MMKV.defaultMMKV();

    /**
     * Gates navigation in onDataSync, which only stores the parse result while this is false. It
     * is true immediately on non-first launches.
     */
    private boolean applyPermissionComplete;
    /**
     * svga解析状态标记：
     * 0 尚未收到解析结果
     * 1 解析成功
     * -1 解析失败
     */
    private int parseSvgaStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launcher2);
        StatService.start(this);
        // Files are expected at <filesDir>/svga/<name>, the same directory SecondLauncherActivity
        // reads backgrounds from.
        fileSavePath = getApplicationContext().getFilesDir().getAbsolutePath() + "/svga";
        //如果没有网络且本地没有对应的svga文件，直接进tab首页
        if (!NetworkUtil.isNetworkAvailableNoReminder(this)) {
            LoginBean loginBean = App.getLoginBean();
            if (loginBean == null) {
                userType = 0;
            } else {
                if (TextUtils.isEmpty(loginBean.getVipType())) {
                    userType = 1;
                } else {
                    userType = 2;
                }
            }
            // Example: a logged-in user with an empty VIP type gives userType 1 and the path
            // <filesDir>/svga/visitor.svga.
            String svgaFilePath = fileSavePath + "/" + svgaSaveFilenames[userType];
            //判断本地是否存在对应的svga文件
            if (!new File(svgaFilePath).exists()) {
                startActivity(new Intent(LauncherActivity2.this, TabMainActivity.class));
                // finish() does not end onCreate, so return here to skip the rules check and the
                // EventBus registration below.
                finish();
                return;
            }
        }
        // On a first launch the rules dialog runs. Otherwise the permission stage counts as done,
        // and only the svga result is awaited.
        if (kv.getBoolean("firstTime", true)) {
            initRules();
        } else {
            applyPermissionComplete = true;
        }
        // Registration comes after the offline return. Because the subscriber is sticky, an "svga"
        // event posted before this point is still delivered once registered, so a parse that
        // finished early is not lost.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDataSync(StrKeyDataSynEvent data) {
        if ("svga".equals(data.key)) {
            if (data.data instanceof SVGAVideoEntity) {
                parseSvgaStatus = 1;
                if (applyPermissionComplete) {
                    startActivity(new Intent(LauncherActivity2.this, SecondLauncherActivity.class));
                    finish();
                }
            } else if ("failed".equals(data.data)) {
                parseSvgaStatus = -1;
                if (applyPermissionComplete) {
                    startActivity(new Intent(LauncherActivity2.this, TabMainActivity.class));
                    finish();
                }
            } else if ("noPlay".equals(data.data)) {
                parseSvgaStatus = -1;
                if (applyPermissionComplete) {
                    startActivity(new Intent(LauncherActivity2.this, TabMainActivity.class));
                    finish();
                }
            }
        }
    }

    /**
     * Shows the agreement dialog unless the "Rules"/"AlreadyAgreeRules" preference is set; in that
     * case it only marks the stage done. Declining opens a notice dialog whose confirm button also
     * stores agreement and whose cancel button exits the process. After agreeing, the method calls
     * itself again; the preference is now true, so that call takes the else branch and sets
     * applyPermissionComplete before initPermissions runs.
     */
    private void initRules() {
        if (!SharedPreferencesUtils.getBoolean(App.getInstance(), "Rules", "AlreadyAgreeRules")) {
            LauncherActivity2 activity = this;
            View view1 = LayoutInflater.from(activity).inflate(R.layout.dialog_launcher_rules, null, false);
            Dialog dialog1 = DialogUtils.showDialog(activity, view1);
            RxView.clicks(view1.findViewById(R.id.tvCancel)).subscribe(v -> {
                View view2 = LayoutInflater.from(activity).inflate(R.layout.dialog_rules_notice, null, false);
                Dialog dialog2 = DialogUtils.showDialog(activity, view2);
                RxView.clicks(view2.findViewById(R.id.tvComplete)).subscribe(v1 -> {
                    SharedPreferencesUtils.setParam(App.getInstance(), "Rules", "AlreadyAgreeRules", true);
                    dialog2.dismiss();
                    dialog1.dismiss();
                    initRules();
                    initPermissions();
                });
                RxView.clicks(view2.findViewById(R.id.tvCancel)).subscribe(v1 -> {
                    System.exit(0);
                });
                // Both dialogs are non-cancelable, so back presses and outside touches do nothing
                // and the user must pick a button.
                dialog2.setCanceledOnTouchOutside(false);
                dialog2.setCancelable(false);
                dialog2.show();
            });
            RxView.clicks(view1.findViewById(R.id.tvComplete)).subscribe(v -> {
                SharedPreferencesUtils.setParam(App.getInstance(), "Rules", "AlreadyAgreeRules", true);
                dialog1.dismiss();
                // This re-entry sets applyPermissionComplete. initPermissions relies on that on
                // API levels where no permission request follows.
                initRules();
                initPermissions();
            });
            // The rules text is built from three spans appended after the TextView's existing
            // text: a clickable agreement title, a colored separator and a clickable privacy
            // title. Each title opens WebViewActivity with "name" and "url" extras.
            SpannableString spannable1 = new SpannableString("《示例用户服务协议》");
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(LauncherActivity2.this, WebViewActivity.class);
                    intent.putExtra("name", "示例用户服务协议");
                    intent.putExtra("url", "http://m.portal.example//user/serverAgree");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#4F5FFF"));
                    ds.setUnderlineText(true);
                }
            };
            // The span covers the whole string, from 0 to its length, and is exclusive at both
            // ends so it does not spread onto text appended after it.
            spannable1.setSpan(clickableSpan1, 0, spannable1.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString spannable2 = new SpannableString("、");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#4F5FFF"));
            spannable2.setSpan(foregroundColorSpan, 0, spannable2.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString spannable3 = new SpannableString("《示例隐私政策》");
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(LauncherActivity2.this, WebViewActivity.class);
                    intent.putExtra("name", "示例隐私政策");
                    intent.putExtra("url", "http://m.portal.example//user/secretAgree");
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#4F5FFF"));
                    ds.setUnderlineText(true);
                }
            };
            spannable3.setSpan(clickableSpan2, 0, spannable3.length()
                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tvRules = view1.findViewById(R.id.tvRulesTab);
            tvRules.append(spannable1);
            tvRules.append(spannable2);
            tvRules.append(spannable3);
            // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive
            // taps.
            tvRules.setMovementMethod(LinkMovementMethod.getInstance());
            dialog1.setCanceledOnTouchOutside(false);
            dialog1.setCancelable(false);
            dialog1.show();
        } else {
            applyPermissionComplete = true;
        }
    }

    /**
     * Above LOLLIPOP (API 21), permissions are requested and the observer handles navigation. At
     * 21 and below no request is made: navigation happens here if the svga result has already
     * arrived, otherwise onDataSync does it later because applyPermissionComplete is already true.
     */
    private void initPermissions() {
        // 权限申请
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            applyPermissions();
        } else if (parseSvgaStatus == 1) {
            startActivity(new Intent(LauncherActivity2.this, SecondLauncherActivity.class));
            finish();
        } else if (parseSvgaStatus == -1) {
            startActivity(new Intent(LauncherActivity2.this, TabMainActivity.class));
            finish();
        }
    }

    /**
     * 申请权限
     */
    private void applyPermissions() {
        // The four permissions are requested as one batch. The grant and denial callbacks are
        // empty, so only onComplete moves the flow on.
        String[] perList = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION"
                , "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE"};
        PermissionDispatcher.with(this).request(perList).subscribe(new PermissionObserver() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onComplete() {
                // Starts location collection, then marks the stage done. If parseSvgaStatus is
                // still 0, navigation waits for onDataSync.
                LocationInfoManager.getInstance().starLogation();
                applyPermissionComplete = true;
                if (parseSvgaStatus == 1) {
                    Intent intent = new Intent(LauncherActivity2.this, SecondLauncherActivity.class);
                    startActivity(intent);
                    finish();
                } else if (parseSvgaStatus == -1) {
                    Intent intent = new Intent(LauncherActivity2.this, TabMainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onDenied(String[] permissionDenied) {

            }

            @Override
            public void onDeniedForever(String[] permissionDenied) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of onCreate.
        EventBus.getDefault().unregister(this);
    }
}
