/*
 * Collects a sub-account's identity details (name, ID number, and front and back ID card photos)
 * and submits them through AddAccountIDAuthPresenter. Tapping a photo frame requests camera and
 * storage permissions, then opens a bottom dialog that starts PhotoPicker. The picked file comes
 * back in onActivityResult, which previews it with Glide, stores the File on the record and asks
 * the presenter to upload it. uploadImageSuccess then saves the server file name on the same
 * record, and the right title button copies the typed fields into it and sends it to
 * authSubAccount. All handlers share the static subAccountAuth record, which newInstance must set
 * before the view is built, and tempCheckType, which tells onActivityResult which side the picked
 * photo belongs to.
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
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.bean.SubAccountAuth;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.bean.business.AuthStatus;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.AddAccountIDAuthPresenter;
import com.jalnotro.helpservice.mvp.view.IAddSubAccountIDAuthView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.MyPermissionsUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPicker;

/**
 * Acts as the presenter's view, so the presenter reports upload and authentication results back
 * through the callback methods below.
 */
public class AccountAuthTwoFragment extends BaseFragment<IAddSubAccountIDAuthView, AddAccountIDAuthPresenter> implements IAddSubAccountIDAuthView {

    @BindView(R.id.viewOne)
    View mViewOne;
    @BindView(R.id.ivOne)
    ImageView mIvOne;
    @BindView(R.id.tvOnce)
    TextView mTvOnce;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.viewTwo)
    View mViewTwo;
    @BindView(R.id.ivTwo)
    ImageView mIvTwo;
    @BindView(R.id.tvTwo)
    TextView mTvTwo;
    @BindView(R.id.viewThree)
    View mViewThree;
    @BindView(R.id.ivThree)
    ImageView mIvThree;
    @BindView(R.id.tvThree)
    TextView mTvThree;
    @BindView(R.id.ivFour)
    ImageView mIvFour;
    @BindView(R.id.tvFour)
    TextView mTvFour;
    @BindView(R.id.llyPhone)
    LinearLayout mLlyPhone;
    @BindView(R.id.tvLeft)
    TextView mTvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvIdentity)
    TextView mTvIdentity;
    /**
     * Starts at 0 and is set to 1 or 2 by showSelectImage; onActivityResult reads it because both
     * picker request codes serve both sides, and with 0 neither branch runs.
     */
    private int tempCheckType = 0;
    private static AccountAuthTwoFragment fragment;
    /**
     * initData, the submit handler, uploadImageSuccess and onActivityResult all read or write this
     * record, so it must be set through newInstance before the view is built.
     */
    public static SubAccountAuth subAccountAuth;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.ivCloseRemind)
    ImageView ivCloseRemind;
    @BindView(R.id.llyRemind)
    LinearLayout llyRemind;
    @BindView(R.id.etLegalPerson)
    EditText etLegalPerson;
    @BindView(R.id.etLegalIdNo)
    EditText etLegalIdNo;
    @BindView(R.id.ivFrontImg)
    ImageView ivFrontImg;
    @BindView(R.id.tvFrontHine)
    TextView tvFrontHine;
    @BindView(R.id.flyFrontImg)
    FrameLayout flyFrontImg;
    @BindView(R.id.ivReverseImg)
    ImageView ivReverseImg;
    @BindView(R.id.tvReverseHine)
    TextView tvReverseHine;
    @BindView(R.id.flyReverseImg)
    FrameLayout flyReverseImg;
    /**
     * Both request codes go to PhotoPicker and are handled by the same branch in onActivityResult;
     * only tempCheckType separates the sides.
     */
    private static final int IDENTIFY_CAMARA = 1000;
    private static final int IDENTIFY_ALBUM = 1001;

    // 正面
    private static final int IDENTIFY_TYPE_ZHENG = 1;
    // 反面
    private static final int IDENTIFY_TYPE_FAN = 2;

    /**
     * The record and the fragment are kept in static fields. A later call replaces both for every
     * instance. The instance that opens PhotoPicker is its own result target. The arguments
     * bundle stays empty because nothing is read back from it.
     */
    public static AccountAuthTwoFragment newInstance(SubAccountAuth info) {
        subAccountAuth = new SubAccountAuth();
        subAccountAuth = info;
        Bundle args = new Bundle();
        fragment = new AccountAuthTwoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_merchant_identity_information;
    }

    @Override
    public void initUI() {
        // The left title text closes the screen through finish().
        RxView.clicks(mTvLeft).subscribe(aVoid -> {
            finish();
        });

        // Hides the first and fourth step markers and the phone row, leaving the header to show
        // steps two and three.
        mIvOne.setVisibility(View.INVISIBLE);
        mViewOne.setVisibility(View.INVISIBLE);
        mViewThree.setVisibility(View.INVISIBLE);
        mIvFour.setVisibility(View.INVISIBLE);
        mTvOnce.setVisibility(View.INVISIBLE);
        mTvFour.setVisibility(View.INVISIBLE);
        mLlyPhone.setVisibility(View.GONE);

        // throttleFirst drops further taps within one second, so a quick double tap starts only
        // one permission request and dialog.
        RxView.clicks(flyFrontImg).throttleFirst(1, TimeUnit.SECONDS).subscribe(
                (aVoid) -> {
                    // The picker dialog opens only from onGranted, after both camera and storage
                    // permission are held.
                    MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, null, new MyPermissionsUtils.JoinFunctionObserver() {
                        @Override
                        public void onGranted() {
                            showSelectImage(IDENTIFY_TYPE_ZHENG);
                        }
                    });
                });

        RxView.clicks(flyReverseImg).throttleFirst(1, TimeUnit.SECONDS).subscribe(
                (aVoid) -> {
                    MyPermissionsUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, null, new MyPermissionsUtils.JoinFunctionObserver() {
                        @Override
                        public void onGranted() {
                            showSelectImage(IDENTIFY_TYPE_FAN);
                        }
                    });
                });

        // Fields are copied even when empty, and the image file names saved earlier by
        // uploadImageSuccess go out in the same record.
        RxView.clicks(mTvRight).subscribe(aVoid -> {
            // 姓名
            String name = etLegalPerson.getText().toString().trim();
            // 身份证号
            String identity = etLegalIdNo.getText().toString().trim();

            subAccountAuth.realName = name;
            subAccountAuth.idcardNo = identity;

            // The loading view stays up until authSubAccountSuccess closes it with a message.
            showDelayLoading("正在提交中...", false);
            getPresenter().authSubAccount(subAccountAuth);
        });

    }

    @Override
    public void initData() {
        // entUserId is only printed to the console here.
        String account = subAccountAuth.entUserId;
        System.out.println("账号：" + account);

        mTvTitle.setText("子账号认证");
        mTvRight.setText("完成");
        mTvTwo.setText("从业资格");
        mTvThree.setText("身份信息");
        mTvName.setText("真实姓名：");
        mTvIdentity.setText("身份证号：");
        // Marks step two as selected and swaps the icons so step three shows as the current step.
        mViewTwo.setSelected(true);
        mIvTwo.setImageDrawable(getResources().getDrawable(R.drawable.rzbuz_icon_no1));
        mIvThree.setImageDrawable(getResources().getDrawable(R.drawable.rzbuz_icon_no2_selected));
    }

    @Override
    public AddAccountIDAuthPresenter createPresenter() {
        return new AddAccountIDAuthPresenter(getApp());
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


    @Override
    public void authSubAccountSuccess(ResponseData<AuthStatus> reponseData) {
        // On success the message closes after 100 ms and the app's activity manager finishes all
        // activities; otherwise the server message closes after 500 ms and the user stays on this
        // screen.
        if (reponseData.isSuccess()) {
                closeDelayLoading("认证成功", 100);
                //程序退出
                getApp().getActivityManager().finishAllActivity();
        } else {
            closeDelayLoading(reponseData.getMsg(), 500);
        }
    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> data, int imageType) {
        // A null response, an unsuccessful one and a successful one each close the loading view
        // with a different message. Only success stores the returned file name, into idFileZheng
        // or idFileFan by imageType, which echoes the constant passed to getUploadImage; any other
        // value stores nothing.
        if (data != null) {
            if (data.isSuccess()) {
                closeDelayLoading("上传成功！", 500);
                String imgUrl = data.getData().getFileNameNew();
                switch (imageType) {
                    case IDENTIFY_TYPE_ZHENG:
                        subAccountAuth.idFileZheng = imgUrl;
                        break;
                    case IDENTIFY_TYPE_FAN:
                        subAccountAuth.idFileFan = imgUrl;
                        break;
                }
            } else {
                closeDelayLoading("上传失败！", 500);
            }
        } else {
            closeDelayLoading("出现异常！请稍后再试！", 500);
        }
    }

    /**
     * The parameter shadows the field, so it is copied to this.tempCheckType, which is what
     * onActivityResult later reads.
     */
    public void showSelectImage(final int tempCheckType) {
        this.tempCheckType = tempCheckType;
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_show_select_image, null);
        final AlertDialog dialog = DialogUtils.showButtomDialog(context, dialogView);

        dialogView.findViewById(R.id.tvPicture).setOnClickListener(view -> {
            // Opens the camera with cropping; passing this fragment as the target sends the result
            // to this fragment's onActivityResult under IDENTIFY_CAMARA.
            PhotoPicker.builder()
                    .setOpenCamera(true)
                    .setCrop(true)
                    .start(getActivity(), AccountAuthTwoFragment.this, IDENTIFY_CAMARA);

            // The dialog is dismissed only after the picker has started.
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.tvPhone).setOnClickListener(view -> {
            // The album path allows one photo, skips preview and crops to a 1:1 square with black
            // crop colors.
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setPreviewEnabled(false)
                    .setCrop(true)
                    .setCropXY(1, 1)
                    .setCropColors(R.color.black, R.color.black)
                    .start(getActivity(), AccountAuthTwoFragment.this, IDENTIFY_ALBUM);

            dialog.dismiss();
        });

        dialogView.findViewById(R.id.tvClose).setOnClickListener(view -> {
            dialog.dismiss();
        });


    }


    /**
     * Example: a tap on the back frame sets tempCheckType to 2; choosing the album returns
     * requestCode 1001, which reaches the FAN branch, shows the image in ivReverseImg, stores
     * idFanFile and uploads with type 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker delivers no result intent
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case IDENTIFY_ALBUM:
            case IDENTIFY_CAMARA:
                if (tempCheckType == IDENTIFY_TYPE_ZHENG) {
                    // The picker returns the file path in the CAMEAR_PATH extra; a non-empty path
                    // hides the front hint text over the preview.
                    String path = data.getStringExtra("CAMEAR_PATH");
                    if (!path.isEmpty()) {
                        tvFrontHine.setVisibility(View.GONE);
                    } else {
                        tvFrontHine.setVisibility(View.VISIBLE);
                    }
                    File file = new File(path);
                    Uri uri = Uri.fromFile(file);

                    Glide.with(context)
                            .load(uri)
                            .into(ivFrontImg);
                    // The local File is kept on the record as well as the server file name that
                    // arrives later in uploadImageSuccess.
                    subAccountAuth.idZhengFile = file;
                    // The loading view is closed by uploadImageSuccess once the presenter reports
                    // the upload result.
                    showDelayLoading("正在上传中...", false);
                    getPresenter().getUploadImage(file, IDENTIFY_TYPE_ZHENG);

                } else if (tempCheckType == IDENTIFY_TYPE_FAN) {
                    String path = data.getStringExtra("CAMEAR_PATH");
                    if (!path.isEmpty()) {
                        tvReverseHine.setVisibility(View.GONE);
                    } else {
                        tvReverseHine.setVisibility(View.VISIBLE);
                    }
                    File file = new File(path);
                    Uri uri = Uri.fromFile(file);

                    Glide.with(context)
                            .load(uri)
                            .into(ivReverseImg);

                    subAccountAuth.idFanFile = file;
                    showDelayLoading("正在上传中...", false);
                    getPresenter().getUploadImage(file, IDENTIFY_TYPE_FAN);

                }
                break;
            // Request codes from other screens or pickers are ignored.
            default:
                break;
        }
    }
}
