/*
 * A contact picker screen that shows tabbed lists (recent, friends, and groups when allowed),
 * collects picks into the static hasSelect list, and shows them as a horizontal avatar strip. The
 * "isShowDiglog" intent extra sets what confirming does. It may return the picks to the caller
 * with setResult, show a confirmation dialog first, send an image through RongIM, or share content
 * to each pick and close once enough share events arrive on EventBus. The child list fragments
 * report back through BackResult. The notifyDaTa callbacks keep the strip, the other tabs'
 * adapters and the right button label in step with hasSelect. backREsult runs the action chosen by
 * the mode.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.bean.setting.StrangeUserRevMsgSetBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_activity.ActivityPresenter;
import com.jalnotro.helpservice.mvp.adapter.IndicatorFragmentPagerAdapter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.base.BasePresenter;
import com.jalnotro.helpservice.mvp.base.BaseView;
import com.jalnotro.helpservice.mvp.presenter.message.AddressbookPresenter;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.UserInfoManager;
import com.jalnotro.helpservice.view.TextViewButton;
import com.jalnotro.helpservice.view.filter.util.DpUtils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择朋友
 */
public class SelectFriendsFragment extends BaseFragment<BaseView, BasePresenter<BaseView>> {
    /**
     * Title-bar views bound by ButterKnife from fragment_select_friends; ivBack and tvLeft swap
     * visibility when multi-select is entered or left.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Its label moves between "多选", "完成" and "单选", set by the click handler, the cancel handler
     * and refreshTvRight.
     */
    @BindView(R.id.tvRight)
    TextViewButton tvRight;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView fragmentTabmainIndicator;
    @BindView(R.id.fragment_tabmain_viewPager)
    ViewPager fragmentTabmainViewPager;
    /**
     * Horizontal strip of picked avatars; the notifyDaTa callbacks show it only while hasSelect is
     * non-empty.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.clTop)
    ConstraintLayout clTop;

    /**
     * Joins the tab indicator to the pager; built in initViewPager.
     */
    private IndicatorViewPager indicatorViewPager;

    /**
     * Created as fields so initUI can attach BackResult callbacks before the pager adds them; the
     * groups fragment always exists but is only paged when isSelectGroup is true.
     */
    SelectFriendsListFragment selectFriendsListFragment = new SelectFriendsListFragment();
    SelectRecentlyListFragment selectRecentlyListFragment = new SelectRecentlyListFragment();
    SelectGroupsListFragment selectGroupsListFragment = new SelectGroupsListFragment();
    /**
     * Tab titles and pages are parallel lists matched by index; initViewPager swaps in three-entry
     * versions when groups are allowed.
     */
    private List<String> modulars = new ArrayList<>(Arrays.asList("最近", "好友"));
    private List<Fragment> fragments = new ArrayList<>(Arrays.asList(selectRecentlyListFragment, selectFriendsListFragment));
    /**
     * Adapter of the picked-avatar strip, created in initData; the notifyDaTa callbacks refresh
     * it.
     */
    ListAdapter listAdapter;
    /**
     * True while multi-select is active; read by the tvRight handler and refreshTvRight.
     */
    private boolean isSelectMore = false;
    /**
     * Static, so the list outlives this instance. It is cleared in initData and on each entry to
     * multi-select, so picks from an earlier use do not carry over.
     */
    public static List<User> hasSelect = new ArrayList<>();
    //返回结果的结果码
    public static int SELECT_RESULT = 1000;
    private boolean isSelectGroup = false;
    /**
     * Static copy of the "userId" extra; the "名片" and "群名片" modes pass it to the dialogs as target
     * and group id.
     */
    public static String userId = "";
    /**
     * Static flag from the intent, reset to false in onDestroy so the next opening starts from the
     * default.
     */
    public static boolean showCurrentUser = false;
    /**
     * Taken from the intent and handed back unchanged by backForResult; it is null if the extra
     * was absent.
     */
    ArrayList<Message> messageList = new ArrayList<>();
    /**
     * Shown in the "分享个人信息" dialog title.
     */
    private String userHeat = "";
    ArrayList<String> headImagesId;//好友头像
    /**
     * Mode string from the intent; null or empty means picks are returned straight away with no
     * dialog.
     */
    private String isShowDiglog = "";
    /**
     * Holds the latest dialog from showUpData, showImageUpData or showSendGroup; their button
     * listeners read this field when clicked.
     */
    private AlertDialog dlg;
    /**
     * These share fields are only filled from the intent in some modes; in the others they keep
     * their "" defaults.
     */
    private String conversationTyp = "";//会话类型
    private String title = "";//标题
    private String content = "";//内容 摘要
    private String imageUrl = "";//图片路径
    private String detailId = "";//文章id
    private String shareType = "";//分享来源
    private String extra = "";
    /**
     * Built in initData and used only by addShareRecord.
     */
    private ActivityPresenter activityPresenter;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_select_friends;
    }

    /**
     * Styles the title bar white on blue and wires the back, cancel and multi-select taps. It also
     * registers a BackResult callback on each of the three child fragments.
     */
    @Override
    public void initUI() {
        //白色主题color
        clTop.setBackgroundColor(Color.parseColor("#4F5FFF"));

        ivBack.setImageResource(R.drawable.back_white);
        tvTitle.setTextColor(Color.WHITE);
        tvRight.setTextColor(Color.WHITE);
        tvLeft.setTextColor(Color.WHITE);

        // Back closes the screen without setting a result.
        RxView.clicks(ivBack).subscribe(o -> {
            finish();
        });

        // tvRight has two roles. The first tap enters multi-select and clears any earlier picks;
        // later taps confirm the picks, or with none picked go back to single-select. throttleFirst
        // drops taps within 1 second, so one press cannot confirm twice.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (isSelectMore) {
                if (hasSelect.size() < 1) {
                    // Reuses tvLeft's click handler to leave multi-select when "完成" is pressed
                    // with nothing picked.
                    tvLeft.performClick();
                } else {
                    isShowDiglog();
                }
            } else {
                //多选
                hasSelect.clear();
                tvRight.setText("完成");
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("取消");
                ivBack.setVisibility(View.GONE);
                isSelectMore = true;
                // Each list fragment is told the new mode; the groups fragment is told only when
                // its tab exists.
                selectFriendsListFragment.isSelectMore(isSelectMore);
                selectRecentlyListFragment.isSelectMore(isSelectMore);
                if (isSelectGroup) {
                    selectGroupsListFragment.isSelectMore(isSelectMore);
                }
            }
        });

        // Leaves multi-select and restores the back icon and "多选" label. hasSelect is not cleared
        // here; it is cleared on the next entry to multi-select.
        RxView.clicks(tvLeft).subscribe(o -> {
            ivBack.setVisibility(View.VISIBLE);
            tvLeft.setVisibility(View.GONE);
            tvRight.setText("多选");
            isSelectMore = false;
            selectFriendsListFragment.isSelectMore(isSelectMore);
            selectRecentlyListFragment.isSelectMore(isSelectMore);
            if (isSelectGroup) {
                selectGroupsListFragment.isSelectMore(isSelectMore);
            }
        });

        // Friends tab callbacks. notifyDaTa runs after the picks change. It toggles the strip,
        // refreshes the recent tab and the strip, then relabels tvRight. It reaches listAdapter
        // fields, so it relies on initData and the children's adapters already existing.
        selectFriendsListFragment.setBackResult(new BackResult() {
            @Override
            public void backREsult() {
                isShowDiglog();
            }

            @Override
            public void notifyDaTa() {
                if (hasSelect.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
                // Refreshes another tab's adapter directly, so a pick made here also shows as
                // checked there.
                selectRecentlyListFragment.listAdapter.notifyDataSetChanged();
                listAdapter.notifyDataSetChanged();
                refreshTvRight();
            }
        });

        // Recent tab callbacks; the recent tab shares pick state with both other tabs, so both get
        // refreshed.
        selectRecentlyListFragment.setBackResult(new BackResult() {
            @Override
            public void backREsult() {
                isShowDiglog();
            }

            @Override
            public void notifyDaTa() {
                if (hasSelect.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
                selectFriendsListFragment.listAdapter.notifyDataSetChanged();
                // The groups adapter is touched only when that tab was created in the pager.
                if (isSelectGroup) {
                    selectGroupsListFragment.listAdapter.notifyDataSetChanged();
                }
                listAdapter.notifyDataSetChanged();
                refreshTvRight();
            }
        });

        // Groups tab callbacks; they refresh the recent tab and the strip, as the friends
        // callbacks do.
        selectGroupsListFragment.setBackResult(new BackResult() {
            @Override
            public void backREsult() {
                isShowDiglog();
            }

            @Override
            public void notifyDaTa() {
                if (hasSelect.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
                selectRecentlyListFragment.listAdapter.notifyDataSetChanged();
                listAdapter.notifyDataSetChanged();
                refreshTvRight();
            }
        });
    }

    @Override
    public void initData() {
        // Reads the intent extras that set the mode, then builds the strip and the pager.
        // Intent.getStringExtra returns null for a missing key, so any of these strings may be
        // null.
        tvTitle.setText("选择");
        tvRight.setText("多选");
        // In single selection tvRight is hidden, so multi-select cannot be entered.
        if (getIntent().getBooleanExtra("single_selection", false)) {//是否单选
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
        }

        //是否显示群组列表
        if (getIntent().getBooleanExtra("group_selection", false)) {
            // Must be set before initViewPager, which builds two or three tabs from it.
            isSelectGroup = true;
        } else {
            isSelectGroup = false;
        }

        // userId, userHeat, isShowDiglog and conversationTyp may each be null if the caller left
        // the extra out.
        userId = getIntent().getStringExtra("userId");
        showCurrentUser = getIntent().getBooleanExtra("showCurrentUser", false);
        userHeat = getIntent().getStringExtra("userHeat");
        isShowDiglog = getIntent().getStringExtra("isShowDiglog");//是否弹出提示
        conversationTyp = getIntent().getStringExtra("conversationType");//会话类型
        messageList = getIntent().getParcelableArrayListExtra("messageList");//消息体
        headImagesId = getIntent().getStringArrayListExtra("headImagesId");//好友头像

        // Only these modes load extra share data. "分享个人信息" needs nothing beyond the fields read
        // above, and "发送给朋友" only needs the image path.
        if ("分享".equals(isShowDiglog)) {
            title = getIntent().getStringExtra("title");//标题
            content = getIntent().getStringExtra("content");//内容 摘要
            imageUrl = getIntent().getStringExtra("imageUrl");//图片路径
            detailId = getIntent().getStringExtra("detailId");//文章id
            shareType = getIntent().getStringExtra("shareType");//分享来源
            extra = getIntent().getStringExtra("extra");

        } else if ("分享个人信息".equals(isShowDiglog)) {

        } else if ("发送给朋友".equals(isShowDiglog)) {//需要发送的图片
            imageUrl = getIntent().getStringExtra("imageUrl");

        } else if ("单纯选择分享对象".equals(isShowDiglog)) {
            title = getIntent().getStringExtra("title");//标题
            content = getIntent().getStringExtra("content");//内容 摘要
            imageUrl = getIntent().getStringExtra("imageUrl");//图片路径
        }

        // Clears picks left in the static list by an earlier screen before the strip adapter is
        // given the list.
        hasSelect.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平滚动
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        listAdapter = new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);
        // The strip adapter is handed the same hasSelect list that the callbacks test and refresh.
        listAdapter.setNewData(hasSelect);

        // Builds the tabs and opens the first one, the recent list.
        initViewPager();
        indicatorViewPager.setCurrentItem(0, true);

        // Built with the application object; used later by addShareRecord.
        activityPresenter = new ActivityPresenter(App.getInstance());

    }

    /**
     * Runs the action for the current mode. Every branch with a dialog or send reads
     * hasSelect.get(0), so at least one pick is required; the tvRight path only calls this with
     * one or more picks.
     */
    public void isShowDiglog() {
        if (!TextUtils.isEmpty(isShowDiglog)) {
            // The card being sent belongs to the picks, and the target is the intent's userId. For
            // example, three picks with first nickname Ann give "发送【Ann】等3人的个人名片给:".
            if (isShowDiglog.equals("名片")) {
                //我的名片
                if (hasSelect.size() < 2) {
                    showUpData("发送【" + hasSelect.get(0).getNickName() + "】的个人名片给:", userId, conversationTyp);
                } else {
                    showUpData("发送【" + hasSelect.get(0).getNickName() + "】等" + hasSelect.size() + "人的个人名片给:", userId, conversationTyp);

                }
            } else if (isShowDiglog.equals("群名片")) {
                //群名片
                showSendGroup(userId, hasSelect.get(0).getUserId(), hasSelect.get(0).getmConversationType());

            } else if (isShowDiglog.equals("转发")) {
                // Forwarding targets the first pick for the header; only the title wording changes
                // when more than one is picked.
                if (hasSelect.size() < 2) {
                    showUpData("确定发送给:", hasSelect.get(0).getUserId(), hasSelect.get(0).getmConversationType());
                } else {
                    showUpData("分别发送给:", hasSelect.get(0).getUserId(), hasSelect.get(0).getmConversationType());
                }

            } else if (isShowDiglog.equals("分享个人信息")) {

                // The card shown is userHeat's; the header shows the first pick as recipient.
                showUpData("发送【" + userHeat + "】的个人名片给:", hasSelect.get(0).userId, hasSelect.get(0).getmConversationType());

            } else if (isShowDiglog.equals("分享")) {

                showExit_fenxiang();

            } else if (isShowDiglog.equals("提醒谁看") || isShowDiglog.equals("指定好友") || isShowDiglog.equals("不给谁看") || isShowDiglog.equals("邀请好友")) {
                // These four modes need no dialog and return the picks with RESULT_OK.
                setResultSelectData();

            } else if (isShowDiglog.equals("单纯选择分享对象")) {
                showExit_onlySelectAndShowMessage();
            }
            // A separate if, not part of the else-if chain; "发送给朋友" matches no earlier branch and
            // is handled here. Only the first pick receives the image.
            if (isShowDiglog.equals("发送给朋友")) {
                //需要发送的图片
                showImageUpData("确定发送给", hasSelect.get(0).userId, hasSelect.get(0).getmConversationType());
            }

        } else {
            // With no mode the picks go back to the caller at once.
            backForResult();
        }
    }

    /**
     * Returns hasSelect, messageList and the mode under SELECT_RESULT and closes. The cast works
     * because hasSelect is created as an ArrayList.
     */
    public void backForResult() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("hasSelect", (ArrayList) hasSelect);
        intent.putParcelableArrayListExtra("messageList", messageList);
        intent.putExtra("isShowDiglog", isShowDiglog);
        // 设置返回数据
        getActivity().setResult(SELECT_RESULT, intent);
        // 关闭Activity
        finish();
    }

    /**
     * Builds two or three tabs, depending on isSelectGroup, and attaches them to the indicator.
     */
    private void initViewPager() {
        if (isSelectGroup) {
            modulars = new ArrayList<>(Arrays.asList("最近", "好友", "群组"));
            fragments = new ArrayList<>(Arrays.asList(selectRecentlyListFragment, selectFriendsListFragment, selectGroupsListFragment));
        }

        Resources res = getResources();
        fragmentTabmainIndicator.setScrollBar(new LayoutBar(context, R.layout.scrollbar_layoutbar));

        int selectColor = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);
        // The selected and unselected tab colours come from resources, with text sizes of 20 and
        // 14 during the transition.
        fragmentTabmainIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(20, 14));

        // Keeping as many offscreen pages as there are tabs means ViewPager keeps every tab alive
        // when the user switches.
        fragmentTabmainViewPager.setOffscreenPageLimit(modulars.size());
        indicatorViewPager = new IndicatorViewPager(fragmentTabmainIndicator, fragmentTabmainViewPager);

        // The child fragment manager is used because the pages are nested inside this fragment.
        indicatorViewPager.setAdapter(new IndicatorFragmentPagerAdapter(context, getChildFragmentManager(), fragments, modulars));
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(getApp());
    }

    /**
     * Joins names with "、" and ids with ",", then puts them on the launching intent and returns
     * RESULT_OK. For example, picks (Ann, u1) and (Bo, u2) give names "Ann、Bo", userIds "u1,u2"
     * and headImagesId [u1, u2]. With no picks both strings are "" and the list is empty.
     */
    public void setResultSelectData() {
        Intent intent = getIntent();
        String names = "";
        String userIds = "";
        ArrayList<String> headImagesId = new ArrayList<String>();
        for (int i = 0; i < hasSelect.size(); i++) {
            User user = hasSelect.get(i);
            headImagesId.add(user.getUserId());//好友头像
            if (i == 0) {
                names = user.getNickName();
                userIds = user.getUserId();
            } else {
                names = names + "、" + user.getNickName();
                userIds = userIds + "," + user.getUserId();
            }
        }
        intent.putExtra("names", names);
        intent.putExtra("userIds", userIds);
        intent.putExtra("headImagesId", headImagesId);//好友头像
        getActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 分享名片
     */
    public void showUpData(String title, String targetId, String conversationTyp) {
        final View dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_send_contacts, null);
        dlg = new AlertDialog.Builder(context, R.style.dialog)//背景颜色
                .setView(dialogview)
                .create();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);

        TextView tv_title = dialogview.findViewById(R.id.tv_title);
        ImageView img_heat = dialogview.findViewById(R.id.img_heat);
        TextView tv_name = dialogview.findViewById(R.id.tv_name);
        TextView tv_cancel = dialogview.findViewById(R.id.tv_cancel);
        TextView tv_comfrom = dialogview.findViewById(R.id.tv_comfrom);
        RecyclerView mRecyclerViewContacts = dialogview.findViewById(R.id.mRecyclerViewContacts);

        tv_title.setText(title);
        // With more than one pick it shows every pick in a strip. "名片" mode is excluded because
        // its header target is the intent's userId, not the picks.
        if (hasSelect.size() > 1 && !isShowDiglog.equals("名片")) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平滚动
            mRecyclerViewContacts.setLayoutManager(linearLayoutManager);
            mRecyclerViewContacts.setHasFixedSize(true);
            ListAdapter listAdapter = new ListAdapter();
            mRecyclerViewContacts.setAdapter(listAdapter);
            listAdapter.setNewData(hasSelect);
            img_heat.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            mRecyclerViewContacts.setVisibility(View.VISIBLE);

        } else {
            // The type is compared without case; a null or empty type is treated as a personal
            // chat.
            if (!TextUtils.isEmpty(conversationTyp) && conversationTyp.toLowerCase().equals(Conversation.ConversationType.GROUP.toString().toLowerCase())) {//群组
                UserInfoManager.getInstance().setGroupImg(targetId, img_heat, tv_name);
            } else {
                //个人
                UserInfoManager.getInstance().setUserImg(targetId, img_heat, tv_name);
            }
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
        tv_comfrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
                backForResult();
            }
        });

        // dlg is always a new dialog here, so this check shows it once.
        if (!dlg.isShowing()) {
            dlg.show();
        }
    }

    /**
     * 发送 图片
     */
    public void showImageUpData(String title, String targetId, String conversationTyp) {
        final View dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_send_contacts, null);
        dlg = new AlertDialog.Builder(context, R.style.dialog)//背景颜色
                .setView(dialogview)
                .create();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);

        TextView tv_title = dialogview.findViewById(R.id.tv_title);
        ImageView img_heat = dialogview.findViewById(R.id.img_heat);
        TextView tv_name = dialogview.findViewById(R.id.tv_name);
        TextView tv_cancel = dialogview.findViewById(R.id.tv_cancel);
        TextView tv_comfrom = dialogview.findViewById(R.id.tv_comfrom);

        tv_title.setText(title);

        // A case-sensitive match against GROUP's name; any other value is shown as a person.
        if (conversationTyp.equals(Conversation.ConversationType.GROUP.toString())) {
            //群组
            UserInfoManager.getInstance().setGroupImg(targetId, img_heat, tv_name);
        } else {
            //个人
            UserInfoManager.getInstance().setUserImg(targetId, img_heat, tv_name);
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
        tv_comfrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
                sendIMG(imageUrl, targetId, conversationTyp);
            }
        });

        if (!dlg.isShowing()) {
            dlg.show();
        }
    }

    /**
     * 群名片
     */
    public void showSendGroup(String groupID, String targetId, String conversationTyp) {
        final View dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_send_contacts, null);
        dlg = new AlertDialog.Builder(context, R.style.dialog)//背景颜色
                .setView(dialogview)
                .create();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);

        TextView tv_title = dialogview.findViewById(R.id.tv_title);
        ImageView img_heat = dialogview.findViewById(R.id.img_heat);
        TextView tv_name = dialogview.findViewById(R.id.tv_name);
        TextView tv_cancel = dialogview.findViewById(R.id.tv_cancel);
        TextView tv_comfrom = dialogview.findViewById(R.id.tv_comfrom);
        tv_comfrom.setText("确定");
        RecyclerView mRecyclerViewContacts = dialogview.findViewById(R.id.mRecyclerViewContacts);

        // The title first shows the raw group id; setGroupName is then given the same text and the
        // title view.
        tv_title.setText("发送【" + groupID + "】的群名片：");
        UserInfoManager.getInstance().setGroupName(groupID, "发送【" + groupID + "】的群名片：", tv_title);

        // With several picks a strip of avatars replaces the single header.
        if (hasSelect.size() > 1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平滚动
            mRecyclerViewContacts.setLayoutManager(linearLayoutManager);
            mRecyclerViewContacts.setHasFixedSize(true);
            ListAdapter listAdapter = new ListAdapter();
            mRecyclerViewContacts.setAdapter(listAdapter);
            listAdapter.setNewData(hasSelect);
            img_heat.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            mRecyclerViewContacts.setVisibility(View.VISIBLE);

        } else {
            // A null or empty type falls through to the personal header.
            if (!TextUtils.isEmpty(conversationTyp) && conversationTyp.toLowerCase().equals(Conversation.ConversationType.GROUP.toString().toLowerCase())) {//群组
                UserInfoManager.getInstance().setGroupImg(targetId, img_heat, tv_name);
            } else {
                //个人
                UserInfoManager.getInstance().setUserImg(targetId, img_heat, tv_name);
            }
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
        tv_comfrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
                backForResult();
            }
        });

        if (!dlg.isShowing()) {
            dlg.show();
        }
    }

    /**
     * Downloads the image off the main thread with Glide's blocking get on a new thread. It then
     * builds and sends a RongIM image message on the main thread; on success it toasts and closes.
     */
    public void sendIMG(final String imgUrl, String targetId, String conversationTyp) {
        Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> e) throws Exception {
                try {
                    // 下载原尺寸图片
                    File target = Glide
                            .with(context.getApplicationContext())
                            .load(imgUrl)
                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                    // Emits only on success and never calls onComplete after it.
                    e.onNext(target);
                } catch (ExecutionException e1) {
                    // A failed or interrupted download completes the stream without emitting, so
                    // no message is sent and the screen stays open.
                    e1.printStackTrace();
                    e.onComplete();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                    e.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    Uri uri = Uri.parse(imgUrl);
                    Uri file1 = Uri.fromFile(file);
                    // The same downloaded local file is used for both the thumbnail and the local
                    // image URI.
                    final ImageMessage imageMessage = ImageMessage.obtain(file1, file1);
                    final Conversation.ConversationType chatType;
                    // Exact match on GROUP's name picks a group chat and group extra; any other
                    // value is sent as a private chat.
                    if (conversationTyp.equals(Conversation.ConversationType.GROUP.toString())) {
                        imageMessage.setExtra(new MessageType().getJSONString("A", "5"));
                        chatType = Conversation.ConversationType.GROUP;
                    } else {
                        imageMessage.setExtra(new MessageType().getJSONString("A", "1"));
                        chatType = Conversation.ConversationType.PRIVATE;
                    }

                    RongIM.getInstance().sendImageMessage(chatType, targetId, imageMessage, "", "", new RongIMClient.SendImageMessageCallback() {
                        @Override
                        public void onProgress(Message message, int i) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            ToastMaster.toast("发送图片成功");
                            finish();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                        }

                        @Override
                        public void onAttached(Message message) {

                        }
                    });
                });

    }

    /**
     * Share preview dialog: recipients, a logo picked by shareType, the title and the content.
     * Confirming shares to every pick and closes only the dialog; the screen closes later in
     * onDataSynEvent.
     */
    public void showExit_fenxiang() {
        final View dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog)//背景颜色
                .setView(dialogview)
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        ImageView ivHead = dialogview.findViewById(R.id.ivHead);
        TextView tvName = dialogview.findViewById(R.id.tvName);

        ImageView ivLogo = dialogview.findViewById(R.id.ivLogo);
        TextView tv_title = dialogview.findViewById(R.id.tvTitle);
        TextView tv_content = dialogview.findViewById(R.id.tvContent);
        TextView tvComplete = dialogview.findViewById(R.id.tvComplete);
        TextView tvCancel = dialogview.findViewById(R.id.tvCancel);
        ImageView ivPlay = dialogview.findViewById(R.id.ivPlay);
        RecyclerView mRecyclerViewManyUser = dialogview.findViewById(R.id.mRecyclerViewManyUser);

        // With several picks, all avatars appear in a strip in place of the single header.
        if (hasSelect.size() > 1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平滚动
            mRecyclerViewManyUser.setLayoutManager(linearLayoutManager);
            mRecyclerViewManyUser.setHasFixedSize(true);
            ListAdapter listAdapter = new ListAdapter();
            mRecyclerViewManyUser.setAdapter(listAdapter);
            listAdapter.setNewData(hasSelect);
            ivHead.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            mRecyclerViewManyUser.setVisibility(View.VISIBLE);

        } else {
            // The single pick's type must be non-null; it is compared without case.
            if (hasSelect.get(0).getmConversationType().toLowerCase().equals(Conversation.ConversationType.GROUP.toString().toLowerCase())) {//群组
                UserInfoManager.getInstance().setGroupImg(hasSelect.get(0).getUserId(), ivHead, tvName);
            } else {
                //个人
                UserInfoManager.getInstance().setUserImg(hasSelect.get(0).getUserId(), ivHead, tvName);
            }

        }

        // Logo by shareType: fixed drawables for some types, imageUrl with a circle or rounded
        // crop for others. Otherwise imageUrl is loaded if non-empty and the logo is hidden if
        // not.
        if ("" != shareType && "族淘惠".equals(shareType)) {
            Glide.with(context)
                    .load(R.drawable.gc_zth)
                    .placeholder(R.drawable.gc_zth)
                    .error(R.drawable.head_image)
                    .into(ivLogo);
        } else if ("" != shareType && "律师".equals(shareType)) {
            Glide.with(getContext())
                    .load(imageUrl)
                    .bitmapTransform(new CropCircleTransformation(getContext()))
                    .placeholder(R.drawable.share_lvshi_yuan)
                    .error(R.drawable.share_lvshi_yuan)
                    .into(ivLogo);
        } else if ("" != shareType && "律所".equals(shareType)) {
            Glide.with(getContext())
                    .load(imageUrl)
                    .bitmapTransform(new GlideRoundTransform(getContext()))
                    .placeholder(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                    .error(R.drawable.hq_lvshi_zhuyekongbaiiocn13)
                    .into(ivLogo);
        } else if ("" != shareType && ("法律咨询".equals(shareType) || "法律法规".equals(shareType))) {
            Glide.with(getContext())
                    .load(R.drawable.share_fx_lj)
                    .bitmapTransform(new CropCircleTransformation(getContext()))
                    .into(ivLogo);
            // Shrinks the logo to 33dp square with a 5dp top margin; the cast needs ivLogo's
            // parent in dialog_share to be a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivLogo.getLayoutParams();
            layoutParams.width = DpUtils.dp2px(getContext(), 33);
            layoutParams.height = DpUtils.dp2px(getContext(), 33);
            layoutParams.topMargin = DpUtils.dp2px(getContext(), 5);
            ivLogo.setLayoutParams(layoutParams);
        } else if ("" != shareType && "合缘".equals(shareType)) {
            Glide.with(getContext())
                    .load(R.drawable.share_hy)
                    .bitmapTransform(new CropCircleTransformation(getContext()))
                    .into(ivLogo);
            // Lets the content take up to three lines for this type.
            tv_content.setMaxLines(3);
        } else {
            if (imageUrl != null && !imageUrl.equals("")) {
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.head_image)
                        .error(R.drawable.head_image)
                        .into(ivLogo);
                // A short-video share with an image also shows the play icon.
                if ("" != shareType && "短视频".equals(shareType)) {
                    ivPlay.setVisibility(View.VISIBLE);
                }
            } else {
                ivLogo.setVisibility(View.GONE);
            }
        }

        //标题
        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        // Housing types pack content as "amount||address", split on the literal "||". For example
        // "300||Main St" shows amount 300 in colour and address "Main St"; with no "||" the
        // address is empty.
        if ("新房".equals(shareType)) {
            String[] split = content.split("\\|\\|");
            tv_content.setText(Html.fromHtml("价格：<font color='#FF804D'>" + split[0] + "</font><br/>地址：" + (split.length > 1 ? split[1] : "")));
        } else if ("二手房".equals(shareType)) {
            String[] split = content.split("\\|\\|");
            tv_content.setText(Html.fromHtml("总价：<font color='#FF804D'>" + split[0] + "</font><br/>地址：" + (split.length > 1 ? split[1] : "")));
        } else if ("租房".equals(shareType)) {
            String[] split = content.split("\\|\\|");
            tv_content.setText(Html.fromHtml("租金：<font color='#FF804D'>" + split[0] + "</font><br/>地址：" + (split.length > 1 ? split[1] : "")));
        } else if ("" != shareType && "族淘惠".equals(shareType)) {
            tv_content.setText("【族淘惠】" + content);
        } else {
            tv_content.setText(content);
        }

        // The counter restarts before sending. Private picks first query that user's receive
        // setting and share only when a relation comes back. Every other pick shares at once with
        // relation "5".
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intShareSucess = 0;
                for (int i = 0; i < hasSelect.size(); i++) {
                    if (hasSelect.get(i).getmConversationType().toLowerCase().equals(Conversation.ConversationType.PRIVATE.toString().toLowerCase())) {
                        // A copy of i for the async callback, which cannot read the changing loop
                        // variable.
                        int index = i;
                        new AddressbookPresenter(getApp())
                                .queryStrangeUserRevMsgSet(App.getLoginBean().getUserId(), hasSelect.get(i).userId, new SimpleMyCallBack<ResponseData<StrangeUserRevMsgSetBean>>() {
                                    @Override
                                    public void onNext(ResponseData<StrangeUserRevMsgSetBean> data) {
                                        // Shares only when the call succeeded and returned a
                                        // non-empty relation.
                                        if (data.isSuccess() && data.getData() != null && !TextUtils.isEmpty(data.getData().relation)) {
                                            String relation = data.getData().relation;

                                            ShareUtils.shareMessage(title, content, imageUrl,
                                                    detailId,
                                                    shareType,
                                                    hasSelect.get(index).userId,
                                                    extra, relation);
                                        } else {
                                            // On a failed query the server message is shown and
                                            // that pick gets no share.
                                            ToastMaster.toast(data.getMsg());
                                        }
                                    }
                                });

                    } else {
                        ShareUtils.shareMessage(title, content, imageUrl,
                                detailId,
                                shareType,
                                hasSelect.get(i).userId,
                                extra, "5");

                    }
                }
                alertDialog.cancel();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * The same preview as the share dialog, but confirming sends nothing and only returns the
     * picks through setResultSelectData.
     */
    public void showExit_onlySelectAndShowMessage() {
        final View dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog)//背景颜色
                .setView(dialogview)
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
        ImageView ivHead = dialogview.findViewById(R.id.ivHead);
        TextView tvName = dialogview.findViewById(R.id.tvName);
        ImageView ivLogo = dialogview.findViewById(R.id.ivLogo);
        TextView tv_title = dialogview.findViewById(R.id.tvTitle);
        TextView tv_content = dialogview.findViewById(R.id.tvContent);
        TextView tvComplete = dialogview.findViewById(R.id.tvComplete);
        TextView tvCancel = dialogview.findViewById(R.id.tvCancel);
        RecyclerView mRecyclerViewManyUser = dialogview.findViewById(R.id.mRecyclerViewManyUser);

        // Several picks show a strip; one pick shows a single header.
        if (hasSelect.size() > 1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平滚动
            mRecyclerViewManyUser.setLayoutManager(linearLayoutManager);
            mRecyclerViewManyUser.setHasFixedSize(true);
            ListAdapter listAdapter = new ListAdapter();
            mRecyclerViewManyUser.setAdapter(listAdapter);
            listAdapter.setNewData(hasSelect);
            ivHead.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            mRecyclerViewManyUser.setVisibility(View.VISIBLE);

        } else {
            // equalsIgnoreCase returns false for null, so a missing type is treated as a personal
            // chat.
            if (Conversation.ConversationType.GROUP.toString().equalsIgnoreCase(hasSelect.get(0).getmConversationType())) {//群组
                UserInfoManager.getInstance().setGroupImg(hasSelect.get(0).getUserId(), ivHead, tvName);
            } else {
                //个人
                UserInfoManager.getInstance().setUserImg(hasSelect.get(0).getUserId(), ivHead, tvName);
            }

        }

        // Read again here because initData does not load shareType in this mode.
        shareType = getIntent().getStringExtra("shareType");
        if ("" != shareType && "爱之旅秀恩爱".equals(shareType)) {
            Glide.with(context)
                    .load(R.drawable.lj_task_messge_icon)
                    .placeholder(R.drawable.lj_task_messge_icon)
                    .error(R.drawable.head_image)
                    .into(ivLogo);
        } else {
            // Any other type loads imageUrl, with the default head image as placeholder and
            // fallback.
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.head_image)
                    .error(R.drawable.head_image)
                    .into(ivLogo);
        }

        //标题
        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        // Content is shown as is, with no housing-type parsing.
        tv_content.setText(content);

        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the result and finishes before the dialog is cancelled.
                setResultSelectData();
                alertDialog.cancel();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        alertDialog.show();
    }


    /**
     * Number of key-3017 events seen since the share dialog was last confirmed.
     */
    int intShareSucess = 0;

    /**
     * Runs on the main thread. Each event with key 3017 counts once. When the count equals the
     * number of picks, it toasts, records the share and closes; with 3 picks the screen closes on
     * the third event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        switch (event.key) {
            case 3017:
                //分享成功消息 主线程
                intShareSucess = intShareSucess + 1;
                if (hasSelect.size() == intShareSucess) {
                    ToastMaster.toastTop("分享成功", true);
                    intShareSucess = 0;

                    // The event data, when present, is passed on as the share type to record.
                    if (event.data != null) {
                        addShareRecord(event.data.toString());
                    }

                    this.finish();
                }
                break;

            default:
                break;
        }
    }


    /**
     * Strip item adapter: it loads each pick's avatar as a group or a user. A null name view is
     * passed, so only the image is filled.
     */
    public class ListAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_select_friends_img);
        }

        @Override
        protected void convert(BaseViewHolder helper, User user) {
            ImageView img_heat = helper.getView(R.id.img_heat);

            // The type must be non-null; it is compared without case.
            if (user.getmConversationType().toLowerCase().equals(Conversation.ConversationType.GROUP.toString().toLowerCase())) {//群组
                UserInfoManager.getInstance().setGroupImg(user.userId, img_heat, null);
            } else {
                //个人
                UserInfoManager.getInstance().setUserImg(user.userId, img_heat, null);
            }
        }
    }

    /**
     * Callbacks from the child lists: backREsult confirms the current picks, and notifyDaTa
     * reports that hasSelect changed.
     */
    interface BackResult {

        void backREsult();

        void notifyDaTa();
    }

    /**
     * Has an effect only in multi-select: "单选" when nothing is picked, which leads a tap back to
     * single-select, and "完成" otherwise.
     */
    private void refreshTvRight() {
        if (isSelectMore) {
            if (hasSelect.size() < 1) {
                tvRight.setText("单选");
            } else {
                tvRight.setText("完成");
            }
        }
    }

    /**
     * Only showCurrentUser is reset; hasSelect and userId are static and keep their values until
     * the next initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        showCurrentUser = false;
    }

    /**
     * Records a share only for type "族淘惠", passing the login user id and extra; the response is
     * ignored and other types record nothing.
     */
    private void addShareRecord(String type) {
        if (type.equals("族淘惠")) {
            activityPresenter.addShareRecord(App.getLoginBean().getUserId(), "1", "102", "2", extra, new SimpleMyCallBack<ResponseData>() {
                @Override
                public void onNext(ResponseData data) {
                }

            });
        }
    }
}
