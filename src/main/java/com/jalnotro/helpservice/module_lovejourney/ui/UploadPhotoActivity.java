/*
 * Lets the user pick photos, choose a target album, privacy option, quality and location, and then
 * upload them through LoveJourneyViewModel. initData reads the starting album, privacy type and
 * photo list from the launching Intent. Each settings row opens another screen with
 * startActivityForResult, and onActivityResult sends the result to a matching *Back method that
 * updates fields and row labels. photoPaths is shared with PhotoPreviewAdapter and ends with an
 * empty-string "add" placeholder while there is room for more photos. setTvUploadStatus is re-run
 * after every change to the photos or album, and the upload result LiveData either finishes the
 * screen after posting an EventBus event or shows a toast.
 */
package com.jalnotro.helpservice.module_lovejourney.ui;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.Constants;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_lovejourney.adapter.PhotoPreviewAdapter;
import com.jalnotro.helpservice.module_lovejourney.base.LJBaseActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.photoalbum.SelectPhotoAlbumActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.photoalbum.SelectPhotoQualityActivity;
import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyFactory;
import com.jalnotro.helpservice.module_lovejourney.viewmodel.LoveJourneyViewModel;
import com.jalnotro.helpservice.module_lovejourney.widget.CustomUploadPhotoItem;
import com.jalnotro.helpservice.module_video.ImageDynamicsLookActivity;
import com.jalnotro.helpservice.module_video.SelectLocationActivity;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.dialog.CommonNoticeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能: 相册上传页
 */
public class UploadPhotoActivity extends LJBaseActivity {

    /**
     * Request codes that onActivityResult uses to tell apart the result from each settings screen;
     * REQUEST_CODE_LOCATION results arrive through a separate result-code branch rather than the
     * RESULT_OK switch.
     */
    private final int REQUEST_CODE_UPLOAD_TO = 1;
    private final int REQUEST_CODE_AUTH = 2;
    private final int REQUEST_CODE_QUALITY = 3;
    private final int REQUEST_CODE_LOCATION = 4;
    /**
     * Request code for the image preview screen; its RESULT_OK result is handled by
     * previewPhotoBack.
     */
    private final int REQUEST_CODE_PREVIEW = 1638;

    private static final String TAG = "UploadPhotoActivity";
    @BindView(R.id.tv_upload_photo_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_upload_photo_upload)
    TextView tvUpload;
    @BindView(R.id.et_upload_photo_describe)
    EditText etDescribe;
    @BindView(R.id.item_upload_photo_to)
    CustomUploadPhotoItem itemUploadTo;
    @BindView(R.id.item_upload_photo_auth)
    CustomUploadPhotoItem itemAuth;
    @BindView(R.id.item_upload_photo_quality)
    CustomUploadPhotoItem itemPhotoQuality;
    @BindView(R.id.item_upload_photo_location)
    CustomUploadPhotoItem itemLocation;
    @BindView(R.id.rv_upload_photo)
    RecyclerView recyclerView;
    private LoveJourneyViewModel viewModel;


    /**
     * Taken from the launching Intent and passed on to the album selection screen.
     */
    private String coupleRelationId = "";

    private PhotoPreviewAdapter photoPreviewAdapter;
    /**
     * The upload button stays disabled while this is empty (see setTvUploadStatus), so an album
     * must come from the Intent or from the album screen.
     */
    private String albumId = "";
    private String albumTitle;
    private String albumCoverUrl;

    private CommonNoticeDialog noticeDialog;
    /**
     * The "1" default is overwritten in initData by the Intent extra, and settingAuthBack
     * overwrites it again.
     */
    private String controlType = "1";
    /**
     * These two strings are sent to the privacy screen and filled from its result; only the ids go
     * into the upload request.
     */
    private String controlUserNames = "";
    private String controlUserIds = "";


    /**
     * Starts at 2, so the upload matches the quality screen's starting choice when the user never
     * opens that screen; values 1 to 3 have labels in settingPhotoQualityBack.
     */
    private int qualityFlag = 2;
    private boolean fromAlbumDetail;
    /**
     * Real photo paths followed by one "" placeholder tile whenever fewer than maxPhotos real
     * paths are held; the adapter displays this same list.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Last POI chosen on the location screen; it is passed back to that screen so the choice can
     * be shown there, and an empty result does not clear it.
     */
    private PoiItem poiInfo;
    /**
     * Upper bound on photos. The placeholder tile is added back only while the list holds fewer
     * than this many entries.
     */
    private int maxPhotos = 9;

    private final String UPLOAD_PHOTO_PAHT = "/account/social/couple/photo/add";


    @Override
    public int layoutId() {
        return R.layout.activity_upload_photo;
    }

    @Override
    public void initView() {
        setImmersionBar(R.color.white, true);
        // Until the user picks a location, the row shows the POI name of LocationInfoManager's
        // main location, and doUpload sends that label text.
        itemLocation.setTvRightText(LocationInfoManager.getInstance().getMainLocation().getPoiName());
        // Three-column vertical staggered grid for the photo thumbnails and the add tile.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(mResources.getDrawable(R.drawable.divider_white_7dp_v));
        recyclerView.addItemDecoration(dividerItemDecoration);
        photoPreviewAdapter = new PhotoPreviewAdapter(this);
        recyclerView.setAdapter(photoPreviewAdapter);

        // An empty entry is the add tile and opens the media picker. Any other entry opens the
        // full-screen preview at that position.
        photoPreviewAdapter.setItemClickListener(position -> {
            if (TextUtils.isEmpty(photoPaths.get(position))) {
                // Remaining slots = maxPhotos minus the real photos, not counting the placeholder.
                // For example, 3 photos plus the placeholder gives size 4, so 9 - (4 - 1) = 6 can
                // still be picked.
                selectPhoto(maxPhotos - (photoPaths.size() - 1));
            } else {
                Intent intent = new Intent(this, ImageDynamicsLookActivity.class);
                // The whole list goes to the preview, placeholder included. The preview's
                // "mImgData" result later replaces the list in previewPhotoBack.
                intent.putStringArrayListExtra("imgPath", (ArrayList<String>) photoPaths);
                intent.putExtra("position", position);
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
            }
        });

    }

    @Override
    public void initData() {
        // Creates the view model here, and doObserve subscribes to it at the end of this method,
        // so the observer is attached before any upload can start.
        viewModel = ViewModelProviders.of(this, new LoveJourneyFactory()).get(LoveJourneyViewModel.class);
        Intent intent = getIntent();
        fromAlbumDetail = intent.getBooleanExtra("fromAlbumDetail", false);
        coupleRelationId = intent.getStringExtra("coupleRelationId");
        // The Intent's list replaces the field's initial ArrayList. A missing extra falls back to
        // a new empty list, so later add and remove calls have a list to work on.
        photoPaths = intent.getStringArrayListExtra("photoPaths");
        if (photoPaths == null) {
            photoPaths = new ArrayList<>();
        }
        albumId = intent.getStringExtra("albumId");
        albumTitle = intent.getStringExtra("albumTitle");
        albumCoverUrl = intent.getStringExtra("albumCoverUrl");
        // setAuthText switches on this value right away, and unknown values leave the privacy
        // label unchanged.
        controlType = intent.getStringExtra("controlType");
        setAuthText(controlType);
        setToAlbumView(albumTitle, albumCoverUrl);

        // Appends the add-tile placeholder. The adapter also depends on photoPreviewAdapter from
        // initView, so initView must run before this.
        photoPaths.add("");
        photoPreviewAdapter.setData(photoPaths);
        // With only the placeholder the list size is 1, so the button starts disabled unless the
        // Intent supplied photos and an albumId.
        setTvUploadStatus();
        doObserve();

    }


    private void doObserve() {
        // The observer is bound to this activity's lifecycle, so it stops receiving updates once
        // the screen is destroyed.
        viewModel.getUploadPhotoLiveData().observe(this, requestStatus -> {
            switch (requestStatus.getStatus()) {
                case START: {
                    showDelayLoading("\u6b63\u5728\u4e0a\u4f20...", false);
                }
                break;
                case COMPLETE: {
                    closeDelayLoading();
                    // The screen finishes only when the response data exists and reports success.
                    // Otherwise the loading indicator is closed and the server message is shown,
                    // and the user stays on the screen.
                    if (requestStatus.getData() != null && requestStatus.getData().isSuccess()) {
                        // Both branches post event code 4001. The string payload tells listeners
                        // whether the upload came from the album detail screen or from the list.
                        if (fromAlbumDetail) {
                            EventBus.getDefault().post(new DataSynEvent<String>(4001, "upload_photo_from_detail"));
                        } else {
                            EventBus.getDefault().post(new DataSynEvent<String>(4001, "upload_photo_from_list"));
                        }
                        finish();
                    } else {
                        ToastMaster.toast(requestStatus.getMsg());
                    }
                }
                break;
                // A transport failure shows the generic network-unavailable string, not a server
                // message.
                case ERROR: {
                    closeDelayLoading();
                    ToastMaster.toast(mResources.getString(R.string.network_unavailable));
                }
                break;
                default:
                    break;
            }
        });

    }


    /**
     * Butter Knife sends clicks on all six listed ids here. The settings rows launch screens whose
     * results come back through onActivityResult.
     */
    @OnClick({R.id.tv_upload_photo_cancel, R.id.tv_upload_photo_upload, R.id.item_upload_photo_to,
            R.id.item_upload_photo_auth, R.id.item_upload_photo_quality, R.id.item_upload_photo_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_upload_photo_cancel: { //取消
                showTipsDialog();
            }
            break;
            case R.id.tv_upload_photo_upload: { //上传
                doUpload();
            }
            break;

            case R.id.item_upload_photo_to: { //上传至 相册选择页
                // Passes the current albumId so the album screen can mark the album already
                // chosen; the result is read in selectAlbumBack.
                Intent intent = new Intent(this, SelectPhotoAlbumActivity.class);
                intent.putExtra("coupleRelationId", coupleRelationId);
                intent.putExtra("albumId", albumId);
                startActivityForResult(intent, REQUEST_CODE_UPLOAD_TO);
            }
            break;
            case R.id.item_upload_photo_auth: {
                // Sends the current privacy type and user lists so the settings screen opens in
                // its current state; settingAuthBack reads the result.
                Intent intent = new Intent(this, LJPrivacySettingActivity.class);
                intent.putExtra("fromPhotoAlbum", true);
                intent.putExtra("controlType", controlType);
                intent.putExtra("controlUserNames", controlUserNames);
                intent.putExtra("controlUserIds", controlUserIds);
                startActivityForResult(intent, REQUEST_CODE_AUTH);

            }
            break;
            case R.id.item_upload_photo_quality: { //画质设置
                Intent intent = new Intent(this, SelectPhotoQualityActivity.class);
                intent.putExtra("flag", qualityFlag);
                startActivityForResult(intent, REQUEST_CODE_QUALITY);
            }
            break;
            case R.id.item_upload_photo_location: { //选择位置
                // Passes both the stored POI and the label text, since the label may hold the
                // default main-location name while poiInfo is still null.
                Intent intent = new Intent(this, SelectLocationActivity.class);
                intent.putExtra("poiInfo", poiInfo);
                intent.putExtra("address", itemLocation.getTvRightText());
                startActivityForResult(intent, REQUEST_CODE_LOCATION);
                break;
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, results go to the handler for the request code, except
        // REQUEST_CODE_LOCATION, which does nothing here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_UPLOAD_TO:
                    selectAlbumBack(data);
                    break;
                case REQUEST_CODE_AUTH:
                    settingAuthBack(data);
                    break;
                case REQUEST_CODE_QUALITY:
                    settingPhotoQualityBack(data);
                    break;
                case REQUEST_CODE_LOCATION:
                    break;
                case REQUEST_CODE_PREVIEW:
                    previewPhotoBack(data);
                    break;
                default:
                    break;
            }
        } else if (resultCode == 1092 && requestCode == REQUEST_CODE_LOCATION) {
            settingLocationBack(data);
        }
        // media picker result codes
        if (requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA || requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM) {
            if (data == null) {
                return;
            }
            List<String> resultData = SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
            for (int i = 0; i < resultData.size(); i++) {
                LogUtil.d(TAG, "------resultData--=" + resultData.get(i));
            }
            // Only the first returned path's type decides whether the whole batch is accepted as
            // images.
            String fileType = SmartMediaPicker.getFileType(resultData.get(0));
            if (fileType == null) {
                String path = resultData.get(0);
                // When no type can be worked out, the path text itself is searched for one of the
                // image extensions listed.
                if (path.contains(".image") ||
                        path.contains(".jpeg") ||
                        path.contains(".png") ||
                        path.contains(".jpg") ||
                        path.contains(".bmp") ||
                        path.contains(".gif")) {
                    if (resultData.size() > 0) {
                        // Removes the first "" placeholder before appending, so new photos go
                        // after the existing ones and not after the add tile.
                        photoPaths.remove("");
                        photoPaths.addAll(resultData);
                        // Example: 7 photos plus 2 newly picked gives size 9, so no add tile. 4
                        // plus 2 gives 6, so the placeholder comes back.
                        if (photoPaths.size() < maxPhotos) {
                            photoPaths.add("");
                        }
                        photoPreviewAdapter.setData(photoPaths);
                        setTvUploadStatus();
                    }
                } else {
                    ToastMaster.toast("\u672a\u77e5\u7c7b\u578b");
                }
            } else if (fileType.contains("image") ||
                    fileType.contains("jpeg") ||
                    fileType.contains("png") ||
                    fileType.contains("jpg") ||
                    fileType.contains("bmp") ||
                    fileType.contains("gif")) {
                if (resultData.size() > 0) {

                    photoPaths.remove("");
                    photoPaths.addAll(resultData);
                    if (photoPaths.size() < maxPhotos) {
                        photoPaths.add("");
                    }
                    photoPreviewAdapter.setData(photoPaths);
                    setTvUploadStatus();
                }
            } else {
                ToastMaster.toast("\u672a\u77e5\u7c7b\u578b");
            }
        }
    }

    /**
     * 返回相册选择页数据
     */
    private void selectAlbumBack(Intent data) {
        // Reads the chosen album's id, title and cover, then updates the "upload to" row and the
        // upload button state.
        albumId = data.getStringExtra("albumId");
        albumTitle = data.getStringExtra("albumTitle");
        albumCoverUrl = data.getStringExtra("albumCoverUrl");
        if (!TextUtils.isEmpty(albumTitle)) {
            itemUploadTo.setTvRightText(albumTitle);
            // Colors the title text as selected only when a title came back; an empty title leaves
            // the earlier text and color.
            itemUploadTo.setTvRightTextColor(getResources().getColor(R.color.color_1f2336));
        }
        if (!TextUtils.isEmpty(albumCoverUrl)) {
            // Loads the cover with Glide when a URL exists; otherwise the built-in zhufu_bitmap
            // drawable is shown.
            Glide.with(this).load(albumCoverUrl).into(itemUploadTo.getCoverImageView());
        } else {
            itemUploadTo.getCoverImageView().setImageResource(R.drawable.zhufu_bitmap);
        }
        // The albumId may now be empty or newly set, so whether the button can be used must be
        // worked out again.
        setTvUploadStatus();
    }

    /**
     * 返回隐私设置 数据
     */
    private void settingAuthBack(Intent data) {
        // Replaces the privacy type and both user lists with the settings screen's result and
        // refreshes the row label.
        controlType = data.getStringExtra("controlType");
        controlUserNames = data.getStringExtra("controlUserNames");
        controlUserIds = data.getStringExtra("controlUserIds");
        setAuthText(controlType);

    }

    /**
     * 返回画质设置数据
     */
    private void settingPhotoQualityBack(Intent data) {
        // A missing "flag" extra gives 0. That hits the default branch, which leaves the label
        // unchanged, but 0 is still what doUpload sends.
        qualityFlag = data.getIntExtra("flag", 0);
        switch (qualityFlag) {
            case 1: {
                itemPhotoQuality.setTvRightText("\u6b63\u5e38");
            }
            break;
            case 2: {
                itemPhotoQuality.setTvRightText("\u9ad8\u6e05");
            }
            break;
            case 3: {
                itemPhotoQuality.setTvRightText("\u539f\u56fe");
            }
            break;
            default: {
            }
            break;
        }
    }

    /**
     * 返回位置设置数据
     */
    private void settingLocationBack(Intent data) {
        if (data != null) {
            PoiItem poiInfo = data.getParcelableExtra("poiInfo");
            // A POI is kept only when it has a non-empty title, and that title becomes the
            // location label used by doUpload.
            if (poiInfo != null && !TextUtils.isEmpty(poiInfo.getTitle())) {
                this.poiInfo = poiInfo;
                itemLocation.setTvRightText(this.poiInfo.getTitle());
            } else {
                // Clears only the label; the earlier poiInfo stays stored and is still passed back
                // to the location screen.
                itemLocation.setTvRightText("");
            }
        }
    }


    private void previewPhotoBack(Intent data) {
        // The preview screen returns the edited photo list, for example after deletions, and it
        // fully replaces the current one.
        if (data != null && data.getStringArrayListExtra("mImgData") != null) {
            List<String> photoPath = data.getStringArrayListExtra("mImgData");
            LogUtil.d(TAG, "---photoPath---=" + photoPaths);
            // The field is cleared and refilled, not reassigned, so the list object the adapter
            // holds is the same one this class edits.
            photoPaths.clear();
            photoPaths.addAll(photoPath);
            // The placeholder check uses the returned list's size, which at this point equals
            // photoPaths.size(). Example: 9 returned, so no add tile.
            if (photoPath.size() < maxPhotos) {
                photoPaths.add("");
            }
            photoPreviewAdapter.setData(photoPaths);
            setTvUploadStatus();

        }
    }


    private void selectPhoto(int size) {
        // Opens the picker for images only, with at most size images (the remaining slots worked
        // out in the click listener) and zero videos.
        SmartMediaPicker.builder(this)
                .withMaxImageSelectable(size)
                .withMaxVideoSelectable(0)
                .withCountable(true)
                .isImageAndVedio(true)
                .withMaxSelectable(9)
                .withMaxVideoLength(5 * 60 * 1000)
                .withMaxVideoSize(1000)
                .withMaxHeight(10000)
                .withMaxWidth(10000)
                .withMaxImageSize(1000)
                .withImageEngine(new Glide4Engine())//适配的图片加载框架
                .withIsMirror(false)//是否镜像照相
                .withMediaPickerType(MediaPickerEnum.BOTH)
                .build()
                .show();
    }

    private void jumpPage() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and opens the exit confirmation instead of closing the screen.
        // Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showTipsDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回弹框 提示
     */
    private void showTipsDialog() {
        // The dialog is built once and reused. Later calls show it again only when it is not
        // already showing, which avoids a second show on repeated back presses.
        if (noticeDialog == null) {
            noticeDialog = CommonNoticeDialog.newInstance();
            noticeDialog.setContext("\u662f\u5426\u9000\u51fa\u4e0a\u4f20");
            noticeDialog.setTitleVisible(false);
            noticeDialog.setCancelColor(R.color.color_1f2336);
            noticeDialog.setCompleteColor(R.color.color_4f5fff);
            noticeDialog.setComplete("\u786e\u5b9a");
            noticeDialog.setOnItemClickListener(new CommonNoticeDialog.OnItemClickListener() {
                @Override
                public void onItem(boolean isClickableItem) {
                    // Only the confirm choice finishes the activity. Cancel just dismisses the
                    // dialog.
                    if (isClickableItem) {
                        UploadPhotoActivity.this.finish();
                    }
                }
            });
            noticeDialog.show(getSupportFragmentManager());
        } else if (!noticeDialog.isShowing()) {
            noticeDialog.show(getSupportFragmentManager());
        }
    }


    private void setTvUploadStatus() {
        // Size greater than 1 means at least one real photo besides the placeholder, or a full
        // list with no placeholder. An album is also required. Otherwise the button is dimmed to
        // 0.2 alpha and made unclickable.
        if (photoPaths.size() > 1 && !TextUtils.isEmpty(albumId)) {
            tvUpload.setClickable(true);
            tvUpload.setAlpha(1);
        } else {
            tvUpload.setClickable(false);
            tvUpload.setAlpha(0.2f);
        }
    }

    /**
     * 上传动作
     */
    private void doUpload() {
        // The location sent is the row's label text, not poiInfo, so it may be the default
        // main-location name or "".
        String location = itemLocation.getTvRightText();
        String content = etDescribe.getText().toString().trim();
        // Sends the album, photos, privacy type and ids, description, location and quality as a
        // string. Progress and results come back through the LiveData observed in doObserve.
        viewModel.uploadPhoto(this, Constants.BASE_URL + UPLOAD_PHOTO_PAHT, albumId, photoPaths, controlType, controlUserIds, content, location, qualityFlag + "");

    }


    private void setAuthText(String controlType) {
        // Maps privacy type codes "1" to "8" to the row's label text.
        switch (controlType) {
            case "1":
                itemAuth.setTvRightText("\u516c\u5f00");
                break;
            case "2":
                itemAuth.setTvRightText("\u53ea\u7ed9\u597d\u53cb\u770b");
                break;
            case "3":
                itemAuth.setTvRightText("\u53ea\u7ed9\u9644\u8fd1\u7684\u4eba\u770b");
                break;
            case "4":
                itemAuth.setTvRightText("\u53ea\u7ed9\u7279\u522b\u597d\u53cb\u770b");
                break;
            case "5":
                itemAuth.setTvRightText("\u6307\u5b9a\u597d\u53cb");
                break;
            case "6":
                itemAuth.setTvRightText("\u4e0d\u7ed9\u8c01\u770b");
                break;
            case "7":
                itemAuth.setTvRightText("\u4ec5\u81ea\u5df1\u770b");
                break;
            case "8":
                itemAuth.setTvRightText("\u5f7c\u6b64\u53ef\u89c1");
                break;
            // Any other code leaves the current label unchanged.
            default: {

            }
        }
    }

    private void setToAlbumView(String albumTitle, String albumCoverUrl) {
        // Unlike selectAlbumBack, this changes the row only when a title is present, and it never
        // changes the text color.
        if (!TextUtils.isEmpty(albumTitle)) {
            itemUploadTo.setTvRightText(albumTitle);
            if (!TextUtils.isEmpty(albumCoverUrl)) {
                Glide.with(this).load(albumCoverUrl).into(itemUploadTo.getCoverImageView());
            } else {
                itemUploadTo.getCoverImageView().setImageResource(R.drawable.zhufu_bitmap);
            }
        }

    }
}
