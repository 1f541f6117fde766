/*
 * Shows one group activity's details and lets the user sign up, cancel a sign-up or join the
 * activity's group, and lets the initiator edit or cancel the activity. initData reads activityId
 * and groupId from the host intent and asks the presenter for the details. The activityDetails
 * callback fills the views and caches the bean and initiatorId, which the click handlers set up in
 * initUI read later. It then requests the member list. Sign-up and cancel-sign-up results arrive
 * in baseResponseData, which reloads the details on success. An EventBus event with key 3025,
 * which showCancelActivityDialog posts, also reloads them.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.ActivityDetailsBean;
import com.jalnotro.helpservice.bean.message.ActivityInitiatMemberBean;
import com.jalnotro.helpservice.bean.message.ActivityListBean;
import com.jalnotro.helpservice.bean.message.ActivityPubilshBean;
import com.jalnotro.helpservice.bean.message.ActivityShareBean;
import com.jalnotro.helpservice.bean.message.ListDialogBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.imp.GroupActivityView;
import com.jalnotro.helpservice.module_group.presenter.GroupActivityPresenter;
import com.jalnotro.helpservice.module_user.util.VerifyUtil;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.GlideCircleTransform;
import com.jalnotro.helpservice.util.GlideRoundTransform;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.TimeUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动详情
 */
public class GroupActivityDetailsFragment extends BaseFragment<GroupActivityView, GroupActivityPresenter> implements GroupActivityView {

    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_cast)
    TextView tv_cast;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.btn_join)
    TextView btn_join;
    @BindView(R.id.img_initiator)
    ImageView img_initiator;
    @BindView(R.id.tv_initiator)
    TextView tv_initiator;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_group_member)
    TextView tv_group_member;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_group_member)
    LinearLayout ll_group_member;
    @BindView(R.id.tv_know)
    TextView tv_know;
    @BindView(R.id.ll_no_result)
    LinearLayout ll_no_result;
    /**
     * Filled only by showSetPhoneDialog; until then it is empty, and that empty value is what
     * btn_join sends with activitySignUp when no phone is required.
     */
    private String phone = "";

    /**
     * Read from the intent in initData, then replaced by the server's value in activityDetails;
     * every presenter call and every screen launched from here uses it.
     */
    String activityId = "";
    /**
     * Empty until details load; the ivRight menu returns early while it is empty, so the menu
     * cannot open before data arrives.
     */
    private String initiatorId = "";
    String groupId = "";
    /**
     * Null until the first successful details response; btn_join and ll_group_member check it
     * before use, and the menu checks it before reading joinStatus.
     */
    ActivityDetailsBean activityDetailsBean;
    /**
     * Shows at most five members, matching the five grid columns set in initUI.
     */
    GroupMenberListAdapter groupMenberListAdapter;
    /**
     * Kept as a field so the list dialog's own item listener can dismiss it.
     */
    AlertDialog dialogUtils;
    /**
     * Rebuilt on each ivRight tap; the item listener looks entries up by position, so the clicked
     * position maps to this exact build order.
     */
    List<ListDialogBean> list = new ArrayList<>();

    /**
     * The Bundle is empty; the activity and group ids come from the host intent in initData, not
     * from fragment arguments.
     */
    public static GroupActivityDetailsFragment newInstance() {
        Bundle args = new Bundle();
        GroupActivityDetailsFragment fragment = new GroupActivityDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_activity_details;
    }

    @Override
    public void initUI() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        RxView.clicks(ivBack).subscribe(aVoid -> finish());

        // throttleFirst passes only the first click in each one-second window, so a double tap
        // opens one menu instead of two.
        RxView.clicks(ivRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The list is a field that outlives each tap, so without clearing it items from
            // earlier taps would pile up.
            list.clear();
            if (TextUtils.isEmpty(initiatorId))
                return;
            // Menu ids: "1" report, shown to everyone; "3" edit and "4" cancel activity, initiator
            // only; "2" cancel sign-up, others with joinStatus "2" only; "5" closes. A
            // non-initiator with joinStatus "1" sees only report and close.
            list.add(new ListDialogBean("举报", getActivity().getResources().getColor(R.color.color_ff222222), "1", false));
            // Compares the activity's initiator with the logged-in user to choose the initiator
            // menu.
            if (initiatorId.equals(App.getLoginBean().getUserId())) {
                list.add(new ListDialogBean("重新编辑", getActivity().getResources().getColor(R.color.color_4F5FFF), "3", false));
                list.add(new ListDialogBean("取消活动", getActivity().getResources().getColor(R.color.color_EB5C34), "4", false));
            } else {
                if (activityDetailsBean != null && activityDetailsBean.joinStatus.equals("2"))
                    list.add(new ListDialogBean("取消报名", getActivity().getResources().getColor(R.color.color_ff222222), "2", false));
            }
            list.add(new ListDialogBean("取消", getActivity().getResources().getColor(R.color.color_ff222222), "5", true));
            dialogUtils = DialogUtils.showListDialog(getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The dialog is dismissed before dispatch; id "5" matches no branch below, so
                    // it only closes the menu.
                    dialogUtils.dismiss();
                    if(list.get(position).getId().equals("0")){
                        ShareUtils.shareToApp(getContext(),activityDetailsBean.title,activityDetailsBean.content,activityDetailsBean.activityImg,
                                activityDetailsBean.activityId, "群活动",groupId);
                    }
                    // Report and edit both hand activityId and groupId to the next screen.
                    if(list.get(position).getId().equals("1")){
                        startActivity(getFragmentIntent(393576).putExtra("activityId", activityId).putExtra("groupId", groupId));
                    }else if(list.get(position).getId().equals("2")){
                        showCancelSingUpDialog();
                    }else if(list.get(position).getId().equals("3")){
                        startActivity(getFragmentIntent(393561).putExtra("activityId", activityId).putExtra("groupId", groupId));
                    }else if(list.get(position).getId().equals("4")){
                        showCancelActivityDialog();
                    }
                }
            });
        });

        // Opens the member screen only after details have loaded and activityId is non-empty,
        // passing initiatorId along.
        RxView.clicks(ll_group_member).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (activityDetailsBean != null && !TextUtils.isEmpty(activityId))
                startActivity(getFragmentIntent(393568).putExtra("activityId", activityId).putExtra("initiatorId", initiatorId));
        });
        // Avatar and name both open the initiator's profile through the same intent with the
        // UserId extra.
        RxView.clicks(img_initiator).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> startActivity(getFragmentIntent(1795).putExtra("UserId", initiatorId)));
        RxView.clicks(tv_initiator).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> startActivity(getFragmentIntent(1795).putExtra("UserId", initiatorId)));
        // Checks run in order: not yet in the group (isExistGroup "1") shows the join prompt;
        // phone required (isNeedMobile "1") shows the phone dialog; otherwise sign-up is sent at
        // once. If both flags are "1", only the join prompt appears. If details have not loaded,
        // the bean is null and sign-up goes straight out.
        RxView.clicks(btn_join).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (activityDetailsBean != null && activityDetailsBean.isExistGroup.equals("1")) {
                showJionGroupDialog();
                return;
            }
            if (activityDetailsBean != null && activityDetailsBean.isNeedMobile.equals("1")) {
                showSetPhoneDialog();
                return;
            }
            // The loading view shown here is closed in baseResponseData or in onError.
            showDelayLoading("正在报名...", true);
            getPresenter().activitySignUp(App.getLoginBean().getUserId(), phone, activityId);
        });

        groupMenberListAdapter = new GroupMenberListAdapter();
        // Each grid item opens that member's profile, keyed by the item's userId.
        groupMenberListAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(getFragmentIntent(1795).putExtra("UserId", groupMenberListAdapter.getItem(position).userId));
        });
        mRecyclerView.setAdapter(groupMenberListAdapter);
    }

    @Override
    public void initData() {
        tvTitle.setText("活动详情");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.more_white);
        // The extras must be read before the details request, which needs activityId.
        activityId = getIntent().getStringExtra("activityId");
        groupId = getIntent().getStringExtra("groupId");
        getPresenter().activityDetails(App.getLoginBean().getUserId(), activityId);
    }

    @Override
    public GroupActivityPresenter createPresenter() {
        return new GroupActivityPresenter(getApp());
    }

    @Override
    public void activityDetails(ResponseData<ActivityDetailsBean> data) {
        // A success flag alone is not enough; a null payload falls to the error branch.
        if (data.isSuccess() && data.getData() != null) {
            ll_content.setVisibility(View.VISIBLE);
            activityDetailsBean = data.getData();
            // From here on the server's activityId replaces the intent value for every later
            // request.
            activityId = activityDetailsBean.activityId;
            initiatorId = activityDetailsBean.initiatorId;
            tv_title.setText(activityDetailsBean.title);
            tv_time.setText("时间:  " + TimeUtils.getMMDDHHmm(activityDetailsBean.activityDt));
            tv_cast.setText(activityDetailsBean.cost);
            tv_address.setText(activityDetailsBean.address);
            tv_intro.setText(activityDetailsBean.content);
            tv_initiator.setText(activityDetailsBean.initiator);
            // Only "2" hides and "1" shows the join button; any other value leaves its current
            // visibility unchanged.
            if (activityDetailsBean.joinStatus.equals("2")) {//已报名
                btn_join.setVisibility(View.GONE);
            } else if (activityDetailsBean.joinStatus.equals("1")) {//可报名
                btn_join.setVisibility(View.VISIBLE);
            }
            // The initiator avatar is cropped to a circle, with a placeholder until the image
            // loads; the cover gets rounded corners.
            Glide.with(context).load(activityDetailsBean.userHeadImg)
                    .centerCrop()
                    .bitmapTransform(new GlideCircleTransform(context))
                    .placeholder(R.drawable.touxiang_img)
                    .into(img_initiator);
            Glide.with(context).load(activityDetailsBean.activityImg)
                    .centerCrop()
                    .bitmapTransform(new GlideRoundTransform(App.getInstance(), 3))
                    .into(img_logo);
            // The member request is chained here so it uses the activityId just confirmed by the
            // server; it passes the literal arguments "1" and "500".
            getPresenter().activityInitiatMember(App.getLoginBean().getUserId(), activityId, "1", "500");
        } else {
            // On failure a non-empty message is toasted, and the exact text "活动不存在！" also reveals
            // the no-result view; ll_content keeps its layout visibility.
            if (!TextUtils.isEmpty(data.getMsg())) {
                ToastMaster.toast(data.getMsg());
                if ("活动不存在！".equals(data.getMsg()))
                    ll_no_result.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void activityInitiatMember(ResponseData<ActivityInitiatMemberBean> data) {
        if (data.isSuccess() && data.getData() != null) {
            List<ActivityInitiatMemberBean.DataBean> dataBeans = data.getData().data;
            // The count text uses the full list size while the grid gets at most five: with 8
            // members it reads "共8人" and shows the first five; with 3, all three.
            tv_group_member.setText("共" + dataBeans.size() + "人");
            if (dataBeans.size() > 5) {
                // subList returns a view backed by dataBeans, not a separate list.
                groupMenberListAdapter.setNewData(dataBeans.subList(0, 5));
            } else {
                groupMenberListAdapter.setNewData(dataBeans);
            }
        }
    }

    /**
     * Receives the results of activitySignUp and activityCancelSignUp sent from this class.
     */
    @Override
    public void baseResponseData(ResponseData data) {
        // Reloading on success refreshes joinStatus, so the join button and the cancel-sign-up
        // menu entry match the new state.
        if (data.isSuccess()) {
            getPresenter().activityDetails(App.getLoginBean().getUserId(), activityId);
        } else
            ToastMaster.toast(data.getMsg());
        // Runs after both branches, so the loading view closes whether or not the call succeeded.
        closeDelayLoading();
    }

    /**
     * Required by GroupActivityView; this screen makes none of these calls, so the method is
     * empty, as are the callbacks below it.
     */
    @Override
    public void activityInitiate(ResponseData<ActivityPubilshBean> data) {

    }

    @Override
    public void activityList(ResponseData<ActivityListBean> data) {

    }

    @Override
    public void activityShareActivity(ResponseData<ActivityShareBean> data) {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Closes any loading view left open by a request that failed before its result callback ran.
     */
    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
    }

    /**
     * Runs on the main thread because it drives a presenter call that updates views; only key 3025
     * triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (event.key == 3025) {
            getPresenter().activityDetails(App.getLoginBean().getUserId(), activityId);
        }
    }

    /**
     * app进入群组
     */
    private void jionGroup() {
        // "1" sends a join request directly and, on success, sets isExistGroup to "2" locally, so
        // the next btn_join tap goes on to the phone or sign-up step without a reload. "2", "3"
        // and "4" share one screen that receives the type, "5" and "7" each open their own, and
        // other values do nothing.
        if (activityDetailsBean.joinGroupType.equals("1")) {//1:审核后加入 走验证
            showDelayLoading("正在申请...", true);
            getPresenter().joinGroupByCheck(App.getLoginBean().getUserId(), activityDetailsBean.groupId, App.getLoginBean().getNickName() + "申请加入群组", new SimpleMyCallBack<ResponseData>() {
                @Override
                public void onNext(ResponseData responseData) {
                    if (responseData.isSuccess())
                        activityDetailsBean.isExistGroup = "2";
                    else
                        ToastMaster.toast(responseData.getMsg());
                    closeDelayLoading();
                }
            });
        } else if (activityDetailsBean.joinGroupType.equals("2") || activityDetailsBean.joinGroupType.equals("3") || activityDetailsBean.joinGroupType.equals("4")) {
            startActivity(getFragmentIntent(24585).putExtra("groupId", activityDetailsBean.groupId).putExtra("joinGroupType", activityDetailsBean.joinGroupType));
        } else if (activityDetailsBean.joinGroupType.equals("5")) {
            startActivity(getFragmentIntent(24592).putExtra("groupId", activityDetailsBean.groupId));
        } else if (activityDetailsBean.joinGroupType.equals("7")) {
            startActivity(getFragmentIntent(24593).putExtra("groupId", activityDetailsBean.groupId));
        }
    }

    /**
     * Binds each member's group alias and circular avatar into the grid cell.
     */
    public class GroupMenberListAdapter extends BaseQuickAdapter<ActivityInitiatMemberBean.DataBean, BaseViewHolder> {
        public GroupMenberListAdapter() {
            super(R.layout.item_group_member_grid);
        }

        @Override
        protected void convert(BaseViewHolder helper, ActivityInitiatMemberBean.DataBean item) {
            helper.setText(R.id.tv_name, item.getGroupAlias());
            // setGone with false hides the role badge and role text, so every member cell in this
            // grid looks the same.
            helper.setGone(R.id.img_groupRole, false);
            helper.setGone(R.id.tv_groupRole, false);
            ImageView headImg = helper.getView(R.id.img_heat);
            Glide.with(context).load(item.getHeadImg())
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang_img)
                    .into(headImg);
        }
    }

    /**
     * Outside touches do not close this dialog. The entry is stored in phone before validation; it
     * must be non-empty, exactly 11 characters long and pass VerifyUtil.accountVerify, so a
     * 10-character entry gets the invalid-number toast.
     */
    public void showSetPhoneDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_group_activity_set_phone, null);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).setView(view).create();
        dialog.setCanceledOnTouchOutside(false);
        EditText tv_phone = view.findViewById(R.id.tv_phone);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = tv_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMaster.toast("请输入您的手机号码");
                    return;
                }
                if (phone.length() == 11 && VerifyUtil.accountVerify(phone)) {
                    showDelayLoading("正在报名...", true);
                    getPresenter().activitySignUp(App.getLoginBean().getUserId(), phone, activityId);
                    // The dialog closes only after a valid number has been sent; the result comes
                    // back through baseResponseData.
                    dialog.cancel();
                    return;
                }
                ToastMaster.toast("请输入有效的手机号码");
            }
        });
        dialog.show();
    }

    /**
     * Confirmation sheet for withdrawing a sign-up; only the tvDelete button sends the request,
     * and its result reaches baseResponseData, which reloads the details.
     */
    public void showCancelSingUpDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_delete_select, null);
        Dialog dialog = DialogUtils.showBottomDialog(context, view);
        TextView tv_remind = (TextView) view.findViewById(R.id.tvRemind);
        tv_remind.setText("你确定要取消报名吗？");
        TextView tv_bottom = (TextView) view.findViewById(R.id.tvClose);
        tv_bottom.setText("取消");
        TextView tv_right = (TextView) view.findViewById(R.id.tvDelete);
        tv_right.setText("确定删除");
        RxView.clicks(view.findViewById(R.id.tvClose)).subscribe(aVoid -> {
            dialog.dismiss();
        });
        // Loading is shown before the request and the sheet is dismissed right after sending,
        // without waiting for the result.
        RxView.clicks(view.findViewById(R.id.tvDelete)).subscribe(aVoid -> {
            showDelayLoading("正在取消报名...", true);
            getPresenter().activityCancelSignUp(App.getLoginBean().getUserId(), activityId);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Unlike cancelling a sign-up, the result here is handled by an inline callback rather than
     * baseResponseData.
     */
    public void showCancelActivityDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_delete_select, null);
        Dialog dialog = DialogUtils.showBottomDialog(context, view);
        TextView tv_remind = (TextView) view.findViewById(R.id.tvRemind);
        tv_remind.setText("你确定要取消本次活动吗？");
        TextView tv_bottom = (TextView) view.findViewById(R.id.tvClose);
        tv_bottom.setText("取消");
        TextView tv_right = (TextView) view.findViewById(R.id.tvDelete);
        tv_right.setText("确定删除");
        RxView.clicks(view.findViewById(R.id.tvClose)).subscribe(aVoid -> {
            dialog.dismiss();
        });
        RxView.clicks(view.findViewById(R.id.tvDelete)).subscribe(aVoid -> {
            showDelayLoading("正在取消活动...", true);
            getPresenter().activityCancel(App.getLoginBean().getUserId(), activityId, new SimpleMyCallBack<ResponseData>() {
                @Override
                public void onNext(ResponseData responseData) {
                    // On success the screen finishes and event 3025 is posted so subscribers
                    // reload; on failure the server message is toasted and the screen stays open.
                    if (responseData.isSuccess()) {
                        finish();
                        EventBus.getDefault().post(new DataSynEvent<>(3025, ""));
                    } else
                        ToastMaster.toast(responseData.getMsg());
                    closeDelayLoading();
                }
            });
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Prompt shown when the user is not yet in the group; "去加入" runs jionGroup and then closes the
     * dialog.
     */
    public void showJionGroupDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_base, null);
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.dialog).setView(view).create();
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        Button btn_left = view.findViewById(R.id.btn_left);
        Button btn_right = view.findViewById(R.id.btn_right);
        tv_title.setText("你还未加入该群组");
        tv_content.setText("加入群组后才可以报名参加活动哦");
        btn_left.setText("取消");
        btn_right.setText("去加入");
        btn_left.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        btn_right.setTextColor(getContext().getResources().getColor(R.color.color_4F5FFF));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jionGroup reads activityDetailsBean; in this class this dialog is opened only
                // from btn_join after its non-null check.
                jionGroup();
                dialog.cancel();
            }
        });
        dialog.show();
    }

}
