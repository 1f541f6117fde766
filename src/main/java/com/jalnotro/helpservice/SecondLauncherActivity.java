/*
 * Plays the launch animation that was parsed elsewhere, then moves on. onCreate classifies the
 * user, styles the greeting, attaches a finish callback to the SVGA view and subscribes to the
 * sticky "svga" event. A parsed SVGAVideoEntity triggers the per-user background load and
 * playback. When playback finishes, or when the event reports "failed", toNextPage opens community
 * selection on a first launch, or otherwise records a per-user play timestamp and opens the main
 * tabs. userType and the "firstTime" flag are the shared state that the text, background and
 * navigation steps branch on.
 */
package com.jalnotro.helpservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.util.FileUtils;
import com.jalnotro.helpservice.util.StrKeyDataSynEvent;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecondLauncherActivity extends AppCompatActivity {
    private String TAG = SecondLauncherActivity.class.getSimpleName();

    private SVGAImageView svgaImageView;
    private RelativeLayout rlBackground;
    private TextView tv1, tv2, tvUser;
    private String fileSavePath = "";
    private final String[] svgaSaveFilenames = {"first.svga", "visitor.svga", "user_general.svga", "user_vip.svga"};
    /**
     * Read in onDataSync at index 2 for ordinary users and index 3 for VIP users, from under
     * fileSavePath.
     */
    private final String[] bgSaveFilenames = {"bg_first.png", "bg_visitor.png", "bg_user_general.png", "bg_user_vip.png"};
    /**
     * 0 for no login, 1 for a login with an empty VIP type, 2 otherwise; set before initView reads
     * it.
     */
    private int userType = 0;
    private MMKV mmkv = MMKV.defaultMMKV();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launcher_second);
        // Must run before initView, which styles the labels by userType.
        judgeCurrentUserType();
        fileSavePath = getApplicationContext().getFilesDir().getAbsolutePath() + "/svga";
        initView();
        // The end of the animation is what leaves this screen on success; the other callbacks are
        // empty.
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                toNextPage();
            }
        });
        // Registered last, so the sticky event delivered at registration finds the views and
        // callback ready.
        EventBus.getDefault().register(this);
    }

    /**
     * On a first launch the labels are cleared. Otherwise only styling is applied: colors for type
     * 1, or a fixed prefix for type 2. The user-specific text waits for settingWelcomeText.
     */
    private void initView() {
        rlBackground = findViewById(R.id.rl_launcher_second);
        tv1 = findViewById(R.id.tv_launcher_second1);
        tv2 = findViewById(R.id.tv_launcher_second2);
        tvUser = findViewById(R.id.tv_launcher_second_user);
        svgaImageView = findViewById(R.id.svgaImageView_launcher_second);
        if (mmkv.getBoolean("firstTime", true)) {
            //第一次进入，清空提示文字
            tvUser.setText("");
            tv1.setText("");
            tv2.setText("");
        } else {
            //根据用户类型先设置提示文字的样式
            switch (userType) {
                case 0:
                    break;
                case 1:
                    tv1.setTextColor(getResources().getColor(R.color.white));
                    tv2.setTextColor(getResources().getColor(R.color.white));
                    tvUser.setTextColor(getResources().getColor(R.color.color_ed8f3b));
                    break;
                case 2:
                    tv1.setText("尊敬的");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called when playback starts. It shows the three labels and fills the user label: a fixed
     * visitor label for type 0, the nickname for type 1, and the nickname plus a member suffix for
     * type 2. Types 1 and 2 read App.getLoginBean() again and need it to still be non-null.
     */
    private void settingWelcomeText() {
        tv1.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.VISIBLE);
        tvUser.setVisibility(View.VISIBLE);
        if (mmkv.getBoolean("firstTime", true)) {
            //第一次进入，清空提示文字
            tvUser.setText("");
            tv1.setText("");
            tv2.setText("");
        } else {
            switch (userType) {
                case 0:
                    tvUser.setText("游客");
                    break;
                case 1:
                    tvUser.setText(App.getLoginBean().getNickName());
                    break;
                case 2:
                    tvUser.setText(App.getLoginBean().getNickName() + "会员");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a login with a null or empty VIP type gives 1,
     * and any other VIP type gives 2.
     */
    private void judgeCurrentUserType() {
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
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDataSync(StrKeyDataSynEvent data) {
        if ("svga".equals(data.key)) {
            LogUtil.d(TAG, "------syncData---=" + data);
            if (data.data instanceof SVGAVideoEntity) {
                switch (userType) {
                    case 0:
                        break;
                    case 1:
                        // Example: type 1 loads <filesDir>/svga/bg_user_general.png; type 0 keeps
                        // the layout's own background.
                        String generalBgPath = fileSavePath + "/" + bgSaveFilenames[2];
                        if (FileUtils.isExists(generalBgPath)) {
                            Glide.with(this).load(generalBgPath).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    rlBackground.setBackground(resource);
                                }
                            });
                        }
                        break;
                    case 2:
                        String vipBgPath = fileSavePath + "/" + bgSaveFilenames[3];
                        if (FileUtils.isExists(vipBgPath)) {
                            Glide.with(this).load(vipBgPath).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    rlBackground.setBackground(resource);
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
                playSvga((SVGAVideoEntity) data.data);
            } else if ("failed".equals(data.data)) {
                //加载失败，直接跳到下一页
                toNextPage();
            }
        }
    }

    /**
     * Playback and the greeting text start together; onFinished later calls toNextPage.
     */
    private void playSvga(SVGAVideoEntity videoItem) {
        SVGADrawable drawable = new SVGADrawable(videoItem);
        svgaImageView.setImageDrawable(drawable);
        svgaImageView.startAnimation();
        settingWelcomeText();
    }

    /**
     * A first launch goes to SelectCommunityActivity without writing a timestamp. Otherwise the
     * current time is stored under the visitor, general or VIP key for userType, then
     * TabMainActivity opens.
     */
    private void toNextPage() {
        if (mmkv.getBoolean("firstTime", true)) {
            //第一次进来，跳往选择小区页
            startActivity(new Intent(SecondLauncherActivity.this, SelectCommunityActivity.class));
            finish();
        } else {
            //记录本次播放时间
            long currentTimeMillis = System.currentTimeMillis();
            switch (userType) {
                case 0:
                    mmkv.putLong("playVisitorSvgaTime", currentTimeMillis);
                    break;
                case 1:
                    mmkv.putLong("playGeneralSvgaTime", currentTimeMillis);
                    break;
                case 2:
                    mmkv.putLong("playVipSvgaTime", currentTimeMillis);
                    break;
                default:
                    break;
            }
            startActivity(new Intent(SecondLauncherActivity.this, TabMainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of onCreate.
        EventBus.getDefault().unregister(this);
    }
}
