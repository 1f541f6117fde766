/*
 * Lets the user pick a chat background for one conversation from the system list on another
 * screen, from the photo album, or from the camera. Album and camera both go through a permission
 * check into SmartMediaPicker, and its result comes back in onActivityResult. There an image path
 * is passed to uploadImage, which uploads the file and then sets it as the background through the
 * presenter, using the file name the server returned. The conversation id and type read in
 * initData go into every request and onto the intent for the system-list screen. A successful
 * change posts ChatDataSynEvent key 2 and closes the screen.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.bean.ChatDataSynEvent;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_chat.presenter.SelectChatBgPresenter;
import com.jalnotro.helpservice.module_chat.view.viewimp.SelectChatBgView;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view contract's showProgress and onCompleted do nothing here; the loading dialog is opened
 * by uploadImage and closed by its callbacks and by onError.
 */
public class SelectChatBgOneFragment extends BaseFragment<SelectChatBgView, SelectChatBgPresenter> implements SelectChatBgView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ll_system)
    LinearLayout ll_system;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.ll_camera)
    LinearLayout ll_camera;
    /**
     * Conversation id and type from the host intent, passed unchanged to the system-list screen
     * and to setBackdropImg.
     */
    private String mTargetId;
    private String targetType;

    @Override
    public int getRootViewId() {
        return R.layout.fragment_select_chatbg_one;
    }

    @Override
    public void initUI() {
        // Back is not throttled. The three choices below keep only the first tap in each second.
        // The lambdas read mTargetId and targetType when tapped, so they carry the values set in
        // initData whichever of initUI and initData runs first.
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // 1664 opens the system background list
        RxView.clicks(ll_system).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> startActivity(getFragmentIntent(1664)
                        .putExtra("mTargetId", mTargetId)
                        .putExtra("targetType", targetType)

        ));
        // Album choice: the picker opens only in onGranted, after camera and storage permission
        // are both granted. It is set for one image and no video, and its result returns to
        // onActivityResult under one of the two picker request codes handled there.
        RxView.clicks(ll_photo).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, null, new MyPermissionsUtils.JoinFunctionObserver() {
                public void onGranted() {
                    SmartMediaPicker.builder(SelectChatBgOneFragment.this)
                            .withMaxImageSelectable(1)
                            .withMaxVideoSelectable(0)
                            .withCountable(true)
                            .isImageAndVedio(true)
                            .withMaxSelectable(0)
                            .isSingleImage(true)
                            .withMaxVideoLength(10000000)
                            .withMaxVideoSize(10000)
                            .withMaxHeight(10000)
                            .withMaxWidth(10000)
                            .withMaxImageSize(10000)
                            .withImageEngine(new Glide4Engine())
                            .withIsMirror(false)
                            .withMediaPickerType(MediaPickerEnum.PHOTO_PICKER)
                            .build()
                            .show();
                }
            });
        });
        // Same permission request and picker settings as the album choice; only the picker type
        // differs.
        RxView.clicks(ll_camera).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, null, new MyPermissionsUtils.JoinFunctionObserver() {
                public void onGranted() {
                    SmartMediaPicker.builder(SelectChatBgOneFragment.this)
                            .withMaxImageSelectable(1)
                            .withMaxVideoSelectable(0)
                            .withCountable(true)
                            .isImageAndVedio(true)
                            .withMaxSelectable(0)
                            .isSingleImage(true)
                            .withMaxVideoLength(10000000)
                            .withMaxVideoSize(10000)
                            .withMaxHeight(10000)
                            .withMaxWidth(10000)
                            .withMaxImageSize(10000)
                            .withImageEngine(new Glide4Engine())
                            .withIsMirror(false)
                            .withMediaPickerType(MediaPickerEnum.CAMERA)
                            .build()
                            .show();
                }
            });
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("聊天背景");
        // Read from the host activity's intent under the same keys that are put on the system-list
        // intent.
        mTargetId = getIntent().getStringExtra("mTargetId");
        targetType = getIntent().getStringExtra("targetType");
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    /**
     * Closes the loading dialog that uploadImage shows, so an error reported to the view does not
     * leave it on screen.
     */
    @Override
    public void onError(Throwable e) {
        closeDelayLoading();
    }

    @Override
    public SelectChatBgPresenter createPresenter() {
        return new SelectChatBgPresenter(getApp());
    }

    /**
     * A key 2 event closes this screen and other keys are ignored. SelectChatBgTwoFragment posts
     * key 2 after a successful change, as does uploadImage here, so a choice from the system list
     * also closes this screen when the event is delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ChatDataSynEvent event) {
        switch (event.key) {
            case 2:
                finish();
                break;
        }
    }

    private static final int ALBUM_RESULT_CODE = 1005;
    private static final int CROP_CODE = 3;

    private String selectedPic = null;

    /**
     * Only the two picker request codes are handled; other results go to super alone. With no data
     * intent the method returns without uploading.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("","");
        super.onActivityResult(requestCode, resultCode, data);
        // results of the media picker (photo or camera)
        if (requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA || requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM) {
            if (data == null) {
                return;
            }
            // Only the first path is used because the picker allows one image. If getFileType
            // gives null, the path itself is checked for an image extension; for example a path
            // ending in a.jpg contains .jpg and is uploaded. Otherwise the type string must
            // contain an image word such as png. Anything else, such as a video, is dropped
            // without a message.
            List<String> resultData = SmartMediaPicker.getResultData(getActivity(), requestCode, resultCode, data);
            String fileType = SmartMediaPicker.getFileType(resultData.get(0));
            if (fileType == null) {
                if (resultData.get(0).contains(".image") || resultData.get(0).contains(".jpeg") || resultData.get(0).contains(".png") || resultData.get(0).contains(".jpg")
                        || resultData.get(0).contains(".bmp") || resultData.get(0).contains(".gif")) {
                    uploadImage(resultData.get(0));
                }
            } else if (fileType.contains("image") || fileType.contains("jpeg") || fileType.contains("png") || fileType.contains("jpg") || fileType.contains("bmp") || fileType.contains("gif")) {
                uploadImage(resultData.get(0));
            }
        }

    }

    /**
     * Uploads the picked file, then sets it as the background in a second request. A path whose
     * file does not exist does nothing and shows no dialog.
     */
    private void uploadImage(String resultData) {
        File file = new File(resultData);
        if (file.exists()) {
            showDelayLoading("正在更换", true);
            getPresenter().getUploadImage(file, new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
                @Override
                public void onNext(ResponseData<UploadShowLoveImgBean> upLoadImageBeanResponseData) {
                    if (upLoadImageBeanResponseData.isSuccess()) {
                        final String fileNameNew = upLoadImageBeanResponseData.getData().getFileNameNew();
                        final String path = upLoadImageBeanResponseData.getData().getPath();
                        // Both image arguments get the server's fileNameNew, while the event below
                        // carries the returned path; the literal "1" is passed as it stands.
                        getPresenter().setBackdropImg(App.getLoginBean().getUserId(), mTargetId, "1",
                                targetType, fileNameNew, fileNameNew, new SimpleMyCallBack<ResponseData>() {
                                    @Override
                                    public void onNext(ResponseData data) {
                                        if (data.isSuccess()) {
                                            closeDelayLoading();

                                            // Tells subscribers the new background path before
                                            // this screen closes.
                                            EventBus.getDefault().post(new ChatDataSynEvent(2, path));

                                            finish();
                                        }else {
                                            ToastMaster.toast(data.getMsg());
                                        }
                                    }
                                });
                    } else {
                        ToastMaster.toast(upLoadImageBeanResponseData.getMsg());
                    }
                    // Runs as soon as the upload reply is handled, whatever its result, so the
                    // dialog closes while setBackdropImg may still be pending; the inner
                    // callback's call repeats it on success.
                    closeDelayLoading();
                }
            });


        }
    }
}
