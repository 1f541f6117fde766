/*
 * Runs in steps that share the type and headImg fields. initData reads both and draws the current
 * image, and a tap on tvPhoto or tvCamera opens the picker. onActivityResult checks the returned
 * file and uploads it, uploadImageSuccess picks the save call by type, and one of the two update
 * callbacks posts a UserHeadImgBean through EventBus and closes the screen. The loading dialog
 * opened before the upload is closed by whichever callback ends the chain, including onError.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.baseCommon.userData;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.personalCenter.UserHeadImgBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.personalCenter.ChangeHeadImgPresenter;
import com.jalnotro.helpservice.mvp.view.personalCenter.ChangeHeadImgView;
import com.jalnotro.helpservice.util.MyPermissionsUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen 771: changes the avatar. The "type" extra names whose: "1" the user (EditDataFragment),
 * "2" the personal merchant, "3" the enterprise, whose current logo comes in the "logo" extra.
 * A picked (album) or taken (camera) picture is cropped square, uploaded, and its new file name
 * is then saved through the endpoint of that type.
 */
public class ChangeHeadImgFragment extends BaseFragment<ChangeHeadImgView, ChangeHeadImgPresenter> implements ChangeHeadImgView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvPhoto)
    TextView tvPhoto;
    @BindView(R.id.tvCamera)
    TextView tvCamera;
    @BindView(R.id.clyHead)
    ConstraintLayout clyHead;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Request codes of the picker: the album and the camera. Both return the path in the
     * "CAMEAR_PATH" extra.
     */
    public static final int ALBUM_RESULT_CODE = 2007;
    /**
     * Both codes are handled the same way in onActivityResult; they only tell which picker mode
     * was started.
     */
    public static final int CAMERA_CODE = 100;

    /**
     * Taken from the "type" extra. It is null when the extra is missing, and then the fragment
     * acts as for the user ("1").
     */
    private String type;
    /**
     * First the image to show, then after an upload the server's new file name, which is both
     * saved and put in the posted bean.
     */
    private String headImg;

    public static ChangeHeadImgFragment newInstance() {
        Bundle args = new Bundle();
        ChangeHeadImgFragment fragment = new ChangeHeadImgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_change_head_img;
    }

    @Override
    public void initUI() {
        RxView.clicks(ivBack).subscribe(aVoid -> finish());
        // throttleFirst drops repeat taps within one second, so the picker is not opened twice.
        RxView.clicks(tvPhoto).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> selectImg(false));
        RxView.clicks(tvCamera).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> selectImg(true));
    }

    @Override
    public void initData() {
        tvTitle.setText("更换头像");
        type = getIntent().getStringExtra("type");
        if ("3".equals(type)) {
            headImg = getIntent().getStringExtra("logo");
        } else if (App.getLoginBean() != null) {
            // For types other than "3" the current avatar comes from the login bean; with no
            // login, headImg stays null.
            headImg = App.getLoginBean().getHeadImg();
        }
        showHead(headImg);
    }

    /**
     * An enterprise logo is shown square in ivLogo; a person's avatar round in ivHead.
     */
    private void showHead(String img) {
        boolean logo = "3".equals(type);
        clyHead.setVisibility(logo ? View.GONE : View.VISIBLE);
        ivLogo.setVisibility(logo ? View.VISIBLE : View.GONE);
        if (logo) {
            // R.drawable.touxiang is shown in either view until the load finishes.
            Glide.with(context).load(img).centerCrop().placeholder(R.drawable.touxiang).into(ivLogo);
        } else {
            Glide.with(context).load(img).centerCrop()
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.touxiang).into(ivHead);
        }
    }

    /**
     * The picker opens only after camera and storage permission are granted.
     */
    private void selectImg(boolean camera) {
        MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, null, () -> {
            if (camera) {
                PhotoPicker.builder()
                        .setOpenCamera(true)
                        .setCrop(true)
                        .setCropXY(1, 1)
                        .start(context, ChangeHeadImgFragment.this, CAMERA_CODE);
            } else {
                // The album mode limits the pick to one photo and skips the preview; the camera
                // mode sets no count.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setPreviewEnabled(false)
                        .setCrop(true)
                        .setCropXY(1, 1)
                        .start(context, ChangeHeadImgFragment.this, ALBUM_RESULT_CODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes or without an intent are ignored.
        if ((requestCode == CAMERA_CODE || requestCode == ALBUM_RESULT_CODE) && data != null) {
            String path = data.getStringExtra("CAMEAR_PATH");
            if (TextUtils.isEmpty(path)) {
                return;
            }
            // A path whose file does not exist is dropped before any dialog is shown, so no upload
            // starts.
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
            // The dialog stays up across the upload and the save call, which run one after the
            // other.
            showDelayLoading("正在上传...", true);
            getPresenter().getUploadImage(file);
        }
    }

    @Override
    public ChangeHeadImgPresenter createPresenter() {
        return new ChangeHeadImgPresenter(getApp());
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data) {
        // On a failed upload headImg keeps its old value and nothing is saved.
        if (data == null || !data.isSuccess() || data.getData() == null) {
            closeDelayLoading(data == null ? "服务器出现错误！" : data.getMsg(), 500);
            return;
        }
        headImg = data.getData().getFileNameNew();
        // The same login bean supplies the id for all three save calls.
        String userId = App.getLoginBean().getUserId();
        // Example: type "2" calls merchantUpdateHeadImg, "3" calls getEntmerchantUpdateHeadImg,
        // and "1", null or any other value calls updateHeadImg.
        if ("2".equals(type)) {
            getPresenter().merchantUpdateHeadImg(userId, headImg);
        } else if ("3".equals(type)) {
            getPresenter().getEntmerchantUpdateHeadImg(userId, headImg);
        } else {
            getPresenter().updateHeadImg(userId, headImg);
        }
    }

    /**
     * The user's avatar: the saved bean is posted so the profile screen shows it and reloads.
     */
    @Override
    public void updateHeadImg(ResponseData<UserHeadImgBean> data) {
        if (data == null) {
            closeDelayLoading("服务器出现错误！", 500);
            return;
        }
        if (data.isSuccess()) {
            UserHeadImgBean bean = data.getData();
            // When the server returns no bean, one holding only the new file name is built so
            // listeners still get an event.
            if (bean == null) {
                bean = new UserHeadImgBean();
                bean.headImg = headImg;
            }
            closeDelayLoading("修改成功", 500);
            EventBus.getDefault().post(bean);
            finish();
        } else {
            // A refused save shows the server's message and leaves the screen open.
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    /**
     * The merchant and enterprise avatars: their profile screens reload on any posted event.
     */
    @Override
    public void merchantUpdateHeadImgSuccess(ResponseData data) {
        if (data == null) {
            closeDelayLoading("服务器出现错误！", 500);
            return;
        }
        if (data.isSuccess()) {
            closeDelayLoading("修改成功", 500);
            // Unlike the fallback in updateHeadImg, this bean also carries the user id.
            UserHeadImgBean bean = new UserHeadImgBean();
            bean.headImg = headImg;
            bean.userId = App.getLoginBean().getUserId();
            EventBus.getDefault().post(bean);
            finish();
        } else {
            closeDelayLoading(data.getMsg(), 500);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Any presenter error closes the dialog opened before the upload, whichever step failed.
        closeDelayLoading("网络异常，修改失败", 500);
    }
}
