/*
 * Shows one group's profile page. initData reads the group id and the mode from the host intent
 * and asks GroupInfoPresenter for the group's data. queryNewGroupDataResult keeps the returned
 * GroupNewDataBean, and showData fills the header, the image banner, the member grid, the dymc
 * grid and four ratio rings from it. The click handlers set up in initUI read the stored bean,
 * groupId, type and groupRole at tap time, so what they do depends on the latest load. EventBus
 * keys 3021 and 3022 reload the data or close the screen.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.message.AddressbookBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.GroupDataBean;
import com.jalnotro.helpservice.module_group.bean.GroupMemberListBean;
import com.jalnotro.helpservice.module_group.bean.GroupNewDataBean;
import com.jalnotro.helpservice.module_group.imp.GroupInfoView;
import com.jalnotro.helpservice.module_group.presenter.GroupInfoPresenter;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DistanceUtil;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.RoundProgressBar;
import com.jalnotro.helpservice.view.filter.util.DpUtils;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 群资料
 */
public class GroupDataFragment extends BaseFragment<GroupInfoView, GroupInfoPresenter> implements GroupInfoView {
    /**
     * Joins the indicator and viewPager into one banner. It is created in initData, so it is null
     * while initUI runs.
     */
    private BannerComponent bannerComponent;
    @BindView(R.id.fragment_tabmain_indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.fragment_tabmain_viewPager)
    ViewPager viewPager;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.tv_ageperson)
    TextView tv_ageperson;
    @BindView(R.id.tv_active_num)
    TextView tv_active_num;
    @BindView(R.id.tv_native_num)
    TextView tv_native_num;
    @BindView(R.id.tv_women_num)
    TextView tv_women_num;
    @BindView(R.id.tv_native)
    TextView tv_native;
    @BindView(R.id.tv_ageperson_num)
    TextView tv_ageperson_num;
    @BindView(R.id.roundProgressBar_active)
    RoundProgressBar roundProgressBar_active;
    @BindView(R.id.roundProgressBar_native)
    RoundProgressBar roundProgressBar_native;
    @BindView(R.id.roundProgressBar_women)
    RoundProgressBar roundProgressBar_women;
    @BindView(R.id.roundProgressBar_ageperson)
    RoundProgressBar roundProgressBar_ageperson;
    @BindView(R.id.llNext)
    LinearLayout llNext;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.ll_showConten)
    LinearLayout ll_showConten;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.tvDistrictMark)
    TextView tvDistrictMark;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_group_id)
    TextView tv_group_id;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tv_group_member)
    TextView tv_group_member;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerView_dymc)
    RecyclerView mRecyclerView_dymc;
    @BindView(R.id.ll_group_member)
    LinearLayout ll_group_member;
    @BindView(R.id.ll_group_info)
    LinearLayout ll_group_info;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.tvWomen)
    TextView tvWomen;
    @BindView(R.id.tvActive)
    TextView tvActive;
    @BindView(R.id.ll_group_member_dymc)
    LinearLayout llGroupMemberDymc;
    /**
     * Created in initData and used only by MyAdapter.getViewForTab to build tab views.
     */
    private LayoutInflater inflate;
    /**
     * Image URLs for the banner pages. showData replaces the whole list with item.getHeadImg(),
     * and MyAdapter reads it for both the page count and each page's image.
     */
    private List<String> images = new ArrayList<>();
    MyAdapter adapter;
    /**
     * Stays null when no user is logged in at initData; the group query is still sent with that
     * null.
     */
    private String currentUserId;
    /**
     * Replaced by the intent's "groupId" extra in initData. It goes into every screen this
     * fragment opens and into each reload on event 3021.
     */
    private String groupId = "";
    private String title = "";
    /**
     * The value "create" puts the page in creation mode: tvRight cancels the creation instead of
     * editing, and showData hides tvRight and the bottom button.
     */
    private String type = "";
    /**
     * The current user's role in the group, taken from each load. showData and the member click
     * handler compare it with "0", "2" and "3".
     */
    private String groupRole = "";
    public String isPublic = "1";
    /**
     * This field is static, so every instance shares it, and showData overwrites it with the join
     * type of the last loaded group.
     */
    public static String joinGroupType = "1";
    /**
     * The last group that loaded successfully. It is null until queryNewGroupDataResult succeeds,
     * and the direct-join callback sets isJoin to 2 on it in place.
     */
    GroupNewDataBean groupNewDataBean;

    /**
     * Attaches an empty arguments bundle. The group id is not passed here; initData reads it from
     * the host activity's intent instead.
     */
    public static GroupDataFragment newInstance() {
        Bundle bundle = new Bundle();
        GroupDataFragment fragment = new GroupDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_data;
    }

    /**
     * Only wires listeners and reads no data, so every handler picks up field values when it
     * fires. The API 23 target matters because View.setOnScrollChangeListener exists only from
     * that level.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        RxView.clicks(tvRight).subscribe(aVoid -> {
            // Each action is gated by App.isGoLogin; when it returns false, the tap does nothing
            // here.
            if (App.isGoLogin(context)) {
                // In creation mode this cancels the pending group, and the outcome arrives in
                // cancelGroupCreateResult. Otherwise it opens the screen for 393555 with groupId
                // and type, the same screen the bottom button uses to re-edit a rejected group.
                if (!TextUtils.isEmpty(type) && type.equals("create")) {
                    getPresenter().cancelGroupCreate(App.getLoginBean().getUserId(), groupNewDataBean.getGroupId());
                } else {
                    startActivity(getFragmentIntent(393555).putExtra("groupId", groupId).putExtra("type", type));
                }
            }
        });
        RxView.clicks(ll_group_member).subscribe(aVoid -> {
            if (App.isGoLogin(context)) {
                startActivity(getFragmentIntent(393554).putExtra("groupId", groupId).putExtra("groupRole", groupRole));
            }
        });
        RxView.clicks(llGroupMemberDymc).subscribe(aVoid -> {
            if (App.isGoLogin(context)) {
                startActivity(getFragmentIntent(393587).putExtra("groupId", groupId));
            }
        });
        // A finger lift anywhere on the dymc grid is turned into a click on llGroupMemberDymc,
        // which opens the full list. Returning false still passes the event on to the
        // RecyclerView.
        mRecyclerView_dymc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    llGroupMemberDymc.performClick();
                }
                return false;
            }
        });
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 120 px of scroll the title bar turns opaque white with a dark back icon and
                // dark text; at 120 or less it goes back to the transparent background with white
                // icon and text. For example, scrollY 121 gives the white bar and 120 gives the
                // transparent one.
                if (scrollY > 120) {
                    ll_title.setBackgroundColor(getApp().getResources().getColor(R.color.white));
                    ivBack.setImageResource(R.drawable.back_black);
                    tvRight.setTextColor(getApp().getResources().getColor(R.color.black));
                    tvTitle.setTextColor(getApp().getResources().getColor(R.color.black));
                } else {
                    ll_title.setBackgroundColor(getApp().getResources().getColor(R.color.color_00ffffff));
                    ivBack.setImageResource(R.drawable.back_white);
                    tvRight.setTextColor(getApp().getResources().getColor(R.color.white));
                    tvTitle.setTextColor(getApp().getResources().getColor(R.color.white));
                }

            }
        });
        // The checks run in a fixed order. Status "6" is tested first, so a rejected group always
        // goes to re-editing whatever its isJoin is. Then isJoin 2 opens the RongIM group chat,
        // isJoin 3 does nothing, and any other isJoin starts a join.
        RxView.clicks(llNext).subscribe(aVoid -> {
            if (App.isGoLogin(getActivity())) {
                if (groupNewDataBean.getGroupStatus().equals("6")) {//审核不通过
                    //再次编辑
                    if (App.isGoLogin(context)) {
                        startActivity(getFragmentIntent(393555).putExtra("groupId", groupId).putExtra("type", type));
                    }
                } else if (groupNewDataBean.getIsJoin() == 2) {
                    RongIM.getInstance().startGroupChat(getActivity(), groupNewDataBean.getGroupId(), groupNewDataBean.getGroupName());
                } else if (groupNewDataBean.getIsJoin() == 3) {//已申请
                } else {//申请入群
                    // The join flow depends on the bean's own joinGroupType, not on the static
                    // field. "1" joins at once through the presenter; "2", "3" and "4" open the
                    // screen for 24585 with the type passed along; "5" opens 24592; "7" opens
                    // 24593. No other value leads to any action.
                    if (groupNewDataBean.joinGroupType.equals("1")) {//直接进入
                        getPresenter().joinGroupByCheck(groupNewDataBean.groupId, App.getLoginBean().getUserId(),
                                App.getLoginBean().getNickName() + "申请加入群组", new SimpleMyCallBack<ResponseData>() {
                                    @Override
                                    public void onNext(ResponseData responseData) {
                                        // On success the page is updated locally, without a
                                        // reload. The bean is marked as joined and the button is
                                        // relabelled, so the next tap opens the group chat. A
                                        // failure shows the server message and leaves the button
                                        // as it was.
                                        if (responseData.isSuccess()) {//提交成功
                                            groupNewDataBean.setIsJoin(2);
                                            tvNext.setText("群聊");
                                            tvNext.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                        } else {
                                            ToastMaster.toast(responseData.getMsg());
                                        }
                                    }
                                });
                    } else if (groupNewDataBean.joinGroupType.equals("2") || groupNewDataBean.joinGroupType.equals("3")
                            || groupNewDataBean.joinGroupType.equals("4")) { //审批
                        startActivity(getFragmentIntent(24585)
                                .putExtra("groupId", groupNewDataBean.groupId).putExtra("joinGroupType", groupNewDataBean.joinGroupType));
                    } else if (groupNewDataBean.joinGroupType.equals("5")) {//邀请码
                        startActivity(getFragmentIntent(24592).putExtra("groupId", groupNewDataBean.groupId));
                    } else if (groupNewDataBean.joinGroupType.equals("7")) {//密码进群
                        startActivity(getFragmentIntent(24593).putExtra("groupId", groupNewDataBean.groupId));
                    } else if (groupNewDataBean.getGroupStatus().equals("6")) {// 审核不通过
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Left empty: this class only issues queryNewGroupData and cancelGroupCreate, so the other
     * GroupInfoView results are not used here.
     */
    @Override
    public void queryGroupData(ResponseData<GroupDataBean> responseData) {

    }

    @Override
    public void queryFriends(ResponseData<AddressbookBean> responseData) {

    }

    @Override
    public void queryNewGroupDataResult(ResponseData<GroupNewDataBean> responseData) {
        // Only a successful response that carries data replaces the bean and redraws. A failure
        // shows the server message and leaves the earlier bean and views as they are, which
        // matters after a refresh through event 3021.
        if (responseData.isSuccess() && responseData.getData() != null) {
            groupNewDataBean = responseData.getData();
            showData(groupNewDataBean);
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void cancelGroupCreateResult(ResponseData responseData) {
        // Posts key 3022 before finishing. onDataSynEvent treats that same key as a request to
        // close.
        if (responseData.isSuccess()) {
            EventBus.getDefault().post(new DataSynEvent<String>(3022, ""));
            finish();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
    }

    @Override
    public void groupMemberList(ResponseData<GroupMemberListBean> responseData) {

    }

    @Override
    public void initData() {
        // A guest leaves currentUserId null, and the query below still goes out with it.
        if (App.getLoginBean() != null) {
            currentUserId = App.getLoginBean().getUserId();
        }
        inflate = LayoutInflater.from(getContext());
        bannerComponent = new BannerComponent(indicator, viewPager, true);
        // Five columns match the five member cells at most that showData builds.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mRecyclerView_dymc.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new MyAdapter();
        // The adapter is attached before any data arrives, so the banner starts with zero pages
        // from the initial empty list.
        bannerComponent.setAdapter(adapter);
        // Pages change every 3000 ms. showData stops auto-play again when fewer than two images
        // arrive.
        bannerComponent.setAutoPlayTime(3000);
        bannerComponent.startAutoPlay();
        // A placeholder title that showData replaces with the group name.
        tvTitle.setText("群名称");
        // A missing extra puts null here in place of the "" default.
        groupId = getIntent().getStringExtra("groupId");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        // The answer reaches queryNewGroupDataResult, and a failure reaches onError.
        getPresenter().queryNewGroupData(currentUserId, groupId);
    }

    @Override
    public GroupInfoPresenter createPresenter() {
        return new GroupInfoPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * Only closes the delayed loading indicator; no message is shown and no retry is made.
     */
    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
    }

    /**
     * Runs on the main thread because it can redraw views through the reload. Key 3021 reloads
     * with the ids stored by initData, key 3022 closes the screen, and other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent dataSynEvent) {
        switch (dataSynEvent.key) {
            case 3021://刷新接口
                getPresenter().queryNewGroupData(currentUserId, groupId);
                break;
            case 3022://返回首页
                finish();
                break;
        }

    }

    /**
     * Sets views in a fixed order, and later steps override earlier ones. Views that are only set
     * under a condition (tvDistrictMark, tvAddress, tvRemind, tvRight) keep their earlier state
     * when a later load skips them.
     */
    public void showData(GroupNewDataBean item) {
        if (item != null) {
            ll_showConten.setVisibility(View.VISIBLE);
            llNext.setVisibility(View.VISIBLE);
        }
        groupRole = item.getGroupRole();
        // Writes the shared static field, so every instance sees this group's join type.
        joinGroupType = item.getJoinGroupType();
        tv_group_name.setText(item.getGroupName());
        tvTitle.setText(item.getGroupName());
        tv_group_id.setText("群号：" + item.getGroupNo());
        tv_group_member.setText("共" + item.getGroupMemberNum() + "人");
        tvSign.setText(item.getDiscription());
        tvType.setText(item.getGroupTypeName());
        // District marks "1" to "4" become the nationwide, province, same-city and local labels.
        // Any other value leaves the earlier text.
        if (item.getDistrictMark().equals("1")) {
            tvDistrictMark.setText("全国");
        } else if (item.getDistrictMark().equals("2")) {
            tvDistrictMark.setText("全省");
        } else if (item.getDistrictMark().equals("3")) {
            tvDistrictMark.setText("同城");
        } else if (item.getDistrictMark().equals("4")) {
            tvDistrictMark.setText("本地");
        }
        // The address is only written inside the try, together with the distance in km. If
        // DistanceUtil.toKm throws, the address is not shown at all.
        if (!TextUtils.isEmpty(item.getDistance())) {
            try {
                String distant = DistanceUtil.toKm(item.getDistance());
                tvAddress.setText(item.getAddress() + "  " + distant);
            } catch (Exception e) {
            }
        }
        // The reminder is shown only when the prompt is non-empty. It is never hidden here, so it
        // stays visible after a later load that has no prompt.
        if (item.getPrompt() != null && !item.getPrompt().equals("")) {
            tvRemind.setText(item.getPrompt());
            tvRemind.setVisibility(View.VISIBLE);
        }
        // isJoin 3 gives the greyed "applied" button, 2 gives the group-chat button, and 1 gives
        // the join button with an add icon. Other values leave the earlier label.
        if (item.getIsJoin() == 3) {//已申请
            tvNext.setText("已申请");
            tvNext.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            llNext.setBackgroundResource(R.drawable.btn_user_unselect);
        } else if (item.getIsJoin() == 2) {
            tvNext.setText("群聊");
            tvNext.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            llNext.setBackgroundResource(R.drawable.bottom_next);
        } else if (item.getIsJoin() == 1) {
            tvNext.setText("申请入群");
            Drawable drawable = context.getResources().getDrawable(R.drawable.group_add);// 获取图片
            tvNext.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            llNext.setBackgroundResource(R.drawable.bottom_next);
        }
        // The status "6" block below runs after this one. For a rejected group it shows tvRight
        // and llNext again, even in creation mode.
        if (!TextUtils.isEmpty(type) && type.equals("create")) {
            tvRight.setVisibility(View.INVISIBLE);
            llNext.setVisibility(View.GONE);
        } else {
            if (groupRole.equals("2") || groupRole.equals("3")) {//群主或者管理员
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("编辑");
            }
        }
        // The banner pages are rebuilt from the new list. Auto-play runs only with two or more
        // images: zero or one image stops it.
        images = item.getHeadImg();
        adapter.notifyDataSetChanged();
        if (images.size() != 0 && images.size() != 1) {
            bannerComponent.startAutoPlay();
        } else {
            bannerComponent.stopAutoPlay();
        }

        // In this switch only status "5", which greys the reminder, and "6" change anything.
        // Status "6" shows the cancel-creation action, hides the content and turns the button into
        // re-edit.
        switch (item.getGroupStatus()) {
            case "1":
                break;
            case "2":
                break;
            case "3":
                break;
            case "4":
                break;
            case "5":
                tvRemind.setTextColor(context.getResources().getColor(R.color.color_666666));
                break;
            case "6"://审核未通过
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("取消创建");
                ll_showConten.setVisibility(View.GONE);
                tvNext.setText("重新编辑");
                tvNext.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                llNext.setVisibility(View.VISIBLE);
                llNext.setBackgroundResource(R.drawable.bottom_next);
                break;

            default:
                break;
        }
        // A second switch on the same status. Status "1" hides both the bottom button and the
        // content block and greys the reminder.
        switch (item.getGroupStatus()) {
            case "-1":
                break;
            case "0":
                break;
            case "1":
                llNext.setVisibility(View.GONE);
                ll_showConten.setVisibility(View.GONE);
                tvRemind.setTextColor(context.getResources().getColor(R.color.color_666666));
                break;
            case "2":
                break;
            case "3":
                break;
            default:
                break;
        }
        if (item.getGroupMembers() != null) {
            //用户角色 0普通用户 2管理员 3群主
            List<GroupNewDataBean.GroupMembersBean> datas = item.getGroupMembers();
            // For any role other than "0", the first four members are kept and an invite cell
            // marked by groupRole "邀请" is added after them, so there are at most five cells.
            // Ordinary members get up to five real members. For example, an admin in a group of 7
            // sees 4 members plus the invite cell.
            if (!groupRole.equals("0")) {//不是普通群成员
                if (datas.size() > 4) {
                    datas = datas.subList(0, 4);
                }
                GroupNewDataBean.GroupMembersBean groupMembersBean = new GroupNewDataBean.GroupMembersBean();
                groupMembersBean.setGroupRole("邀请");
                groupMembersBean.setGroupAlias("邀请");
                groupMembersBean.setHeadImg("");
                groupMembersBean.setUserId("");
                datas.add(groupMembersBean);

            } else {
                if (datas.size() > 5) {
                    datas = datas.subList(0, 5);
                }
            }
            // A new adapter is built on each load. The invite cell opens the screen for 393571; a
            // member opens the screen for 1795 with their UserId, and groupId is passed only when
            // the viewer is owner or admin.
            GroupMenberListAdapter memberListAdapter = new GroupMenberListAdapter();
            memberListAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (memberListAdapter.getItem(position).getGroupRole().equals("邀请")) {
                    if (App.isGoLogin(context)) {
                        startActivity(getFragmentIntent(393571).putExtra("groupId", groupId));
                    }
                } else {
                    if (App.isGoLogin(context)) {
                        if (groupRole.equals("3") || groupRole.equals("2")) {
                            startActivity(getFragmentIntent(1795).putExtra("UserId", memberListAdapter.getItem(position).getUserId()).putExtra("groupId", groupId));
                        } else {
                            startActivity(getFragmentIntent(1795).putExtra("UserId", memberListAdapter.getItem(position).getUserId()).putExtra("groupId", ""));
                        }
                    }

                }

            });
            mRecyclerView.setAdapter(memberListAdapter);
            memberListAdapter.setNewData(datas);
        }
//        动游mc
        if (item.getDymc() != null && item.getDymc().size() != 0) {
            // At most the first three dymc items are shown. A null or empty list shows tvEmpty
            // instead.
            List<GroupNewDataBean.DymcBean> dymc_datas = item.getDymc();
            if (dymc_datas.size() > 3) {
                dymc_datas = dymc_datas.subList(0, 3);
            }
            GroupMenberDymcListAdapter groupMenberDymcListAdapter = new GroupMenberDymcListAdapter();
            groupMenberDymcListAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (App.isGoLogin(context)) {
                    startActivity(getFragmentIntent(1793).putExtra("dymcId", groupMenberDymcListAdapter.getData().get(position).getDymcId()));
                }
            });
            mRecyclerView_dymc.setAdapter(groupMenberDymcListAdapter);
            groupMenberDymcListAdapter.setNewData(dymc_datas);
            tvEmpty.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }

        // The counts are built into strings. A null cityPersonNum leaves both native-count views
        // unchanged.
        tv_active_num.setText("" + item.getActivePersonNum().getActiveNum());
        if (item.getCityPersonNum() != null) {
            tv_native_num.setText("" + item.getCityPersonNum().getCityNum());
        }
        tv_women_num.setText("" + item.getFemalePersonNum().getFemaleNum());
        // An empty age count shows "0" in the number view. An empty age label falls back to the
        // "00后" label below.
        if (!TextUtils.isEmpty(item.getAgePersonNum().getAgeNum())) {
            tv_ageperson_num.setText(item.getAgePersonNum().getAgeNum());
        } else {
            tv_ageperson_num.setText("0");
        }
        if (item.getCityPersonNum() != null && !TextUtils.isEmpty(item.getCityPersonNum().getCity())) {
            tv_native.setText(item.getCityPersonNum().getCity() + " " + item.getCityPersonNum().getCityNum() + "人");
        } else if (item.getCityPersonNum() != null) {
            tv_native.setText("本地" + " " + item.getCityPersonNum().getCityNum() + "人");
        }
        if (TextUtils.isEmpty(item.getAgePersonNum().getAge())) {
            tv_ageperson.setText("00后" + " " + item.getAgePersonNum().getAgeNum() + "人");
        } else {
            tv_ageperson.setText(item.getAgePersonNum().getAge() + "后" + " " + item.getAgePersonNum().getAgeNum() + "人");
        }

        tvActive.setText("活跃人数" + " " + item.getActivePersonNum().getActiveNum() + "人");
        tvWomen.setText("女生" + " " + item.getFemalePersonNum().getFemaleNum() + "人");
        // Each ratio comes as text like "35%". Removing "%" leaves "35", which becomes 35. A null,
        // empty or decimal value such as "35.5%" throws, and the ring stays at 0.
        int roundProgressBar_active_g = 0;
        try {
            roundProgressBar_active_g = Integer.parseInt(item.getActivePersonNum().getActiveRatio().replace("%", ""));
        } catch (Exception e) {
        }
        int roundProgressBar_native_g = 0;
        try {
            roundProgressBar_native_g = Integer.parseInt(item.getCityPersonNum().getCityRatio().replace("%", ""));
        } catch (Exception e) {
        }
        int roundProgressBar_women_g = 0;
        try {
            roundProgressBar_women_g = Integer.parseInt(item.getFemalePersonNum().getFemaleRatio().replace("%", ""));
        } catch (Exception e) {
        }
        int roundProgressBar_ageperson_g = 0;
        try {
            roundProgressBar_ageperson_g = Integer.parseInt(item.getAgePersonNum().getAgeRatio().replace("%", ""));
        } catch (Exception e) {
        }
        roundProgressBar_active.setProgress(roundProgressBar_active_g);
        roundProgressBar_native.setProgress(roundProgressBar_native_g);
        roundProgressBar_women.setProgress(roundProgressBar_women_g);
        roundProgressBar_ageperson.setProgress(roundProgressBar_ageperson_g);

    }

    /**
     * Draws one member cell with a circular avatar. Role "3" shows the owner badge, role "2" the
     * admin badge on a blue background, and the invite cell shows its own icon and a blue name
     * with both badges hidden.
     */
    public class GroupMenberListAdapter extends BaseQuickAdapter<GroupNewDataBean.GroupMembersBean, BaseViewHolder> {

        public GroupMenberListAdapter() {
            super(R.layout.item_group_member_grid);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupNewDataBean.GroupMembersBean item) {
            helper.setText(R.id.tv_name, item.getGroupAlias());
            ImageView iv_url = (ImageView) helper.getView(R.id.img_heat);
            Glide.with(context).load(item.getHeadImg()).centerCrop().bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.mipmap.group_list_img_gray).into(iv_url);
            if (!TextUtils.isEmpty(item.getGroupRole()) && item.getGroupRole().equals("3")) {
                helper.setText(R.id.tv_groupRole, "群主");
                // In BaseViewHolder.setGone the boolean means visible, so true shows the badge.
                helper.setGone(R.id.tv_groupRole, true);
            } else if (!TextUtils.isEmpty(item.getGroupRole()) && item.getGroupRole().equals("2")) {
                helper.setText(R.id.tv_groupRole, "管理员");
                helper.setGone(R.id.tv_groupRole, true);
                helper.setBackgroundRes(R.id.tv_groupRole, R.drawable.bg_7radius_7481ff);
            } else if (!TextUtils.isEmpty(item.getGroupRole()) && item.getGroupRole().equals("邀请")) {
                // This second load targets the same ImageView and replaces the member avatar
                // requested just above.
                Glide.with(context).load(R.drawable.common_tjyh).centerCrop().bitmapTransform(new CropCircleTransformation(context))
                        .placeholder(R.mipmap.group_list_img_gray).into(iv_url);
                helper.setTextColor(R.id.tv_name, getActivity().getResources().getColor(R.color.color_4F5FFF));
                helper.setGone(R.id.tv_groupRole, false);
                helper.setGone(R.id.img_groupRole, false);
            } else {
                helper.setGone(R.id.tv_groupRole, false);
                helper.setGone(R.id.img_groupRole, false);
            }

        }
    }

    /**
     * Draws each dymc cover with 10 dp rounded corners. An attachType of "2" shows the
     * ivAttachType marker.
     */
    public class GroupMenberDymcListAdapter extends BaseQuickAdapter<GroupNewDataBean.DymcBean, BaseViewHolder> {

        public GroupMenberDymcListAdapter() {
            super(R.layout.item_group_member_dymc_grid);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupNewDataBean.DymcBean item) {
            ImageView iv_url = (ImageView) helper.getView(R.id.ivLogo);
            Glide.with(context).load(item.getImagePath()).centerCrop()
                    .placeholder(R.mipmap.group_list_img_gray)
                    .bitmapTransform(new RoundedCornersTransformation(mContext, DpUtils.dip2px(mContext, 10), 0, RoundedCornersTransformation.CornerType.ALL)).into(iv_url);
            if (item.getAttachType().equals("2")) {
                helper.setGone(R.id.ivAttachType, true);
            }
        }
    }


    /**
     * Banner adapter that reads the images field. Tab views are inflated once from tab_guide, and
     * each page is an ImageView that stretches its image with FIT_XY.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.tab_guide, container, false);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = new ImageView(getContext());
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ((ImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // Runs for each reused or new page, so a recycled view always gets the image for its
            // current position.
            Glide.with(context).load(images.get(position)).into((ImageView) convertView);
            return convertView;
        }

        @Override
        public int getItemPosition(Object object) {
            /**
             * 这是ViewPager适配器的特点,有两个值 POSITION_NONE，POSITION_UNCHANGED，默认就是POSITION_UNCHANGED，
             * 表示数据没变化不用更新.notifyDataChange的时候重新调用getViewForPage
             */
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            // The page count follows images, so an empty list shows no pages and getViewForPage is
            // never asked for one.
            return images.size();
        }
    }
}
