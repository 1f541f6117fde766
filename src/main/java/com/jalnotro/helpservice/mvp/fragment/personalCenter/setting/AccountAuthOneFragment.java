/*
 * First step of sub-account authentication: the user enters a qualification certificate number and
 * picks or shoots one cropped image, the image is uploaded through the presenter, and on success
 * the filled SubAccountAuth is passed to the next screen. newInstance stores the sub-account id in
 * a static field, and initData copies it and the logged-in user id into a new SubAccountAuth.
 * initUI wires the buttons. Tapping the image area asks for permissions, opens a picker dialog,
 * and the picker result comes back in onActivityResult. The right title button validates the input
 * and starts the upload, and the presenter answers in uploadImageSuccess. The click and result
 * handlers write into subAccountAuth, so they rely on initData having created it first.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.setting;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.king.base.util.StringUtils;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.SubAccountAuth;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.AddAccountAuthPresenter;
import com.jalnotro.helpservice.mvp.view.IAddAccountAuthView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPicker;

/**
 * 子账号认证一页
 */

public class AccountAuthOneFragment extends BaseFragment<IAddAccountAuthView, AddAccountAuthPresenter> implements IAddAccountAuthView {


    @BindView(R.id.tvLeft)
    TextView mTvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    /**
     * Step-indicator views: initUI hides the first and fourth step markers and the text for those
     * steps, and initData marks step two as the current step.
     */
    @BindView(R.id.ivOne)
    ImageView mIvOne;
    @BindView(R.id.viewOne)
    View mViewOne;
    @BindView(R.id.ivTwo)
    ImageView mIvTwo;
    @BindView(R.id.viewTwo)
    View mViewTwo;
    @BindView(R.id.ivThree)
    ImageView mIvThree;
    @BindView(R.id.viewThree)
    View mViewThree;
    @BindView(R.id.ivFour)
    ImageView mIvFour;
    @BindView(R.id.tvTwo)
    TextView mTvTwo;
    @BindView(R.id.tvThree)
    TextView mTvThree;
    @BindView(R.id.tvFour)
    TextView mTvFour;
    @BindView(R.id.tvOnce)
    TextView mTvOnce;

    @BindView(R.id.tvImageHine)
    TextView mTvImageHine;
    @BindView(R.id.tvHine)
    TextView mTvHine;
    /**
     * Tapping this frame starts image selection, and ivImage shows the chosen picture.
     */
    @BindView(R.id.flyUpdataImage)
    FrameLayout flyUpdataImage;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * This row is made visible in initUI, and the number typed into editTextNo must not be blank
     * before upload.
     */
    @BindView(R.id.llyAptitudeNo)
    LinearLayout llaptitudeNo;
    @BindView(R.id.etAptitudeNo)
    EditText editTextNo;

    static AccountAuthOneFragment fragment;
    /**
     * Created in initData, then filled with the certificate number, the picked File and the
     * uploaded file name, and finally serialized to the next screen.
     */
    private SubAccountAuth subAccountAuth;
    /**
     * File path from the picker result; while blank, submission is refused.
     */
    private String selectedPic = null;
    /**
     * Request codes for the camera and album launches; onActivityResult treats both codes the same
     * way.
     */
    private static final int CROP_CODE = 40;
    private static final int ALBUM_RESULT_CODE = 106;
    /**
     * Static, so newInstance can set it before the fragment exists and initData reads it later;
     * because it is shared, the most recent newInstance call decides the id every instance uses.
     */
    private static String mSubAccountId;

    /**
     * The arguments bundle stays empty; the id reaches the fragment only through mSubAccountId.
     */
    public static AccountAuthOneFragment newInstance(String subAccountId) {
        mSubAccountId = subAccountId;
        Bundle args = new Bundle();
        AccountAuthOneFragment fragment = new AccountAuthOneFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_merchant_occupational_requirements;
    }

    @Override
    public void initUI() {
        llaptitudeNo.setVisibility(View.VISIBLE);
        RxView.clicks(mTvLeft).subscribe(aVoid -> finish());
        // throttleFirst drops taps within one second of an accepted tap, so a quick double tap
        // cannot start two uploads.
        RxView.clicks(mTvRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The number is checked before the picture; the loading dialog and upload start only
            // when both are present.
            if (StringUtils.isBlank(editTextNo.getText())) {
                ToastMaster.toast("资质证书编号不能为空");
            } else if (StringUtils.isBlank(selectedPic)) {
                ToastMaster.toast("您还没上传证件！");
            } else {
                showDelayLoading("正在上传中...", false);
                subAccountAuth.aptitudeNo = editTextNo.getText().toString().trim();
                // Only the File is sent here; the number stays in subAccountAuth until the upload
                // result arrives in uploadImageSuccess.
                getPresenter().getUploadImage(subAccountAuth.aptitudeFileFile);
            }
        });
        mIvOne.setVisibility(View.INVISIBLE);
        mViewOne.setVisibility(View.INVISIBLE);
        mViewThree.setVisibility(View.INVISIBLE);
        mIvFour.setVisibility(View.INVISIBLE);
        mTvOnce.setVisibility(View.INVISIBLE);
        mTvFour.setVisibility(View.INVISIBLE);

        RxView.clicks(flyUpdataImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The picker dialog opens only from onGranted, after both CAMERA and
            // READ_EXTERNAL_STORAGE are granted.
            MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA
                    , Manifest.permission.READ_EXTERNAL_STORAGE
            }
                    , null
                    , new MyPermissionsUtils.JoinFunctionObserver() {
                        @Override
                        public void onGranted() {
                            showSelectImage();
                        }
                    });
        });
    }

    @Override
    public void initData() {
        // Each call builds a fresh object, so values set earlier are discarded.
        subAccountAuth = new SubAccountAuth();
        subAccountAuth.subAccountId = mSubAccountId;
        subAccountAuth.entUserId = App.getLoginBean().getUserId();
        mTvTitle.setText("子账号认证");
        mTvRight.setText("下一步");
        mTvTwo.setText("从业资格");
        mTvThree.setText("身份信息");
        mViewTwo.setSelected(true);
        mIvTwo.setImageDrawable(getResources().getDrawable(R.drawable.rzbuz_icon_no1));
        mIvThree.setImageDrawable(getResources().getDrawable(R.drawable.rzbuz_icon_no2_normal));
        mTvImageHine.setText("请上传资质证照片或扫描件");
        mTvHine.setText("• 证件为个人从业许可证\n" +
                "• 请保证所有信息清晰完整\n" +
                "• 证件时间在有效期范围之内\n" +
                "• 仅支持jpg、png、gif的图片格式，2M内");

    }

    @Override
    public AddAccountAuthPresenter createPresenter() {
        return new AddAccountAuthPresenter(getApp());
    }


    /**
     * Shows a bottom dialog with camera, album and close options; each option dismisses the
     * dialog, and the two picker options first launch PhotoPicker with this fragment as the result
     * target.
     */
    public void showSelectImage() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_show_select_image, null);
        AlertDialog popupWindow = DialogUtils.showButtomDialog(context, inflate);
        inflate.findViewById(R.id.tvPicture).setOnClickListener(v -> {
            // Camera option: opens the camera with cropping, and the result returns under
            // CROP_CODE.
            PhotoPicker.builder()
                    .setOpenCamera(true)
                    .setCrop(true)
                    .start(getActivity(), AccountAuthOneFragment.this, CROP_CODE);
            popupWindow.dismiss();
        });
        inflate.findViewById(R.id.tvPhone).setOnClickListener(v -> {
            // Album option: one photo, no preview, cropped to a 1:1 square, and the result returns
            // under ALBUM_RESULT_CODE.
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setPreviewEnabled(false)
                    .setCrop(true)
                    .setCropXY(1, 1)
                    .setCropColors(R.color.black, R.color.black)
                    .start(getActivity(), AccountAuthOneFragment.this, ALBUM_RESULT_CODE);
            popupWindow.dismiss();
        });
        inflate.findViewById(R.id.tvClose).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked; any non-null data for either request code is taken as a
        // picked image, with the path read from the "CAMEAR_PATH" extra.
        if ((requestCode == CROP_CODE || requestCode == ALBUM_RESULT_CODE) && data != null) {
            selectedPic = data.getStringExtra("CAMEAR_PATH");

            // The upload hint stays visible only when the returned path is empty.
            if (!selectedPic.isEmpty()) {
                mTvImageHine.setVisibility(View.GONE);
            } else {
                mTvImageHine.setVisibility(View.VISIBLE);
            }
            File file = new File(selectedPic);
            Uri uri = Uri.fromFile(file);
            Glide.with(context).load(uri).into(ivImage);
            // This File is what the submit handler in initUI uploads.
            subAccountAuth.aptitudeFileFile = file;
        }

    }


    /**
     * These view callbacks are left empty, so errors reported through onError show nothing here.
     */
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
     * Three outcomes: a null response closes the loading dialog with a generic error after 500 ms,
     * an unsuccessful one with a failure message after 500 ms, and a successful one after 100 ms
     * before moving on.
     */
    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> dataBean) {
        if (dataBean != null) {
            if (dataBean.isSuccess()) {
                closeDelayLoading("上传成功！", 100);
                // The server's new file name replaces the local File as the reference the next
                // step receives.
                subAccountAuth.aptitudeFile = dataBean.getData().getFileNameNew();

                Bundle bundle = new Bundle();
                bundle.putSerializable("subAccount", subAccountAuth);
                // The SubAccountAuth travels under the "subAccount" key to the screen that
                // getFragmentIntent(96) builds.
                Intent intent = getFragmentIntent(96);
                intent.putExtras(bundle);
                startActivity(intent);

            } else {
                closeDelayLoading("上传失败！", 500);
            }
        } else {
            closeDelayLoading("出现异常！请稍后再试！", 500);
        }

    }



}
