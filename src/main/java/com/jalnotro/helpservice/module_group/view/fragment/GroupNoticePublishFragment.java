/*
 * Lets a user publish a new group notice or edit an existing one, with a title, a body and at most
 * one picture. initData reads the mode, group id and notice id from the host intent; in edit mode
 * the presenter's afficheDetails callback fills in the fields. Text watchers copy the edit texts
 * into title and content and toggle the publish button's selected state. The publish tap checks
 * both texts and calls the presenter. A success callback then sends a NoticeMessage to the group
 * conversation through RongIM, posts an EventBus event and closes the screen.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_chat.view.view.notice.NoticeMessage;
import com.jalnotro.helpservice.module_group.bean.GroupAfficheDetailsBean;
import com.jalnotro.helpservice.module_group.bean.GroupAfficheListBean;
import com.jalnotro.helpservice.module_group.bean.GroupAffichePublishBean;
import com.jalnotro.helpservice.module_group.imp.GroupNoticeView;
import com.jalnotro.helpservice.module_group.presenter.GroupNoticePresenter;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.NearbyPhotoDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements GroupNoticeView, so every presenter result comes back through the callback methods
 * below rather than as return values.
 */
public class GroupNoticePublishFragment extends BaseFragment<GroupNoticeView, GroupNoticePresenter> implements GroupNoticeView {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.tv_title_length)
    TextView tv_title_length;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_content_length)
    TextView tv_content_length;
    @BindView(R.id.img_add_notice_pic)
    ImageView img_add_notice_pic;
    /**
     * title and content mirror the two edit texts through afterTextChanged; the publish tap trims
     * them in place before checking them.
     */
    private String title = "";
    private String content = "";
    /**
     * Mode read from the intent: "edit" sends editAffiche on publish, and initData shows the
     * publish heading only for the exact value "pubilsh".
     */
    private String type;
    /**
     * selectedPic holds the picture sent with publish/edit (the upload's server file name, or the
     * edited notice's stored images), and empty means no picture.
     * pathPic holds the path used for the preview and the chat message.
     */
    private String selectedPic = "";
    private String pathPic = "";
    /**
     * Comes from the intent in edit mode, is replaced by the new afficheId after a release, and is
     * always embedded in the chat message.
     */
    private String noticeId = "";
    /**
     * Target of both the release call and the group message; edit details may overwrite it when
     * they carry a non-empty id.
     */
    private String groupId = "";
    private static final int ALBUM_RESULT_CODE = 0x3ed;
    private static final int CROP_CODE = 0x03;
    /**
     * The arguments bundle stays empty; the fragment's real inputs are read from the host
     * activity's intent in initData.
     */
    public static GroupNoticePublishFragment newInstance() {

        Bundle args = new Bundle();

        GroupNoticePublishFragment fragment = new GroupNoticePublishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_notice_pubilsh;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack)
                .subscribe(v -> finish());
        // throttleFirst drops taps within one second of an accepted tap, so a quick double tap
        // cannot start two requests.
        RxView.clicks(tvRight).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    // The trimmed text is written back, so both the request and the later chat
                    // message use it; "  Good day  " becomes "Good day" (8 chars).
                    title = title.trim();
                    content = content.trim();
                    if (TextUtils.isEmpty(title)) {
                        ToastMaster.toast("请输入标题");
                        return;
                    }
                    if (TextUtils.isEmpty(content)) {
                        ToastMaster.toast("请输入正文");
                        return;
                    }
                    // Order of checks: empty title, then empty body, then lengths; a title of
                    // "abc" (3) is rejected, "abcd" (4) passes; a body of 14 chars is rejected, 15
                    // passes.
                    if (title.length() < 4) {
                        ToastMaster.toast("输入的标题字数必须4到15字符之间");
                        return;
                    }
                    if (content.length() < 15) {
                        ToastMaster.toast("输入的正文字数必须15到500字符之间");
                        return;
                    }
                    // The loading view stays up until a response callback calls closeDelayLoading.
                    showDelayLoading("正在发布...", true);
                    // An empty selectedPic is passed as is, meaning the notice has no picture.
                    if (type.equals("edit")){
                        getPresenter().editAffiche(App.getLoginBean().getUserId(),noticeId,title,content,selectedPic);
                    }else {
                        getPresenter().releaseAffiche(App.getLoginBean().getUserId(),groupId,title,content,selectedPic);
                    }

                });

        // The delete option is offered only when a picture is already set.
        RxView.clicks(img_add_notice_pic).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (TextUtils.isEmpty(selectedPic)) {
                        showBottomDialog(false);
                    } else {
                        showBottomDialog(true);
                    }
                });

        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw, untrimmed length.
                tv_title_length.setText(s.length() + "/40");
            }

            @Override
            public void afterTextChanged(Editable s) {
                title = et_title.getText().toString();
                // Uses the same minimums as the tap check (title ≥ 4, body ≥ 15 chars), but only
                // on untrimmed text and only as a visual state; the tap handler still validates.
                if (content.length() > 14 && title.length() > 3) {
                    tvRight.setSelected(true);
                } else {
                    tvRight.setSelected(false);
                }
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_content_length.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
                content = et_content.getText().toString();
                // Repeated on the body side because either field can be the one that completes
                // both minimums.
                if (content.length() > 14 && title.length() > 3) {
                    tvRight.setSelected(true);
                } else {
                    tvRight.setSelected(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The extras come from the hosting activity's intent, not from getArguments().
        type = getIntent().getStringExtra("type");
        groupId = getIntent().getStringExtra("groupId");
        noticeId = getIntent().getStringExtra("noticeId");
        // Any type other than the exact publish value takes the edit branch and fetches the stored
        // notice by noticeId.
        if (type.equals("pubilsh")){
            tvTitle.setText("发布群公告");
        }else {
            tvTitle.setText("编辑群公告");
            getPresenter().afficheDetails(App.getLoginBean().getUserId(),noticeId);
        }
        // The button starts unselected until the watchers see enough text.
        tvRight.setText("发布");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setSelected(false);
    }

    @Override
    public GroupNoticePresenter createPresenter() {

        return new GroupNoticePresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * On success a NoticeMessage is built from the current pathPic, content, title and noticeId.
     * The send result is only logged and not awaited, so the event is posted and the screen closes
     * right away. On failure the server message is toasted and the screen stays open; the loading
     * view closes either way.
     */
    @Override
    public void baseResponseData(ResponseData responseData) {
        if (responseData.isSuccess()) {
            NoticeMessage noticeMessage = NoticeMessage.obtain(pathPic, content, title, noticeId, new MessageType().getJSONString("A","5"));
            RongIM.getInstance().
                    sendMessage(Message.obtain(groupId, Conversation.ConversationType.GROUP, noticeMessage), content, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onSuccess(Message message) {
                    Log.d("NoticeMessage", "onSuccess");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.d("NoticeMessage", "onError");
                }

                @Override
                public void onAttached(Message message) {

                }
            });


            // Posted only on success, before finish().
            EventBus.getDefault().post(new DataSynEvent<>(3031, ""));
            finish();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
        closeDelayLoading();
    }

    @Override
    public void afficheList(ResponseData<GroupAfficheListBean> responseData) {

    }

    @Override
    public void afficheDetails(ResponseData<GroupAfficheDetailsBean> responseData) {
        // Prefills the form from the stored notice; on failure only the server message is shown
        // and the fields stay empty.
        if (responseData.isSuccess()&&responseData.getData()!=null){
                GroupAfficheDetailsBean detailsBean=  responseData.getData();
               // Keeps the group id from the intent when the details carry none.
               if (!TextUtils.isEmpty(detailsBean.getGroupId())){
                   groupId=  detailsBean.getGroupId();
               }
              pathPic=  detailsBean.getImages();
              // The stored picture is kept as the one sent, so saving without a new pick keeps it.
              selectedPic=  detailsBean.getImages();
              // setText fires the watchers, so the fields, counters and button state update. The
              // body is set first while title is still empty, so the button turns selected only
              // once the title is set.
              et_content.setText(detailsBean.getContent());
              et_title.setText(detailsBean.getTitle());
              et_title.setFocusable(true);
            et_title.setFocusableInTouchMode(true);
            et_title.requestFocus();
            // Asks the window to keep the soft keyboard visible while the title has focus.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // With no stored image, the layout's default picture stays in place.
            if(!TextUtils.isEmpty(detailsBean.getImages()))
            Glide.with(context).load(detailsBean.getImages()).error(R.color.transparent).into(img_add_notice_pic);

        }else {
            ToastMaster.toast(responseData.getMsg());
        }

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData) {
        // The server's new file name is what gets sent with publish or edit, and the returned path
        // drives both the preview and the chat message.
        if(responseData.isSuccess()&& responseData.getData() != null){
            selectedPic=responseData.getData().getFileNameNew();
            pathPic=responseData.getData().getPath();
            Glide.with(context).load(responseData.getData().getPath()).error(R.color.transparent).into(img_add_notice_pic);
        }else {
            ToastMaster.toast(responseData.getMsg());
        }
        // Closes the loading view opened in onActivityResult, on success or failure.
        closeDelayLoading();
    }

    @Override
    public void releaseAffiche(ResponseData<GroupAffichePublishBean> responseData) {
        // The new afficheId replaces noticeId before the message is built, so the group message
        // refers to the notice just created.
        if (responseData.isSuccess() ){
            noticeId =   responseData.getData().afficheId;
            NoticeMessage noticeMessage = NoticeMessage.obtain(pathPic,content,title,noticeId,new MessageType().getJSONString("A","5"));
            RongIM.getInstance().
                    sendMessage(Message.obtain(groupId, Conversation.ConversationType.GROUP, noticeMessage), content, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onSuccess(Message message) {
                    Log.d("NoticeMessage", "onSuccess");
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.d("NoticeMessage", "onError");
                }

                @Override
                public void onAttached(Message message) {

                }
            });


            EventBus.getDefault().post(new DataSynEvent<>(3031, ""));
            finish();
        }else {
            ToastMaster.toast(responseData.getMsg());
        }
        closeDelayLoading();
    }

    /**
     * Dialog positions: 0 removes the picture, 1 opens the album and 2 opens the camera. A
     * logged-out user is sent to login before any of them runs.
     */
    private void showBottomDialog(boolean isDelete) {
        NearbyPhotoDialog nearbyPhotoDialog = new NearbyPhotoDialog();
        nearbyPhotoDialog.setShowDelete(isDelete);
        nearbyPhotoDialog.setOnItemListener(position -> {
            if (App.getLoginBean() == null) {
                ToastMaker.showCenter(context, "请先登录");
                startLogin();
                return;
            }
            switch (position) {
                case 0:
                    // Clearing both fields means a later publish sends no picture, and the preview
                    // falls back to the add-picture icon.
                    selectedPic = "";
                    pathPic = "";
                    Glide.with(context).load(R.mipmap.group_icon_fbgg_tjtp).into(img_add_notice_pic);
                    break;
                case 1:
                    //访问相册
                    MyPermissionsUtils.requestPermissions(getActivity(), new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, null,
                            new MyPermissionsUtils.JoinFunctionObserver() {
                                @Override
                                public void onGranted() {
                                    // Built with this fragment, so the picked file comes back
                                    // through this fragment's onActivityResult; one image, no
                                    // video.
                                    SmartMediaPicker.builder(GroupNoticePublishFragment.this)
                                            .withMaxImageSelectable(1)
                                            .withMaxVideoSelectable(0).withCountable(true).isImageAndVedio(true).withMaxSelectable(0)
                                            .isSingleImage(true).withMaxVideoLength(10000 * 1000).withMaxVideoSize(10000)
                                            .withMaxHeight(10000).withMaxWidth(10000).withMaxImageSize(10000).withImageEngine(new Glide4Engine())
                                            .withIsMirror(false).withMediaPickerType(MediaPickerEnum.PHOTO_PICKER).build().show();
                                }
                            });

                    break;
                case 2:
                    //访问相机拍照
                    MyPermissionsUtils.requestPermissions(getActivity(), new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, null, new MyPermissionsUtils.JoinFunctionObserver() {
                        @Override
                        public void onGranted() {
                            SmartMediaPicker.builder(GroupNoticePublishFragment.this).withMaxImageSelectable(1).withMaxVideoSelectable(0).withCountable(true).isImageAndVedio(true).withMaxSelectable(0)
                                    .isSingleImage(true).withMaxVideoLength(10000 * 1000).withMaxVideoSize(10000)
                                    .withMaxHeight(10000).withMaxWidth(10000).withMaxImageSize(10000).withImageEngine(new Glide4Engine())
                                    .withIsMirror(false).withMediaPickerType(MediaPickerEnum.CAMERA).build().show();
                        }
                    });
                    break;
            }
        });
        nearbyPhotoDialog.show(getFragmentManager(), nearbyPhotoDialog.getTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two picker request codes are handled; a null intent, as when the user cancels,
        // ends here with no upload.
        if (requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA || requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM) {
            if (data == null) {
                return;
            }
            List<String> images = SmartMediaPicker.getResultData(getActivity(), requestCode, resultCode, data);
            // Only the first picked path is used. When the picker reports no type, the path's
            // extension decides instead: "/x/a.jpg" contains ".jpg" and is uploaded. A file
            // matching neither check is silently ignored.
            String fileType = SmartMediaPicker.getFileType(images.get(0));
            if (fileType == null) {
                if (images.get(0).contains(".image") || images.get(0).contains(".jpeg") || images.get(0).contains(".png") || images.get(0).contains(".jpg") || images.get(0).contains(".bmp") || images.get(0).contains(".gif")) {

                    String s = images.get(0);
                    File f = new File(s);
                    showDelayLoading("正在上传中...", true);
                    // The upload result arrives in uploadImageSuccess.
                    getPresenter().getUploadImage(f);

                }
            } else {
                if (fileType.contains("image") || fileType.contains("jpeg") || fileType.contains("png") || fileType.contains("jpg") || fileType.contains("bmp") || fileType.contains("gif")) {

                    String s = images.get(0);
                    File f = new File(s);
                    showDelayLoading("正在上传中...", true);
                    getPresenter().getUploadImage(f);

                }

            }


        }

    }
}
