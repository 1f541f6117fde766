/*
 * Drives a couple's challenge screen inside LJHomeActivity. Each time the fragment becomes visible
 * it requests common info. That response sets the background and couple state and then triggers a
 * couple-relation query and, for couples, a task-status query. Task status fills the task
 * checkmarks, the remind icons and the click handlers, and can raise a completion dialog at most
 * once per calendar day. A ViewPager of monthly CalendarFragments is built once, from a fixed
 * start month up to the system month. State such as hasCouple, appleyStatus and bindUserId is
 * shared between these observers and the click handlers.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_lovejourney.ChallengeTaskType;
import com.jalnotro.helpservice.module_lovejourney.adapter.CalendarAdapter;
import com.jalnotro.helpservice.module_lovejourney.adapter.LJViewPagerAdapter;
import com.jalnotro.helpservice.module_lovejourney.base.LazyFragment;
import com.jalnotro.helpservice.module_lovejourney.bean.CommonInfoBean;
import com.jalnotro.helpservice.module_lovejourney.bean.CoupleRelationInfoBean;
import com.jalnotro.helpservice.module_lovejourney.bean.IsBindApplyBean;
import com.jalnotro.helpservice.module_lovejourney.bean.TasksCompleteStatusBean;
import com.jalnotro.helpservice.module_lovejourney.network.RequestStatus;
import com.jalnotro.helpservice.module_lovejourney.rongim.TaskRemindMessage;
import com.jalnotro.helpservice.module_lovejourney.ui.dialog.TaskCompleteTipsDialog;
import com.jalnotro.helpservice.module_lovejourney.utils.CalendarUtil;
import com.jalnotro.helpservice.module_lovejourney.utils.DateUtils;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_lovejourney.utils.StringContentUtil;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.ChallengeFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.ChallengeViewModel;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.CommonFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.CommonViewModel;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomChallengeItem;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.jalnotro.helpservice.util.SharedPreferencesUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeFragment extends LazyFragment {
    private final static String TAG = "ChallengeFragment";

    @BindView(R.id.rlayout_common_top)
    RelativeLayout layoutTitle;
    @BindView(R.id.iv_challenge_calendar_pre)
    ImageView ivCalendarPre;
    @BindView(R.id.iv_challenge_calendar_next)
    ImageView ivCalendarNext;
    @BindView(R.id.tv_challenge_calendar)
    TextView tvCalendar;
    @BindView(R.id.vp_challenge_calendar)
    ViewPager viewPager;
    @BindView(R.id.tv_challenge_rule_content_part_one)
    TextView tvRuleContentOne;
    @BindView(R.id.tv_challenge_rule_content_part_two)
    TextView tvRuleContentTwo;
    @BindView(R.id.tv_challenge_rule_expand)
    TextView tvRuleExpand;
    @BindView(R.id.iv_challenge_rule_expand)
    ImageView ivRuleExpand;
    @BindView(R.id.tv_challenge_task_status)
    TextView tvTaskStatus;
    @BindView(R.id.iv_challenge_remind_female)
    ImageView ivRemindFemale;
    @BindView(R.id.iv_challenge_remind_male)
    ImageView ivRemindMale;
    @BindView(R.id.cl_lj_challenge_task)
    ConstraintLayout layoutTask;
    @BindView(R.id.cl_lj_challenge_calendar)
    ConstraintLayout layoutCalendar;
    @BindView(R.id.ll_lj_challenge_join)
    LinearLayout layoutJoin;
    @BindView(R.id.item_challenge_task_chat)
    CustomChallengeItem itemChat;
    @BindView(R.id.item_challenge_task_publish_dynamic)
    CustomChallengeItem itemPublishDynamic;
    @BindView(R.id.item_challenge_task_comment_dynamic)
    CustomChallengeItem itemCommentDynamic;
    @BindView(R.id.item_challenge_task_dynamic_like)
    CustomChallengeItem itemDynamicLike;
    @BindView(R.id.item_challenge_task_video_like)
    CustomChallengeItem itemVideoLike;
    @BindView(R.id.iv_challenge_task_complete_status_male)
    ImageView ivCompleteStatusMale;
    @BindView(R.id.iv_challenge_task_complete_status_female)
    ImageView ivCompleteStatusFemale;
    @BindView(R.id.iv_challenge_bg)
    ImageView ivBg;

    private Context context;
    private CalendarAdapter calendarAdapter = null;
    /**
     * First month of the calendar pager, read by initViewPager as a four-digit year and a
     * two-digit month, so "201001" gives year 2010, month 1.
     */
    private String yearMonthLove = "201001";
    private String yearMonthSystem = "";
    private List<String> yearMonthList;
    /**
     * Tracks the page the pager shows; onPageSelected and the previous/next arrows both update it.
     */
    private int currentPagerPosition = 0;
    private String loginUserSex;
    private String coupleRelationId = "";
    /**
     * Filled by the couple-relation response only when it has no relation id; jumpPage compares it
     * with "0" to choose between the bind-apply query and the invite page.
     */
    private String appleyStatus = "";
    /**
     * Kept from the couple-relation response and passed to BindApplyActivity when the bind-apply
     * query succeeds.
     */
    private String bindUserId = "";
    private String userId;
    private boolean hasCouple;
    /**
     * Expanded state of the second rule paragraph, flipped by updateRuleUI.
     */
    private boolean isRuleContentExpand;
    /**
     * Last background URL loaded, so Glide reloads only when the server returns a different URL.
     */
    private String bgUrl = "";
    /**
     * Set after the first initViewPager run, so later common-info refreshes do not rebuild the
     * pager.
     */
    private boolean alreadyInitViewPager;
    private CommonViewModel commonViewModel;
    private ChallengeViewModel challengeViewModel;
    private LJHomeActivity ljHomeActivity;

    @Override
    public int layoutId() {
        return R.layout.fragment_challenge;
    }

    @Override
    public void initData() {
        context = getContext();
        userId = App.getLoginBean().getUserId();
        loginUserSex = App.getLoginBean().getSex();
        // The view models are created before doObserve, which subscribes to their LiveData. They
        // are scoped to this fragment, so observers and queries share the same instances.
        challengeViewModel = ViewModelProviders.of(this, new ChallengeFactory()).get(ChallengeViewModel.class);
        commonViewModel = ViewModelProviders.of(this, new CommonFactory()).get(CommonViewModel.class);
        // The host must be LJHomeActivity, or this cast throws. Couple state and the relation id
        // start from the activity's values and are replaced by later responses.
        ljHomeActivity = (LJHomeActivity) getActivity();
        hasCouple = ljHomeActivity.isHasCouple();
        coupleRelationId = ljHomeActivity.getCoupleRelationId();
        doObserve();
    }

    private void doObserve() {
        // Common-info observer, the head of the request chain. START shows a delayed loading view
        // and COMPLETE closes it. On success it updates the activity's couple flag and the
        // background, refreshes the layout, then asks for the couple relation.
        commonViewModel.getCommonInfoLiveData().observe(this, status -> {
            switch (status.getStatus()) {
                case START:
                    showDelayLoading("",true);
                    break;
                case COMPLETE:
                    closeDelayLoading();
                    if (status.getData() != null && status.getData().isSuccess()) {
                        CommonInfoBean infoBean = status.getData().getData();
                        boolean hasCoupleNew = infoBean.isHasCouple();
                        ljHomeActivity.setRbWeText(hasCoupleNew);
                        String url = infoBean.getBgUrl();
                        // TextUtils.equals treats two nulls as equal, so an unchanged URL,
                        // including a repeated null, causes no new Glide load.
                        if (!TextUtils.equals(bgUrl, url)) {
                            bgUrl = url;
                            Glide.with(this)
                                    .load(bgUrl)
                                    .into(ivBg);
                        }
                        // hasCouple must be updated before updateUI, which reads it to choose
                        // between the task view and the join view.
                        hasCouple = hasCoupleNew;
                        ljHomeActivity.setHasCouple(hasCouple);
                        updateUI();
                        // The relation query runs only after a successful common-info response, so
                        // appleyStatus and bindUserId stay at their defaults until it arrives.
                        commonViewModel.queryCoupleRelationInfo(context, userId);
                    } else {
                        ToastMaster.toast(status.getMsg());
                        // On failure the server message is toasted and the background falls back
                        // to the bundled default drawable.
                        ivBg.setBackgroundResource(R.drawable.bg_lovejourney_default);
                    }
                    break;
                default:
                    break;
            }
        });
        // A non-empty relation id is pushed to the activity. An empty one means no bound couple,
        // and only then are the apply status and bind user id kept for jumpPage.
        commonViewModel.getCoupleRelationInfoLiveData().observe(this, status -> {
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                if (status.getData() != null && status.getData().isSuccess()) {
                    CoupleRelationInfoBean infoBean = status.getData().getData();
                    coupleRelationId = infoBean.getCoupleRelationId();
                    if (!TextUtils.isEmpty(coupleRelationId)) {
                        ljHomeActivity.setCoupleRelationId(coupleRelationId);
                    } else {
                        appleyStatus = infoBean.getApplyStatus();
                        bindUserId = infoBean.getBindUserId();
                    }
                } else {
                    ToastMaster.toast(status.getMsg());
                }
            }
        });

        // Reached only through jumpPage when appleyStatus is "0". On success it opens
        // BindApplyActivity with the applicant's nickname and head image from the response, plus
        // the bindUserId kept earlier.
        commonViewModel.getIsBindApplyLiveData().observe(this, status -> {
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                if (status.getData() != null && status.getData().isSuccess()) {
                    IsBindApplyBean infoBean = status.getData().getData();
                    Intent intent = new Intent(getActivity(), BindApplyActivity.class);
                    intent.putExtra("nickname", infoBean.getNickName());
                    intent.putExtra("headurl", infoBean.getHeadImg());
                    intent.putExtra("bindUserId", bindUserId);
                    startActivity(intent);
                } else {
                    ToastMaster.toast(status.getMsg());
                }
            }
        });

        // Task status drives both the display and the click handlers, so each successful response
        // reinstalls the handlers with the fresh bean.
        challengeViewModel.getTasksStatusLiveData().observe(this, status -> {
            if (status.getStatus() == RequestStatus.Status.COMPLETE) {
                if (status.getData() != null && status.getData().isSuccess()) {
                    TasksCompleteStatusBean infoBean = status.getData().getData();
                    updateTasksStatusUI(infoBean);
                    setListener(infoBean);
                } else {
                    ToastMaster.toast(status.getMsg());
                }
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        // Both visibility hooks send the same common-info query, so the whole chain in doObserve
        // reruns on the first display and on later displays.
        commonViewModel.queryCommonInfo(context, App.getLoginBean().getUserId());
    }

    @Override
    protected void onUserVisible() {
        commonViewModel.queryCommonInfo(context, App.getLoginBean().getUserId());
    }

    @Override
    public void initView() {
        super.initView();
        // The title bar is made transparent so the background image shows through, and the
        // activity switches to dark status-bar text.
        layoutTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        ((LJHomeActivity) getActivity()).setStatusFontColorBlack();
        setTitleText("意合");
        setRuleTextStyle();
    }

    private void updateUI() {
        // Couples see the task and calendar sections and trigger the task-status query. Others see
        // only the join section, and no task query is sent.
        if (hasCouple) {
            layoutTask.setVisibility(View.VISIBLE);
            layoutCalendar.setVisibility(View.VISIBLE);
            layoutJoin.setVisibility(View.GONE);
            challengeViewModel.queryTasksCompleteStatus(context, userId);
            // The pager is built once, on the first common-info response that reports a couple.
            if (!alreadyInitViewPager) {
                initViewPager();
            }
        } else {
            layoutTask.setVisibility(View.GONE);
            layoutCalendar.setVisibility(View.GONE);
            layoutJoin.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_challenge_calendar_pre,R.id.iv_challenge_calendar_next,R.id.iv_challenge_rule_expand,R.id.iv_challenge_rule,
            R.id.iv_common_top_left,R.id.tv_challenge_rule_expand,R.id.iv_challenge_remind_female,R.id.iv_challenge_remind_male
            ,R.id.ll_lj_challenge_join})
    public void onClick(View view) {
        // One handler for all bound clicks, dispatched by view id. The previous/next arrows move
        // the pager within the month list's bounds.
        switch (view.getId()) {
            case R.id.iv_challenge_calendar_pre:
                toPreMonth();
                break;
            case R.id.iv_challenge_calendar_next:
                toNextMonth();
                break;
                //男生
            case R.id.iv_challenge_remind_male:{
                // The remind icon is hidden as soon as the message is handed to RongIM. It does
                // not wait for the send callback, which only logs.
                doRemind();
                ivRemindMale.setVisibility(View.GONE);
            }
                break;
                //女生
            case R.id.iv_challenge_remind_female:{
                doRemind();
                ivRemindFemale.setVisibility(View.GONE);
            }
                break;
            case R.id.iv_challenge_rule:{
                            String ruleUrl = "http://h5.app.example//lovejourney/#/rushrule";
                            LogUtil.d(TAG,"---url--="+ruleUrl);
                            Intent intent = new Intent(getActivity(), LoveJourneyWebViewActivity.class);
                            intent.putExtra("title", "奔现挑战规则");
                            intent.putExtra("url", ruleUrl);
                            startActivity(intent);
            }
            break;
            case R.id.iv_common_top_left:
                // The back arrow finishes the whole host activity, not just this fragment.
                ljHomeActivity.finish();
                break;
            case R.id.iv_challenge_rule_expand:
            case R.id.tv_challenge_rule_expand:
                updateRuleUI(ivRuleExpand);
                break;
            case R.id.ll_lj_challenge_join:
                jumpPage();
                break;
            default:
                break;
        }
    }

    private void updateTasksStatusUI(TasksCompleteStatusBean infoBean) {
        // "1" marks a finished task. Other values leave the item's right image unchanged, so only
        // completion switches it to the complete drawable.
        if ("1".equals(infoBean.getChatTaskStatus())) itemChat.settingRightImg(R.drawable.bxtz_task_status_complete);
        if ("1".equals(infoBean.getPublishDymcTaskStatus())) itemPublishDynamic.settingRightImg(R.drawable.bxtz_task_status_complete);
        if ("1".equals(infoBean.getCommentDymcTaskStatus())) itemCommentDynamic.settingRightImg(R.drawable.bxtz_task_status_complete);
        if ("1".equals(infoBean.getVedioLikeTaskStatus())) itemVideoLike.settingRightImg(R.drawable.bxtz_task_status_complete);
        if ("1".equals(infoBean.getDymcLikeTaskStatus())) itemDynamicLike.settingRightImg(R.drawable.bxtz_task_status_complete);
        // Unlike the task items, the male and female summary images are set in both branches:
        // complete for "1", incomplete otherwise.
        if ("1".equals(infoBean.getMaleTaskStatus())) {
            ivCompleteStatusMale.setImageResource(R.drawable.bxtz_task_complete_male);
        } else {
            ivCompleteStatusMale.setImageResource(R.drawable.bxtz_task_incomplete_male);
        }
        if ("1".equals(infoBean.getFemaleTaskStatus())) {
            ivCompleteStatusFemale.setImageResource(R.drawable.bxtz_task_complete_female);
        } else {
            ivCompleteStatusFemale.setImageResource(R.drawable.bxtz_task_incomplete_female);
        }
        // The logged-in user can remind the partner of the other sex
        if (("女".equals(loginUserSex)) || ("2".equals(loginUserSex))) {
            // A login sex of "女" or "2" takes this branch and may show the male remind icon. Any
            // other value, including null, takes the else branch for the female icon.
            if (("2".equals(infoBean.getFirstStatus())) && ("2".equals(infoBean.getMaleTaskStatus()))) {
                ivRemindMale.setVisibility(View.VISIBLE);
            } else {
                ivRemindMale.setVisibility(View.GONE);
            }
        } else {
            if (("1".equals(infoBean.getFirstStatus())) && ("2".equals(infoBean.getFemaleTaskStatus()))) {
                ivRemindFemale.setVisibility(View.VISIBLE);
                // Both views are raised above their siblings in drawing order, so the female
                // remind icon draws over the male status image.
                ivCompleteStatusMale.bringToFront();
                ivRemindFemale.bringToFront();
            } else {
                ivRemindFemale.setVisibility(View.GONE);
            }
        }
        // The dialog check runs on every task-status response; showTaskCompleteDialog limits it to
        // once per day.
        showTaskCompleteDialog(infoBean);
    }

    private void showTaskCompleteDialog(TasksCompleteStatusBean infoBean) {
        String chatTaskStatus = infoBean.getChatTaskStatus();
        String publishDymcTaskStatus = infoBean.getPublishDymcTaskStatus();
        String commentDymcTaskStatus = infoBean.getCommentDymcTaskStatus();
        String dymcLikeTaskStatus = infoBean.getDymcLikeTaskStatus();
        String vedioLikeTaskStatus = infoBean.getVedioLikeTaskStatus();
        // The dialog applies only when all five task statuses are exactly "1"; any null or other
        // value skips it.
        if (("1".equals(chatTaskStatus)) && ("1".equals(publishDymcTaskStatus))
                && ("1".equals(commentDymcTaskStatus)) && ("1".equals(dymcLikeTaskStatus))
                && ("1".equals(vedioLikeTaskStatus))) {
            // Show the dialog at most once per day
            String nowDate = DateUtils.dateFormat(new Date(), "yyMMdd");
            // The last display date is stored as a "yyMMdd" string under key "sp_key_task_date" in
            // the "sp_love_journey" preferences.
            String recordDate = SharedPreferencesUtils.getString(getActivity(), "sp_love_journey", "sp_key_task_date");
            // The dialog shows when nothing is stored yet or the stored day differs from today. A
            // repeat response on the same day therefore finds equal strings and shows nothing.
            if (TextUtils.isEmpty(recordDate) || !nowDate.equals(recordDate)) {
                TaskCompleteTipsDialog dialog = new TaskCompleteTipsDialog(getActivity(), ChallengeTaskType.ALL);
                dialog.show();
                // Today's date is written after show(), so later responses that day skip the
                // dialog even if it was dismissed at once.
                SharedPreferencesUtils.putString(getActivity(), "sp_love_journey", "sp_key_task_date", nowDate);
            }
        }
    }

    private void setListener(TasksCompleteStatusBean infoBean) {
        // Each lambda reads the bean captured from the response that installed it. Only status "2"
        // acts on a click. The chat item opens a RongIM private conversation with the partner id
        // and nickname from the activity.
        itemChat.setRightImgOnclickListener(v -> {
            String chatTaskStatus = infoBean.getChatTaskStatus();
            if ("2".equals(chatTaskStatus)) {//未完成
                //跳转私聊
                Bundle bundle = new Bundle();
                String partnerUserId = ljHomeActivity.getPartnerUserId();
                String partnerNickname = ljHomeActivity.getPartnerNickname();
                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, partnerUserId, partnerNickname, bundle);
            }
        });
        
        itemPublishDynamic.setRightImgOnclickListener(v -> {
            // Opens ReleaseDynamicsActivity with extra type 1.
            if ("2".equals(infoBean.getPublishDymcTaskStatus())) {
                Intent intent = new Intent(getActivity(), ReleaseDynamicsActivity.class);
                intent.putExtra("type",1);//发布动态
                startActivity(intent);
            }
        });
        
        itemCommentDynamic.setRightImgOnclickListener(v -> {
            if ("2".equals(infoBean.getCommentDymcTaskStatus())) {
                // The comment and dynamic-like tasks both open TabMainActivity with next="nearby";
                // the video-like task below passes next="video".
                Intent intent = new Intent(getActivity(), TabMainActivity.class);
                intent.putExtra("next","nearby");
                startActivity(intent);
            }
        });

        itemDynamicLike.setRightImgOnclickListener(v -> {
            if ("2".equals(infoBean.getDymcLikeTaskStatus())) {
                Intent intent = new Intent(getActivity(), TabMainActivity.class);
                intent.putExtra("next","nearby");
                startActivity(intent);
            }
        });

        itemVideoLike.setRightImgOnclickListener(v -> {
            //跳转视频馆
            if ("2".equals(infoBean.getVedioLikeTaskStatus())) {
                Intent intent = new Intent(getActivity(), TabMainActivity.class);
                intent.putExtra("next","video");
                startActivity(intent);
            }
        });
    }

    private void initViewPager() {
        //查出系统当前年月
        yearMonthSystem = CalendarUtil.getSystemYearMonth();
        //根据年月计算之间相差的月份
        yearMonthList = CalendarUtil.getBetweenMonths(yearMonthLove, yearMonthSystem);
        List fragmentList = new ArrayList<>();

        // Year and month are split from the six-character start string and then advanced once per
        // list entry, so page i matches the i-th month after the start.
        int initYear = Integer.parseInt(yearMonthLove.substring(0, 4));//获取年
        int initMonth = Integer.parseInt(yearMonthLove.substring(4, 6));//获取月
        if (yearMonthList.size() > 0) {
            for (int i = 0; i < yearMonthList.size(); i++) {
                // Year and month are passed as strings without padding, so month 1 is sent as "1",
                // not "01".
                CalendarFragment fragment = CalendarFragment.newInstance(initYear + "", initMonth + "");

                fragmentList.add(fragment);
                initMonth++;
                // Month 13 wraps to month 1 of the next year, so the page after 2010, 12 is 2011,
                // 1.
                if (initMonth > 12) {
                    initYear++;
                    initMonth = 1;
                }
            }
            // Child fragment manager, so the month fragments are owned by this fragment.
            LJViewPagerAdapter ljViewPagerAdapter = new LJViewPagerAdapter(getChildFragmentManager(), fragmentList);
            viewPager.setAdapter(ljViewPagerAdapter);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The label reads from yearMonthList, not from the counters above; "201001" is
                    // shown as "2010-01".
                    currentPagerPosition = position;
                    String yearMonth = yearMonthList.get(position);
                    String showDate = yearMonth.substring(0,4)+"-"+yearMonth.substring(4,6);
                    tvCalendar.setText(showDate);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            //默认选中最后一个元素
            viewPager.setCurrentItem(yearMonthList.size()-1);
        }
        // The flag is set even when the month list is empty and no adapter was attached, so an
        // empty result is not retried on later refreshes.
        alreadyInitViewPager = true;
    }

    private void toPreMonth() {
        // At the first page the call returns without moving. Otherwise the stored position is
        // decremented first, then the pager is moved to it.
        if (currentPagerPosition == 0) {
            return;
        }
        viewPager.setCurrentItem(--currentPagerPosition);
    }

    private void toNextMonth() {
        // At the last page, index size - 1, the call returns without moving, so the pager never
        // goes past the newest month.
        if (currentPagerPosition == yearMonthList.size()-1) {
            return;
        }
        viewPager.setCurrentItem(++currentPagerPosition);
    }

    private void doRemind() {
        // Payload fields "tp" and "rs" are serialized to a JSON string and carried in the custom
        // TaskRemindMessage. JSONException from put is only printed, leaving the object empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tp", "A");
            jsonObject.put("rs", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String partnerUserId = ljHomeActivity.getPartnerUserId();
        // The message goes to the partner id taken from the activity at send time, in a PRIVATE
        // conversation.
        TaskRemindMessage taskRemindMessage = TaskRemindMessage.obtain("hello", jsonObject.toString());
        Message myMessage = Message.obtain(partnerUserId, Conversation.ConversationType.PRIVATE, taskRemindMessage);
        // Both callback results are only logged, so the user gets no notice of a failed send.
        RongIM.getInstance().sendMessage(myMessage, null, "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                LogUtil.d(TAG,"------send remind msg success---");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtil.e(TAG,"------send remind msg error---"+errorCode);
            }
        });

    }

    private void jumpPage() {
        LoginBean loginBean = App.getLoginBean();
        // Only an apply status of exactly "0" sends the bind-apply query. Any other value,
        // including the empty default, opens the invite page with the login token and sex as query
        // parameters.
        if ("0".equals(appleyStatus)) {
            commonViewModel.queryIsBindApply(context, loginBean.getUserId());
        } else {
            String inviteCoupleUrl = "https://h5.app.example//lovejourney/#/accountBind?token=" + loginBean.getToken() + "&sex=" + loginBean.getSex();
            Intent intent = new Intent(getActivity(), InviteCoupleActivity.class);
            intent.putExtra("title", "");
            intent.putExtra("url", inviteCoupleUrl);
            startActivity(intent);
        }
    }

    private void updateRuleUI(ImageView ivExpand) {
        // Toggles the second rule paragraph, swaps the label text, plays the matching arrow
        // animation on the given icon, and flips isRuleContentExpand.
        if (isRuleContentExpand) {
            tvRuleContentTwo.setVisibility(View.GONE);
            tvRuleExpand.setText("展开查看更多");
            ivExpand.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.arrow_down));
            isRuleContentExpand = false;
        } else {
            tvRuleContentTwo.setVisibility(View.VISIBLE);
            tvRuleExpand.setText("收起");
            ivExpand.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.arrow_up));
            isRuleContentExpand = true;
        }
    }

    private void setRuleTextStyle() {
        // The first rule paragraph appends five string resources. The first is plain, and each
        // later one is passed through StringContentUtil.setTextStyle with range arguments 0 and 2.
        SpannableStringBuilder ruleTextBuilder = new SpannableStringBuilder();
        ruleTextBuilder.append(getString(R.string.lj_rule_of_challenge_part_one_1));
        ruleTextBuilder.append(StringContentUtil.setTextStyle(getString(R.string.lj_rule_of_challenge_part_one_2),0,2));
        ruleTextBuilder.append(StringContentUtil.setTextStyle(getString(R.string.lj_rule_of_challenge_part_one_3),0,2));
        ruleTextBuilder.append(StringContentUtil.setTextStyle(getString(R.string.lj_rule_of_challenge_part_one_4),0,2));
        ruleTextBuilder.append(StringContentUtil.setTextStyle(getString(R.string.lj_rule_of_challenge_part_one_5),0,2));
        tvRuleContentOne.setText(ruleTextBuilder);

        // The second paragraph styles its first five resources the same way and appends the sixth
        // plainly. It stays hidden until updateRuleUI expands it.
        SpannableStringBuilder ruleTextBuilderTwo = new SpannableStringBuilder();
        ruleTextBuilderTwo.append(StringContentUtil.setTextStyle(getString(R.string.lj_rule_of_challenge_part_two_1),0,2));
        ruleTextBuilderTwo.append(StringContentUtil.setTextStyle(getString(R.string.lj_rule_of_challenge_part_two_2),0,2));
        ruleTextBuilderTwo.append(StringContentUtil.setTextStyle(getString(R.string.lj_rule_of_challenge_part_two_3),0,2));
        ruleTextBuilderTwo.append(StringContentUtil.setTextStyle(getString(R.string.lj_rule_of_challenge_part_two_4),0,2));
        ruleTextBuilderTwo.append(StringContentUtil.setTextStyle(getString(R.string.lj_rule_of_challenge_part_two_5),0,2));
        ruleTextBuilderTwo.append(getString(R.string.lj_rule_of_challenge_part_two_6));
        tvRuleContentTwo.setText(ruleTextBuilderTwo);
    }
}
