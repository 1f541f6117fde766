/*
 * Lets the user name a new photo album and choose who may see it, asks the view model to create
 * it, and then routes on the result. The title box starts with today's date. A text watcher keeps
 * a "n/15" counter and the create button's enabled state in step with the title. Visibility
 * choices go out to LJPrivacySettingActivity and come back through onActivityResult, which also
 * receives the photo picker's result. After a successful create, the screen either posts an
 * EventBus event and closes (when opened from the move or upload flows) or opens the picker, and
 * the picked images are handed to UploadPhotoActivity with the new album id.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.bean.CreateAlbumBean;
import com.jalnotro.helpservice.module_lovejourney.utils.DateUtils;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyViewModel;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建相册页面
 */
public class CreatePhotoAlbumActivity extends LJBaseActivity {

    /**
     * Used only as the log tag when the picked paths are printed.
     */
    private static String TAG = CreatePhotoAlbumActivity.class.getSimpleName();

    /**
     * Assigned in initData. createAlbum calls it, and its LiveData is the only path by which the
     * create result reaches this screen.
     */
    private LoveJourneyViewModel aizhilvViewModel;

    @BindView(R.id.ll_create_photo_album)
    LinearLayout layoutCreate;
    @BindView(R.id.et_create_photo_album_title)
    EditText etTitle;
    @BindView(R.id.tv_create_photo_album_title_length)
    TextView tvTitleLength;
    @BindView(R.id.tv_create_photo_album_auth)
    TextView tvAuth;

    // 控制类型
    private String controlType = "8";
    // 指定用户名
    private String controlUserNames = "";
    // 指定用户id
    private String controlUserIds = "";

    // 设置权限请求码
    private final int REQUEST_CODE_AUTH = 2;

    /**
     * Image cap passed to selectPhoto once the album exists.
     */
    private int maxSelectable = 9;

    /**
     * Null until a create request succeeds; then it holds the server's album id, which is
     * forwarded to UploadPhotoActivity.
     */
    private String albumId;

    /**
     * Read from the intent in initData. When true, a successful create posts event 4001 and closes
     * the screen instead of opening the picker.
     */
    private boolean fromMoveAlbum;

    /**
     * The empty default is replaced in initData by the intent extra, which is null if the caller
     * did not supply it. The value is only forwarded to UploadPhotoActivity.
     */
    private String coupleRelationId = "";

    /**
     * Set once the picker has been opened after a create, so that a picker closed without data
     * also closes this screen.
     */
    private boolean toSelectPhoto = false;

    /**
     * When true and fromMoveAlbum is false, a successful create sends the new album back as a
     * CreateAlbumBean and closes.
     */
    private boolean fromUploadPhoto;


    @Override
    public int layoutId() {
        return R.layout.activity_create_photo_album;
    }

    @Override
    public void initView() {
        setTitleText("新建相册");
        setImmersionBar(R.color.white, true);

        // 输入框文字改变监听
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length over 15. For example, the prefilled dotted
                // date has 10 characters and shows "10/15".
                tvTitleLength.setText(editable.length() + "/15");
                // An empty title disables the create button and swaps in the inactive background;
                // any non-empty text re-enables it.
                if (editable.length() == 0) {
                    layoutCreate.setEnabled(false);
                    layoutCreate.setBackgroundResource(R.drawable.bg_btn_lj_not_clickable);
                } else {
                    layoutCreate.setEnabled(true);
                    layoutCreate.setBackgroundResource(R.drawable.bg_btn_lj_clickable);
                }
            }
        });

        // The watcher is registered above before this setText, so prefilling the date also runs
        // afterTextChanged and starts the button enabled with the counter filled.
        String todayTime = DateUtils.dateFormat(new Date(), "yyyy.MM.dd");
        etTitle.setText(todayTime);
        // Places the cursor after the prefilled date so typing appends to it.
        etTitle.setSelection(todayTime.length());
        // 设置权限文字
        setAuthText(controlType);
    }

    @Override
    public void initData() {
        // 获取情侣相关信息id
        coupleRelationId = getIntent().getStringExtra("coupleRelationId");
        // 是否来源 移动照片 页面
        fromMoveAlbum = getIntent().getBooleanExtra("fromMoveAlbum", false);

        // Defaults to false when the caller passes no flag.
        fromUploadPhoto = getIntent().getBooleanExtra("fromUploadPhoto",false);

        // viewmodel 工厂
        LoveJourneyFactory factory = new LoveJourneyFactory();
        // The ViewModelProviders lookup scopes the view model to this activity, and the factory
        // builds it on first request.
        aizhilvViewModel = ViewModelProviders.of(this, factory).get(LoveJourneyViewModel.class);
        // 创建相册结果监听
        aizhilvViewModel.getCreateAlbumLiveData().observe(this, listRequestStatus -> {
            // Only START and COMPLETE are handled; any other status is ignored.
            switch (listRequestStatus.getStatus()) {
                case START:
                    showDelayLoading("", true);
                    break;
                case COMPLETE:
                    closeDelayLoading();
                    // Success needs both a non-null response and isSuccess(); anything else shows
                    // the response message as a toast.
                    if (listRequestStatus.getData() != null && listRequestStatus.getData().isSuccess()) {
                        // Kept so the later upload handoff in onActivityResult can pass the new
                        // album id.
                        albumId = listRequestStatus.getData().getData().getAlbumId();
                        // 相册创建完成后，通知页面刷新
                        if (fromMoveAlbum) {
                            // Because the flags are tested in this order, the move flow wins if
                            // both fromMoveAlbum and fromUploadPhoto are true.
                            EventBus.getDefault().post(new DataSynEvent<String>(4001, "create_album_from_move"));
                            // 如果来源是 移动相册页面，则关闭当前页面
                            finish();
                        } else if (fromUploadPhoto) {
                            // Carries the new id and the trimmed title, and is posted under event
                            // code 40011 so the upload screen can select the new album.
                            CreateAlbumBean createAlbumBean = new CreateAlbumBean();
                            createAlbumBean.setAlbumId(albumId);
                            createAlbumBean.setName(etTitle.getText().toString().trim());
                            // 将新建的相册信息回传给上传照片页面
                            EventBus.getDefault().post(new DataSynEvent<CreateAlbumBean>(40011, createAlbumBean));

                            finish();
                        } else {
                            // 创建完成后选择照片
                            selectPhoto(maxSelectable);
                            // Set right after the picker opens; its result arrives later through
                            // onActivityResult.
                            toSelectPhoto = true;
                        }
                    } else {
                        // Reached when the response is missing or reports failure.
                        ToastMaster.toast(listRequestStatus.getMsg());
                    }
                    break;
            }
        });
    }

    /**
     * The create button starts the request. The arrow icon and the visibility text both open
     * privacy settings with the current values, so that screen can show the current choice.
     */
    @OnClick({R.id.ll_create_photo_album, R.id.tv_create_photo_album_auth, R.id.iv_create_photo_album})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_create_photo_album:
                createAlbum();
                break;
            case R.id.iv_create_photo_album:
            case R.id.tv_create_photo_album_auth:
                intent = new Intent(this, LJPrivacySettingActivity.class);
                // Marks the request as coming from album creation.
                intent.putExtra("fromPhotoAlbum", true);
                intent.putExtra("controlType", controlType);
                intent.putExtra("controlUserNames", controlUserNames);
                intent.putExtra("controlUserIds", controlUserIds);
                startActivityForResult(intent, REQUEST_CODE_AUTH);
                break;
        }
    }

    /**
     * Handles both the picker result (camera or album request codes) and the privacy settings
     * result (REQUEST_CODE_AUTH).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The privacy result is applied only when data is present and resultCode is RESULT_OK.
        // With no data, the screen closes only if the picker was already opened.
        if (data != null) {
            // 打开相册后
            if (requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA || requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM) {
                // 上传照片的路径集合
                List<String> photoPaths = SmartMediaPicker.getResultData(this, requestCode, resultCode, data);

                // Debug logging of every returned path.
                for (int i = 0; i < photoPaths.size(); i++) {
                    LogUtil.d(TAG, "------resultData--=" + photoPaths.get(i));
                }

                // 选择照片返回
                String fileType = SmartMediaPicker.getFileType(photoPaths.get(0)); // 返回选择文件的MediaType,如:image/jpeg,video/mp4
                // When no media type can be read, the first path is checked for image extensions
                // instead, so "/x/a.jpg" passes through ".jpg". Only the first path is checked.
                if (fileType == null) { //无法获取文件类型
                    // Same handoff as the media-type branch below: post event 4001, start
                    // UploadPhotoActivity and close this screen.
                    String filePath = photoPaths.get(0);
                    if (filePath.contains(".image") ||
                            filePath.contains(".jpeg") ||
                            filePath.contains(".png") ||
                            filePath.contains(".jpg") ||
                            filePath.contains(".bmp") ||
                            filePath.contains(".gif")) {

                        // 选择照片后，跳转到 上传照片页面
                        EventBus.getDefault().post(new DataSynEvent<String>(4001, "create_album_from_list"));

                        // Passes the relation id, visibility, all picked paths, the trimmed title
                        // and the created album id.
                        Intent intent = new Intent(this, UploadPhotoActivity.class);
                        intent.putExtra("coupleRelationId", coupleRelationId);
                        intent.putExtra("controlType", controlType);
                        // The cast requires getResultData to have returned an ArrayList; any other
                        // List type throws ClassCastException here.
                        intent.putStringArrayListExtra("photoPaths", (ArrayList<String>) photoPaths);
                        intent.putExtra("albumTitle", etTitle.getText().toString().trim());
                        intent.putExtra("albumId", albumId);
                        startActivity(intent);
                        // Closes this screen so that Back from the upload screen skips album
                        // creation.
                        finish();
                    } else {
                        // The path has no known image extension.
                        ToastMaster.toast("未知类型");
                    }

                } else if (fileType.contains("image") ||
                        fileType.contains("jpeg") ||
                        fileType.contains("png") ||
                        fileType.contains("jpg") ||
                        fileType.contains("bmp") ||
                        fileType.contains("gif")) {

                    // 选择照片后，跳转到 上传照片页面
                    EventBus.getDefault().post(new DataSynEvent<String>(4001, "create_album_from_list"));

                    // Same extras as the fallback branch, chosen here because the media type names
                    // an image format.
                    Intent intent = new Intent(this, UploadPhotoActivity.class);
                    intent.putExtra("coupleRelationId", coupleRelationId);
                    intent.putExtra("controlType", controlType);
                    intent.putStringArrayListExtra("photoPaths", (ArrayList<String>) photoPaths);
                    intent.putExtra("albumTitle", etTitle.getText().toString().trim());
                    intent.putExtra("albumId", albumId);
                    startActivity(intent);
                    finish();

                } else {
                    // The media type names no image format, for example a video type.
                    ToastMaster.toast("未知类型");
                }
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_AUTH) {
                // 点击 设置权限 后
                controlType = data.getStringExtra("controlType");
                // The names only travel back to the privacy screen on its next opening; the ids
                // are what createAlbum sends.
                controlUserNames = data.getStringExtra("controlUserNames");
                controlUserIds = data.getStringExtra("controlUserIds");
                // Refreshes the visibility label for the returned type.
                setAuthText(controlType);
            }
        } else {
            // 没有返回数据时，若已进入选择照片流程则关闭页面
            if (toSelectPhoto) finish();
        }
    }

    /**
     * 创建相册
     */
    private void createAlbum() {
        // Sends the logged-in user's id, the visibility type, the chosen user ids and the trimmed
        // title. The outcome arrives through the observer set up in initData.
        aizhilvViewModel.createAlbum(CreatePhotoAlbumActivity.this, App.getLoginBean().getUserId(), controlType, controlUserIds, etTitle.getText().toString().trim());
    }

    /**
     * 设置权限文字
     */
    private void setAuthText(String controlType) {
        // Maps the codes "1" to "8" to their labels; any other code leaves the current label
        // unchanged.
        switch (controlType) {
            case "1":
                tvAuth.setText("公开");
                break;
            case "2":
                tvAuth.setText("只给好友看");
                break;
            case "3":
                tvAuth.setText("只给附近的人看");
                break;
            case "4":
                tvAuth.setText("只给特别好友看");
                break;
            case "5":
                tvAuth.setText("指定好友");
                break;
            case "6":
                tvAuth.setText("不给谁看");
                break;
            case "7":
                tvAuth.setText("仅自己看");
                break;
            case "8":
                tvAuth.setText("彼此可见");
                break;
        }
    }

    // 选择图片
    private void selectPhoto(int maxcount) {
        // Opens the picker for images only: the video count is 0, and the image and total caps
        // both equal maxcount. The picker's result returns through onActivityResult under
        // REQUEST_CODE_CAMERA or REQUEST_CODE_ALBUM.
        SmartMediaPicker.builder(this)
                .withMaxImageSelectable(maxcount)  //最大图片选择数
                .withMaxVideoSelectable(0) //最大视频选择数
                .withCountable(true) //是否显示数字
                .isImageAndVedio(true)
                .withMaxSelectable(maxcount)
                .withMaxVideoLength(60 * 5 * 1000) //最长视频
                .withMaxVideoSize(1000) //最大视频
                .withMaxHeight(10000) //图片裁剪的最大高度
                .withMaxWidth(10000)//图片裁剪的最大宽带
                .withMaxImageSize(1000) //拍照，图片最大多少兆字节
                .withImageEngine(new Glide4Engine())
                .withIsMirror(false)
                .withMediaPickerType(MediaPickerEnum.PHOTO_PICKER)
                .build().show();
    }
}
