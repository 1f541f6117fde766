/*
 * Lets the user pick a cover image and an inside-page image for a group qualification, upload each
 * one through the presenter, and hand both stored file names back to the host activity. Tapping
 * either image sets isout to mark the slot being filled, then opens a bottom sheet offering a
 * placeholder, the album or the camera. Album and camera pass a permission request and then open
 * the media picker, whose result comes back through onActivityResult. That method keeps only image
 * files and starts the upload. uploadImageSuccess then uses isout to choose which field and
 * ImageView receive the result, and styles the confirm button as active only once both names are
 * non-empty.
 */
package com.jalnotro.helpservice.module_group.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.ResponseListData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.message.AccountBean;
import com.jalnotro.helpservice.module_chat.mediapicker.SmartMediaPicker;
import com.jalnotro.helpservice.module_chat.mediapicker.config.MediaPickerEnum;
import com.jalnotro.helpservice.module_chat.mediapicker.photopicker.Glide4Engine;
import com.jalnotro.helpservice.module_group.bean.GroupTypeListBean;
import com.jalnotro.helpservice.module_group.bean.ListForPermissionsBean;
import com.jalnotro.helpservice.module_group.imp.GroupCreateView;
import com.jalnotro.helpservice.module_group.presenter.GroupCreatePresenter;
import com.jalnotro.helpservice.module_video.widget.ToastMaker;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.TextViewButton;
import com.jalnotro.helpservice.view.dialog.NearbyPhotoDialog;

import java.io.File;
import java.util.List;

public class GroupCreateUploadCertificationFragment extends BaseFragment<GroupCreateView, GroupCreatePresenter> implements GroupCreateView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextViewButton tvRight;
    @BindView(R.id.tvClassify)
    TextView tvClassify;
    @BindView(R.id.ivOutside)
    ImageView ivOutside;
    @BindView(R.id.tvOutsideCheak)
    TextView tvOutsideCheak;
    @BindView(R.id.ivInside)
    ImageView ivInside;
    @BindView(R.id.tvInsideCheak)
    TextView tvInsideCheak;

    /**
     * Holds the server file name from getFileNameNew for the uploaded cover. It is null until an
     * upload succeeds, is reset to null by the placeholder choice, and is returned to the host
     * under the extra "coverImg"; insideImg works the same way for the inside page.
     */
    private String coverImg;//封面照片
    private String insideImg;//内页照片
    private static final int ALBUM_RESULT_CODE = 1005;
    private static final int CROP_CODE = 3;
    /**
     * True sends the next upload result to the cover slot and false sends it to the inside slot.
     * It is set by the two image click handlers and read only when the upload response arrives in
     * uploadImageSuccess.
     */
    private boolean isout = true;


    /**
     * The arguments bundle is empty; the classify text is read from the host activity's intent in
     * initData instead.
     */
    public static GroupCreateUploadCertificationFragment newInstance() {
        Bundle args = new Bundle();
        GroupCreateUploadCertificationFragment fragment = new GroupCreateUploadCertificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        /**返回*/
        RxView.clicks(ivBack).subscribe(aVoid -> {
            finish();
        });
        /**右上角*/
        RxView.clicks(tvRight).subscribe(aVoid -> {
            // The handler does not check tvRight's selected state, so either extra is null if that
            // slot was never uploaded or was reset.
            Intent intent = new Intent();
            intent.putExtra("coverImg", coverImg);
            intent.putExtra("insideImg", insideImg);
            // Result code 0 goes back to the host activity together with the two image names.
            getActivity().setResult(0, intent);
            finish();
        });

        /**外页图*/
        RxView.clicks(ivOutside).subscribe(aVoid -> {
            isout = true;
            showBottomDialog(ivOutside);
        });

        /**内页图*/
        RxView.clicks(ivInside).subscribe(aVoid -> {
            isout = false;
            showBottomDialog(ivInside);
        });

        /**查看封面图示例*/
        RxView.clicks(tvOutsideCheak).subscribe(aVoid -> {
            // "1" selects the cover example, and any other string shows the inside-page example.
            showDialog("1");
        });

        /**查看内页图示例*/
        RxView.clicks(tvInsideCheak).subscribe(aVoid -> {
            showDialog("2");
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("上传认证群资质");
        tvRight.setText("确定");
        // The confirm button starts unselected and grey; uploadImageSuccess switches it to
        // selected and white once both names are set.
        tvRight.setSelected(false);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(context.getResources().getColor(R.color.color_999999));

        String classify = getIntent().getStringExtra("classify");
        tvClassify.setText(classify);
    }

    /**
     * 展示图片
     */
    public void showDialog(String type) {
        // The inflated layout has its own tvTitle, distinct from this fragment's bound tvTitle, so
        // the dialog's title is looked up on the inflated view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_group_cerfification, null);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).setView(inflate).create();
        dialog.setCancelable(true);
        TextView tvDialogTitle = (TextView) inflate.findViewById(R.id.tvTitle);
        ImageView ivBg = (ImageView) inflate.findViewById(R.id.ivBg);
        ImageView ivClose = (ImageView) inflate.findViewById(R.id.ivClose);

        if (type.equals("1")) {
            tvDialogTitle.setText("资格证封面图");
            ivBg.setImageResource(R.drawable.group_create_renzheng_wai);
        } else {
            tvDialogTitle.setText("资格证内页图");
            ivBg.setImageResource(R.drawable.group_create_renzheng_nei);
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon cancels the dialog; because it is cancelable, back and outside
                // taps also dismiss it.
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 底部弹窗选择图片
     */
    private void showBottomDialog(ImageView ivHead) {
        // The delete option is hidden. Position 0 is the placeholder, 1 is the album and 2 is the
        // camera, and any other position does nothing.
        NearbyPhotoDialog messageDialog = new NearbyPhotoDialog();
        messageDialog.setShowDelete(false);
        messageDialog.setOnItemListener(position -> {
            // The login check runs before every choice, including the placeholder; when no one is
            // logged in, the login screen is started and nothing else happens.
            if (App.getLoginBean() == null) {
                ToastMaker.showCenter(context, "请先登录");
                startLogin();
                return;
            }
            switch (position) {
                case 0://默认图片
                    // The placeholder is drawn into the view and the name for that slot is
                    // cleared, so confirm goes back to unselected.
                    Glide.with(context)
                            .load(R.drawable.group_add_head)
                            .error(R.color.transparent)
                            .into(ivHead);
                    // The slot is chosen by comparing the passed view with ivOutside rather than
                    // by reading isout.
                    if (ivHead == ivOutside) {
                        coverImg = null;
                    } else {
                        insideImg = null;
                    }
                    // Clearing either slot always greys the confirm button, because both images
                    // are needed for it to be active.
                    tvRight.setSelected(false);
                    tvRight.setTextColor(context.getResources().getColor(R.color.color_999999));
                    break;
                case 1:  //相册

                    // Album and camera both request cameraPermission, and the picker opens only
                    // from onGranted.
                    MyPermissionsUtils.requestPermissions(getActivity(), MyPermissionsUtils.cameraPermission, null, new MyPermissionsUtils.JoinFunctionObserver() {
                        @Override
                        public void onGranted() {
                            // The picker is set up for a single image and no video. The builder
                            // gets this fragment, so the chosen file comes back to this fragment's
                            // onActivityResult.
                            SmartMediaPicker.builder(GroupCreateUploadCertificationFragment.this)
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
                                    .build().show();
                        }
                    });
                    break;
                case 2: //相机

                    MyPermissionsUtils.requestPermissions(getActivity(), MyPermissionsUtils.cameraPermission, null, new MyPermissionsUtils.JoinFunctionObserver() {
                        @Override
                        public void onGranted() {
                            // This is the same setup as the album branch except for the CAMERA
                            // picker type.
                            SmartMediaPicker.builder(GroupCreateUploadCertificationFragment.this)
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
                                    .build().show();
                        }
                    });
                    break;

            }
        });
        messageDialog.show(getFragmentManager(), messageDialog.getTag());
    }


    @Override
    public GroupCreatePresenter createPresenter() {
        // Uploads go through this presenter by way of getPresenter().getUploadImage, which reports
        // back in uploadImageSuccess.
        return new GroupCreatePresenter(getApp());
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_group_create_upload_certification;
    }

    /**
     * The remaining GroupCreateView callbacks have empty bodies here; only uploadImageSuccess
     * reacts to presenter results.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void queryListForPermissions(ResponseData<ListForPermissionsBean> data) {

    }

    @Override
    public void groupTypeList(ResponseListData<GroupTypeListBean> data) {

    }

    @Override
    public void applyCreateGroup(ResponseData data) {

    }

    @Override
    public void getAccountSuccess(ResponseData<AccountBean> data) {

    }

    @Override
    public void alipayPaySuccess(String payNO) {

    }

    @Override
    public void alipayPayFail(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's camera and album request codes are handled; any other result reaches
        // super only.
        if (requestCode == SmartMediaPicker.REQUEST_CODE_CAMERA || requestCode == SmartMediaPicker.REQUEST_CODE_ALBUM) {

            // A null data intent returns before the loading indicator is shown, so no upload
            // starts.
            if (null == data) {
                return;
            }
            List<String> pathList = SmartMediaPicker.getResultData(getActivity(), requestCode, resultCode, data);

            // Only the first picked path is used. When getFileType returns null, the path itself
            // is searched for image extensions.
            String fileType = SmartMediaPicker.getFileType(pathList.get(0));

            //只上传图片：类型未知时按文件名后缀判断
            if (fileType == null) {
                String pickedPath = pathList.get(0);
                // The checks are substring matches anywhere in the path; for example,
                // "/dcim/a.jpg" passes through ".jpg". A path matching none of them starts no
                // upload and shows no loading.
                if (pickedPath.contains(".image") || pickedPath.contains(".jpeg") ||
                        pickedPath.contains(".png") || pickedPath.contains(".jpg") || pickedPath.contains(".bmp") ||
                        pickedPath.contains(".gif")) {

                    String path = pathList.get(0);
                    File file = new File(path);
                    // The loading indicator opened here is closed at the end of uploadImageSuccess
                    // on both success and failure.
                    showDelayLoading("正在上传中...", true);
                    getPresenter().getUploadImage(file);
                }
            } else {
                // The type string is also matched by substring; for example, "image/png" passes on
                // "image".
                if (fileType.contains("image") || fileType.contains("jpeg") ||
                        fileType.contains("png") || fileType.contains("jpg") || fileType.contains("bmp") ||
                        fileType.contains("gif")) {

                    String path = pathList.get(0);
                    File file = new File(path);
                    showDelayLoading("正在上传中...", true);
                    getPresenter().getUploadImage(file);
                }
            }
        }
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> rd) {

        // On failure the server message is shown and neither slot changes.
        if (rd.isSuccess() && rd.getData() != null) {

            // isout is read when the response arrives, so the result goes to whichever slot was
            // last tapped.
            if (isout) {
                coverImg = rd.getData().getFileNameNew();
                Glide.with(context)
                        .load(rd.getData().getPath())
                        .error(R.color.transparent)
                        .into(ivOutside);
            } else {
                insideImg = rd.getData().getFileNameNew();
                Glide.with(context)
                        .load(rd.getData().getPath())
                        .error(R.color.transparent)
                        .into(ivInside);
            }

            // TextUtils.isEmpty treats both null and "" as empty. With only the cover uploaded,
            // the else branch keeps the button grey.
            if (!TextUtils.isEmpty(coverImg) && !TextUtils.isEmpty(insideImg)) {
                tvRight.setSelected(true);
                tvRight.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                tvRight.setSelected(false);
                tvRight.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        } else {
            ToastMaster.toast(rd.getMsg());
        }
        closeDelayLoading();
    }
}
