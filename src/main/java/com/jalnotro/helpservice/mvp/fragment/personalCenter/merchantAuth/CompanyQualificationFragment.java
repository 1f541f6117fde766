/*
 * Runs the company qualification step of merchant authentication, where the user enters a credit
 * code, sets a display switch, picks or shoots a license image, then taps next. The image path
 * that comes back to onActivityResult is stored on the shared EnterpriseBean. The next handler
 * checks that file and the code, writes them into the bean and asks the presenter to upload the
 * file. The presenter answers through uploadImageSuccess or onError, and on success the bean, now
 * holding the server's file name, is passed to the next screen.
 */
package com.jalnotro.helpservice.mvp.fragment.personalCenter.merchantAuth;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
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
import rx.functions.Action1;

public class CompanyQualificationFragment extends BaseFragment<ICompanyQualificationView, CompanyQualificationPresenter> implements ICompanyQualificationView {
    @BindView(R.id.tvLeft)
    TextView mTvLeft;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvRight)
    TextView mTvRight;
    @BindView(R.id.switch1)
    Switch mSwitch1;
    @BindView(R.id.ivTwo)
    ImageView mIvTwo;
    @BindView(R.id.viewTwo)
    View mViewTwo;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.ivCloseRemind)
    ImageView ivCloseRemind;
    @BindView(R.id.llyRemind)
    LinearLayout llyRemind;
    @BindView(R.id.tvOnce)
    TextView tvOnce;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvHine)
    TextView tvHine;
    @BindView(R.id.flyUpdataImage)
    FrameLayout flyUpdataImage;
    @BindView(R.id.tvCreditCode)
    EditText tvCreditCode;
    static CompanyQualificationFragment fragment;

    /**
     * Request codes for the camera and album pickers; onActivityResult treats both the same way.
     */
    private static final int CROP_CODE = 3;
    private static final int ALBUM_RESULT_CODE = 1005;
    private EnterpriseBean enterpriseBean;
    /**
     * Written into the bean as its showInFront value: "1" while the switch is on, "0" otherwise.
     * Only the switch listener changes it, so it stays "0" until the first toggle.
     */
    private String showInFront = "0";


    private String enterpriseName;//公司名
    private String city;//城市
    private String trade;//行业

    /**
     * The bean is kept on the instance and in the argument Bundle (read back in initData, so a
     * recreated instance keeps it), and this fragment changes it in place. The static field holds
     * the newest instance; the picker calls in showSelectImage send their result to the instance
     * that opened them.
     */
    public static CompanyQualificationFragment newInstance(EnterpriseBean enterpriseBean) {
        Bundle args = new Bundle();
        args.putSerializable("EnterpriseBean", enterpriseBean);
        fragment = new CompanyQualificationFragment();
        fragment.setArguments(args);
        fragment.enterpriseBean = enterpriseBean;
        return fragment;
    }

    /**
     * 初始化控件或变量
     */
    @Override
    public void initUI() {
        //  上一步
        RxView.clicks(mTvLeft).subscribe(aVoid -> {

            finish();

        });
        // 下一步
        RxView.clicks(mTvRight).subscribe(aVoid -> {
            // getText().toString() turns an empty field into "", so the length test below is what
            // rejects a missing code.
            String searchCreditName = tvCreditCode.getText().toString();
            boolean checked = mSwitch1.isChecked();

            if (searchCreditName == null || searchCreditName.length() == 0) {
                ToastMaster.toast("请输入信用代码");
                return;
            }

            // The file is set only in onActivityResult, so this blocks the upload until an image
            // has been picked or shot.
            if (enterpriseBean.getBusinessLicenseFile() == null) {
                ToastMaster.toast("请选择上传图片");
                return;
            }
            // Both values go into the bean only after validation passes, so a rejected tap leaves
            // the bean unchanged.
            enterpriseBean.setShowInFront(showInFront); //true 1   false 0
            enterpriseBean.setCreditCode(searchCreditName);
            // The loading indicator stays up until closeDelayLoading runs in uploadImageSuccess or
            // onError.
            showDelayLoading("正在上传中...", false);
            getPresenter().getUploadImage(enterpriseBean.getBusinessLicenseFile());

        });


        Action1<Void> voidObservable = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The picker needs the camera and storage, and showSelectImage runs only from
                // onGranted, so a refused request opens nothing.
                MyPermissionsUtils.requestPermissions(getActivity(), new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, null, new MyPermissionsUtils.JoinFunctionObserver() {
                    @Override
                    public void onGranted() {
                        showSelectImage();
                    }
                });
            }
        };

        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap opens only one dialog.
        RxView.clicks(flyUpdataImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(voidObservable);


        mSwitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    showInFront = "1";
                } else {
                    showInFront = "0";

                }
            }
        });
    }

    private String selectedPic = null;

    /**
     * Shows a bottom dialog with three choices, and each of them dismisses it. Both picker choices
     * start PhotoPicker with this fragment as the result target, so the path comes back to this
     * fragment's onActivityResult.
     */
    public void showSelectImage() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_show_select_image, null);
        AlertDialog alertDialog = DialogUtils.showButtomDialog(context, inflate);
        inflate.findViewById(R.id.tvPicture).setOnClickListener(view -> {
            //拍摄
            PhotoPicker.builder()
                    .setOpenCamera(true)
                    .setCrop(true)
                    .start(getActivity(), CompanyQualificationFragment.this, CROP_CODE);
            alertDialog.dismiss();
        });
        inflate.findViewById(R.id.tvPhone).setOnClickListener(view -> {
            //从相册中选取
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setPreviewEnabled(false)
                    .setCrop(true)
                    .setCropXY(1, 1)
                    .setCropColors(R.color.black, R.color.black)
                    .start(getActivity(), CompanyQualificationFragment.this, ALBUM_RESULT_CODE);
            alertDialog.dismiss();
        });
        inflate.findViewById(R.id.tvClose).setOnClickListener(view -> {
            alertDialog.dismiss();
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is ignored, which leaves any earlier image and file in place.
        if ((requestCode == CROP_CODE || requestCode == ALBUM_RESULT_CODE) && data != null) {
            selectedPic = data.getStringExtra("CAMEAR_PATH");
            // The hint is hidden once a non-empty path arrives.
            if (!selectedPic.isEmpty()) {
                tvHine.setVisibility(View.GONE);
            } else {
                tvHine.setVisibility(View.VISIBLE);
            }

            final File file = new File(selectedPic);
            Uri uri = Uri.fromFile(file);

            Glide.with(context)
                    .load(uri)
                    .into(ivImage);
            // Storing the file here is what lets the next-step check pass.
            enterpriseBean.setBusinessLicenseFile(file);
        }
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        // Rereads the bean from the arguments and replaces the reference set in newInstance, so
        // later edits go to this object.
        enterpriseBean = (EnterpriseBean) getArguments().getSerializable("EnterpriseBean");
        mTvTitle.setText("企业商家认证");
        mTvRight.setText("下一步");
        mIvTwo.setSelected(true);
        mViewTwo.setSelected(true);
    }

    @Override
    public CompanyQualificationPresenter createPresenter() {
        return new CompanyQualificationPresenter(getApp());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void uploadImageSuccess(ResponseData<UploadShowLoveImgBean> listResponseData) {
        // There are three outcomes. A null response and a failed response each close the loading
        // with a message and stay on this screen; only a success moves on.
        if (listResponseData != null) {
            if (listResponseData.isSuccess()) {
                closeDelayLoading("上传成功！", 500);
                // The server's new file name becomes the license reference that the next screen
                // receives under the key EnterpriseBean2.
                enterpriseBean.setBusinessLicense(listResponseData.getData().getFileNameNew());
                Intent intent = getFragmentIntent(84);
                intent.putExtra("EnterpriseBean2", enterpriseBean);
                startActivity(intent);


            } else {
                closeDelayLoading("上传失败！", 500);
            }
        } else {
            closeDelayLoading("出现异常！请稍后再试！", 500);
        }

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Uses the same message as a null response, and closes the loading shown by the next
        // handler.
        closeDelayLoading("出现异常！请稍后再试！", 500);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_personal_center_merchant_company_qualification;
    }
}
