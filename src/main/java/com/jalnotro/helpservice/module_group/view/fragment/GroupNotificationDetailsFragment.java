/*
 * Shows one group notification, taken from the hosting activity's "bean" extra, and lets the user
 * answer a pending group request. initData parses the notice's params JSON into the string fields.
 * It then maps auditStatus to either the two action buttons or a fixed status text, and starts
 * requests for the header user or group and for the group's base record. The click handlers wired
 * in initUI read those same fields, so they act on whatever initData filled in. A successful
 * answer swaps the buttons for a status line and posts a DataSynEvent, and two EventBus
 * subscriptions let other screens hide the edit button or set the status.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.bean.message.SystemNoticeByClassificationBean;
import com.jalnotro.helpservice.bean.message.UnreadSystemNoticeByClassificationBean;
import com.jalnotro.helpservice.db.bean.GroupBaseBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_group.bean.JoinTypeBean;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.message.NotificationListPresenter;
import com.jalnotro.helpservice.mvp.view.message.NotificationListView;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.UserInfoManager;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Results of every presenter call in this class arrive through the SimpleMyCallBack passed with
 * that call, not through the NotificationListView methods, most of which are left empty here.
 */
public class GroupNotificationDetailsFragment extends BaseFragment<NotificationListView, NotificationListPresenter> implements NotificationListView{

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Parcelable notice read in initData; a detailId of P10401 selects auditJoinGroup instead of
     * agreedJoin and switches the button and status wording.
     */
    SystemNoticeByClassificationBean.RowsBean bean;
    /**
     * Filled from the params JSON in initData, where optString yields an empty string for a
     * missing key; if the JSON cannot be parsed they all stay null.
     */
    String auditStatus,groupId,groupName,headImg,uuId,joinText,beInvitedUserId,userId,invitedUserId;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.ll_details)
    LinearLayout ll_details;
    @BindView(R.id.img_heat)
    ImageView img_heat;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_exation)
    TextView tv_exation;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.img_next)
    ImageView img_next;
    @BindView(R.id.btn_edit)
    Button btn_edit;
    @BindView(R.id.tvSexAge)
    TextView tvSexAge;
    @BindView(R.id.tvLevel)
    TextView tvLevel;

    @Override
    public NotificationListPresenter createPresenter() {
        // The presenter is built with the application object returned by getApp().
        return new NotificationListPresenter(getApp());
    }

    /**
     * The arguments bundle stays empty because initData reads the notice from getIntent(), so
     * callers must put "bean" on the activity intent rather than in the fragment arguments.
     */
    public static GroupNotificationDetailsFragment newInstance() {
        Bundle args = new Bundle();

        GroupNotificationDetailsFragment fragment = new GroupNotificationDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(v -> finish());

        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // double tap sends one refusal instead of two requests.
        RxView.clicks(tv_left).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // For detailId P10401 the refusal goes through auditJoinGroup with the logged-in user
            // id, group id and name, the applicant userId and uuId, and the flag "false".
            if (!TextUtils.isEmpty(bean.detailId) && bean.detailId.equals("P10401")){
                // The loading indicator opened here is closed at the end of onNext on both the
                // success and the failure branch.
                showDelayLoading("正在提交",true);
                getPresenter().auditJoinGroup(App.getLoginBean().getUserId(), groupId, groupName, "false",
                        userId, uuId, new SimpleMyCallBack<ResponseData>() {
                            @Override
                            public void onNext(ResponseData responseData) {
                                if (responseData.isSuccess()){
                                    ll_btn.setVisibility(View.GONE);
                                    tv_state.setVisibility(View.VISIBLE);
                                    tv_state.setText("已拒绝该申请");
                                    // The payload "3" is the same auditStatus value that initData
                                    // renders as rejected or ignored, so listeners receive the new
                                    // state in that encoding.
                                    EventBus.getDefault().post(new DataSynEvent<String>(3028,"3"));
                                }else {
                                    ToastMaster.toast(responseData.getMsg());
                                }
                                closeDelayLoading();
                            }
                        });
            }else {
                showDelayLoading("正在提交",true);
                // Any other detailId answers an invitation instead: agreedJoin takes the invited
                // user, the group and the inviting user, with "false" to refuse.
                getPresenter().agreedJoin(beInvitedUserId, groupId, invitedUserId, "false", new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData responseData) {
                        if (responseData.isSuccess()){
                            ll_btn.setVisibility(View.GONE);
                            tv_state.setVisibility(View.VISIBLE);
                            tv_state.setText("已拒绝该申请");
                            EventBus.getDefault().post(new DataSynEvent<String>(3028,"3"));
                        }else {
                            ToastMaster.toast(responseData.getMsg());
                        }
                        closeDelayLoading();
                    }
                });
            }
        });
        // Accepting first asks the server for the group's join type, without a loading indicator.
        // For example, joinGroupType "5" opens screen 24592 with the groupId, "7" opens screen
        // 24593, and no answer is sent from this handler in either case; any other or empty type
        // accepts directly.
        RxView.clicks(tv_right).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            getPresenter().queryJoinType(groupId, new SimpleMyCallBack<ResponseData<JoinTypeBean>>() {
                @Override
                public void onNext(ResponseData<JoinTypeBean> responseData) {
                    if (responseData.isSuccess()){
                        JoinTypeBean data = responseData.getData();
                        // TextUtils.isEmpty also covers a null joinGroupType, so the equals call
                        // after it never runs on null.
                        if (!TextUtils.isEmpty(data.joinGroupType) && data.joinGroupType.equals("5")){
                            startActivity(getFragmentIntent(24592).putExtra("groupId",groupId));
                        }else if (!TextUtils.isEmpty(data.joinGroupType) && data.joinGroupType.equals("7")){
                            startActivity(getFragmentIntent(24593).putExtra("groupId",groupId));
                        }else if (!TextUtils.isEmpty(bean.detailId) && bean.detailId.equals("P10401")){
                            // Same request as the refusal path, but with "true" so the application
                            // is approved.
                            showDelayLoading("正在提交",true);
                            getPresenter().auditJoinGroup(App.getLoginBean().getUserId(), groupId, groupName, "true",
                                    userId, uuId, new SimpleMyCallBack<ResponseData>() {
                                        @Override
                                        public void onNext(ResponseData responseData) {
                                            if (responseData.isSuccess()){
                                                ll_btn.setVisibility(View.GONE);
                                                tv_state.setVisibility(View.VISIBLE);
                                                tv_state.setText("已同意该申请");
                                                // Payload "2" matches the auditStatus value that
                                                // initData shows as agreed.
                                                EventBus.getDefault().post(new DataSynEvent<String>(3028,"2"));
                                            }else {
                                                ToastMaster.toast(responseData.getMsg());
                                            }
                                            closeDelayLoading();
                                        }
                                    });
                        }else {
                            showDelayLoading("正在提交",true);
                            // Accepts the invitation with the same ids as the refusal path and the
                            // flag "true".
                            getPresenter().agreedJoin(beInvitedUserId, groupId, invitedUserId, "true", new SimpleMyCallBack<ResponseData>() {
                                @Override
                                public void onNext(ResponseData responseData) {
                                    if (responseData.isSuccess()){
                                        ll_btn.setVisibility(View.GONE);
                                        tv_state.setVisibility(View.VISIBLE);
                                        tv_state.setText("已同意该申请");
                                        EventBus.getDefault().post(new DataSynEvent<String>(3028,"2"));
                                    }else {
                                        ToastMaster.toast(responseData.getMsg());
                                    }
                                    closeDelayLoading();
                                }
                            });
                        }
                    }else {
                        // A failed join-type lookup only shows the server message and leaves the
                        // buttons in place.
                        ToastMaster.toast(responseData.getMsg());
                    }
                }
            });
        });

        RxView.clicks(ll_details).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            // Opens screen 1795 for the same id used to fill the header. Nothing happens when it
            // is empty.
            String headerUserId = !TextUtils.isEmpty(invitedUserId) ? invitedUserId : userId;
            if (!TextUtils.isEmpty(headerUserId)){
                startActivity(getFragmentIntent(1795).putExtra("UserId",headerUserId));
            }
        });
        // The edit button is only visible after getGroupBase reports group status "6", and event
        // key 3037 hides it again; the screen 393555 is opened with the groupId and type "create".
        RxView.clicks(btn_edit).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            if (!TextUtils.isEmpty(groupId)){
                startActivity(getFragmentIntent(393555).putExtra("groupId",groupId)
                        .putExtra("type","create"));
            }
        });

    }

    @Override
    public void initData() {
        tvTitle.setText("群通知");
        // When the extra is missing, bean stays null and every view keeps its layout state.
        bean = getIntent().getParcelableExtra("bean");
        if (bean != null){
             try {
                 // The content line is shown only for a non-empty content string.
                 if (!TextUtils.isEmpty(bean.content)){
                     tv_content.setVisibility(View.VISIBLE);
                     tv_content.setText(bean.content);
                 }
                 // new JSONObject throws on null or malformed params, which jumps to the catch
                 // block before any field below is assigned.
                 JSONObject json = new JSONObject(bean.params);
                 auditStatus = json.optString("auditStatus");
                 groupId = json.optString("groupId");
                 groupName = json.optString("groupName");
                 headImg = json.optString("headImg");
                 uuId = json.optString("uuId");
                 beInvitedUserId = json.optString("beInvitedUserId");
                 invitedUserId = json.optString("invitedUserId");
                 userId = json.optString("userId");
                 joinText = json.optString("joinText");
                 // For example, joinText "hello" is shown as "附加消息：hello"; an empty joinText
                 // leaves the line hidden.
                 if (!TextUtils.isEmpty(joinText)){
                     tv_exation.setVisibility(View.VISIBLE);
                     tv_exation.setText("附加消息："+joinText);
                 }
                 // auditStatus "1" shows the action buttons, "2" through "5" each show one fixed
                 // status text, and any other value, including empty, changes neither.
                 if (auditStatus.equals("1")){
                     ll_btn.setVisibility(View.VISIBLE);
                     // The constant-first equals is null-safe, so a notice without detailId gets
                     // the reject/join labels.
                     if ("P10401".equals(bean.detailId)){
                         tv_left.setText("忽略");
                         tv_right.setText("同意");
                     }else {
                         tv_left.setText("拒绝");
                         tv_right.setText("加入");
                     }
                 }else if (auditStatus.equals("2")){
                     tv_state.setVisibility(View.VISIBLE);
                     tv_state.setText("已同意该申请");
                 }else if (auditStatus.equals("3")){
                     tv_state.setVisibility(View.VISIBLE);
                     // A status of "3" reads as ignored for P10401 notices and as rejected for all
                     // others.
                     if (!TextUtils.isEmpty(bean.detailId) && bean.detailId.equals("P10401")){
                         tv_state.setText("已忽略该申请");
                     }else {
                         tv_state.setText("已拒绝该申请");
                     }
                 }else if (auditStatus.equals("4")){
                     tv_state.setVisibility(View.VISIBLE);
                     tv_state.setText("待审核");
                 }else if (auditStatus.equals("5")){
                     tv_state.setVisibility(View.VISIBLE);
                     tv_state.setText("审核不通过");
                 }
                 // The header prefers invitedUserId, then userId, and otherwise falls back to the
                 // group or the title; the ll_details click uses the same order, so the opened
                 // profile matches the header.
                 if (!TextUtils.isEmpty(invitedUserId)){
                     img_next.setVisibility(View.VISIBLE);
                     // User info is requested with the logged-in user id as the second argument;
                     // the response fills the sex/age tag, level, name and avatar.
                     getPresenter().queryUserInfo(invitedUserId, App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<User>>() {
                         @Override
                         public void onNext(ResponseData<User> data) {
                             if (data.isSuccess()){
                                 if (data.getData() != null){
                                     // Only sex "1" gets the blue background and man icon; any
                                     // other value, including empty or null, gets the pink one.
                                     if ("1".equals(data.getData().sex)) {
                                         tvSexAge.setBackgroundResource(R.drawable.bg_9radius_0084ff_4ac3ff);
                                         // setCompoundDrawables draws each drawable within its
                                         // existing bounds, so the bounds must be set first or the
                                         // icon has no size.
                                         Drawable drawable0 = getContext().getResources().getDrawable(R.drawable.man);
                                         drawable0.setBounds(0, 0, drawable0.getIntrinsicWidth(), drawable0.getMinimumHeight());
                                         tvSexAge.setCompoundDrawables(drawable0, null, null, null);
                                     } else {
                                         tvSexAge.setBackgroundResource(R.drawable.bg_9radius_ff66ad_ff0078);
                                         Drawable drawable0 = getContext().getResources().getDrawable(R.drawable.women);
                                         drawable0.setBounds(0, 0, drawable0.getIntrinsicWidth(), drawable0.getMinimumHeight());
                                         tvSexAge.setCompoundDrawables(drawable0, null, null, null);
                                     }
                                     // For example, age "25" shows "25岁"; with an empty age the
                                     // tag keeps its background and icon but is not made visible
                                     // here.
                                     if (!TextUtils.isEmpty(data.getData().age)){
                                         tvSexAge.setVisibility(View.VISIBLE);
                                         tvSexAge.setText(data.getData().age+"岁");
                                     }
                                     if (!TextUtils.isEmpty(data.getData().currActiveLevel)){
                                         tvLevel.setVisibility(View.VISIBLE);
                                         // For example, currActiveLevel "3" is shown as "LV3".
                                         tvLevel.setText("LV"+data.getData().currActiveLevel);
                                     }
                                     // A note name set by the viewer takes precedence over the
                                     // user's nickname.
                                     if (!TextUtils.isEmpty(data.getData().getNoteName())){
                                         tv_name.setText(data.getData().getNoteName());
                                     }else {
                                         tv_name.setText(data.getData().getNickName());
                                     }
                                     // The avatar is cropped into a circle, with the placeholder
                                     // shown until the image loads.
                                     Glide.with(context).load(data.getData().headImg).centerCrop().bitmapTransform(new CropCircleTransformation(context))
                                             .placeholder(R.drawable.touxiang_img).into(img_heat);
                                 }
                             }
                         }
                     });
                 }else if (TextUtils.isEmpty(invitedUserId) && !TextUtils.isEmpty(userId)){
                     img_next.setVisibility(View.VISIBLE);
                     // Same rendering as the invitedUserId branch, using the applicant's userId
                     // instead.
                     getPresenter().queryUserInfo(userId, App.getLoginBean().getUserId(), new SimpleMyCallBack<ResponseData<User>>() {
                         @Override
                         public void onNext(ResponseData<User> data) {
                             if (data.isSuccess()){
                                 if (data.getData() != null){
                                     if ("1".equals(data.getData().sex)) {
                                         tvSexAge.setBackgroundResource(R.drawable.bg_9radius_0084ff_4ac3ff);
                                         Drawable drawable0 = getContext().getResources().getDrawable(R.drawable.man);
                                         drawable0.setBounds(0, 0, drawable0.getIntrinsicWidth(), drawable0.getMinimumHeight());
                                         tvSexAge.setCompoundDrawables(drawable0, null, null, null);
                                     } else {
                                         tvSexAge.setBackgroundResource(R.drawable.bg_9radius_ff66ad_ff0078);
                                         Drawable drawable0 = getContext().getResources().getDrawable(R.drawable.women);
                                         drawable0.setBounds(0, 0, drawable0.getIntrinsicWidth(), drawable0.getMinimumHeight());
                                         tvSexAge.setCompoundDrawables(drawable0, null, null, null);
                                     }
                                     if (!TextUtils.isEmpty(data.getData().age)){
                                         tvSexAge.setVisibility(View.VISIBLE);
                                         tvSexAge.setText(data.getData().age+"岁");
                                     }
                                     if (!TextUtils.isEmpty(data.getData().currActiveLevel)){
                                         tvLevel.setVisibility(View.VISIBLE);
                                         tvLevel.setText("LV"+data.getData().currActiveLevel);
                                     }
                                     if (!TextUtils.isEmpty(data.getData().getNoteName())){
                                         tv_name.setText(data.getData().getNoteName());
                                     }else {
                                         tv_name.setText(data.getData().getNickName());
                                     }
                                     Glide.with(context).load(data.getData().headImg).centerCrop().bitmapTransform(new CropCircleTransformation(context))
                                             .placeholder(R.drawable.touxiang_img).into(img_heat);
                                 }
                             }
                         }
                     });
                 }else {
                     // With neither user id, the header shows the group's image and name via
                     // UserInfoManager, or just the notice title when there is no groupId either.
                     if (!TextUtils.isEmpty(groupId)){
                         UserInfoManager.getInstance().setGroupImg(groupId, img_heat, tv_name);
                     }else {
                         tv_name.setText(bean.title);
                     }
                 }
                 if (!TextUtils.isEmpty(groupId)){
                     // The edit button appears only when the request succeeds, the response status
                     // is "0", data is present and the group status is "6"; any other result
                     // leaves it as it was.
                     getPresenter().getGroupBase(groupId, new SimpleMyCallBack<ResponseData<GroupBaseBean>>() {
                         @Override
                         public void onNext(ResponseData<GroupBaseBean> data) {
                             if (data.isSuccess() && data.getStatus().equals("0") && data.getData() != null){
                                 GroupBaseBean data1 = data.getData();
                                 if (!TextUtils.isEmpty(data1.status) && data1.status.equals("6")){
                                     btn_edit.setVisibility(View.VISIBLE);
                                 }
                             }
                         }
                     });
                 }
            }catch (Exception e){
                 // Any exception in the block above, not only a JSON error, ends here with the
                 // notice title as the only text set.
                 tv_name.setText(bean.title);
             }
        }
    }

    /**
     * Delivered on the main thread because it touches views; key 3037 hides the edit button and
     * every other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent message) {
        switch (message.key) {
            case 3037:
                btn_edit.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * After a successful join elsewhere, the buttons are hidden; data "付费入群" shows the agreed
     * status, and any other value shows "待审核" until an approval happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent message) {
        switch (message.key) {
            case GroupDataSynEvent.Group_add_sul:
                if (message.data.toString().equals("付费入群")){
                    ll_btn.setVisibility(View.GONE);
                    tv_state.setVisibility(View.VISIBLE);
                    tv_state.setText("已同意该申请");
                }else {
                    ll_btn.setVisibility(View.GONE);
                    tv_state.setVisibility(View.VISIBLE);
                    tv_state.setText("待审核");
                }
                break;
        }
    }

    @Override
    public int getRootViewId() {
        // Layout inflated by BaseFragment for this screen.
        return R.layout.fragment_group_notification_details;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Closes the loading indicator opened by the submit handlers, whose own callbacks close it
        // only from onNext.
        closeDelayLoading();
    }

    @Override
    public void showProgress() {

    }

    /**
     * Left empty: this screen shows a single notice and does not load notice lists.
     */
    @Override
    public void querySystemNoticeByClassification(ResponseData<SystemNoticeByClassificationBean> data) {

    }

    @Override
    public void queryUnreadSystemNoticeByClassification(ResponseListData<UnreadSystemNoticeByClassificationBean> data) {

    }
}
