/*
 * Drives the couple home screen: each time the page becomes visible it asks the view models for
 * shared info and pending bind requests, and LiveData observers registered once in initData react
 * to every reply. Replies chain into further requests: shared info leads to the couple relation
 * lookup, then home index data, then (when paired) the partner's sleep detail. Each step stores
 * state (hasCouple, coupleRelationId, appleyStatus, bindUserId) that the click handlers read
 * later. A Timer thread counts sleep time each second and passes the text to a Handler that also
 * cycles three indicator images.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.module_lovejourney.base.LazyFragment;
import com.jalnotro.helpservice.module_lovejourney.bean.ClockDetailBean;
import com.jalnotro.helpservice.module_lovejourney.bean.CommonInfoBean;
import com.jalnotro.helpservice.module_lovejourney.bean.CoupleRelationInfoBean;
import com.jalnotro.helpservice.module_lovejourney.bean.EmptyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.IndexDataBean;
import com.jalnotro.helpservice.module_lovejourney.bean.IsBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.LoveTrailBean;
import com.jalnotro.helpservice.module_lovejourney.bean.ReceiveBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.ReceiveUnbindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.UpdateLoveDateBean;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.ui.dialog.BindApplyDialog;
import com.jalnotro.helpservice.module_lovejourney.ui.dialog.LoveTrailDialog;
import com.jalnotro.helpservice.module_lovejourney.ui.dialog.TipsDialog;
import com.jalnotro.helpservice.module_lovejourney.utils.DateUtils;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.CommonFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.CommonViewModel;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyViewModel;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomBottomItemLayout;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomClockBgView;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 爱之旅fragment
 */
public class LoveJourneyFragment extends LazyFragment {
    private static final String TAG = "LoveJourneyFragment";

    private Context context;
    private LoginBean loginBean;
    private String userId;
    private LoveJourneyViewModel ljViewModel;
    private CommonViewModel commonViewModel;
    /**
     * Empty until the couple relation reply supplies an id; it is appended to every feature page
     * URL, and jumpPage ignores taps while paired and this is still empty.
     */
    private String coupleRelationId = "";

    private LJHomeActivity ljHomeActivity;

    /**
     * Set from the shared-info reply; decides whether menu taps open feature pages or go into the
     * pairing flow.
     */
    private boolean hasCouple;
    private BindApplyDialog bindApplyDialog;
    private BindApplyDialog unbindApplyDialog;
    /**
     * Pending bind requests; the dialog always shows the element at index 0, which is removed once
     * handled so the next one moves up.
     */
    private List<ReceiveBindApplyBean.DataListBean> receiveBindApplyList;
    private LoveTrailDialog loveTrailDialog;
    /**
     * Latest love trail data; kept so the edit flow can compare the chosen date with the stored
     * one and so the day count can be patched after an update.
     */
    private LoveTrailBean loveTrailBean;
    /**
     * Filled only when the relation reply carries no relation id; the value "0" makes unpaired
     * taps ask the server whether a bind request is waiting instead of going straight to the
     * invitation page.
     */
    private String appleyStatus = "";
    /**
     * Captured together with appleyStatus and forwarded to BindApplyActivity when a bind request
     * is found.
     */
    private String bindUserId = "";
    private Timer timer;
    /**
     * Milliseconds since the partner's sleep start; written by the timer thread every second and
     * read on the UI thread by doWakeup, which is why it is volatile.
     */
    private volatile long sleepLength;
    private MyHandler myHandler;
    private TipsDialog wakeupTipsDialog;
    /**
     * Current background image id and url from the shared-info reply, handed to the background
     * settings page.
     */
    private String bgImgId = "";
    private String bgUrl = "";
    private String startSleepTime = "";

    /**
     * Step counter for the four-frame sleep indicator, kept within 0..3 by MyHandler.
     */
    private int sleepAniFlag = 0;
    /**
     * Last date returned by the date edit screen.
     */
    private String loveDate = "";

    @BindView(R.id.rlayout_common_top)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_common_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_common_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_azl_home_bg)
    ImageView ivHomeBackground;

    @BindView(R.id.tv_azl_home_love_days)
    TextView tvLoveDays;
    @BindView(R.id.tv_azl_home_already_challenge)
    TextView tvAlreadyChallengeDays;
    @BindView(R.id.tv_azl_home_continuity_challenge)
    TextView tvContinuityDays;
    @BindView(R.id.fl_azl_home_head_bg)
    FrameLayout layoutHeadBg;
    @BindView(R.id.iv_azl_home_head)
    ImageView ivHead;
    @BindView(R.id.iv_azl_home_head_shadow)
    ImageView ivHeadShadow;
    @BindView(R.id.iv_azl_home_weather)
    ImageView ivWeather;
    @BindView(R.id.iv_azl_location)
    ImageView ivLocation;
    @BindView(R.id.tv_azl_city)
    TextView tvCity;
    @BindView(R.id.tv_azl_temperature)
    TextView tvTemperature;

    // 设置模块
    @BindView(R.id.item_azl_commermoration_day)    // 纪念日
            CustomBottomItemLayout itemCommermorationDay;
    @BindView(R.id.item_azl_love_story)    // 爱情故事
            CustomBottomItemLayout itemLoveStory;
    @BindView(R.id.item_azl_photo_album)
    CustomBottomItemLayout itemPhotoAlbum;
    @BindView(R.id.item_azl_chat)     // 聊天
            CustomBottomItemLayout itemChat;
    @BindView(R.id.item_azl_alarm_clock)     // 闹钟
            CustomBottomItemLayout itemAlarmClock;
    @BindView(R.id.item_azl_interaction)     // 互动
            CustomBottomItemLayout itemInteraction;

    // 睡眠有关
    @BindView(R.id.bg_lj_home_couple_sleeping)
    CustomClockBgView bgSleeping;
    @BindView(R.id.rl_lj_home_couple_sleeping)
    RelativeLayout layoutSleeping;

    @BindView(R.id.tv_lj_home_couple_sleeping_length) // 睡眠时长

    TextView tvSleepingLength;
    @BindView(R.id.ll_lj_home_wakeup)   // 唤醒
            LinearLayout layoutWakeup;
    @BindView(R.id.iv_lj_home_sleep_ani_1)
    ImageView ivSleepAni1;
    @BindView(R.id.iv_lj_home_sleep_ani_2)
    ImageView ivSleepAni2;
    @BindView(R.id.iv_lj_home_sleep_ani_3)
    ImageView ivSleepAni3;


    @Override
    public int layoutId() {
        return R.layout.fragment_aizhilv;
    }

    /**
     * Sets up a transparent title bar with the background-setting icon and shows the city of the
     * main stored location; the text is set either way, but the location pin only appears when the
     * city name is non-empty.
     */
    @Override
    public void initView() {
        super.initView();
        setTitleText("情投");
        ivTopRight.setVisibility(View.VISIBLE);
        ivTopRight.setImageResource(R.drawable.azl_setbg);
        layoutTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        ((LJHomeActivity) getActivity()).setStatusFontColorBlack();

        tvCity.setText(LocationInfoManager.getInstance().getMainLocationArea().getCityName());
        if (!TextUtils.isEmpty(LocationInfoManager.getInstance().getMainLocationArea().getCityName())) {
            ivLocation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the login user and host activity, builds both view models scoped to this fragment and
     * creates the Handler before the observers are registered, so later timer ticks always have a
     * target.
     */
    @Override
    public void initData() {
        context = getContext();
        loginBean = App.getLoginBean();
        userId = loginBean.getUserId();
        ljHomeActivity = (LJHomeActivity) getActivity();
        ljViewModel = ViewModelProviders.of(this, new LoveJourneyFactory()).get(LoveJourneyViewModel.class);
        commonViewModel = ViewModelProviders.of(this, new CommonFactory()).get(CommonViewModel.class);
        myHandler = new MyHandler();
        doObserve();
    }

    /**
     * Both visibility callbacks issue the same two queries, so every return to the page reloads
     * the whole chain of replies.
     */
    @Override
    protected void onFirstUserVisible() {
        commonViewModel.queryCommonInfo(context, userId);
        ljViewModel.queryReceiveBindApply(context, userId);
    }

    @Override
    protected void onUserVisible() {
        commonViewModel.queryCommonInfo(context, userId);
        ljViewModel.queryReceiveBindApply(context, userId);
    }

    /**
     * Registers each observer once with this fragment as lifecycle owner; the replies, not the
     * click handlers, decide which request follows.
     */
    private void doObserve() {
        commonViewModel.getCommonInfoLiveData().observe(this, status -> handleCommonInfoResponse(status));

        ljViewModel.getIndexDataLiveData().observe(this, status -> handleIndexDataResponse(status));

        commonViewModel.getCoupleRelationInfoLiveData().observe(this, status -> handlerCoupleRelationInfoResponse(status));

        commonViewModel.getIsBindApplyLiveData().observe(this, status -> handleIsBindApplyResponse(status));

        ljViewModel.getReceiveBindApplyLiveData().observe(this, status -> handleReceiveBindApplyResponse(status));

        // Unbind requests are only queried once there are no bind requests left, and a dialog
        // opens only when the reply counts at least one.
        ljViewModel.getReceiveUnbindApplyLiveData().observe(this, status -> {
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                if (status.getData() != null && status.getData().isSuccess()) {
                    if (status.getData().getData().getApplyCount() > 0) {
                        showUnbindApplyDialog(status.getData().getData());
                    }
                }
            }
        });

        // On success the unbind dialog is dismissed and shared info reloaded so the page reflects
        // the changed pairing; on failure only a toast appears and the dialog stays open.
        ljViewModel.getDealUnbindApplyLiveData().observe(this, status -> {
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                if (status.getData() != null && status.getData().isSuccess()) {
                    ToastMaster.toast(status.getData().getMsg());
                    unbindApplyDialog.dismiss();
                    commonViewModel.queryCommonInfo(context, userId);
                } else {
                    ToastMaster.toast(status.getMsg());
                }
            }
        });

        // Reply to agreeing or refusing the bind request at the head of receiveBindApplyList.
        ljViewModel.getDealBindApplyLiveData().observe(this, status -> {
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                if (status.getData() != null && status.getData().isSuccess()) {
                    // A non-empty couple code means a pairing was formed, so the remaining list is
                    // abandoned in favour of a full reload starting from shared info.
                    if (!TextUtils.isEmpty(status.getData().getData().getCoupleCode())) {
                        bindApplyDialog.dismiss();
                        commonViewModel.queryCommonInfo(context, userId);
                    } else {
                        // Without a couple code the head request is dropped and the next one
                        // shown; when the list runs out the flow moves on to unbind requests.
                        bindApplyDialog.dismiss();
                        receiveBindApplyList.remove(0);
                        if (receiveBindApplyList.size() > 0) {
                            showBindApplyDialog(receiveBindApplyList.get(0));
                        } else {
                            ljViewModel.queryReceiveUnbindApply(context, userId);
                        }
                    }
                } else {
                    // A failed reply advances the list the same way after a toast, so one failing
                    // request does not block the rest; with three pending and the first failing,
                    // the second dialog opens next.
                    ToastMaster.toast(status.getMsg());
                    bindApplyDialog.dismiss();
                    receiveBindApplyList.remove(0);
                    if (receiveBindApplyList.size() > 0) {
                        showBindApplyDialog(receiveBindApplyList.get(0));
                    } else {
                        ljViewModel.queryReceiveUnbindApply(context, userId);
                    }
                }
            }
        });

        // Stores the love trail bean and opens or refreshes the dialog; the request is started by
        // tapping the head image.
        commonViewModel.getLoveTrailLiveData().observe(this, status -> {
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                if (status.getData() != null && status.getData().isSuccess()) {
                    loveTrailBean = status.getData().getData();
                    showLoveTrailDialog(loveTrailBean);
                } else {
                    ToastMaster.toast(status.getMsg());
                }
            }
        });

        // 更新恋爱日期LiveData
        commonViewModel.getUpdateLoveDateLiveData().observe(this, status -> {
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                if (status.getData() != null && status.getData().isSuccess()) {
                    // Writes the new day count into both the label and the stored bean so the two
                    // stay in step.
                    UpdateLoveDateBean data = status.getData().getData();
                    tvLoveDays.setText(data.getDistanceLoveDayNum() + "");
                    loveTrailBean.setDistanceLoveDayNum(data.getDistanceLoveDayNum());
                } else {
                    ToastMaster.toast(status.getMsg());
                }
            }
        });

        // queryClockDetailLiveData
        ljViewModel.getClockDetailLiveData().observe(this, status -> {
            // Clock detail is requested only from the index data reply when the couple is paired.
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                if (status.getData() != null && status.getData().isSuccess()) {
                    ClockDetailBean data = status.getData().getData();
                    LogUtil.d(TAG, "----clockdetail bean---=" + data);
                    updateSleepingUI(data);
                } else {
                    ToastMaster.toast(status.getMsg());
                }
            }
        });

        // START shows the loading view; COMPLETE greys out and disables the wake button whether or
        // not the response data reports success.
        ljViewModel.getWakeupLiveData().observe(this, new Observer<RequestStatus<ResponseData<EmptyBean>>>() {
            @Override
            public void onChanged(@Nullable RequestStatus<ResponseData<EmptyBean>> status) {
                switch (status.getStatus()) {
                    case COMPLETE:
                        closeDelayLoading();
                        layoutWakeup.setBackgroundResource(R.drawable.bg_16radius_b0b3bf);
                        layoutWakeup.setEnabled(false);
                        break;
                    case START:
                        showDelayLoading("", true);
                        break;
                }
            }
        });
    }


    /**
     * Feature items build a page URL with the token, user id and relation id and pass a distinct
     * from_page code (2001 memorial day, 2002 album, 2003 story, 2004 clock, 2005 interaction);
     * the head image opens the love trail and the left icon finishes the host activity.
     */
    @OnClick({R.id.item_azl_commermoration_day, R.id.item_azl_love_story, R.id.item_azl_alarm_clock, R.id.item_azl_photo_album
            , R.id.item_azl_interaction, R.id.item_azl_chat
            , R.id.iv_common_top_right, R.id.iv_azl_home_head, R.id.iv_azl_home_bg, R.id.ll_lj_home_wakeup
            , R.id.iv_common_top_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_lj_home_wakeup:
                doWakeup();
                break;
            case R.id.item_azl_commermoration_day: // 纪念日

                String url1 = "https://h5.app.example//lovejourney/#/cmday?token=" + loginBean.getToken()
                        + "&loginUserId=" + loginBean.getUserId() + "&coupleRelationId=" + coupleRelationId;
                jumpPage(url1, 2001);
                break;
            case R.id.item_azl_love_story: // 爱情故事
                String url2 = "https://h5.app.example//lovejourney/#/lovestory?token=" + loginBean.getToken()
                        + "&loginUserId=" + loginBean.getUserId() + "&coupleRelationId=" + coupleRelationId;
                jumpPage(url2, 2003);
                break;
            case R.id.item_azl_photo_album:    // 相册
                String url3 = "https://h5.app.example//lovejourney/#/phoalbum?token=" + loginBean.getToken()
                        + "&loginUserId=" + loginBean.getUserId() + "&coupleRelationId=" + coupleRelationId;
                jumpPage(url3, 2002);
                break;
            case R.id.item_azl_chat:    // 聊天
                toChat();
                break;
            case R.id.item_azl_alarm_clock:   // 闹钟
                String url4 = "https://h5.app.example//lovejourney/#/loveclock?token=" + loginBean.getToken()
                        + "&loginUserId=" + loginBean.getUserId() + "&coupleRelationId=" + coupleRelationId;
                jumpPage(url4, 2004);
                break;
            case R.id.item_azl_interaction:
                String url5 = "https://h5.app.example//lovejourney/#/interact?token=" + loginBean.getToken()
                        + "&loginUserId=" + loginBean.getUserId() + "&coupleRelationId=" + coupleRelationId;
                jumpPage(url5, 2005);
                break;
            case R.id.iv_common_top_right:
                // The background settings page opens regardless of pairing and receives the
                // current bgUrl and bgImgId, so it can start from the current choice.
                String backgroundUrl = "https://h5.app.example//lovejourney/#/cmdaybg?token=" + App.getLoginBean().getToken()
                        + "&loginUserId=" + loginBean.getUserId() + "&fromTarget=index" + "&bgImg=" + bgUrl + "&bgImgId=" + bgImgId;
                Intent intent = new Intent(getActivity(), SetBackgroundImgActivity.class);
                intent.putExtra("url", backgroundUrl);
                startActivity(intent);
                break;
            // Tapping the background only acts when unpaired, using the same routing as jumpPage
            // and toChat.
            case R.id.iv_azl_home_bg:
                if (!hasCouple) {
                    if ("0".equals(appleyStatus)) {
                        commonViewModel.queryIsBindApply(context, loginBean.getUserId());
                    } else {
                        jumpToInviteCouplePage();
                    }
                }
                break;
            case R.id.iv_azl_home_head:
                // The reply arrives in the love trail observer, which shows the dialog.
                commonViewModel.queryLoveTrail(context, coupleRelationId);
                break;
            case R.id.iv_common_top_left:
                ljHomeActivity.finish();
                break;
        }
    }

    /**
     * Webview跳转
     */
    private void jumpPage(String url, int fromPage) {
        LoginBean loginBean = App.getLoginBean();
        if (hasCouple) {
            if (TextUtils.isEmpty(coupleRelationId)) {
                return;
            }
            // 日志中隐藏token
            LogUtil.d(TAG, "---url--=" + url.replaceAll("token=[^&]*", "token=***"));
            Intent intent = new Intent(getActivity(), LoveJourneyWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("from_page", fromPage);
            intent.putExtra("coupleRelationId", coupleRelationId);
            startActivity(intent);
        } else {
            if ("0".equals(appleyStatus)) { // 被邀请配对
                commonViewModel.queryIsBindApply(context, loginBean.getUserId());
            } else {
                jumpToInviteCouplePage();
            }
        }
    }

    /**
     * 显示被申请配对弹窗
     */
    private void showBindApplyDialog(ReceiveBindApplyBean.DataListBean dataListBean) {
        bindApplyDialog = new BindApplyDialog(getActivity());
        bindApplyDialog.setData(dataListBean.getHeadImg(), dataListBean.getNickName(), null);
        bindApplyDialog.show();
        bindApplyDialog.setOnClickListener(new BindApplyDialog.OnClickListener() {
            @Override
            public void onAgree() {
                ljViewModel.dealBindApply(context, userId, dataListBean.getApplyId(), "true");
            }

            @Override
            public void onRefuse() {
                ljViewModel.dealBindApply(context, userId, dataListBean.getApplyId(), "false");
            }
        });
    }

    /**
     * 显示被申请解绑弹窗
     */
    private void showUnbindApplyDialog(ReceiveUnbindApplyBean receiveUnbindApplyBean) {
        unbindApplyDialog = new BindApplyDialog(getActivity());
        unbindApplyDialog.setData(receiveUnbindApplyBean.getHeadImg(), receiveUnbindApplyBean.getNickName(), "放弃我们点点滴滴，从此两忘于江湖");
        unbindApplyDialog.show();
        unbindApplyDialog.setOnClickListener(new BindApplyDialog.OnClickListener() {
            @Override
            public void onAgree() {
                ljViewModel.dealUnbindApply(context, userId, receiveUnbindApplyBean.getApplyId(), "true");
            }

            @Override
            public void onRefuse() {
                ljViewModel.dealUnbindApply(context, userId, receiveUnbindApplyBean.getApplyId(), "false");
            }
        });
    }

    /**
     * 更新配对后UI
     */
    private void updateCoupleUI(boolean hasCouple, @Nullable IndexDataBean bean) {
        LogUtil.e(TAG, "-----bean--=" + bean.toString());
        if (hasCouple && null != bean) {
            layoutHeadBg.setVisibility(View.VISIBLE);
            ivHead.setVisibility(View.VISIBLE);

            // A login sex of "2" or "女" loads the male head image; any other value loads the
            // female one.
            if (App.getLoginBean().getSex().equals("2") || "女".equals(App.getLoginBean().getSex())) {
                Glide.with(this).load(bean.getMaleUserHeadImg()).into(ivHead);
            } else {
                Glide.with(this).load(bean.getFemaleUserHeadImg()).into(ivHead);
            }
            tvLoveDays.setText(bean.getLoveDays());
            if (!TextUtils.isEmpty(bean.getSignNum())) {
                tvAlreadyChallengeDays.setText("已挑战 " + bean.getSignNum() + " 天");
            } else {
                tvAlreadyChallengeDays.setText("已挑战 0 天");
            }
            if (!TextUtils.isEmpty(bean.getSerialSignNum())) {
                tvContinuityDays.setText("双方连续挑战 " + bean.getSerialSignNum() + " 天");
            } else {
                tvContinuityDays.setText("双方连续挑战  0 天");
            }
        } else {
            layoutHeadBg.setVisibility(View.GONE);
            ivHead.setVisibility(View.GONE);
        }

    }

    /**
     * Maps the weather code to a drawable; a code outside the listed cases keeps the previous
     * image, which is still made visible.
     */
    private void updateWeatherUI(IndexDataBean bean) {
        tvTemperature.setText(bean.getTem());
        tvTemperature.setVisibility(View.VISIBLE);
        switch (bean.getWeaImg()) {
            case "yu":
                ivWeather.setImageResource(R.drawable.weather_yu);
                break;
            case "lei":
                ivWeather.setImageResource(R.drawable.weather_lei);
                break;
            case "qing":
                ivWeather.setImageResource(R.drawable.weather_qing);
                break;
            case "shachen":
                ivWeather.setImageResource(R.drawable.weather_shachen);
                break;
            case "wu":
                ivWeather.setImageResource(R.drawable.weather_wu);
                break;
            case "xue":
                ivWeather.setImageResource(R.drawable.weather_xue);
                break;
            case "yin":
                ivWeather.setImageResource(R.drawable.weather_yin);
                break;
            case "yun":
                ivWeather.setImageResource(R.drawable.weather_yun);
                break;
            case "bingbao":
                ivWeather.setImageResource(R.drawable.weather_bingbao);
                break;
        }
        ivWeather.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog and its edit listener are created only once; later calls refresh its data and
     * show it only when it is not already showing, so taps while it is visible change nothing.
     */
    private void showLoveTrailDialog(LoveTrailBean loveTrailBean) {
        if (loveTrailDialog == null) {
            loveTrailDialog = new LoveTrailDialog(getActivity());
            loveTrailDialog.setData(loveTrailBean);
            loveTrailDialog.show();
            loveTrailDialog.setOnEditClickListener(new LoveTrailDialog.OnEditClickListener() {
                @Override
                public void onClick(boolean isEdit) {
                    if (isEdit) {
                        Intent intent = new Intent(getActivity(), EditLoveDateActivity.class);
                        // Reads the field, not the parameter, so the date comes from the most
                        // recent love trail reply.
                        intent.putExtra("date", LoveJourneyFragment.this.loveTrailBean.getLoveDate());
                        // Request code 1001 is the one matched in onActivityResult.
                        startActivityForResult(intent, 1001);
                        loveTrailDialog.dismiss();
                    }
                }
            });
        } else {
            if (!loveTrailDialog.isShowing()) {
                loveTrailDialog.setData(loveTrailBean);
                loveTrailDialog.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            loveDate = data.getStringExtra("date");
            LogUtil.d(TAG, "---date--=" + loveDate);
            if (!loveTrailBean.getLoveDate().equals(loveDate)) {
                commonViewModel.updateLoveDate(context, userId, loveDate);
                loveTrailDialog.dismiss();
            }
        }
    }

    /**
     * Paired users open a private conversation with the partner id and nickname that the
     * shared-info reply stored on the host activity; unpaired users go through the pairing
     * routing.
     */
    private void toChat() {
        LoginBean loginBean = App.getLoginBean();
        if (hasCouple) {
            // 打开聊天页面
            Bundle bundle = new Bundle();
            String partnerUserId = ljHomeActivity.getPartnerUserId();
            String partnerNickname = ljHomeActivity.getPartnerNickname();
            RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,
                    partnerUserId, partnerNickname, bundle);
        } else {
            if ("0".equals(appleyStatus)) { // 被邀请配对
                commonViewModel.queryIsBindApply(context, loginBean.getUserId());
            } else {
                jumpToInviteCouplePage();
            }
        }
    }

    /**
     * When the login sex is neither "1" nor "男", the male status and start time are used,
     * otherwise the female ones; status "1" shows the sleep overlay and starts the counter, and
     * any other value hides it and stops the timer.
     */
    private void updateSleepingUI(ClockDetailBean bean) {
        if (!"1".equals(App.getLoginBean().getSex()) && !"男".equals(App.getLoginBean().getSex())) {
            if ("1".equals(bean.getMaleStatus())) { // 睡眠中
                bgSleeping.setVisibility(View.VISIBLE);
                layoutSleeping.setVisibility(View.VISIBLE);
                ivHeadShadow.setVisibility(View.VISIBLE);

                startSleepTime = bean.getMaleStartDt();

                showSleepLengthViews(startSleepTime);
            } else {
                hideSleepingUI();
            }
        } else {
            if ("1".equals(bean.getFemaleStatus())) { // 睡眠中
                bgSleeping.setVisibility(View.VISIBLE);
                layoutSleeping.setVisibility(View.VISIBLE);
                ivHeadShadow.setVisibility(View.VISIBLE);

                startSleepTime = bean.getFemaleStartDt();

                showSleepLengthViews(startSleepTime);
            } else {
                hideSleepingUI();
            }
        }
    }

    /**
     * The limit is 7 × 60 × 60 × 1000 = 25,200,000 ms; after 5 hours (18,000,000 ms) the confirm
     * dialog appears, while at or above 7 hours the wake request is sent directly.
     */
    private void doWakeup() {
        if (sleepLength < 7 * 60 * 60 * 1000) {
            showTipsDialog();
        } else {
            ljViewModel.doWakeup(context, userId);
        }
    }

    /**
     * A start time that DateUtils returns as -1 skips the whole setup, leaving any running timer
     * and sleepLength unchanged.
     */
    private void showSleepLengthViews(String startDt) {
        long currentTime = System.currentTimeMillis();
        long startTime = DateUtils.dateToStampL(startDt);
        if (startTime != -1) {
            sleepLength = currentTime - startTime;

            // Cancels the previous timer first so that two tasks never both add to sleepLength.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The first run happens with no delay, so the first shown value is one second
                    // past the computed length; a start ten minutes ago gives 600,000 ms,
                    // displayed as 601,000 ms.
                    sleepLength += 1000;
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = DateUtils.formatTimeLength(sleepLength);
                    // The task runs on the Timer's own thread, so the text goes through the
                    // Handler instead of touching views here.
                    myHandler.sendMessage(message);
                }
            };
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Hides the sleep overlay and indicator images and stops the counter; called when the partner
     * is awake or the user is unpaired.
     */
    private void hideSleepingUI() {
        layoutSleeping.setVisibility(View.GONE);
        bgSleeping.setVisibility(View.GONE);
        ivHeadShadow.setVisibility(View.GONE);

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        ivSleepAni1.setVisibility(View.GONE);
        ivSleepAni2.setVisibility(View.GONE);
        ivSleepAni3.setVisibility(View.GONE);
    }

    /**
     * 显示tips弹窗
     */
    private void showTipsDialog() {
        if (wakeupTipsDialog == null) {
            wakeupTipsDialog = new TipsDialog(getContext());
            wakeupTipsDialog.setTitleVisible(View.GONE);
            wakeupTipsDialog.setContent("对方未睡够7个小时，\n是否叫醒？");
            wakeupTipsDialog.setListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            wakeupTipsDialog.dismiss();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 叫醒
                            wakeupTipsDialog.dismiss();
                            ljViewModel.doWakeup(context, userId);
                        }
                    });
            wakeupTipsDialog.show();
        } else {
            if (!wakeupTipsDialog.isShowing()) {
                wakeupTipsDialog.show();
            }
        }
    }

    /**
     * START shows the loading view; on a successful COMPLETE it stores the pairing flag and
     * background, shares both with the host activity, and always chains the couple relation query.
     */
    private void handleCommonInfoResponse(RequestStatus<ResponseData<CommonInfoBean>> status) {
        switch (status.getStatus()) {
            case START:
                showDelayLoading("", true);
                break;
            case COMPLETE:
                closeDelayLoading();
                if (status.getData() != null && status.getData().isSuccess()) {
                    CommonInfoBean data = status.getData().getData();

                    hasCouple = data.isHasCouple();
                    ljHomeActivity.setHasCouple(hasCouple);

                    ljHomeActivity.setBgUrl(data.getBgUrl());
                    bgUrl = data.getBgUrl();
                    bgImgId = data.getBgImgId();
                    Glide.with(this).load(data.getBgUrl()).into(ivHomeBackground);
                    commonViewModel.queryCoupleRelationInfo(context, userId);

                    if (hasCouple) {
                        ljHomeActivity.setPartnerUserId(data.getPartnerUserId());
                        ljHomeActivity.setPartnerNickname(data.getPartnerNickName());
                    } else {
                        // When unpaired, the head, shadow and sleep views are hidden and the sleep
                        // timer stopped, since no partner data will follow.
                        layoutHeadBg.setVisibility(View.GONE);
                        ivHead.setVisibility(View.GONE);
                        ivHeadShadow.setVisibility(View.GONE);
                        hideSleepingUI();
                    }
                    ljHomeActivity.setRbWeText(hasCouple);
                } else {
                    // On failure the default background is used only when the host has no
                    // background url yet, so an already loaded image stays.
                    ToastMaster.toast(status.getMsg());

                    // 如果没有背景图url，则使用默认背景
                    if (TextUtils.isEmpty(ljHomeActivity.getBgUrl())) {
                        ivHomeBackground.setImageResource(R.drawable.bg_lovejourney_default);
                    }
                }
                break;
        }
    }

    /**
     * A non-empty relation id in the index data counts as paired; weather is updated on every
     * successful reply, paired or not.
     */
    private void handleIndexDataResponse(RequestStatus<ResponseData<IndexDataBean>> status) {
        switch (status.getStatus()) {
            case START:
                break;
            case COMPLETE:
                if (status.getData() != null && status.getData().isSuccess()) {
                    IndexDataBean data = status.getData().getData();
                    if (!TextUtils.isEmpty(data.getCoupleRelationId())) { // 已配对
                        updateCoupleUI(true, data);

                        // 查询睡眠详情
                        ljViewModel.queryClockDetail(context, userId, coupleRelationId);
                    } else {
                        // Unpaired: the counters are reset to zero instead of keeping values from
                        // an earlier pairing.
                        tvLoveDays.setText("0");
                        tvAlreadyChallengeDays.setText("已挑战 0 天");
                        tvContinuityDays.setText("双方连续挑战 0 天");
                    }

                    updateWeatherUI(data);
                } else {
                    ToastMaster.toast(status.getMsg());
                }
                break;
        }
    }

    /**
     * A non-empty relation id is passed to the host; an empty one means unpaired, so the apply
     * status and bind user id are recorded instead. Index data is requested in both cases,
     * possibly with an empty id.
     */
    private void handlerCoupleRelationInfoResponse(RequestStatus<ResponseData<CoupleRelationInfoBean>> status) {
        switch (status.getStatus()) {
            case START:
                break;
            case COMPLETE:
                if (status.getData() != null && status.getData().isSuccess()) {
                    CoupleRelationInfoBean data = status.getData().getData();
                    coupleRelationId = data.getCoupleRelationId();
                    if (!TextUtils.isEmpty(coupleRelationId)) {
                        ljHomeActivity.setCoupleRelationId(coupleRelationId);
                    } else {
                        appleyStatus = data.getApplyStatus();
                        bindUserId = data.getBindUserId();
                    }
                    ljViewModel.getIndexData(context, coupleRelationId, App.getLoginBean().getUserId());
                } else {
                    ToastMaster.toast(status.getMsg());
                }
                break;
        }
    }

    /**
     * An empty nickname means nobody has invited this user, so the invitation page opens;
     * otherwise the acceptance screen opens with the inviter's name, head image and the bindUserId
     * from the relation reply.
     */
    private void handleIsBindApplyResponse(RequestStatus<ResponseData<IsBindApplyBean>> status) {
        if (status.getStatus() == RequestStatus.Status.COMPLETE) {
            if (status.getData() != null && status.getData().isSuccess()) {
                IsBindApplyBean data = status.getData().getData();
                if (TextUtils.isEmpty(data.getNickName())) { // 未被邀请
                    jumpToInviteCouplePage();
                } else {
                    Intent intent = new Intent(getActivity(), BindApplyActivity.class);
                    intent.putExtra("nickname", data.getNickName());
                    intent.putExtra("headurl", data.getHeadImg());
                    intent.putExtra("bindUserId", bindUserId);
                    startActivity(intent);
                }
            } else {
                ToastMaster.toast(status.getMsg());
            }
        }
    }

    /**
     * With at least one request the list is stored and its first entry shown; with none, the flow
     * moves straight to unbind requests.
     */
    private void handleReceiveBindApplyResponse(RequestStatus<ResponseData<ReceiveBindApplyBean>> status) {
        if (status.getStatus() == RequestStatus.Status.COMPLETE) {
            if (status.getData() != null && status.getData().isSuccess()) {
                ReceiveBindApplyBean data = status.getData().getData();
                if (data != null) {
                    if (data.getApplyCount() > 0) {

                        receiveBindApplyList = data.getDataList();
                        showBindApplyDialog(receiveBindApplyList.get(0));
                    } else {
                        ljViewModel.queryReceiveUnbindApply(context, userId);
                    }
                }
            }
        }
    }

    /**
     * 跳转到邀请配对页面
     */
    private void jumpToInviteCouplePage() {
        String url = "https://h5.app.example//lovejourney/#/accountBind?token="
                + loginBean.getToken() + "&sex=" + loginBean.getSex();
        // 日志中隐藏token
        LogUtil.d(TAG, "---url--=" + url.replaceAll("token=[^&]*", "token=***"));
        Intent intent = new Intent(getActivity(), InviteCoupleActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Each message with what 1 carries formatted sleep text from the timer task and advances the
     * indicator through four frames: all shown, all hidden, first only, first two.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String timeLength = (String) msg.obj;
                tvSleepingLength.setText(timeLength);
                // For example, a flag of 2 shows only the first image, and the next tick (flag 3)
                // adds the second.
                switch (sleepAniFlag % 4) {
                    case 0:
                        ivSleepAni1.setVisibility(View.VISIBLE);
                        ivSleepAni2.setVisibility(View.VISIBLE);
                        ivSleepAni3.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        ivSleepAni1.setVisibility(View.INVISIBLE);
                        ivSleepAni2.setVisibility(View.INVISIBLE);
                        ivSleepAni3.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        ivSleepAni1.setVisibility(View.VISIBLE);
                        ivSleepAni2.setVisibility(View.INVISIBLE);
                        ivSleepAni3.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        ivSleepAni1.setVisibility(View.VISIBLE);
                        ivSleepAni2.setVisibility(View.VISIBLE);
                        ivSleepAni3.setVisibility(View.INVISIBLE);
                        break;
                }
                sleepAniFlag++;
                // The wrap keeps the flag within 0..3, so the modulo above always equals the flag
                // itself.
                if (sleepAniFlag == 4) {
                    sleepAniFlag = 0;
                }
            }
        }
    }
}
