/*
 * Builds a group check-in screen. initData reads groupId and asks the presenter for an image
 * template, and the getImgTemplate callback then fills the template grid, the default image, the
 * default text and the address through setData. The user can pick a template, enter the isZidingyi
 * mode to upload an own image (picker, then a square crop, then the upload), edit the text and
 * choose a location. signImg, etInput and isZidingyi are shared state that checkData reads after
 * each change to enable the publish button. Publishing calls addSign on the presenter, and on
 * success the same data is sent as a group message before the screen closes.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.db.LocationInfoManager;
import com.jalnotro.helpservice.http.SimpleMyCallBack;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_chat.view.view.checkin.CheckInMessage;
import com.jalnotro.helpservice.module_group.bean.ImgTemplateBean;
import com.jalnotro.helpservice.module_group.bean.SignListBean;
import com.jalnotro.helpservice.module_group.imp.CheckInView;
import com.jalnotro.helpservice.module_group.presenter.CheckInPresenter;
import com.jalnotro.helpservice.module_video.SelectLocationActivity;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.AppManager;
import com.jalnotro.helpservice.util.LocationUtil;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.DefaultAlertDialog;
import com.yalantis.ucrop.UCrop;
import com.teltarel.yyxarch.utils.ScreenUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Serves as both the screen and the CheckInView callback target of CheckInPresenter, so server
 * responses arrive in the overridden getImgTemplate and addSign methods below.
 */
public class CheckInFragment extends BaseFragment<CheckInView, CheckInPresenter> implements CheckInView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivHeat)
    ImageView ivHeat;
    @BindView(R.id.llAddBg)
    LinearLayout llAddBg;
    @BindView(R.id.tvTextNum)
    TextView tvTextNum;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llSelectAddress)
    LinearLayout llSelectAddress;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.llZidingyi)
    LinearLayout llZidingyi;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvSelectAddress)
    TextView tvSelectAddress;
    @BindView(R.id.rlTemplate)
    RelativeLayout rlTemplate;


    /**
     * Holds the server path of the last uploaded own image. It is set together with signImg on
     * upload and cleared when a template is picked.
     */
    private String signImgZDY;
    /**
     * Holds the image URL that is both shown in ivBg and submitted. It starts as the template's
     * randomImg and is replaced by a template pick or an upload.
     */
    private String signImg;
    private String moodContent;
    /**
     * Holds the address text sent with the check-in, read from tvAddress at submit time.
     */
    private String signAddr = "";

    private String groupId;
    private ImgTemplateBean imgTemplateBean;
    private ListAdapter listAdapter;
    /**
     * Holds the side length in pixels of each square grid image, computed once in initData.
     */
    private int ivPhotoWidth;
    /**
     * Holds the extra grid entry appended to the template list. The click listener and ListAdapter
     * compare against the same signName literal, which is how this entry is told apart from real
     * templates.
     */
    ImgTemplateBean.ListImgBean listImgBean;
    /**
     * When true, the llZidingyi panel replaces the template grid, and checkData keeps publishing
     * disabled.
     */
    private boolean isZidingyi = false;
    /**
     * Holds the last location picked in SelectLocationActivity, which is passed back into it so
     * the picker can start from it.
     */
    private PoiItem poiInfo;

    public static CheckInFragment newInstance() {
        Bundle args = new Bundle();
        CheckInFragment fragment = new CheckInFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_check_in;
    }

    @Override
    public void initUI() {
        // In isZidingyi mode the back button only leaves that mode and restores the grid;
        // otherwise it closes the screen.
        RxView.clicks(ivBack).subscribe(o -> {
            if (isZidingyi) {
                isZidingyi = false;
                setSelectData();
            } else {
                finish();
            }
        });
        RxView.clicks(tvRight).subscribe(o -> {
            checkIn();
        });
        RxView.clicks(tvAddress).subscribe(o -> {
            // Without location permission, a dialog's confirm button calls
            // AppManager.showInstalledAppDetails for this package, and the picker is not started.
            if (!LocationUtil.checkLocationPermission(context)) {
                DefaultAlertDialog defaultAlertDialog = new DefaultAlertDialog(context);
                defaultAlertDialog.setTitle("\u63d0\u793a");
                defaultAlertDialog.setMessage("\u8bf7\u524d\u5f80\u624b\u673a\u8bbe\u7f6e\u9875\u9762\u8bbe\u7f6e\u5b9a\u4f4d\u6743\u9650");
                defaultAlertDialog.setConfirmButton("\u53bb\u8bbe\u7f6e", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppManager.showInstalledAppDetails(context, context.getPackageName(), 0);
                    }
                });
                defaultAlertDialog.setCancelButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                defaultAlertDialog.showDialog();
                return;
            }
            // onActivityResult applies the chosen location only when both the request code and the
            // result code are 1092.
            Intent intent = new Intent(context, SelectLocationActivity.class);
            intent.putExtra("poiInfo", poiInfo);
            intent.putExtra("address", tvAddress.getText().toString());
            intent.putExtra("isShowNoLocation", true);
            startActivityForResult(intent, 1092);
        });
        // Runs the same flow as the tvAddress click, so both views open the same location picker.
        RxView.clicks(llSelectAddress).subscribe(o -> {
            if (!LocationUtil.checkLocationPermission(context)) {
                DefaultAlertDialog defaultAlertDialog = new DefaultAlertDialog(context);
                defaultAlertDialog.setTitle("\u63d0\u793a");
                defaultAlertDialog.setMessage("\u8bf7\u524d\u5f80\u624b\u673a\u8bbe\u7f6e\u9875\u9762\u8bbe\u7f6e\u5b9a\u4f4d\u6743\u9650");
                defaultAlertDialog.setConfirmButton("\u53bb\u8bbe\u7f6e", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppManager.showInstalledAppDetails(context, context.getPackageName(), 0);
                    }
                });
                defaultAlertDialog.setCancelButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                defaultAlertDialog.showDialog();
                return;
            }
            Intent intent = new Intent(context, SelectLocationActivity.class);
            intent.putExtra("poiInfo", poiInfo);
            intent.putExtra("address", tvAddress.getText().toString());
            intent.putExtra("isShowNoLocation", true);
            startActivityForResult(intent, 1092);
        });
        RxView.clicks(llAddBg).subscribe(o -> {
            selectImg();
        });
        // Uses three columns to match the divisor used for ivPhotoWidth in initData.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setHasFixedSize(true);
        listAdapter = new ListAdapter();
        mRecyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the appended extra entry only switches into isZidingyi mode; signImg
                // keeps its previous value.
                if (listAdapter.getItem(position).signName.equals("\u81ea\u5b9a\u4e49")) {
                    isZidingyi = true;
                    setSelectData();
                    return;
                }
                // Picking a template drops any uploaded own image and copies the template's name
                // into etInput, whose watcher in turn runs checkData.
                signImgZDY = "";
                isZidingyi = false;
                etInput.setText(listAdapter.getItem(position).signName);
                signImg = listAdapter.getItem(position).signImg;
                Glide.with(context).load(signImg).centerCrop().placeholder(R.drawable.ic_error).into(ivBg);
                setSelectData();
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecks the publish button on every change, including programmatic setText
                // calls from setData, template clicks and the etContent mirror.
                checkData();
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the character count against 16, so "hello" gives "5/16". The limit itself
                // is not enforced here.
                if (s.length() > 0) {
                    tvTextNum.setText(s.length() + "/16");
                } else {
                    tvTextNum.setText("0/16");
                }
                // Mirrors etContent into etInput, because checkIn reads the text from etInput
                // only.
                etInput.setText(s.toString());
                checkData();
            }
        });

    }

    @Override
    public void initData() {
        tvTitle.setText("\u6253\u5361");
        tvRight.setText("\u53d1\u8868");
        tvRight.setVisibility(View.VISIBLE);
        // groupId comes from the host activity's intent and is needed by both the template request
        // and addSign.
        groupId = getIntent().getStringExtra("groupId");
        // listImgBean must exist before getImgTemplate is called, because setData appends it to
        // the server's list.
        listImgBean = new ImgTemplateBean.ListImgBean();
        listImgBean.signImg = "";
        listImgBean.signName = "\u81ea\u5b9a\u4e49";
        // Fits three squares plus 45dp of total margin into the screen width. For example, a
        // 1080px screen at density 3 gives (1080 - 135) / 3 = 315px.
        ivPhotoWidth = (ScreenUtils.INSTANCE.getScreenWidth() - ScreenUtils.INSTANCE.dip2px(45)) / 3;
        Glide.with(context).load(App.getLoginBean().getHeadImg()).centerCrop().bitmapTransform(new CropCircleTransformation(context)).placeholder(R.drawable.ic_error).into(ivHeat);
        getImgTemplate();
    }

    private void getImgTemplate() {
        getPresenter().getImgTemplate(App.getLoginBean().getUserId(), groupId);
    }


    private void setData() {
        // The server's random image and random name serve as defaults, so publishing works right
        // after loading without any choice.
        signImg = imgTemplateBean.randomImg;
        // Appending here puts the extra entry last in the grid. setSelectData removes it and
        // re-adds it when the mode changes.
        imgTemplateBean.listImg.add(listImgBean);
        listAdapter.setNewData(imgTemplateBean.listImg);
        // Both address views start from the POI name of the stored main location.
        tvAddress.setText(LocationInfoManager.getInstance().getMainLocation().getPoiName());
        tvSelectAddress.setText(LocationInfoManager.getInstance().getMainLocation().getPoiName());
        tvDay.setText(imgTemplateBean.signDays + "\u5929");
        etInput.setText(imgTemplateBean.randomName);
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        Glide.with(context).load(signImg).centerCrop().placeholder(R.drawable.ic_error).into(ivBg);
        checkData();
    }

    /**
     * Switches between the own-image panel and the template grid. While in isZidingyi mode the
     * extra entry is removed from the list, and leaving the mode adds it back at the end.
     */
    private void setSelectData() {
        if (isZidingyi) {
            llZidingyi.setVisibility(View.VISIBLE);
            rlTemplate.setVisibility(View.GONE);
            imgTemplateBean.listImg.remove(listImgBean);
            listAdapter.notifyDataSetChanged();
        } else {
            llZidingyi.setVisibility(View.GONE);
            rlTemplate.setVisibility(View.VISIBLE);
            // The contains check keeps the extra entry from being appended twice, for example when
            // uploadImage leaves a mode that was already left.
            if (imgTemplateBean != null && !imgTemplateBean.listImg.contains(listImgBean))
                imgTemplateBean.listImg.add(listImgBean);
            listAdapter.notifyDataSetChanged();
        }
        checkData();
    }

    /**
     * Enables the publish button only when an image and a text are set outside the custom mode.
     */
    public void checkData() {
        // For example, after a template click signImg holds the template URL and etInput holds its
        // name, so the button becomes selected and white; clearing the text turns it gray again.
        if (isZidingyi || TextUtils.isEmpty(signImg) || TextUtils.isEmpty(etInput.getText().toString())) {
            tvRight.setSelected(false);
            tvRight.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else {
            tvRight.setSelected(true);
            tvRight.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Submits the check-in.
     */
    private void checkIn() {
        // moodContent and signAddr are kept in fields because sendMessage reuses them after the
        // server confirms.
        moodContent = etInput.getText().toString();
        signAddr = tvAddress.getText().toString();
        if (TextUtils.isEmpty(moodContent)) {
            ToastMaster.toast("\u8f93\u5165\u5185\u5bb9\u624d\u80fd\u53d1\u8868\u6253\u5361\u54e6");
            return;
        }
        // The loading indicator is closed in addSign once the presenter answers.
        showDelayLoading("\u6b63\u5728\u6253\u5361...", true);
        getPresenter().addSign(App.getLoginBean().getUserId(), groupId, moodContent, signAddr, signImg);
    }

    /**
     * Uploads the cropped image and uses it as the background.
     */
    private void uploadImage(String path) {
        // On success the uploaded path becomes signImg, so the own image is what gets published,
        // and setSelectData leaves isZidingyi mode and rechecks the button. On failure the server
        // message is shown and the state stays unchanged.
        getPresenter().getUploadImage(new File(path), new SimpleMyCallBack<ResponseData<UploadShowLoveImgBean>>() {
            @Override
            public void onNext(ResponseData<UploadShowLoveImgBean> upLoadImageBeanResponseData) {
                if (upLoadImageBeanResponseData.isSuccess()) {
                    signImg = upLoadImageBeanResponseData.getData().getPath();
                    signImgZDY = upLoadImageBeanResponseData.getData().getPath();
                    Glide.with(context).load(signImg).centerCrop().placeholder(R.drawable.ic_error).into(ivBg);
                    isZidingyi = false;
                    setSelectData();
                } else {
                    ToastMaster.toast(upLoadImageBeanResponseData.getMsg());
                }
            }
        });
    }

    public void selectImg() {
        // The picker opens only from onGranted, after the camera and storage permissions are
        // granted, and it allows a single image.
        MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, null,
                new MyPermissionsUtils.JoinFunctionObserver() {
                    @Override
                    public void onGranted() {
                        SmartMediaPicker.builder(CheckInFragment.this)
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
                                .withMediaPickerType(MediaPickerEnum.BOTH)
                                .build()
                                .show();
                    }

                });
    }

    public void openCropActivity(String path) {
        // Names each crop output JPEG_ followed by a yyyyMMdd_HHmmss timestamp, so each output
        // gets its own file in the cache directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + ".jpg";
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setCompressionQuality(100);
        options.setToolbarColor(ContextCompat.getColor(context, R.color.black));
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.black));
        // Square crop into the cache directory
        UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(new File(getActivity().getCacheDir(), imageFileName))).withAspectRatio(1, 1).withOptions(options).start(context, this);
    }

    /**
     * Posts the check-in message to the group conversation.
     */
    private void sendMessage() {
        // Builds a message that carries the same image, text and address that were submitted. Its
        // type string comes from MessageType with the arguments "A" and "5".
        CheckInMessage checkInMessage = CheckInMessage.obtain(signImg, moodContent, signAddr, new MessageType().getJSONString("A", "5"));
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(groupId, Conversation.ConversationType.GROUP, checkInMessage);
        // Passes moodContent as the push content. The result is only logged, since on this path
        // the screen finishes right after the send starts.
        RongIM.getInstance().sendMessage(message, moodContent, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                Log.d("GroupActivityPublish", "onSuccess");
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                Log.d("GroupActivityPublish", errorCode.toString());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A crop result triggers the upload only for RESULT_OK with a non-empty output path.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri resultUri = UCrop.getOutput(data);
                String path = resultUri.getPath();
                if (!path.isEmpty()) {
                    uploadImage(path);
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = UCrop.getError(data);
            Toast.makeText(getActivity(), "\u88c1\u526a\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
        // For picker results, the first selected file goes to the cropper if its reported type
        // contains an image format. When that type is null, its path is checked instead, so a path
        // ending in ".jpg" still opens the crop.
        switch (requestCode) {
            case SmartMediaPicker.REQUEST_CODE_CAMERA:
            case SmartMediaPicker.REQUEST_CODE_ALBUM:
                // Returning here skips the final checkData call.
                if (data == null) {
                    return;
                }
                List<String> result = SmartMediaPicker.getResultData(getActivity(), requestCode, resultCode, data);
                String type = SmartMediaPicker.getFileType(result.get(0));
                if (type == null) {
                    String strPath = result.get(0);
                    if (strPath.contains(".image") || strPath.contains(".jpeg") || strPath.contains(".png") || strPath.contains(".jpg") || strPath.contains(".bmp") || strPath.contains(".gif")) {
                        openCropActivity(result.get(0));
                    }
                } else {
                    if (type.contains("image") || type.contains("jpeg") || type.contains("png") || type.contains("jpg") || type.contains("bmp") || type.contains("gif")) {
                        openCropActivity(result.get(0));
                    }
                }
        }
        // A missing or empty title clears tvAddress only and leaves tvSelectAddress and poiInfo as
        // they were.
        if (requestCode == 1092 && resultCode == 1092) {
            if (data != null) {
                PoiItem item = data.getParcelableExtra("poiInfo");
                if (item != null && !TextUtils.isEmpty(item.getTitle())) {
                    poiInfo = item;
                    tvAddress.setText(poiInfo.getTitle());
                    tvSelectAddress.setText(poiInfo.getTitle());
                } else {
                    tvAddress.setText("");
                }
            }

        }
        // Rechecks the publish button after any result that does not return early.
        checkData();
    }

    @NonNull
    @Override
    public CheckInPresenter createPresenter() {
        return new CheckInPresenter(getApp());
    }

    @Override
    public void getImgTemplate(ResponseData<ImgTemplateBean> responseData) {
        // Failure responses are ignored, so the grid and the defaults stay empty.
        if (responseData.isSuccess()) {
            imgTemplateBean = responseData.getData();
            setData();
        }
    }

    @Override
    public void queryForSignList(ResponseData<SignListBean> responseData) {

    }

    @Override
    public void giveLike(ResponseData responseData) {

    }

    @Override
    public void addSign(ResponseData responseData) {
        // sendMessage runs before finish and uses the fields stored in checkIn. closeDelayLoading
        // runs on success and failure alike.
        if (responseData.isSuccess()) {
            sendMessage();
            finish();
        } else {
            ToastMaster.toast(responseData.getMsg());
        }
        closeDelayLoading();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Renders each template entry as a square image with its name.
     */
    public class ListAdapter extends BaseQuickAdapter<ImgTemplateBean.ListImgBean, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_check_in_imgtemplate_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ImgTemplateBean.ListImgBean item) {
            RelativeLayout rlTop = helper.getView(R.id.rlTop);
            ImageView ivItemBg = helper.getView(R.id.ivItemBg);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivItemBg.getLayoutParams();
            // Sets width and height to the same ivPhotoWidth so that every cell is square.
            lp.width = ivPhotoWidth;
            lp.height = ivPhotoWidth;
            helper.setText(R.id.tvName, item.signName);
            // The extra entry has no image, so it gets a gray background and darker text instead
            // of a Glide load.
            if (item.signName.equals("\u81ea\u5b9a\u4e49")) {
                helper.setTextColor(R.id.tvName, context.getResources().getColor(R.color.color_666666));
                ivItemBg.setBackgroundColor(context.getResources().getColor(R.color.color_EEEEEE));
            } else {
                helper.setTextColor(R.id.tvName, context.getResources().getColor(R.color.white));
                Glide.with(context).load(item.signImg).centerCrop().placeholder(R.mipmap.group_list_img_gray).into(ivItemBg);
            }
        }
    }
}
