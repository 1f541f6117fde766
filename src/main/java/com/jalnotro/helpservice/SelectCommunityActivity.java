/*
 * Shows a guide screen where the user picks one of six community categories under an image
 * carousel loaded from the network. Tapping a category's icon, label or check mark makes it the
 * only selection, recorded in checkedPosition. The selection restyles and enables that category's
 * button and unlocks the three registration rows, and tapping the same category again clears
 * everything through resetAllViews. Only the leisure button, the registration rows while leisure
 * is selected, and the top-right skip views navigate; the other actions show a centred toast.
 * Every path that starts another screen also calls saveGuideFlag, and an EventBus event with key
 * 1638 closes this screen between the register call in onCreate and the unregister call in
 * onDestroy.
 */
package com.jalnotro.helpservice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.jalnotro.helpservice.bean.BannerDataBean;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.presenter.SelectCommunityPresenter;
import com.jalnotro.helpservice.util.ClickUtil;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.StrUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.LocalRoundImageStringHolderView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCommunityActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tvRight;
    private ImageView ivRight;
    private ConvenientBanner banner;
    private LinearLayout llIndicator;
    private ImageView ivLeisure, ivShopping, ivService, ivFriend, ivRelative, ivWork;
    private TextView tvLeisure, tvShopping, tvService, tvFriend, tvRelative, tvWork;
    private ImageView ivLeisureCheckStatus, ivShoppingCheckStatus, ivServiceCheckStatus, ivFriendCheckStatus, ivRelativeCheckStatus, ivWorkCheckStatus;
    private Button btnLeisure, btnShopping, btnService, btnFriend, btnRelative, btnWork;
    private LinearLayout llAutonomyRegister, llInviteRegister, llNoRegister;
    /**
     * Index of the banner page whose indicator dot is highlighted. It starts at 0 because
     * initIndicator highlights dot 0 when it creates the dots, so the first page change greys the
     * right dot.
     */
    private int selected = 0;
    /**
     * Values 1 to 6 stand for leisure, shopping, service, friend, relative and work, in the order
     * of the branches in onClick; -1 means nothing is selected and is written only by
     * resetAllViews.
     */
    private int checkedPosition = -1; //记录当前选择的位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_community);
        // Must run after setContentView, because every findViewById call inside reads the layout
        // inflated on the line above; it also starts the banner request.
        initViews();
        setStatusBar();
        // Subscribing lets onDataSynEvent close this screen; the matching unregister in onDestroy
        // stops delivery once the activity is gone.
        EventBus.getDefault().register(this);
        //存 标识已不是第一次登录
        MMKV.defaultMMKV().putBoolean("firstTime", false);
    }

    /**
     * Binds every view, sends all of their clicks to onClick, and asks the presenter for banner
     * data; the banner is filled in later, when the callback fires.
     */
    private void initViews() {
        tvRight = findViewById(R.id.tvRight);
        ivRight = findViewById(R.id.ivRight);
        banner = findViewById(R.id.banner_select_community);
        llIndicator = findViewById(R.id.ll_indicator);
        ivLeisure = findViewById(R.id.iv_community_leisure);
        tvLeisure = findViewById(R.id.tv_community_leisure);
        ivLeisureCheckStatus = findViewById(R.id.iv_community_leisure_check_status);
        btnLeisure = findViewById(R.id.btn_select_community_leisure);
        ivShopping = findViewById(R.id.iv_community_shopping);
        tvShopping = findViewById(R.id.tv_community_shopping);
        ivShoppingCheckStatus = findViewById(R.id.iv_community_shopping_check_status);
        btnShopping = findViewById(R.id.btn_select_community_shopping);
        ivService = findViewById(R.id.iv_community_service);
        btnService = findViewById(R.id.btn_select_community_service);
        tvService = findViewById(R.id.tv_community_service);
        ivServiceCheckStatus = findViewById(R.id.iv_community_service_check_status);
        ivFriend = findViewById(R.id.iv_community_friend);
        tvFriend = findViewById(R.id.tv_community_friend);
        ivFriendCheckStatus = findViewById(R.id.iv_community_friend_check_status);
        btnFriend = findViewById(R.id.btn_select_community_friend);
        ivRelative = findViewById(R.id.iv_community_relative);
        tvRelative = findViewById(R.id.tv_community_relative);
        ivRelativeCheckStatus = findViewById(R.id.iv_community_relative_check_status);
        btnRelative = findViewById(R.id.btn_select_community_relative);
        ivWork = findViewById(R.id.iv_community_work);
        ivWorkCheckStatus = findViewById(R.id.iv_community_work_check_status);
        tvWork = findViewById(R.id.tv_community_work);
        btnWork = findViewById(R.id.btn_select_community_work);
        llAutonomyRegister = findViewById(R.id.ll_select_community_autonomy_register);
        llInviteRegister = findViewById(R.id.ll_select_community_invite_register);
        llNoRegister = findViewById(R.id.ll_select_community_no_register);

        // Each listener is this activity, so onClick picks behaviour by view id; the icon, label
        // and check mark of one category share a single branch there.
        tvRight.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        btnLeisure.setOnClickListener(this);
        btnShopping.setOnClickListener(this);
        btnService.setOnClickListener(this);
        btnFriend.setOnClickListener(this);
        btnRelative.setOnClickListener(this);
        btnWork.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        llAutonomyRegister.setOnClickListener(this);
        llInviteRegister.setOnClickListener(this);
        llNoRegister.setOnClickListener(this);
        ivLeisure.setOnClickListener(this);
        tvLeisure.setOnClickListener(this);
        ivLeisureCheckStatus.setOnClickListener(this);
        ivShopping.setOnClickListener(this);
        tvShopping.setOnClickListener(this);
        ivShoppingCheckStatus.setOnClickListener(this);
        ivService.setOnClickListener(this);
        tvService.setOnClickListener(this);
        ivServiceCheckStatus.setOnClickListener(this);
        ivWork.setOnClickListener(this);
        tvWork.setOnClickListener(this);
        ivWorkCheckStatus.setOnClickListener(this);
        ivFriend.setOnClickListener(this);
        tvFriend.setOnClickListener(this);
        ivFriendCheckStatus.setOnClickListener(this);
        ivRelative.setOnClickListener(this);
        tvRelative.setOnClickListener(this);
        ivRelativeCheckStatus.setOnClickListener(this);

        // The presenter is built from the App instance, and the callback builds the carousel only
        // when the response reports success and holds at least one item. A failed or empty list
        // leaves the banner without pages and the indicator without dots.
        SelectCommunityPresenter presenter = new SelectCommunityPresenter((App) getApplication());
        presenter.getBannerData(new SimpleMyCallBack<ResponseListData<BannerDataBean>>() {
            @Override
            public void onNext(ResponseListData<BannerDataBean> bannerDataBeanResponseListData) {
                if (bannerDataBeanResponseListData.isSuccess() && bannerDataBeanResponseListData.getData().size() > 0) {
                    setupBannerView(bannerDataBeanResponseListData.getData());
                }
            }
        });
    }

    /**
     * Creates one dot per banner item, starts auto-turning, and hands the banner each item's path
     * in list order. With three items, for example, three dots are added (dot 0 highlighted) and
     * urlList holds three paths, so page i and dot i always match.
     */
    private void setupBannerView(List<BannerDataBean> datas) {
        initIndicator(datas.size(), llIndicator);
        banner.isTurning();
        // Auto-advances the carousel, with 3000 as the interval in milliseconds, so the page
        // listener below fires even without user swipes.
        banner.startTurning(3000);
        List<Object> urlList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // Only the path of each bean reaches the pages; other fields of BannerDataBean are not
            // used here.
            urlList.add(datas.get(i).getPath());
        }
        // The factory lambda creates a new LocalRoundImageStringHolderView, with argument 10, each
        // time the banner asks for a page holder.
        banner.setPages(() -> new LocalRoundImageStringHolderView(10), urlList);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Greys the dot of the previously selected page and highlights the new one, then
                // remembers the new position. With three banners, moving from page 0 to page 1
                // greys dot 0 and highlights dot 1. Dot 0 is highlighted when the dots are
                // created.
                onIndicatorChanged(selected, position);
                selected = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Category branches toggle the selection, button branches navigate or show a toast, and
        // register-row and skip branches leave the guide.
        switch (view.getId()) {
            case R.id.iv_community_leisure:
            case R.id.tv_community_leisure:
            case R.id.iv_community_leisure_check_status:
                // Taps for which ClickUtil.notFastClick returns false are ignored, so a quick
                // double tap cannot select and then immediately deselect.
                if (ClickUtil.notFastClick()) {
                    // Tapping the already selected category clears it. Example: with leisure
                    // selected (1), tapping its label calls resetAllViews, so checkedPosition
                    // becomes -1, every check mark is unchecked and the rows are dimmed.
                    if ((checkedPosition == 1)) {
                        resetAllViews();
                    } else {
                        // Clearing first keeps exactly one category highlighted. Selecting
                        // shopping while leisure is selected unchecks leisure and disables its
                        // button before shopping is styled.
                        resetAllViews();
                        ivLeisureCheckStatus.setImageResource(R.drawable.icon_cb_checked);
                        btnLeisure.setBackground(getDrawable(R.drawable.bg_12radius_4f5fff));
                        btnLeisure.setTextColor(getResources().getColor(R.color.white));
                        btnLeisure.setEnabled(true);
                        setRegisterViewsEnable();
                        // Assigned after resetAllViews, because that method sets checkedPosition
                        // to -1; reversing the order would leave no selection recorded.
                        checkedPosition = 1;
                    }
                }
                break;
            case R.id.iv_community_shopping:
            case R.id.tv_community_shopping:
            case R.id.iv_community_shopping_check_status:
                if (ClickUtil.notFastClick()) {
                    if (checkedPosition == 2) {
                        resetAllViews();
                    } else {
                        resetAllViews();
                        ivShoppingCheckStatus.setImageResource(R.drawable.icon_cb_checked);
                        btnShopping.setBackground(getDrawable(R.drawable.bg_12radius_4f5fff));
                        btnShopping.setTextColor(getResources().getColor(R.color.white));
                        btnShopping.setEnabled(true);
                        setRegisterViewsEnable();
                        checkedPosition = 2;
                    }
                }
                break;
            case R.id.iv_community_service:
            case R.id.tv_community_service:
            case R.id.iv_community_service_check_status:
                if (ClickUtil.notFastClick()) {
                    if (checkedPosition == 3) {
                        resetAllViews();
                    } else {
                        resetAllViews();
                        ivServiceCheckStatus.setImageResource(R.drawable.icon_cb_checked);
                        btnService.setBackground(getDrawable(R.drawable.bg_12radius_4f5fff));
                        btnService.setTextColor(getResources().getColor(R.color.white));
                        btnService.setEnabled(true);
                        setRegisterViewsEnable();
                        checkedPosition = 3;
                    }
                }
                break;
            case R.id.iv_community_friend:
            case R.id.tv_community_friend:
            case R.id.iv_community_friend_check_status:
                if (ClickUtil.notFastClick()) {
                    if (checkedPosition == 4) {
                        resetAllViews();
                    } else {
                        resetAllViews();
                        ivFriendCheckStatus.setImageResource(R.drawable.icon_cb_checked);
                        btnFriend.setBackground(getDrawable(R.drawable.bg_12radius_4f5fff));
                        btnFriend.setTextColor(getResources().getColor(R.color.white));
                        btnFriend.setEnabled(true);
                        setRegisterViewsEnable();
                        checkedPosition = 4;
                    }
                }
                break;
            case R.id.iv_community_relative:
            case R.id.tv_community_relative:
            case R.id.iv_community_relative_check_status:
                if (ClickUtil.notFastClick()) {
                    if (checkedPosition == 5) {
                        resetAllViews();
                    } else {
                        resetAllViews();
                        ivRelativeCheckStatus.setImageResource(R.drawable.icon_cb_checked);
                        btnRelative.setBackground(getDrawable(R.drawable.bg_12radius_4f5fff));
                        btnRelative.setTextColor(getResources().getColor(R.color.white));
                        btnRelative.setEnabled(true);
                        setRegisterViewsEnable();
                        checkedPosition = 5;
                    }
                }
                break;
            case R.id.iv_community_work:
            case R.id.tv_community_work:
            case R.id.iv_community_work_check_status:
                if (ClickUtil.notFastClick()) {
                    if (checkedPosition == 6) {
                        resetAllViews();
                    } else {
                        resetAllViews();
                        ivWorkCheckStatus.setImageResource(R.drawable.icon_cb_checked);
                        btnWork.setBackground(getDrawable(R.drawable.bg_12radius_4f5fff));
                        btnWork.setTextColor(getResources().getColor(R.color.white));
                        btnWork.setEnabled(true);
                        setRegisterViewsEnable();
                        checkedPosition = 6;
                    }
                }
                break;
            // Reachable only while this button is enabled, and resetAllViews disables it, so
            // leisure must be the current selection. This screen stays open after ContentActivity
            // starts; the EventBus event can close it later.
            case R.id.btn_select_community_leisure:
                if (ClickUtil.notFastClick()) {
                    Intent intent = new Intent(this, ContentActivity.class);
                    intent.putExtra("key_fragment", 768);
                    intent.putExtra("fromGuidePage", true);
                    startActivity(intent);
                    saveGuideFlag();
                }
                break;
            // The shopping, service, friend, relative and work buttons only show a centred toast
            // and start no screen.
            case R.id.btn_select_community_shopping:
                if (ClickUtil.notFastClick()) {
                    ToastMaster.toastCenter("敬请期待");
                }
                break;
            case R.id.btn_select_community_service:
                if (ClickUtil.notFastClick()) {
                    ToastMaster.toastCenter("敬请期待");
                }
                break;
            case R.id.btn_select_community_friend:
                if (ClickUtil.notFastClick()) {
                    ToastMaster.toastCenter("敬请期待");
                }
                break;
            case R.id.btn_select_community_relative:
                if (ClickUtil.notFastClick()) {
                    ToastMaster.toastCenter("敬请期待");
                }
                break;
            case R.id.btn_select_community_work:
                if (ClickUtil.notFastClick()) {
                    ToastMaster.toastCenter("敬请期待");
                }
                break;
            // && short-circuits, so ClickUtil.notFastClick is consulted only when leisure (1) is
            // selected. When another category or none is selected, or the tap is rejected as too
            // fast, the toast shows instead of navigating.
            case R.id.ll_select_community_autonomy_register:
                if ((checkedPosition == 1) && ClickUtil.notFastClick()) {
                    Intent intent = new Intent(this, ContentActivity.class);
                    intent.putExtra("key_fragment", 21249);
                    intent.putExtra("fromGuidePage", true);
                    startActivity(intent);
                    saveGuideFlag();
                } else {
                    ToastMaster.toastCenter("敬请期待");
                }
                break;
            // Same destination and key_fragment as the autonomy row; the only difference is the
            // extra registerType set to 1.
            case R.id.ll_select_community_invite_register:
                if ((checkedPosition == 1) && ClickUtil.notFastClick()) {
                    Intent intent = new Intent(this, ContentActivity.class);
                    intent.putExtra("key_fragment", 21249);
                    intent.putExtra("fromGuidePage", true);
                    intent.putExtra("registerType", 1);
                    startActivity(intent);
                    saveGuideFlag();
                } else {
                    ToastMaster.toastCenter("敬请期待");
                }
                break;
            // Opens the main tab screen and finishes this one, so pressing Back from the main
            // screen does not return to the guide.
            case R.id.ll_select_community_no_register:
                if ((checkedPosition == 1) && ClickUtil.notFastClick()) {
                    saveGuideFlag();
                    Intent intent = new Intent(this, TabMainActivity.class);
                    startActivity(intent);
                    saveGuideFlag();
                    finish();
                } else {
                    ToastMaster.toastCenter("敬请期待");
                }
                break;
            // The top-right text and icon skip the guide whatever is selected: they open the main
            // tab screen, save the flag and finish.
            case R.id.tvRight:
            case R.id.ivRight:
                if (ClickUtil.notFastClick()) {
                    Intent intent = new Intent(this, TabMainActivity.class);
                    startActivity(intent);
                    saveGuideFlag();
                    finish();
                }
                break;
        }
    }

    /**
     * Appends count dots to the container, with the highlighted drawable on dot 0 and the plain
     * drawable on the rest. A count of 0 adds nothing, and existing children are not removed
     * first.
     */
    private void initIndicator(int count, LinearLayout indicator) {
        for (int i = 0; i < count; i++) {
            ImageView mImageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.rc_ext_indicator, (ViewGroup) null);
            mImageView.setImageResource(i == 0 ? R.drawable.indicator_4f5fff : R.drawable.indicator_e1e1e1);
            indicator.addView(mImageView);
        }
    }

    /**
     * Moves the highlight from dot last to dot now. Example with 3 dots: last=2 and now=0 makes
     * dot 2 plain and dot 0 highlighted. If either index is 3 or more, nothing changes at all, and
     * a negative index skips only its own half.
     */
    private void onIndicatorChanged(int last, int now) {
        int lenth = llIndicator.getChildCount();
        // No dots exist when the banner request failed or returned nothing, so page events then
        // change nothing.
        if (lenth <= 0) {
            return;
        }
        if (last >= lenth || now >= lenth) {
            return;
        }
        // When last equals now the dot is greyed and then highlighted again, so it ends up
        // highlighted.
        if (last >= 0) {
            ImageView lastImg = (ImageView) llIndicator.getChildAt(last);
            lastImg.setImageResource(R.drawable.indicator_e1e1e1);

        }

        if (now >= 0) {
            ImageView lastImg = (ImageView) llIndicator.getChildAt(now);
            lastImg.setImageResource(R.drawable.indicator_4f5fff);
        }
    }

    /**
     * The key joins the text guide with the value from StrUtils.getAppVersion, so a flag written
     * under one app version is stored under a different key than under another.
     */
    private void saveGuideFlag() {
        //保存 不再显示启动引导页的标识
        MMKV.defaultMMKV().encode("guide" + StrUtils.getAppVersion(this), true);
    }

    /**
     * For the category named by checkboxFlag, checking the box styles and enables that category's
     * button and unlocks the register rows. Unchecking, or a flag matching no case, does nothing.
     * It neither changes checkedPosition nor clears the other categories.
     */
    class MyCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        private String checkboxFlag;

        public MyCheckChangeListener(String checkboxFlag) {
            this.checkboxFlag = checkboxFlag;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // A switch on a String compares with equals, so a null checkboxFlag throws
            // NullPointerException here.
            switch (checkboxFlag) {
                case "leisure":
                    if (b) {
                        btnLeisure.setBackground(getDrawable(R.drawable.bg_12radius_4f5fff));
                        btnLeisure.setTextColor(getResources().getColor(R.color.white));
                        btnLeisure.setEnabled(true);
                        setRegisterViewsEnable();
                    }
                    break;
                case "shopping":
                    if (b) {
                        btnShopping.setBackground(getDrawable(R.drawable.bg_12radius_4f5fff));
                        btnShopping.setTextColor(getResources().getColor(R.color.white));
                        btnShopping.setEnabled(true);
                        setRegisterViewsEnable();
                    }
                    break;
                case "service":
                    if (b) {
                        btnService.setBackground(getDrawable(R.drawable.bg_12radius_4f5fff));
                        btnService.setTextColor(getResources().getColor(R.color.white));
                        btnService.setEnabled(true);
                        setRegisterViewsEnable();
                    }
                    break;
                case "friend":
                    if (b) {
                        btnFriend.setBackground(getDrawable(R.drawable.bg_12radius_4f5fff));
                        btnFriend.setTextColor(getResources().getColor(R.color.white));
                        btnFriend.setEnabled(true);
                        setRegisterViewsEnable();
                    }
                    break;
                case "relative":
                    if (b) {
                        btnRelative.setBackground(getDrawable(R.drawable.bg_12radius_4f5fff));
                        btnRelative.setTextColor(getResources().getColor(R.color.white));
                        btnRelative.setEnabled(true);
                        setRegisterViewsEnable();
                    }
                    break;
                case "work":
                    if (b) {
                        btnWork.setBackground(getDrawable(R.drawable.bg_12radius_4f5fff));
                        btnWork.setTextColor(getResources().getColor(R.color.white));
                        btnWork.setEnabled(true);
                        setRegisterViewsEnable();
                    }
                    break;

            }
        }
    }

    /**
     * Chooses a status-bar style by API level. From 21 the bar is transparent and the layout
     * extends under it; on 19 and 20 the translucent flag is used and content is padded to fit;
     * below 19 only the padding applies.
     */
    private void setStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // setStatusBarColor takes effect only when the window draws system bar backgrounds and
            // the translucent status flag is clear, so both flag calls must come before the colour
            // is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // Without fitting system windows the content is not padded and starts at the top edge,
            // behind the transparent bar.
            window.getDecorView().setFitsSystemWindows(false);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // With the translucent flag the content would otherwise sit under the bar, so fitting
            // system windows pads it back below.
            window.getDecorView().setFitsSystemWindows(true);
        } else {
            window.getDecorView().setFitsSystemWindows(true);
        }
    }

    /**
     * Puts every category back to unselected: unchecked images, outlined, dark-text, disabled
     * buttons, and register rows dimmed to 0.3 alpha and made unclickable. It then sets
     * checkedPosition to -1, which category branches overwrite afterwards.
     */
    private void resetAllViews() {
        ivLeisureCheckStatus.setImageResource(R.drawable.icon_cb_unchecked);
        ivShoppingCheckStatus.setImageResource(R.drawable.icon_cb_unchecked);
        ivServiceCheckStatus.setImageResource(R.drawable.icon_cb_unchecked);
        ivFriendCheckStatus.setImageResource(R.drawable.icon_cb_unchecked);
        ivRelativeCheckStatus.setImageResource(R.drawable.icon_cb_unchecked);
        ivWorkCheckStatus.setImageResource(R.drawable.icon_cb_unchecked);
        btnLeisure.setBackground(getDrawable(R.drawable.bg_12radius_1border_eaeaea));
        btnLeisure.setTextColor(getResources().getColor(R.color.color_1f2336));
        // A disabled button delivers no clicks, which is what confines the leisure navigation
        // branch in onClick to the selected state.
        btnLeisure.setEnabled(false);
        btnShopping.setBackground(getDrawable(R.drawable.bg_12radius_1border_eaeaea));
        btnShopping.setTextColor(getResources().getColor(R.color.color_1f2336));
        btnShopping.setEnabled(false);
        btnService.setBackground(getDrawable(R.drawable.bg_12radius_1border_eaeaea));
        btnService.setTextColor(getResources().getColor(R.color.color_1f2336));
        btnService.setEnabled(false);
        btnFriend.setBackground(getDrawable(R.drawable.bg_12radius_1border_eaeaea));
        btnFriend.setTextColor(getResources().getColor(R.color.color_1f2336));
        btnFriend.setEnabled(false);
        btnRelative.setBackground(getDrawable(R.drawable.bg_12radius_1border_eaeaea));
        btnRelative.setTextColor(getResources().getColor(R.color.color_1f2336));
        btnRelative.setEnabled(false);
        btnWork.setBackground(getDrawable(R.drawable.bg_12radius_1border_eaeaea));
        btnWork.setTextColor(getResources().getColor(R.color.color_1f2336));
        btnWork.setEnabled(false);
        // Making the rows unclickable stops their taps reaching onClick; the alpha only dims them
        // visually.
        llAutonomyRegister.setClickable(false);
        llAutonomyRegister.setAlpha(0.3f);
        llInviteRegister.setClickable(false);
        llInviteRegister.setAlpha(0.3f);
        llNoRegister.setClickable(false);
        llNoRegister.setAlpha(0.3f);
        checkedPosition = -1;
    }

    /**
     * Reverses the register-row half of resetAllViews by making the rows clickable and fully
     * opaque. It leaves checkedPosition alone, so callers set it themselves.
     */
    private void setRegisterViewsEnable(){
        llAutonomyRegister.setClickable(true);
        llAutonomyRegister.setAlpha(1f);
        llInviteRegister.setClickable(true);
        llInviteRegister.setAlpha(1f);
        llNoRegister.setClickable(true);
        llNoRegister.setAlpha(1f);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where finish is called; events with
     * any other key are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (event.key == 1638) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in onCreate, so no event reaches this
        // instance after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
