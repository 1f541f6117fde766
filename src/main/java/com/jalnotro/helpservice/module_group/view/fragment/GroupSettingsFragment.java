/*
 * Runs the group chat settings screen: it shows the group's details, lets the user pin the chat or
 * mute it, clear history, leave or dissolve the group, and change the cover, and opens related
 * screens. initData reads groupId, title and conversation type from the host intent and starts
 * three loads: group details through the presenter, notification status through the presenter, and
 * the pin state from RongIM. The presenter answers through the view callbacks. echoGroupData
 * stores groupDetailsBean and calls showData, which fills the views and copies groupRole, isPublic
 * and joinGroupType into fields. The click handlers wired in initUI read those fields when
 * clicked, so what they do depends on whether the details have arrived. EventBus events with keys
 * 3021 or 1002 reload the details, and keys 3022 or 3055 close the screen; this fragment posts
 * 3022 itself after leaving or dissolving.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.ListDialogBean;
import com.jalnotro.helpservice.bean.message.SealSearchConversationResult;
import com.jalnotro.helpservice.db.bean.GroupAliasBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_group.bean.CreateGroupInfoBean;
import com.jalnotro.helpservice.module_group.bean.GroupDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupEditDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupNotityTypeBean;
import com.jalnotro.helpservice.module_group.imp.GroupSettingsView;
import com.jalnotro.helpservice.module_group.presenter.GroupSettingsPresenter;
import com.jalnotro.helpservice.module_group.util.GroupDataSynEvent;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ShareUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.util.message.OperationRong;
import com.jalnotro.helpservice.util.message.UserInfoManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:群聊设置
 */
public class GroupSettingsFragment extends BaseFragment<GroupSettingsView, GroupSettingsPresenter>
        implements GroupSettingsView{
    private static final int ALBUM_RESULT_CODE = 1005;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    /**
     * Pin switch. getState sets its checked state from the stored conversation, and each change
     * pins or unpins the group conversation in RongIM.
     */
    @BindView(R.id.swStick)
    CheckBox swStick;
    /**
     * Do-not-disturb switch. Checked matches server status "1". getNotifyStatus sets it, and its
     * click listener sends the new value.
     */
    @BindView(R.id.swNoDisturbing)
    CheckBox swNoDisturbing;
    /**
     * Grid that previews up to four members plus an invite cell; showData fills it.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Leave button. showData changes its label to a dissolve wording for role "3" or when there
     * are fewer than two members, and its click chooses between the dissolve and exit dialogs.
     */
    @BindView(R.id.tv_eixt)
    TextView tv_eixt;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.img_group_heat)
    ImageView img_group_heat;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_group_id)
    TextView tv_group_id;
    /**
     * Shows the user's alias in this group; its current text becomes the starting content when the
     * nickname editor opens.
     */
    @BindView(R.id.tv_group_nickname)
    TextView tv_group_nickname;
    @BindView(R.id.tvMemberNum)
    TextView tvMemberNum;
    @BindView(R.id.ll_group_member)
    LinearLayout ll_group_member; //群成员
    @BindView(R.id.ll_group_nickname)
    LinearLayout ll_group_nickname;//群昵称
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;//群公告
    @BindView(R.id.ll_level)
    LinearLayout ll_level;//群等级
    @BindView(R.id.tvGroupLevel)
    TextView tvGroupLevel;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.ll_group_manage)
    LinearLayout ll_group_manage;//群管理
    @BindView(R.id.ll_group_info)
    LinearLayout ll_group_info;//群基本信息
    @BindView(R.id.ll_chat_recode)
    LinearLayout ll_chat_recode;//聊天记录
    @BindView(R.id.ll_chat_img)
    LinearLayout ll_chat_img;//聊天文件
    @BindView(R.id.ll_setBg)
    LinearLayout ll_setBg;//设置背景
    @BindView(R.id.ll_setEffect)
    LinearLayout ll_setEffect;//设置效果

    @BindView(R.id.img_bg)
    ImageView img_bg;//聊天背景图

    @BindView(R.id.tv_clear)
    TextView tv_clear;//清除聊天记录
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_group_member)
    TextView tv_group_member;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    /**
     * Content container; showData makes it visible once details arrive.
     */
    @BindView(R.id.ll_showConten)
    LinearLayout ll_showConten;
    @BindView(R.id.tv_group_manage)
    TextView tv_group_manage;

    /**
     * The list dialog opened most recently. Each opener reassigns it, and item handlers dismiss
     * whichever dialog this holds at the time.
     */
    AlertDialog dialogUtils;

    /**
     * Backing list shared by every list dialog here. Each opener clears and refills it, and item
     * handlers read titles from it by position, so it must still hold the entries of the dialog
     * that was clicked.
     */
    List<ListDialogBean> list = new ArrayList<>();
    /**
     * Latest group details from the server; null until echoGroupData receives a successful,
     * non-empty answer. Several click handlers check it or read from it.
     */
    GroupDetailsBean groupDetailsBean;
    //共通参数
    String groupId="";
    private String title="";
    /**
     * Empty until showData copies it from the details. It is passed to the member and management
     * screens, and member clicks compare it with "2" and "3".
     */
    private String groupRole = "";//2：管理员 3：群主
    /**
     * Search-result wrapper handed to the chat history screen. initData builds it with an empty
     * portrait, and showData fills in the head image later.
     */
    private SealSearchConversationResult mResult;
    /**
     * Overwritten by showData and forwarded to the management screen.
     */
    public String  isPublic = "1";//是否公开群
    private static final int CROP_CODE = 3;
    /**
     * Server file name of the last uploaded cover image; uploadImageSuccess sends it to
     * setAlbumImg.
     */
    private String selectedPic = "";
    /**
     * Path of the uploaded image; it is loaded into img_bg once setAlbumImg succeeds.
     */
    private String pathPic = "";

    /**
     * Read from the intent and used for the history wrapper and notification-status updates.
     * Pinning, message clearing and getState use the GROUP type directly instead.
     */
    private Conversation.ConversationType mConversationType;

    /**
     * Static, so the value from the most recent showData call is shared by every instance of this
     * fragment.
     */
    public static String joinGroupType = "1";//加群方式

    /**
     * The argument bundle stays empty. The group id and other inputs come from the host activity's
     * intent in initData, so the caller must put them there.
     */
    public static GroupSettingsFragment newInstance() {
        Bundle bundle = new Bundle();
        GroupSettingsFragment homeFragment = new GroupSettingsFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }
    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_settings;
    }
    /**
     * Registers every click and switch listener. The handlers read groupId, groupRole and
     * groupDetailsBean when clicked, so they see whatever initData and echoGroupData have set by
     * then.
     */
    @Override
    @TargetApi(23)
    public void initUI() {

        // Five columns: four member previews plus the invite cell make five cells, one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        RxView.clicks(ivBack).subscribe(v -> {
            finish();
        });

        // More menu. Its entries depend on the loaded role, and the click does nothing until
        // details have loaded.
        RxView.clicks(imgRight).subscribe(v -> {
            if(groupDetailsBean==null)return;
            list.clear();
            //管理员和群主可以设置
            if(groupDetailsBean.getGroupRole().equals("2") || groupDetailsBean.getGroupRole().equals("3")) {
                // Only roles "2" and "3" get the cover entry, so for other roles every later entry
                // moves up one position; the handler below matches by title instead of position
                // for this reason.
                list.add(new ListDialogBean("更换群封面",
                        getActivity().getResources().getColor(R.color.color_ff222222), "0", false));
            }
            list.add(new ListDialogBean("分享群",
                    getActivity().getResources().getColor(R.color.color_ff222222), "1", false));
            list.add(new ListDialogBean("举报",
                    getActivity().getResources().getColor(R.color.color_ff222222), "2", false));
            // The cancel entry has no branch below; the dialog is dismissed before titles are
            // compared, so choosing cancel only closes it.
            list.add(new ListDialogBean("取消",
                    getActivity().getResources().getColor(R.color.color_ff222222), "3", true));

            dialogUtils = DialogUtils.showListDialog(getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    dialogUtils.dismiss();
                    // Cover change swaps the shared list for a second menu (header, album, camera,
                    // cancel) and opens a new dialog whose handler dispatches by position 0 to 3.
                    if (list.get(position).getTitle().equals("更换群封面")) {
                        list.clear();
                        list.add(new ListDialogBean("更换群封面", getActivity().getResources().getColor(R.color.color_4F5FFF), "0",false));
                        list.add(new ListDialogBean("从手机相册选择", getActivity().getResources().getColor(R.color.color_ff222222), "1",false));
                        list.add(new ListDialogBean("拍一张", getActivity().getResources().getColor(R.color.color_ff222222), "2",false));
                        list.add(new ListDialogBean("取消", getActivity().getResources().getColor(R.color.color_ff222222), "3",true));
                        dialogUtils = DialogUtils.showListDialog(getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Position 0 is the highlighted header entry; tapping it does
                                // nothing and leaves the dialog open.
                                if (position == 0) {
                                } else if (position == 1) {
                                    //跳到系统相册
                                    dialogUtils.dismiss();
                                    // Camera and storage permissions are requested before the
                                    // picker opens; the picker is started only from onGranted.
                                    MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, null, new MyPermissionsUtils.JoinFunctionObserver() {
                                        @Override
                                        public void onGranted() {
                                            // Gallery picker limited to one image and no videos.
                                            // The chosen file returns through onActivityResult,
                                            // which uploads it.
                                            SmartMediaPicker.builder(GroupSettingsFragment.this)//1.创建对象
                                                    //2.设置数据
                                                    .withMaxImageSelectable(1)//可选图片数量
                                                    .withMaxVideoSelectable(0)//最大可选视频数量
                                                    .withCountable(true)//是否显示数字
                                                    .isImageAndVedio(true)//是否支持图片和视频同时选择
                                                    .withMaxSelectable(0)//最大可选总数，不支持图片视频同时选择
                                                    .isSingleImage(true)//单选图片是否跳转到编辑*
                                                    .withMaxVideoLength(10_000_000)//可选视频最大长度ms
                                                    .withMaxVideoSize(10 * 1000)
                                                    .withMaxHeight(10 * 1000)
                                                    .withMaxWidth(10 * 1000)
                                                    .withMaxImageSize(10 * 1000)
                                                    .withImageEngine(new Glide4Engine())//图片加载引擎
                                                    .withIsMirror(false)//是否图片采用镜像,仅对相机有效
                                                    .withMediaPickerType(MediaPickerEnum.PHOTO_PICKER)
                                                    .build() //3.创建对象
                                                    .show();//4.显示
                                        }
                                    });
                                } else if (position == 2) {
                                    //跳到系统相机
                                    dialogUtils.dismiss();
                                    // Same permissions and picker limits as the album branch; only
                                    // the CAMERA picker type differs, so capture opens instead of
                                    // the gallery.
                                    MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, null, new MyPermissionsUtils.JoinFunctionObserver() {
                                        @Override
                                        public void onGranted() {
                                            SmartMediaPicker.builder(GroupSettingsFragment.this)//1.创建对象
                                                    //2.设置数据
                                                    .withMaxImageSelectable(1)//可选图片数量
                                                    .withMaxVideoSelectable(0)//最大可选视频数量
                                                    .withCountable(true)//是否显示数字
                                                    .isImageAndVedio(true)//是否支持图片和视频同时选择
                                                    .withMaxSelectable(0)//最大可选总数，不支持图片视频同时选择
                                                    .isSingleImage(true)//单选图片是否跳转到编辑*
                                                    .withMaxVideoLength(10_000_000)//可选视频最大长度ms
                                                    .withMaxVideoSize(10 * 1000)
                                                    .withMaxHeight(10 * 1000)
                                                    .withMaxWidth(10 * 1000)
                                                    .withMaxImageSize(10 * 1000)
                                                    .withImageEngine(new Glide4Engine())//图片加载引擎
                                                    .withIsMirror(false)//是否图片采用镜像,仅对相机有效
                                                    .withMediaPickerType(MediaPickerEnum.CAMERA)
                                                    .build() //3.创建对象
                                                    .show();//4.显示
                                        }
                                    });
                                } else {
                                    dialogUtils.dismiss();
                                }
                            }
                        });
                    } else if (list.get(position).getTitle().equals("分享群")) {
                        // Checks the details again at tap time before sharing the group's name,
                        // description, head image and id.
                        if(groupDetailsBean==null){
                            ToastMaster.toast("请先获取群组信息");
                            return;
                        }
                        ShareUtils.shareToApp(getContext(),groupDetailsBean.getGroupName(),groupDetailsBean.getDiscription(),groupDetailsBean.getHeadImg(),groupDetailsBean.getGroupId(),"群组","");
                    }else if(list.get(position).getTitle().equals("举报")){
                        // Report, like the info, notice, effect and invite screens, is opened
                        // through getFragmentIntent with a fragment key and the groupId.
                        startActivity(getFragmentIntent(393572).putExtra("groupId",groupId));
                    }
                }
            });
        });

        //群信息
        RxView.clicks(ll_group_info).subscribe(v -> {
            startActivity(getFragmentIntent(393234).putExtra("groupId",groupId));
        });
        //群成员
        RxView.clicks(ll_group_member).subscribe(v -> {
            // The member list also gets groupRole, which is still empty if details have not
            // loaded.
            startActivity(getFragmentIntent(393554).putExtra("groupId",groupId)
                    .putExtra("groupRole",groupRole));
        });
        //群昵称
        RxView.clicks(ll_group_nickname).subscribe(v -> {
            // The nickname editor opens with a fixed title and is prefilled with the alias
            // currently shown.
            startActivity(getFragmentIntent(393235).putExtra("title","我在本群的昵称").
                    putExtra("content",tv_group_nickname.getText().toString()).putExtra("groupId",groupId));
        });
        //群公告
        RxView.clicks(ll_notice).subscribe(v -> {
            // The notice screen is editable only for roles "2" and "3"; with no details loaded it
            // opens read-only.
            if(groupDetailsBean!=null && (groupDetailsBean.getGroupRole().equals("2") || groupDetailsBean.getGroupRole().equals("3"))){
                startActivity(getFragmentIntent(393573).putExtra("groupId",groupId).putExtra("editable","yes"));
            }else{
                startActivity(getFragmentIntent(393573).putExtra("groupId",groupId).putExtra("editable","no"));
            }
        });
        //群等级
        RxView.clicks(ll_level).subscribe(v -> {
            // The level page needs the limit, name and number from the details, so the click does
            // nothing before they load.
            if(groupDetailsBean!=null){
                startActivity(getFragmentIntent(393527).putExtra("title","群等级")
                        .putExtra("url","http://h5.app.example//bzgroupsys/#/bzgroupsys/groupsgrade  ")
                        .putExtra("groupId",groupId).putExtra("limitNum", groupDetailsBean.limitNum)
                        .putExtra("groupName", groupDetailsBean.groupName)
                        .putExtra("groupNum", groupDetailsBean.groupNo));
            }
        });
        //聊天记录
        RxView.clicks(ll_chat_recode).subscribe(v -> {
            // History is opened in ContentActivity directly with key 1667, and the prepared
            // mResult tells the search screen which conversation to show.
            Intent intent=new Intent(context, ContentActivity.class);
            intent.putExtra("key_fragment", 1667);
            intent.putExtra("type","聊天记录");
            intent.putExtra("searchConversationResult",mResult);
            context.startActivity(intent);
        });

        //群管理
        RxView.clicks(ll_group_manage).subscribe(v -> {
            // Forwards name, public flag, role, limit, number and join type from the loaded
            // details. showData makes this row visible for roles "2" and "3".
            startActivity(getFragmentIntent(393236).putExtra("groupId",groupId)
                    .putExtra("groupName", groupDetailsBean.groupName)
                    .putExtra("isPublic",isPublic)
                    .putExtra("groupRole",groupRole)
                    .putExtra("limitNum",groupDetailsBean.limitNum)
                    .putExtra("groupNum",groupDetailsBean.groupNo)
                    .putExtra("joinGroupType",groupDetailsBean.joinGroupType));
        });
        //清除聊天记录
        RxView.clicks(tv_clear).subscribe(v -> {
            // Reuses the shared list for a two-entry confirm dialog: position 0 clears the
            // history, and position 1 only closes the dialog.
            list.clear();
            list.add(new ListDialogBean("清除聊天记录", getActivity().getResources().getColor(R.color.color_4F5FFF), "0",false));
            list.add(new ListDialogBean("取消", getActivity().getResources().getColor(R.color.color_ff222222), "1",true));
            dialogUtils = DialogUtils.showListDialog(getActivity(), list, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    dialogUtils.dismiss();
                    if (position == 0){
                        cleanMessage();
                    }
                }
            });
        });

        //退出
        RxView.clicks(tv_eixt).subscribe(v -> {
            // With fewer than two members the dissolve dialog is shown whatever the role.
            // Otherwise role "3" dissolves and anyone else, including when no details are loaded,
            // gets the exit dialog.
            if(groupDetailsBean!=null && groupDetailsBean.getGroupMemberNum()<2){
                showDissolveDialog(context);
                return;
            }

            if(groupDetailsBean!=null && groupDetailsBean.getGroupRole().equals("3")){
                showDissolveDialog(context);
            } else{
                showExitDialog(getActivity());
            }
        });

        //聊天文件
        RxView.clicks(ll_chat_img).subscribe(v -> {
            // The chat files and background screens both take the group id as mTargetId with
            // targetType "2".
            startActivity(getFragmentIntent(1665).putExtra("mTargetId",groupId)
                    .putExtra("targetType","2"));
        });
        //设置背景
        RxView.clicks(ll_setBg).subscribe(v -> {
            startActivity(getFragmentIntent(1657).putExtra("mTargetId",groupId)
                    .putExtra("targetType","2"));
        });
        //设置效果
        RxView.clicks(ll_setEffect).subscribe(v -> {
            startActivity(getFragmentIntent(393540).putExtra("groupId",groupId));
        });
        //群置顶
        swStick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The two branches differ only in the flag, and a blank groupId skips the call.
                // Because getState calls setChecked, this listener also fires when loading the
                // stored state changes the switch, which re-sends the value just read.
                if (b) {
                    if (!TextUtils.isEmpty(groupId)) {
                        OperationRong.setConversationTop(getActivity(), Conversation.ConversationType.GROUP, groupId, true);
                    }
                } else {
                    if (!TextUtils.isEmpty(groupId)) {
                        OperationRong.setConversationTop(getActivity(), Conversation.ConversationType.GROUP, groupId, false);
                    }
                }
            }
        });
        // A click listener rather than a checked-change listener, so setChecked in getNotifyStatus
        // sends no request. By the time onClick runs, the box already shows the new state.
        swNoDisturbing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked maps to "1" and unchecked to "0", the same mapping getNotifyStatus uses
                // when reading the status back.
                String status = swNoDisturbing.isChecked()?"1":"0";
                getPresenter().setNotityType(App.getLoginBean().getUserId(),groupId,status,new  SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                       // On success the local RongIM setting follows the switch and the status is
                       // fetched again. On failure the switch flips back to its earlier state and
                       // the server message is shown.
                       if(data.isSuccess()){
                           OperationRong.setConverstionNotif(getContext(), Conversation.ConversationType.GROUP, groupId,swNoDisturbing.isChecked());
                           getPresenter().getNotifyStatus(App.getLoginBean().getUserId(),groupId);
                       }else{
                           swNoDisturbing.setChecked(!swNoDisturbing.isChecked());
                           ToastMaster.toast(data.getMsg());
                       }
                    }
                });
            }
        });
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
            }
        });

    }

    /**
     * The host intent must carry groupId, title and conversationType. A missing groupId makes
     * getState return early, and the presenter calls receive it as it is.
     */
    @Override
    public void initData() {
        tvTitle.setText("聊天设置");

        groupId =getIntent().getStringExtra("groupId");
        title=getIntent().getStringExtra("title");
        mConversationType = (Conversation.ConversationType)getIntent().getSerializableExtra("conversationType");

        // Builds the wrapper for the history screen now, so the history entry works before details
        // load; the portrait stays empty until showData.
        mResult=new SealSearchConversationResult();
        Conversation conversation=new Conversation();
        conversation.setTargetId(groupId);
        conversation.setConversationType(mConversationType);
        mResult.setConversation(conversation);
        mResult.setTitle(title);
        mResult.setId(groupId);
        mResult.setPortraitUri("");
        // Details arrive in echoGroupData, the notification status in getNotifyStatus, and the pin
        // state comes from RongIM's local conversation through getState.
        getPresenter().echoGroupData(App.getLoginBean().getUserId(),groupId);
        getPresenter().getNotifyStatus(App.getLoginBean().getUserId(),groupId);
        getState(groupId);

    }

    @Override
    public GroupSettingsPresenter createPresenter() {
        return new GroupSettingsPresenter(getApp());
    }
    @Override
    public void onCompleted() {
    }

    /**
     * Stores the details before calling showData so click handlers see them. On failure or empty
     * data only the server message is shown, and any earlier details stay in place.
     */
    @Override
    public void echoGroupData(ResponseData<GroupDetailsBean> data) {
        if(data.isSuccess() && data.getData()!=null){
            groupDetailsBean = data.getData();
            showData(data.getData());
        }else{
            ToastMaster.toast(data.getMsg());
        }
    }
    @Override
    public void echoCreateGroupInfo(ResponseData<CreateGroupInfoBean> data) {

    }
    @Override
    public void commonBatchUploadImageSuccess(ResponseListData<UploadShowLoveImgBean> data) {

    }
    @Override
    public void echoGroupDatum(ResponseData<GroupEditDetailsBean> data) {

    }

    /**
     * Status "0" means notifications on; any other value means do-not-disturb. Both the switch and
     * RongIM's status are updated, and a failed answer changes nothing.
     */
    @Override
    public void getNotifyStatus(ResponseData<GroupNotityTypeBean> data) {
        if(data.isSuccess() && data.getData()!=null){
           if(data.getData().status.equals("0")){
               swNoDisturbing.setChecked(false);
               RongIM.getInstance().setConversationNotificationStatus(mConversationType, groupId, Conversation.ConversationNotificationStatus.NOTIFY, null);
           }else{
               swNoDisturbing.setChecked(true);
               RongIM.getInstance().setConversationNotificationStatus(mConversationType, groupId, Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, null);
           }
        }
    }

    /**
     * Second step of a cover change. The uploaded file name is saved as the group's album image,
     * and the picture appears in img_bg from its path only after that call succeeds.
     */
    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {

        if(data.isSuccess() && data.getData()!=null){
            selectedPic = data.getData().getFileNameNew();
            pathPic = data.getData().getPath();
            getPresenter().setAlbumImg(App.getLoginBean().getUserId(),groupId,selectedPic,new SimpleMyCallBack<ResponseData>() {
                @Override
                public void onNext(ResponseData data) {
                    if(data.isSuccess()){
                        Glide.with(context).load(pathPic).
                                placeholder(R.mipmap.group_settings_mrbg)
                                .into(img_bg);
                    }else{
                        ToastMaster.toast(data.getMsg());
                    }
                }
            });
        }else{
            ToastMaster.toast(data.getMsg());
        }
        // The loading indicator closes as soon as the upload answer is handled, before setAlbumImg
        // replies.
        closeDelayLoading();
    }

    /**
     * Caches every returned alias in the UserInfoManager singleton; showData requests this at its
     * end.
     */
    @Override
    public void getGroupAlias(ResponseListData<GroupAliasBean> data) {
        if(data.isSuccess() && data.getData()!=null){
            List<GroupAliasBean> data1 = data.getData();
            for(int i=0;i<data1.size();i++){
                UserInfoManager.getInstance().setGroupAliasBean(data1.get(i));
            }
        }

    }

    /**
     * Only hides the loading indicator; no message is shown.
     */
    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
    }

    @Override
    public void showProgress() {

    }


    /**
     * Key 3021 reloads the details; keys 3022 and 3055 close the screen. 3022 is also the key this
     * fragment posts after leaving or dissolving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(DataSynEvent event) {
        if (event.key==3021) {
            getPresenter().echoGroupData(App.getLoginBean().getUserId(),groupId);
        }else if (event.key==3022) { //退出群
            finish();
        } else if (event.key==3055) {
            finish();
        }
    }


    /**
     * Key 1002 reloads the details, the same as 3021 above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GroupDataSynEvent event) {
        if (event.key == 1002) {
            getPresenter().echoGroupData(App.getLoginBean().getUserId(),groupId);
        }
    }

    /**
     * Handles both picker request codes. The first returned path is uploaded if it looks like an
     * image, and the answer arrives in uploadImageSuccess or onError.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA || requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM) {
            // A null intent means nothing came back, so nothing is uploaded.
            if (data == null) {
                return;
            }
            List<String> list = SmartMediaPicker.getResultData(getActivity(),requestCode,resultCode,data);
            // When the picker reports no type, the path itself is checked for image extensions;
            // otherwise the reported type string is checked. For example "/x/a.png" is uploaded
            // while "/x/a.mp4" matches nothing and is ignored without a message.
            String mFileType = SmartMediaPicker.getFileType(list.get(0));
            if(mFileType==null){
                String path = list.get(0);
                if(path.contains(".image")||path.contains(".jpeg")||path.contains(".png")||path.contains(".jpg")||path.contains(".bmp")||path.contains(".gif")){
                    String imgPath = list.get(0);
                    File file = new File(imgPath);
                    Uri imgUri = Uri.fromFile(file);
                    // The loading indicator shown here is closed in uploadImageSuccess or onError.
                    showDelayLoading("正在上传中...",true);
                    getPresenter().getUploadImage(file);
                }
            }else{
                if(mFileType.contains("image")||mFileType.contains("jpeg")||mFileType.contains("png")||mFileType.contains("jpg")||mFileType.contains("bmp")||mFileType.contains("gif")){
                    String imgPath = list.get(0);
                    File file = new File(imgPath);
                    Uri imgUri = Uri.fromFile(file);
                    showDelayLoading("正在上传中...",true);
                    getPresenter().getUploadImage(file);
                }
            }

        }
    }

    /**
     * Fills the screen from the details and copies role, public flag and join type into the fields
     * that later clicks use.
     */
    public void showData( GroupDetailsBean bean){
        if(bean!=null){
            ll_showConten.setVisibility(View.VISIBLE);
        }
        // Roles "2" and "3" show the info text and the management row. Role "3" also relabels the
        // leave button and the management hint.
        if(bean.getGroupRole().equals("2") || bean.getGroupRole().equals("3")){
            tvInfo.setVisibility(View.VISIBLE);
            ll_group_manage.setVisibility(View.VISIBLE);
        }
        if(bean.getGroupRole().equals("3")){
            tv_eixt.setText("解散群聊");
            tv_group_manage.setText("设置加群方式、群管理员、转让群等");
        }
        groupRole = bean.getGroupRole();
        isPublic = bean.isPublic;
        joinGroupType =  bean.joinGroupType;

        tv_group_name.setText(bean.getGroupName());
        tv_group_id.setText(bean.getDiscription());
        tvMemberNum.setText("共"+bean.getGroupMemberNum()+"人");
        tv_group_nickname.setText(bean.getGroupAlias());
        tvGroupLevel.setText(bean.getGroupLevel());
        // Gives the history wrapper the real group portrait.
        mResult.setPortraitUri(bean.getHeadImg());

        Glide.with(context).load(bean.getHeadImg())
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(context)).placeholder(R.mipmap.group_list_img)
                .into(img_group_heat);

        Glide.with(context).load(bean.getAlbumImg())
                .placeholder(R.mipmap.group_settings_mrbg)
                .into(img_bg);

        // Fewer than two members relabels the button for dissolving, matching the member check in
        // its click handler.
        if(bean.getGroupMemberNum()<2){
            tv_eixt.setText("解散群组");
        }
        if(bean.getGroupMembers()!=null){
            List<GroupDetailsBean.GroupMembersBean> list = bean.getGroupMembers();
            // Keeps at most four members (seven members become the first four) and appends an
            // invite entry whose role and alias are "邀请", for at most five cells.
            if(list.size()>4){
                list = list.subList(0,4);
            }
            GroupDetailsBean.GroupMembersBean bean1 = new GroupDetailsBean.GroupMembersBean();
            bean1.setGroupRole("邀请");
            bean1.setGroupAlias("邀请");
            bean1.setHeadImg("");
            bean1.setUserId("");
            list.add(bean1);
            GroupMenberListAdapter adapter = new GroupMenberListAdapter();
            // Tapping the invite cell opens the invite screen. Other cells open the member
            // profile, passing groupId only when the viewer's role is "2" or "3" and an empty
            // groupId otherwise.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
               if(adapter.getItem(position).getGroupRole().equals("邀请")){
                   startActivity(getFragmentIntent(393571).putExtra("groupId",groupId));
               }else{
                   if(groupRole.equals("2")||groupRole.equals("3")){ //群管理员查看
                       startActivity(getFragmentIntent(1795).putExtra("UserId",adapter.getItem(position).getUserId())
                               .putExtra("groupId",groupId));
                   }else{
                       startActivity(getFragmentIntent(1795).putExtra("UserId",adapter.getItem(position).getUserId())
                               .putExtra("groupId",""));
                   }
               }
            });
            mRecyclerView.setAdapter(adapter);
            adapter.setNewData(list);

            // Refreshes RongIM's cached group name and portrait, then asks for member aliases.
            // This runs only when the details include a member list.
            Uri uri = Uri.parse(bean.getHeadImg());
            Group group = new  Group(bean.getGroupId(),bean.getGroupName(),uri);
            RongIM.getInstance().refreshGroupInfoCache(group);
            getPresenter().getGroupAlias(groupId);
        }

    }

    /**
     * Deletes local messages first; only after that succeeds is the conversation removed and the
     * success toast shown. The server-side clear starts at once without waiting, using the current
     * time as the cutoff and no callback.
     */
    final void cleanMessage() {
        RongIM.getInstance().deleteMessages(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bool) {
                        ToastMaster.toast("清除成功");
                    }
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }
            @Override
            public void onError(RongIMClient.ErrorCode code) {
                ToastMaster.toast("清除失败");
            }
        });
        // 清除服务器端的历史消息
        RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.GROUP, groupId, System.currentTimeMillis(), null);
    }
    /**
     * Copies the locally stored conversation's pinned flag into swStick. A null targetId, no
     * RongIM instance or no stored conversation leaves the switch unchanged, and errors are
     * ignored.
     */
    private void getState(String targetId) {
        if (targetId == null || RongIM.getInstance() == null)
            return;
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation == null)
                    return;
                if (conversation.isTop()) {
                    swStick.setChecked(true);
                } else {
                    swStick.setChecked(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    /**
     * Centered confirm version of the leave flow built from dialog_group_base; confirming sends
     * the same exit request and, on success, posts the same event as showExitDialog.
     */
    public void showExitDialog2(Context context) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_group_base, null);// 获取自定义布局
        AlertDialog exitDialog = new AlertDialog.Builder(context, R.style.dialog).setView(dialogView).create();
        exitDialog.setCanceledOnTouchOutside(false);
          TextView tv_tip = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_content);

        Button btnLeft = (Button) dialogView.findViewById(R.id.btn_left);
        Button btnRight = (Button) dialogView.findViewById(R.id.btn_right);
        tv_tip.setText("退出群组");
        tv_content.setText("你确定要退出该群组吗？");
        btnLeft.setText("不想这样");
        btnRight.setText("我要退出");
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.cancel();
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled right after the request starts. On success the callback
                // closes the screen and broadcasts key 3022.
                showDelayLoading("正在提交...",true);
                getPresenter().exitGroup(App.getLoginBean().getUserId(),groupId,new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                       if(data.isSuccess()){
                           finish();
                           EventBus.getDefault().post(new DataSynEvent<String>(3022, groupId));
                       }else{
                           ToastMaster.toast(data.getMsg());
                       }
                       closeDelayLoading();
                    }
                });
                exitDialog.cancel();
            }
        });
        exitDialog.show();
    }

    /**
     * Bottom-sheet leave confirmation. Confirming shows loading and calls exitGroup; on success it
     * closes this screen and posts key 3022 with the groupId, and on failure it shows the server
     * message.
     */
    public void showExitDialog(Context exitContext) {
        // Inflated with the fragment's context while the sheet is shown on the passed context.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_delete_select, null);// 获取自定义布局
        Dialog exitDialog = DialogUtils.showBottomDialog(exitContext, dialogView);
        TextView tvRemind = dialogView.findViewById(R.id.tvRemind);
        tvRemind.setText("你将退出群聊，退群通知仅群管理员可见");

        TextView tvClose = dialogView.findViewById(R.id.tvClose);
        tvClose.setText("取  消");
        TextView tvDelete = dialogView.findViewById(R.id.tvDelete);
        tvDelete.setText("确定退出群聊");

        RxView.clicks(dialogView.findViewById(R.id.tvClose)).subscribe(v -> {
            exitDialog.dismiss();
        });
        // The sheet is dismissed right after the request is sent, and loading stays visible until
        // onNext runs.
        RxView.clicks(dialogView.findViewById(R.id.tvDelete)).subscribe(v -> {
                showDelayLoading("正在提交...",true);
                getPresenter().exitGroup(App.getLoginBean().getUserId(),groupId,new SimpleMyCallBack<ResponseData>() {
                    @Override
                    public void onNext(ResponseData data) {
                        if(data.isSuccess()){
                            finish();
                            EventBus.getDefault().post(new DataSynEvent<String>(3022, groupId));
                        }else{
                            ToastMaster.toast(data.getMsg());
                        }
                        closeDelayLoading();
                    }
                });
            exitDialog.dismiss();
        });
        exitDialog.show();
    }

    /**
     * Same sheet as leaving, with dissolve wording. Confirming calls dissolveGroup and, on
     * success, posts the same 3022 key as leaving, so subscribers treat dissolving like leaving.
     */
    public void showDissolveDialog(Context exitContext) {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_delete_select, null);// 获取自定义布局
        Dialog exitDialog = DialogUtils.showBottomDialog(exitContext, dialogView);
        TextView tvRemind = dialogView.findViewById(R.id.tvRemind);
        tvRemind.setText("解散群后你将失去和群友的联系，确认要解散吗？");

        TextView tvClose = dialogView.findViewById(R.id.tvClose);
        tvClose.setText("取  消");
        TextView tvDelete = dialogView.findViewById(R.id.tvDelete);
        tvDelete.setText("确定解散群聊");

        RxView.clicks(dialogView.findViewById(R.id.tvClose)).subscribe(v -> {
            exitDialog.dismiss();
        });
        RxView.clicks(dialogView.findViewById(R.id.tvDelete)).subscribe(v -> {
            // No loading indicator is shown before this request, unlike the leave path.
            getPresenter().dissolveGroup(App.getLoginBean().getUserId(),groupId,new  SimpleMyCallBack<ResponseData>() {
                @Override
                public void onNext(ResponseData data) {
                    if(data.isSuccess()){
                        finish();
                        EventBus.getDefault().post(new DataSynEvent<String>(3022, groupId));
                    }else{
                        ToastMaster.toast(data.getMsg());
                    }
                    closeDelayLoading();
                }
            });
            exitDialog.dismiss();
        });
        exitDialog.show();
    }

    /**
     * Binds each member cell: alias, a round avatar with a grey placeholder, and a badge chosen by
     * role.
     */
    public class GroupMenberListAdapter extends BaseQuickAdapter<GroupDetailsBean.GroupMembersBean, BaseViewHolder> {
        public GroupMenberListAdapter() {
            super(R.layout.item_group_member_grid);
        }
        @Override
        protected void convert(BaseViewHolder helper, GroupDetailsBean.GroupMembersBean item) {
            helper.setText(R.id.tv_name,item.getGroupAlias());
            ImageView img_mid = helper.getView(R.id.img_heat);
            Glide.with(context).load(item.getHeadImg())
                    .centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context)).placeholder(R.mipmap.group_list_img_gray)
                    .into(img_mid);
            //2：管理员 3：群主
            if(!TextUtils.isEmpty(item.getGroupRole()) && item.getGroupRole().equals("3") ){
                // Owner cell: the text badge is shown with the orange background. The icon is set
                // visible and then gone, so only the text badge remains.
                helper.setText(R.id.tv_groupRole,"群主");
                helper.setGone(R.id.tv_groupRole,true);
                helper.setGone(R.id.img_groupRole,true);
                helper.setBackgroundRes(R.id.tv_groupRole,R.drawable.bg_7radius_ff8f4c);
                helper.setGone(R.id.img_groupRole,false);
            }else if(!TextUtils.isEmpty(item.getGroupRole()) && item.getGroupRole().equals("2") ){
                // Admin cell: same badge handling as the owner, with a different label and
                // background.
                helper.setText(R.id.tv_groupRole,"管理员");
                helper.setGone(R.id.tv_groupRole,true);
                helper.setGone(R.id.img_groupRole,true);
                helper.setBackgroundRes(R.id.tv_groupRole,R.drawable.bg_7radius_7481ff);
                helper.setGone(R.id.img_groupRole,false);
            }else if(!TextUtils.isEmpty(item.getGroupRole()) && item.getGroupRole().equals("邀请") ){
                // The invite cell replaces the avatar with a fixed drawable, colours the name with
                // color_4F5FFF and hides both badges.
                Glide.with(context).load(R.drawable.common_tjyh)
                        .centerCrop()
                        .bitmapTransform(new CropCircleTransformation(context)).placeholder(R.mipmap.group_list_img_gray)
                        .into(img_mid);
                helper.setTextColor(R.id.tv_name,getActivity().getResources().getColor(R.color.color_4F5FFF));
                helper.setGone(R.id.tv_groupRole,false);
                helper.setGone(R.id.img_groupRole,false);
            }else{
                // Any other role, including an empty one, hides both badges.
                helper.setGone(R.id.tv_groupRole,false);
                helper.setGone(R.id.img_groupRole,false);
            }
        }
    }


}
