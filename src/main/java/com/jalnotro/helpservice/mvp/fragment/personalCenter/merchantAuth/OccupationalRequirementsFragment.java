/*
 * Collects the qualification certificate for merchant authentication, uploads it, and passes the
 * updated EnterpriseBean to fragment intent 85. initUI reads userType from the login bean and
 * wires the back, next and image-picking clicks. initData configures the step indicator for that
 * type, so it relies on initUI having run first. The image tile asks for camera and storage
 * permission, offers camera or album through PhotoPicker, and onActivityResult stores the chosen
 * file on the bean. "Next" checks the input and uploads the file through
 * CompanyQualificationPresenter, and uploadImageSuccess records the server's file name and moves
 * on.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth;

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
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.EnterpriseBean;
import com.jalnotro.helpservice.bean.ResponseData;
import com.jalnotro.helpservice.module_lovejourney.bean.UploadShowLoveImgBean;
import com.jalnotro.helpservice.mvp.base.BaseFragment;
import com.jalnotro.helpservice.mvp.presenter.CompanyQualificationPresenter;
import com.jalnotro.helpservice.mvp.view.ICompanyQualificationView;
import com.jalnotro.helpservice.util.DialogUtils;
import com.jalnotro.helpservice.util.MyPermissionsUtils;
import com.jalnotro.helpservice.util.ToastMaster;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPicker;

/**
 * 执业要求
 */
public class OccupationalRequirementsFragment extends BaseFragment<ICompanyQualificationView, CompanyQualificationPresenter> implements ICompanyQualificationView {

    @BindView(R.id.tvLeft)
    TextView mTvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;

    @BindView(R.id.ivOne)
    ImageView ivOne;
    @BindView(R.id.tvOnce)
    TextView tvOnce;
    @BindView(R.id.viewOne)
    View viewOne;
    @BindView(R.id.ivTwo)
    ImageView mIvTwo;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.viewTwo)
    View mViewTwo;
    @BindView(R.id.ivThree)
    ImageView mIvThree;
    @BindView(R.id.tvThree)
    TextView tvThree;
    @BindView(R.id.viewThree)
    View mViewThree;
    @BindView(R.id.ivFour)
    ImageView ivFour;
    @BindView(R.id.tvFour)
    TextView tvFour;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.flyUpdataImage)
    FrameLayout flyUpdataImage;
    @BindView(R.id.tvImageHine)
    TextView tvImageHine;
    @BindView(R.id.llyAptitudeNo)
    LinearLayout llyAptitudeNo;
    @BindView(R.id.etAptitudeNo)
    EditText etAptitudeNo;

    @BindView(R.id.tvHine)
    TextView tvHine;

    /**
     * Request code for the camera-with-crop path; onActivityResult handles it the same way as
     * ALBUM_RESULT_CODE.
     */
    private static final int CROP_CODE = 4;
    private static final int ALBUM_RESULT_CODE = 1006;
    /**
     * Not assigned. showSelectImage passes the current instance to PhotoPicker, so picker
     * results are delivered to that instance.
     */
    private static OccupationalRequirementsFragment fragment;
    private EnterpriseBean enterpriseBean; //商家认证类

    @BindView(R.id.llyRemind)
    LinearLayout llyRemind;
    @BindView(R.id.ivCloseRemind)
    ImageView ivCloseRemind;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.v1)
    View v1;

    /**
     * Copied from the login bean in initUI. Only "2" and "3" are handled, so for any other value
     * "next" does nothing and initData skips the step setup.
     */
    private String userType;

    /**
     * enterpriseBean is set directly here and also kept in the Bundle, which initData reads it
     * back from, so a recreated instance keeps it.
     */
    public static OccupationalRequirementsFragment newInstance(EnterpriseBean enterpriseBean) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("EnterpriseBean", enterpriseBean);
        OccupationalRequirementsFragment fragment = new OccupationalRequirementsFragment();
        fragment.setArguments(bundle);
        fragment.enterpriseBean = enterpriseBean;
        return fragment;
    }

    @Override
    public void initUI() {
        userType = App.getLoginBean().getUserType();
        RxView.clicks(mTvLeft).subscribe(aVoid -> finish());
        RxView.clicks(mTvRight).subscribe(aVoid -> {
            // Type "3" needs only the certificate file. Type "2" also needs a non-empty trimmed
            // number, which is saved on the bean before the upload. For example, "  A12 " is
            // stored as "A12".
            switch (userType) {
                case "3":
                    if (enterpriseBean.getAptitudeFileFile() != null) {
                        showDelayLoading("正在上传中...", false);
                        getPresenter().getUploadImage(enterpriseBean.getAptitudeFileFile());
                    } else {
                        ToastMaster.toast("请选择资质证书文件");
                    }
                    break;
                case "2":
                    String no = etAptitudeNo.getText().toString().trim();
                    if ((no != null) && !"".equals(no)) {
                        if (enterpriseBean.getAptitudeFileFile() != null) {
                            enterpriseBean.setAptitudeNo(no);
                            showDelayLoading("正在上传中...", false);
                            getPresenter().getUploadImage(enterpriseBean.getAptitudeFileFile());
                        } else {
                            ToastMaster.toast("请选择资质证书文件");
                        }
                    } else {
                        ToastMaster.toast("请输入资质证书编号");
                    }
                    break;
            }
        });

        // The picker dialog opens only from onGranted, that is, after both CAMERA and
        // READ_EXTERNAL_STORAGE are granted; taps within one second of the last one are dropped.
        RxView.clicks(flyUpdataImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            MyPermissionsUtils.requestPermissions(OccupationalRequirementsFragment.this.getActivity(),
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                    null, new MyPermissionsUtils.JoinFunctionObserver() {
                        @Override
                        public void onGranted() {
                            showSelectImage();
                        }
                    });
        });
    }

    @Override
    public void initData() {
        // The bean is read from the arguments here, so this reference replaces the one newInstance
        // set.
        enterpriseBean = (EnterpriseBean) getArguments().getSerializable("EnterpriseBean");
        switch (userType) {
            // Personal merchants have fewer steps. The third connector, the fourth icon, tvTwo and
            // v1 are hidden, and the certificate-number field is shown.
            case "2"://个人商家
                mTvTitle.setText("个人商家认证");
                mViewThree.setVisibility(View.GONE);
                ivFour.setVisibility(View.GONE);
                tvTwo.setVisibility(View.GONE);
                llyAptitudeNo.setVisibility(View.VISIBLE);
                v1.setVisibility(View.GONE);
                mIvThree.setSelected(false);//资质

                break;
            // Enterprise merchants keep all steps, with steps two and three and their connectors
            // marked as selected.
            case "3"://企业商家
                mTvTitle.setText("企业商家认证");
                mIvTwo.setSelected(true);
                mViewTwo.setSelected(true);
                mIvThree.setSelected(true);
                mViewThree.setSelected(true);
                break;
        }

        mTvRight.setText("下一步");
    }

    /**
     * Shows a bottom dialog with camera, album and close options; each option dismisses the
     * dialog. Passing this fragment to start() makes the picker result arrive in this fragment's
     * onActivityResult.
     */
    public void showSelectImage() {

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_show_select_image, null);
        AlertDialog alertDialog = DialogUtils.showButtomDialog(context, contentView);

        contentView.findViewById(R.id.tvPicture).setOnClickListener(v -> {
            //开启照相机拍照并裁剪
            PhotoPicker.builder()
                    .setOpenCamera(true)
                    .setCrop(true)
                    .start(getActivity(), OccupationalRequirementsFragment.this, CROP_CODE);
            alertDialog.dismiss();
        });
        contentView.findViewById(R.id.tvPhone).setOnClickListener(v -> {
            //打开相册，选择一张照片，不带预览功能，按1:1裁剪
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setPreviewEnabled(false)
                    .setCrop(true)
                    .setCropXY(1, 1)
                    .setCropColors(R.color.black, R.color.black)
                    .start(getActivity(), OccupationalRequirementsFragment.this, ALBUM_RESULT_CODE);
            alertDialog.dismiss();
        });
        contentView.findViewById(R.id.tvClose).setOnClickListener(v -> {
            alertDialog.dismiss();
        });

    }

    private String selectedPic = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes share one path; a null intent returns without changing the preview or
        // the bean.
        if (requestCode == CROP_CODE || requestCode == ALBUM_RESULT_CODE) {
            if (data == null) {
                return;
            }
            // The picked path is read from the "CAMEAR_PATH" extra; the hint text stays visible
            // only when that path is empty.
            selectedPic = data.getStringExtra("CAMEAR_PATH");
            if (!selectedPic.isEmpty()) {
                tvImageHine.setVisibility(View.GONE);
            } else {
                tvImageHine.setVisibility(View.VISIBLE);
            }
            // The same File is used for the Glide preview and stored on the bean; the "next"
            // button later uploads this file.
            final File fileLicence = new File(selectedPic);
            Uri uri = Uri.fromFile(fileLicence);
            Glide.with(context).load(uri).into(ivImage);
            enterpriseBean.setAptitudeFileFile(fileLicence);
        }
    }

    @Override
    public CompanyQualificationPresenter createPresenter() {
        return new CompanyQualificationPresenter(getApp());
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> responseData) {
        // A null response or a failed upload shows a message and stays on this screen. On success,
        // the server's new file name becomes aptitudeFile, and the bean goes to screen 85 under
        // "EnterpriseBean3".
        if (responseData != null) {
            if (responseData.isSuccess()) {
                closeDelayLoading("上传成功！", 500);
                enterpriseBean.setAptitudeFile(responseData.getData().getFileNameNew());
                Intent intent = getFragmentIntent(85);
                intent.putExtra("EnterpriseBean3", enterpriseBean);
                startActivity(intent);
            } else {
                closeDelayLoading("上传失败！", 500);
            }
        } else {
            closeDelayLoading("出现异常！请稍后再试！", 500);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any request error closes the loading message with the same generic text as a null
        // response.
        closeDelayLoading("出现异常！请稍后再试！", 500);
    }


    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_merchant_occupational_requirements;
    }
}
